// Stand-in for Minecraft's LootContextParam: only what the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParam<T>(String name) {
}
