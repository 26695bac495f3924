// Stand-in for Minecraft's WorldGenRegion: only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.world.level.BlockGetter;

public class WorldGenRegion implements BlockGetter {
}
