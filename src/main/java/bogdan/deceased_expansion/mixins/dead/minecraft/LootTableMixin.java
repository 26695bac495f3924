package bogdan.deceased_expansion.mixins.dead.minecraft;

import bogdan.deceased_expansion.DeceasedRegistry;
import bogdan.deceased_expansion.mixins.DeceasedEarlyConfig;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.Util;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootTable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LootTable.class)
abstract class LootTableMixin {
    /**
     * When splitting is disabled, only shuffles the loot, optionally merges it and adds the pity item
     * @param stacks {@link ObjectArrayList} of {@code ItemStack} subjected for loot
     * @param pEmptySlotsCount Free slot count in a designated container of which loot is dispensed
     * @param pRandom Provided {@link RandomSource}
     * @param ci {@link CallbackInfo} 
     */
    @Inject(
            method = "shuffleAndSplitItems",
            at = @At(value = "HEAD"),
            cancellable = true)
    private void dead$cancelSplit(ObjectArrayList<ItemStack> stacks, int pEmptySlotsCount, RandomSource pRandom, CallbackInfo ci) {
        if (DeceasedEarlyConfig.NO_SPLIT) {
            Util.m_214673_(stacks, pRandom);
            if (DeceasedEarlyConfig.MERGE)
                this.dead$merge(stacks);
            this.dead$pity(stacks);
            ci.cancel();
        }
    }

    /**
     * Optionally merges the split loot and adds the pity item when nothing was rolled
     * @see DeceasedRegistry
     */
    @Inject(
            method = "shuffleAndSplitItems",
            at = @At("TAIL")
    )
    private void dead$merge(ObjectArrayList<ItemStack> items, int pEmptySlotsCount, RandomSource pRandom, CallbackInfo ci) {
        if (DeceasedEarlyConfig.MERGE)
            dead$merge(items);
        dead$pity(items);
    }

    /**
     * Adds a pity slip when the loot holds no non-empty {@code ItemStack}
     * @param stacks {@link ObjectArrayList} of {@code ItemStack} subjected for pity
     */
    @Unique
    void dead$pity(ObjectArrayList<ItemStack> stacks) {
        // No loots whatsoever, add pity items
        if (stacks.isEmpty()) {
            stacks.add(DeceasedRegistry.PITY_SLIP.get().m_7968_());
            return;
        }

        // Given loots are empty, add pity items
        boolean find = false;
        for (ItemStack item : stacks) {
            if (!item.m_41619_()) {
                find = true;
                break;
            }
        }

        if (!find)
            stacks.add(DeceasedRegistry.PITY_SLIP.get().m_7968_());
    }

    /**
     * Merges every {@code ItemStack} with the same item and tags, then removes the emptied ones
     * @param stacks {@link ObjectArrayList} of {@code ItemStack} subjected for merge
     */
    @Unique
    void dead$merge(ObjectArrayList<ItemStack> stacks) {
        // Merge item stacks in the stacks
        for (int index = 0; index < stacks.size(); ++index) {
            ItemStack stack = stacks.get(index); 
            if (stack.m_41619_())
                continue;

            // Then find another stack of same type
            for (int subIndex = 0; subIndex < stacks.size(); ++subIndex) {
                if (subIndex == index)
                    continue;

                ItemStack stackAt = stacks.get(subIndex);
                if (stackAt.m_41619_() || stackAt.m_41613_() >= stackAt.m_41741_())
                    continue;

                // Found suitable candidates, attempt to merge them
                if (ItemStack.m_41656_(stack, stackAt) && ItemStack.m_150942_(stack, stackAt)) {
                    int setSize = stackAt.m_41613_() + stack.m_41613_();
                    int carryover = Math.max(0, setSize - stackAt.m_41741_());

                    stackAt.m_41764_(carryover);
                    stack.m_41764_(setSize - carryover);
                }


            }
            // Reset the loot entry in the collections
            stacks.set(index, stack);
        }

        // Finally remove all zero-count
        stacks.removeIf(stack -> stack.m_41619_() || stack.m_41613_() == 0);
    }
}
