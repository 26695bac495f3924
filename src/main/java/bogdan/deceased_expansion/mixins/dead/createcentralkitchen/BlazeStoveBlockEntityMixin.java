/*
 * Replaces dropAll on the Create Central Kitchen blaze stove without ever calling the wrapped
 * original. Only when the stove's own inventory has items are they dropped at the stove's position
 * through Farmer's Delight ItemUtils, followed by notifyUpdate. An empty inventory does nothing.
 */
package bogdan.deceased_expansion.mixins.dead.createcentralkitchen;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.simibubi.create.foundation.blockEntity.SyncedBlockEntity;

import net.minecraftforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

import plus.dragons.createcentralkitchen.content.contraptions.blazeStove.BlazeStoveBlockEntity;

import vectorwing.farmersdelight.common.utility.ItemUtils;

@Mixin(BlazeStoveBlockEntity.class)
abstract class BlazeStoveBlockEntityMixin {

    @Shadow(remap = false) @Final
    private ItemStackHandler inventory;

    @WrapMethod(method = "dropAll", remap = false)
    void dead$howTheHell(Operation<Void> original) {
        if (ItemUtils.doesInventoryHaveItems(this.inventory)) {
            ItemUtils.dropItems(this.thiz().m_58904_(), this.thiz().m_58899_(), this.inventory);
            this.thiz().notifyUpdate();
        }
    }

    @Unique
    SyncedBlockEntity thiz() {
        return (SyncedBlockEntity) (Object) this;
    }

}
