/*
 * Makes each listed decoration block class implement IInteractable, adding nothing else to those
 * classes.
 */
package bogdan.deceased_expansion.mixins.no_lootr.redeco;

import bogdan.deceased_expansion.access.IInteractable;

import com.delta.redeco.block.custom.CabinetBlock;
import com.delta.redeco.block.custom.DrawersBlock;
import com.delta.redeco.block.custom.SideTableBlock;
import com.delta.redeco.block.custom.TrashBinBlock;

import org.spongepowered.asm.mixin.Mixin;

/**
 * These four blocks match the four block entities that receive the loot-table backup in this
 * package.
 */
@Mixin({SideTableBlock.class, DrawersBlock.class, CabinetBlock.class, TrashBinBlock.class})
public abstract class BlocksMixin implements IInteractable {

}
