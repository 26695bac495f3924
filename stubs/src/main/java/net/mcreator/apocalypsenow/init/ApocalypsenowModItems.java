// Stand-in for apocalypsenow's item registry: only what the mod calls.
package net.mcreator.apocalypsenow.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ApocalypsenowModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "apocalypsenow");
	public static final RegistryObject<Item> MONEY = REGISTRY.register("money", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> MONEY_BLOCK = REGISTRY.register("money_block", () -> new Item(new Item.Properties()));
}
