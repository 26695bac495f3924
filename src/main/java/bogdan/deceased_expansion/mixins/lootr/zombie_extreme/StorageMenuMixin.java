package bogdan.deceased_expansion.mixins.lootr.zombie_extreme;

import bogdan.deceased_expansion.access.IMCreatorMenu;
import bogdan.deceased_expansion.mixins.lootr.minecraft.AbstractContainerMenuMixin;

import org.spongepowered.asm.mixin.Mixin;

import zombie_extreme.world.inventory.StorageMenu;

/**
 * Lets the block entities' MenuBuilder lay this menu again over a player's Lootr inventory.
 */
@Mixin(StorageMenu.class)
abstract class StorageMenuMixin extends AbstractContainerMenuMixin implements IMCreatorMenu {
}
