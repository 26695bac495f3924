/*
 * Patches Immersive Engineering's entity block so that collision-shape queries made through a
 * world generation region return a fixed shape instead of running the block's own logic. The hook
 * sits at the method head and cancels only for that one getter type, so every other world reaches
 * the original code unchanged.
 */
package bogdan.deceased_expansion.mixin.dead.immersiveengineering;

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
 * Targets IEEntityBlock itself, so subclasses that inherit getCollisionShape without overriding it
 * get the same check.
 */
@Mixin(IEEntityBlock.class)
public abstract class IEEntityBlockMixin {
    /**
     * Returns an empty collision shape while the block is queried from a world generation region.
     */
    @Inject(method = "getCollisionShape", at = @At("HEAD"), cancellable = true)
    private void dead$preventEarlyAccess(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context, CallbackInfoReturnable<VoxelShape> cir) {
        // Any other BlockGetter type falls through without setting a value, so the original method
        // runs as usual.
        if (world instanceof WorldGenRegion) {
            // Setting a return value on the cancellable callback ends the original method right
            // here.
            cir.setReturnValue(Shapes.m_83040_());
        }
    }
}
