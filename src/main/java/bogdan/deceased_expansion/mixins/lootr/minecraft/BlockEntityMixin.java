/*
 * Mirrors vanilla's BlockEntity, BaseContainerBlockEntity and RandomizableContainerBlockEntity
 * hierarchy with mixins nested inside each other, each extending the one around it so shadows and
 * wrappers are inherited down the chain. Every wrapper here only calls the original with the same
 * arguments, so by itself the file changes no behaviour. Subclass mixins such as
 * BlockEntitiesMixin override these wrappers to hook saving to an item, NBT save and load,
 * capability lookup and loot table handling.
 */
package bogdan.deceased_expansion.mixins.lootr.minecraft;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.extensions.IForgeBlockEntity;
import net.minecraftforge.common.util.LazyOptional;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(BlockEntity.class)
public abstract class BlockEntityMixin implements IForgeBlockEntity {

    /**
     * These shadows give subclass mixins the target's Level field, a state getter, a boolean flag
     * and the BlockPos field under the names given here.
     */
    @Shadow
    protected Level f_58857_;

    @Shadow
    public abstract BlockState m_58900_();

    @Shadow
    protected boolean f_58859_;

    @Shadow
    @Final
    protected BlockPos f_58858_;

    /**
     * BlockEntitiesMixin overrides this to set a flag for the duration of the call; the base
     * version delegates unchanged.
     */
    @WrapMethod(method = "saveToItem")
    protected void dead$saveToItem(ItemStack stack, Operation<Void> original) {
        original.call(stack);
    }

    @Mixin(BaseContainerBlockEntity.class)
    public static abstract class BaseContainerBEMixin extends BlockEntityMixin implements Container {
        @Shadow
        public abstract void m_142466_(CompoundTag pData);

        @WrapMethod(method = "saveAdditional")
        protected void dead$saveAdditional(CompoundTag tag, Operation<Void> original) {
            original.call(tag);
        }

        @WrapMethod(method = "load")
        protected void dead$load(CompoundTag tag, Operation<Void> original) {
            original.call(tag);
        }

        /**
         * remap = false because getCapability is a Forge method, so its name is not mapped.
         */
        @WrapMethod(method = "getCapability", remap = false)
        public <T> LazyOptional<T> dead$getCapability(Capability<T> cap, Direction side, Operation<LazyOptional<T>> original) {
            return original.call(cap, side);
        }

        /**
         * Adds shadows for the item list getter and setter, the loot table field, the menu factory
         * and two boolean methods taking a CompoundTag, so subclass mixins can call them.
         */
        @Mixin(RandomizableContainerBlockEntity.class)
        public static abstract class RandomizableCBEMixin extends BaseContainerBEMixin {

            @Shadow
            protected abstract NonNullList<ItemStack> m_7086_();

            @Shadow
            protected abstract void m_6520_(NonNullList<ItemStack> items);

            @Shadow
            protected ResourceLocation f_59605_;

            @Shadow
            public abstract AbstractContainerMenu m_7208_(int pContainerId, Inventory pInventory, Player pPlayer);

            @Shadow
            protected abstract boolean m_59631_(CompoundTag tag);

            @Shadow
            protected abstract boolean m_59634_(CompoundTag tag);

            @WrapMethod(method = "unpackLootTable")
            protected void dead$unpackLootTable(Player player, Operation<Void> original) {
                original.call(player);
            }

            /**
             * Targeted by full descriptor to pick the overload taking a ResourceLocation and a
             * long seed.
             */
            @WrapMethod(method = "setLootTable(Lnet/minecraft/resources/ResourceLocation;J)V")
            protected void dead$setLootTable(ResourceLocation lootTable, long seed, Operation<Void> original) {
                original.call(lootTable, seed);
            }
        }
    }
}
