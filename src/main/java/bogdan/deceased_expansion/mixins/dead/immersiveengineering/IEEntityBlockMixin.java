/*
 * Short-circuits collision shape lookups for Immersive Engineering entity blocks when they are
 * queried through a chunk generation region.
 */
package bogdan.deceased_expansion.mixins.dead.immersiveengineering;

import blusunrize.immersiveengineering.common.blocks.IEEntityBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Returns an empty collision shape while the world is being generated, avoiding early access
 */
@Mixin(IEEntityBlock.class)
public abstract class IEEntityBlockMixin {

    /**
     * This is a cancellable head injection, so setting a return value ends the method before
     * Immersive Engineering's own body runs.
     */
    @Inject(method = "getCollisionShape", at = @At(value = "HEAD"), cancellable = true)
    private void dead$preventEarlyAccess(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context, CallbackInfoReturnable<VoxelShape> cir) {
        // WorldGenRegion is the level view used during chunk generation, and every other
        // BlockGetter falls through to the original shape logic.
        if (world instanceof WorldGenRegion) {
            cir.setReturnValue(Shapes.m_83040_());
        }
    }

}
