// Stand-in for Legendary Survival Overhaul's ItemRegistry: the coat items.
package sfiomn.legendarysurvivaloverhaul.registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Only the nine coat items are registered here, each a plain item with default properties;
 * Legendary Survival Overhaul's own registry also holds its other items.
 */
public class ItemRegistry {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "legendarysurvivaloverhaul");
	public static final RegistryObject<Item> COOLING_COAT_1 = ITEMS.register("cooling_coat_1", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> COOLING_COAT_2 = ITEMS.register("cooling_coat_2", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> COOLING_COAT_3 = ITEMS.register("cooling_coat_3", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> HEATING_COAT_1 = ITEMS.register("heating_coat_1", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> HEATING_COAT_2 = ITEMS.register("heating_coat_2", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> HEATING_COAT_3 = ITEMS.register("heating_coat_3", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> THERMAL_COAT_1 = ITEMS.register("thermal_coat_1", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> THERMAL_COAT_2 = ITEMS.register("thermal_coat_2", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> THERMAL_COAT_3 = ITEMS.register("thermal_coat_3", () -> new Item(new Item.Properties()));
}
