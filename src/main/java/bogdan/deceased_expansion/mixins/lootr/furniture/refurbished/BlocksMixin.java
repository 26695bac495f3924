/*
 * Mixin over the Refurbished furniture blocks with containers (drawers, crates, fridges, storage
 * cabinets, jars, coolers, kitchen drawers and mailboxes) that wraps their use method. Each
 * interaction goes straight to ILootrBE.handleConverted with the block and the full set of use
 * arguments, and its result is returned unchanged; the block's own use code is bypassed.
 */
package bogdan.deceased_expansion.mixins.lootr.furniture.refurbished;

import bogdan.deceased_expansion.access.ILootrBE;
import bogdan.deceased_expansion.access.IModifiedBlock;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mrcrayfish.furniture.refurbished.block.CoolerBlock;
import com.mrcrayfish.furniture.refurbished.block.CrateBlock;
import com.mrcrayfish.furniture.refurbished.block.DrawerBlock;
import com.mrcrayfish.furniture.refurbished.block.FridgeBlock;
import com.mrcrayfish.furniture.refurbished.block.KitchenDrawerBlock;
import com.mrcrayfish.furniture.refurbished.block.MailboxBlock;
import com.mrcrayfish.furniture.refurbished.block.StorageCabinetBlock;
import com.mrcrayfish.furniture.refurbished.block.StorageJarBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;

/**
 * All eight targets share this one wrapper, so adding or removing a class here changes which
 * blocks use the converted handler.
 */
@Mixin({
        DrawerBlock.class,
        CrateBlock.class,
        FridgeBlock.class,
        StorageCabinetBlock.class,
        StorageJarBlock.class,
        CoolerBlock.class,
        KitchenDrawerBlock.class,
        MailboxBlock.class
})
public abstract class BlocksMixin implements IModifiedBlock {
    // The original Operation is received but not called, so none of the wrapped classes run their
    // own use logic.
    @WrapMethod(method = "use")
    protected InteractionResult dead$use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult, Operation<InteractionResult> original) {

        // Casting through Object gives the target block instance that handleConverted needs as its
        // first argument.
        return ILootrBE.handleConverted((Block) (Object) this, state, level, pos, player, hand, hitResult);
    }
}
