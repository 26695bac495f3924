// Stand-in for Minecraft's MenuType: only what the mod calls.
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
	public static final MenuType<ChestMenu> f_39959_ = new MenuType<>();
}
