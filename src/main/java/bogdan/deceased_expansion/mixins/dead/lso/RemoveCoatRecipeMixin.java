/*
 * Gives a coat back when it is removed from armor with RemoveCoatRecipe. Before each
 * ItemStack.getItem() call in getRemainingItems, the hook reads the target's locals remaining, i
 * and stack. If stack is armor carrying a coat tag, the coat item from dead$getCoatItem is stored
 * in remaining at slot i, so the coat is left over after crafting.
 */
package bogdan.deceased_expansion.mixins.dead.lso;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.core.NonNullList;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import sfiomn.legendarysurvivaloverhaul.api.item.CoatEnum;
import sfiomn.legendarysurvivaloverhaul.api.temperature.TemperatureUtil;
import sfiomn.legendarysurvivaloverhaul.common.containers.SewingTableContainer;
import sfiomn.legendarysurvivaloverhaul.common.recipe.RemoveCoatRecipe;
import sfiomn.legendarysurvivaloverhaul.registry.ItemRegistry;

@Mixin(RemoveCoatRecipe.class)
abstract class RemoveCoatRecipeMixin {
	/**
	 * Locals are captured by name, so the target method must have remaining, i and stack in scope
	 * at the injection point for this mixin to apply.
	 */
	@Inject(
			method = "getRemainingItems(Lnet/minecraft/world/inventory/CraftingContainer;)Lnet/minecraft/core/NonNullList;",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;getItem()Lnet/minecraft/world/item/Item;")
	)
	void dead$returnCoat (
			@NotNull CraftingContainer craftingContainer,
			CallbackInfoReturnable<NonNullList<ItemStack>> cir,
			@Local(name = "remaining") NonNullList<ItemStack> remaining,
			@Local(name = "i") int i,
			@Local(name = "stack") ItemStack stack) {
		if (!stack.m_41619_() && SewingTableContainer.isItemArmor(stack)) {
			String coatId = TemperatureUtil.getArmorCoatTag(stack);
			// An empty tag means no coat is applied, so the slot keeps whatever the recipe already
			// put there.
			if (!coatId.isEmpty())
				remaining.set(i, this.dead$getCoatItem(CoatEnum.getFromId(coatId)));
		}
	}

	/**
	 * Returns the coat item stack matching the given coat type
	 * @param coat {@link CoatEnum} of a specific {@code ItemStack} in the slot
	 * @return - coat item stack related to the {@code coat} parameter or an empty {@code ItemStack}
	 * @see ItemRegistry
	 */
	@Unique
	ItemStack dead$getCoatItem(CoatEnum coat) {
		// Guards the switch below, which would throw NullPointerException on a null enum value.
		if (coat == null) return ItemStack.f_41583_;

		// With no default branch, this switch expression compiles only while these nine cases
		// cover every CoatEnum constant, so a new constant needs its own case.
		return switch (coat) {
			case COOLING_1 -> ItemRegistry.COOLING_COAT_1.get().m_7968_();
			case COOLING_2 -> ItemRegistry.COOLING_COAT_2.get().m_7968_();
			case COOLING_3 -> ItemRegistry.COOLING_COAT_3.get().m_7968_();
			case HEATING_1 -> ItemRegistry.HEATING_COAT_1.get().m_7968_();
			case HEATING_2 -> ItemRegistry.HEATING_COAT_2.get().m_7968_();
			case HEATING_3 -> ItemRegistry.HEATING_COAT_3.get().m_7968_();
			case THERMAL_1 -> ItemRegistry.THERMAL_COAT_1.get().m_7968_();
			case THERMAL_2 -> ItemRegistry.THERMAL_COAT_2.get().m_7968_();
			case THERMAL_3 -> ItemRegistry.THERMAL_COAT_3.get().m_7968_();
		};
	}
}
