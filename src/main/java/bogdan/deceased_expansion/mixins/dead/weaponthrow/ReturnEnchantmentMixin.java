/*
 * Widens which items the weapon-throw return enchantment accepts: any DiggerItem now qualifies, in
 * addition to whatever the original check allowed.
 */
package bogdan.deceased_expansion.mixins.dead.weaponthrow;

import com.dainxt.weaponthrow.enchantment.ReturnEnchantment;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ReturnEnchantment.class)
public abstract class ReturnEnchantmentMixin {
    @ModifyReturnValue(method = "canEnchant", at = @At("RETURN"))
    private boolean dead$includeAllTools(boolean original, ItemStack stack) {
        // Joined with OR, so this can only add items: for example, a pickaxe passes even when the
        // original result is false.
        return original || stack.m_41720_() instanceof DiggerItem;
    }
}
