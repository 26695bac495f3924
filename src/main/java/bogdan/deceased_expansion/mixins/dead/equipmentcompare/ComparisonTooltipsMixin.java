/*
 * Cancels ComparisonTooltips.render just before its first drawTooltip call when none of the
 * equipped items holds anything, so render returns false instead of drawing. The equipped list is
 * read from render's own local variable by name, so the injection depends on that local still
 * being called equippedItems.
 */
package bogdan.deceased_expansion.mixins.dead.equipmentcompare;

import com.anthonyhilyard.equipmentcompare.gui.ComparisonTooltips;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Skips drawing comparison tooltips when all equipped items are empty
 */
@Mixin(value = ComparisonTooltips.class, remap = false)
abstract class ComparisonTooltipsMixin {

    /**
     * Ordinal 0 targets only the first drawTooltip invocation, and cancellable is what lets
     * setReturnValue end render early.
     */
    @Inject(method = "render", at = @At(value = "INVOKE", target = "Lcom/anthonyhilyard/equipmentcompare/gui/ComparisonTooltips;drawTooltip(Lnet/minecraft/client/gui/GuiGraphics;Lnet/minecraft/client/gui/screens/inventory/tooltip/ClientTooltipPositioner;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/client/renderer/Rect2i;Ljava/util/List;Lnet/minecraft/client/gui/Font;Lnet/minecraft/client/gui/screens/Screen;IZZI)V", ordinal = 0), cancellable = true)
    private static void dead$disableDrawForEmpty(GuiGraphics graphics, ClientTooltipPositioner positioner, int x, int y, ItemStack itemStack, Minecraft minecraft, Font font, Screen screen, CallbackInfoReturnable<Boolean> cir, @Local(name = "equippedItems") List<ItemStack> equippedItems) {
        // An empty list skips the loop entirely, so render also returns false.
        for (ItemStack item : equippedItems) {
            // Returning without touching cir lets render go on and draw as normal.
            if (!item.m_41619_()) return; //only process if any of them aren't empty
        }
        //if all are empty, return false and bail early
        cir.setReturnValue(false);
    }

}
