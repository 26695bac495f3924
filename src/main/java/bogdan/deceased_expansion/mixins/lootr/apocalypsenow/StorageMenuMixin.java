package bogdan.deceased_expansion.mixins.lootr.apocalypsenow;

import bogdan.deceased_expansion.access.IMCreatorMenu;
import bogdan.deceased_expansion.mixins.lootr.minecraft.AbstractContainerMenuMixin;

import net.mcreator.apocalypsenow.world.inventory.StorageMenu;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Lets the block entities' MenuBuilder lay this menu again over a player's Lootr inventory.
 */
@Mixin(StorageMenu.class)
abstract class StorageMenuMixin extends AbstractContainerMenuMixin implements IMCreatorMenu {
}
