// Stand-in for Minecraft's CommandBuildContext: only what the mod calls.
package net.minecraft.commands;

public interface CommandBuildContext {
}
