package bogdan.deceased_expansion.mixins.dead.immersiveengineering;

import blusunrize.immersiveengineering.api.crafting.CokeOvenRecipe;
import blusunrize.immersiveengineering.api.crafting.IngredientWithSize;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Doesn't check the item count in the ingredient, allowing stack checks to ignore input item count (makes bulk processing work)
 */
@Mixin(value = CokeOvenRecipe.class, remap = false)
public class CokeOvenRecipeMixin {

    /**
     * matches compares only the item, not its count. A slot holding fewer items than the recipe
     * asks for still matches, and the bulk logic then takes the smaller count.
     */
    @Redirect(method = "matches", at = @At(value = "INVOKE", target = "Lblusunrize/immersiveengineering/api/crafting/IngredientWithSize;test(Lnet/minecraft/world/item/ItemStack;)Z"))
    private boolean dead$testWithoutSize(IngredientWithSize instance, ItemStack itemStack) {
        return instance.testIgnoringSize(itemStack);
    }

}
