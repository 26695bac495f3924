/*
 * Overrides a two-argument slot check on the Refurbished Furniture loot block entity so that it
 * returns true for every index and stack.
 */
package bogdan.deceased_expansion.mixins.dead.refurbished;

import com.mrcrayfish.furniture.refurbished.blockentity.BasicLootBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Extends the same base class and interface as the target, so the override matches the inherited
 * method signature.
 */
@Mixin(BasicLootBlockEntity.class)
public abstract class BasicLootBlockEntityMixin extends RandomizableContainerBlockEntity implements WorldlyContainer {


    /**
     * Exists only because the superclass has no no-argument constructor.
     */
    protected BasicLootBlockEntityMixin(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    /**
     * Allows any item to be placed in any slot.
     */
    @Override
    public boolean m_7013_(int pIndex, ItemStack pStack) {
        // Neither the index nor the stack is checked, so out-of-range indexes and empty stacks
        // also get true.
        return true;
    }
}
