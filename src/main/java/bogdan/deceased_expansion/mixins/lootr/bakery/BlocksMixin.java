/*
 * Sends right-click use of cabinet and sideboard blocks to ILootrBE.handleConverted, so both open
 * through the same loot container path, while plain chests keep their normal behaviour.
 */
package bogdan.deceased_expansion.mixins.lootr.bakery;

import bogdan.deceased_expansion.access.ILootrBE;
import bogdan.deceased_expansion.access.IModifiedBlock;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import de.cristelknight.doapi.common.block.CabinetBlock;
import de.cristelknight.doapi.common.block.SideBoardBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = CabinetBlock.class)
abstract class BlocksMixin implements IModifiedBlock
{
    /**
     * The original use is never called; the result comes entirely from handleConverted.
     */
    @WrapMethod(method = "use")
    protected InteractionResult dead$use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult, Operation<InteractionResult> original)
    {
        return ILootrBE.handleConverted((Block)(Object) this, state, level, pos, player, hand, hitResult);
    }

    @Mixin(value = ChestBlock.class)
    static abstract class ChestBlockMixin
    {
        /**
         * For ChestBlock this only forwards to the original use; the sideboard mixin below
         * overrides it.
         */
        @WrapMethod(method = "use")
        protected InteractionResult dead$use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult, Operation<InteractionResult> original)
        {
            return original.call(state, level, pos, player, hand, hitResult);
        }

        @Mixin(value = SideBoardBlock.class)
        static abstract class SideBoardBlockMixin extends ChestBlockMixin implements IModifiedBlock
        {
            /**
             * Overrides the chest wrapper for SideBoardBlock, so sideboard use goes to
             * handleConverted without calling the original.
             */
            @Override
            protected InteractionResult dead$use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult, Operation<InteractionResult> original)
            {
                return ILootrBE.handleConverted((Block)(Object) this, state, level, pos, player, hand, hitResult);
            }
        }
    }
}
