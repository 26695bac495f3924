/*
 * Makes each storage block class listed below implement IInteractable. The mixin body is empty, so
 * the listed classes gain the interface type and nothing else.
 */
package bogdan.deceased_expansion.mixins.no_lootr.furniture.refurbished;

import bogdan.deceased_expansion.access.IInteractable;

import com.mrcrayfish.furniture.refurbished.block.CoolerBlock;
import com.mrcrayfish.furniture.refurbished.block.CrateBlock;
import com.mrcrayfish.furniture.refurbished.block.DrawerBlock;
import com.mrcrayfish.furniture.refurbished.block.FridgeBlock;
import com.mrcrayfish.furniture.refurbished.block.KitchenDrawerBlock;
import com.mrcrayfish.furniture.refurbished.block.MailboxBlock;
import com.mrcrayfish.furniture.refurbished.block.StorageCabinetBlock;
import com.mrcrayfish.furniture.refurbished.block.StorageJarBlock;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Adding a block class to this list is the only step needed to give it the interface; each entry
 * receives the same empty body.
 */
@Mixin({DrawerBlock.class, CrateBlock.class, FridgeBlock.class, StorageCabinetBlock.class, StorageJarBlock.class,
        CoolerBlock.class, KitchenDrawerBlock.class, MailboxBlock.class})
public abstract class BlocksMixin implements IInteractable {
}
