// Stand-in for Minecraft's RecipeType: only what the mod calls.
package net.minecraft.world.item.crafting;

public interface RecipeType<T> {
}
