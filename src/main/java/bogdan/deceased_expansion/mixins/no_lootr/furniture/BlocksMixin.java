/*
 * Makes each furniture block class listed below implement IInteractable; the mixin declares no
 * members, so those classes gain only that interface type.
 */
package bogdan.deceased_expansion.mixins.no_lootr.furniture;

import bogdan.deceased_expansion.access.IInteractable;

import com.mrcrayfish.furniture.block.BedsideCabinetBlock;
import com.mrcrayfish.furniture.block.CabinetBlock;
import com.mrcrayfish.furniture.block.CoolerBlock;
import com.mrcrayfish.furniture.block.DeskCabinetBlock;
import com.mrcrayfish.furniture.block.FridgeBlock;
import com.mrcrayfish.furniture.block.KitchenDrawerBlock;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Listing a block class here is enough for it to receive the interface; nothing else in this class
 * needs changing.
 */
@Mixin({FridgeBlock.class, CoolerBlock.class, KitchenDrawerBlock.class, BedsideCabinetBlock.class,
        KitchenDrawerBlock.class, DeskCabinetBlock.class, CabinetBlock.class})

public abstract class BlocksMixin implements IInteractable {

}
