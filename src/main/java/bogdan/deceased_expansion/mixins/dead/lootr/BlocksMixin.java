package bogdan.deceased_expansion.mixins.dead.lootr;

import bogdan.deceased_expansion.access.IInteractable;

import noobanidus.mods.lootr.block.LootrBarrelBlock;
import noobanidus.mods.lootr.block.LootrChestBlock;
import noobanidus.mods.lootr.block.LootrShulkerBlock;
import noobanidus.mods.lootr.block.LootrTrappedChestBlock;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Marks Lootr container blocks as interactable
 */
@Mixin({LootrChestBlock.class,
        LootrTrappedChestBlock.class,
        LootrBarrelBlock.class,
        LootrShulkerBlock.class})
public abstract class BlocksMixin implements IInteractable {
}
