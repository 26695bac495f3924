package bogdan.deceased_expansion.mixins.dead.immersiveengineering;

import blusunrize.immersiveengineering.api.crafting.CokeOvenRecipe;
import blusunrize.immersiveengineering.api.multiblocks.blocks.env.IMultiblockContext;
import blusunrize.immersiveengineering.common.blocks.multiblocks.logic.CokeOvenLogic;

import bogdan.deceased_expansion.DeceasedMain;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Implements bulk coking!
 */
@Mixin(value = CokeOvenLogic.class, remap = false)
public abstract class CokeOvenLogicMixin {

    /**
     * Set by the ordinal-1 getRecipe redirect and read by the bulk injection in the same tick. If
     * it is unset, the division below fails on null.
     */
    @Unique
    private CokeOvenRecipe dead$cachedRecipe;
    /**
     * Repeats for this tick. Every output multiplier reads it, so it must be computed before the
     * grow, setStackInSlot and FluidStack calls. A value of zero scales all outputs to zero.
     */
    @Unique
    private int dead$cachedProcessedCount;

    @Shadow
    public abstract CokeOvenRecipe getRecipe(IMultiblockContext<CokeOvenLogic.State> context);

    @Final
    @Shadow
    public static int INPUT_SLOT;
    @Final
    @Shadow
    public static int OUTPUT_SLOT;

    /**
     * This redirect:
     * 1. Grabs the current recipe
     * 2. Caches it for further redirects to use
     */
    @Redirect(method = "tickServer", at = @At(value = "INVOKE", target = "Lblusunrize/immersiveengineering/common/blocks/multiblocks/logic/CokeOvenLogic;getRecipe(Lblusunrize/immersiveengineering/api/multiblocks/blocks/env/IMultiblockContext;)Lblusunrize/immersiveengineering/api/crafting/CokeOvenRecipe;", ordinal = 1))
    private CokeOvenRecipe dead$cacheRecipe(CokeOvenLogic instance, IMultiblockContext<CokeOvenLogic.State> context) {
        // Calls the shadowed method so the original recipe lookup still happens and its result is
        // kept.
        dead$cachedRecipe = this.getRecipe(context);

        return dead$cachedRecipe;
    }

    /**
     * This injection does the following:
     * 1. Grabs the available space in the tank and output slot
     * 2. Calculates the number of products that can be made, ensuring it is limited to free space
     * 3. Calculates and caches the number of inputs that would be consumed by taking the min of available space, item count in the input slot and the recipe's input count
     * 4. Consumes the inputs
     */
    @Inject(method = "tickServer", at = @At(value = "INVOKE", target = "Lblusunrize/immersiveengineering/common/util/inventory/SlotwiseItemHandler;getStackInSlot(I)Lnet/minecraft/world/item/ItemStack;", ordinal = 1, shift = At.Shift.AFTER))
    private void dead$backportBulkProcessing(IMultiblockContext<CokeOvenLogic.State> context, CallbackInfo ci) {
        CokeOvenLogic.State state = context.getState();
        ItemStack currentOutputStack = state.getInventory().getStackInSlot(OUTPUT_SLOT);
        // Assumes a 64-item output limit, whatever the item's own limit is.
        int itemSpace = 64 - currentOutputStack.m_41613_();
        int fluidSpace = state.getTank().getSpace();
        // Integer division rounds down, e.g. 60 free / 4 per craft = 15 crafts. A recipe without
        // creosote is not limited by the tank.
        int spaceLimit = Math.min(itemSpace / dead$cachedRecipe.output.get().m_41613_(), dead$cachedRecipe.creosoteOutput == 0 ? Integer.MAX_VALUE : fluidSpace / dead$cachedRecipe.creosoteOutput);
        ItemStack inputStack = state.getInventory().getStackInSlot(INPUT_SLOT);
        // Example: space for 15, 40 items in the slot, recipe count 8 gives 8 repeats.
        dead$cachedProcessedCount = Math.min(spaceLimit, Math.min(inputStack.m_41613_(), dead$cachedRecipe.input.getCount()));
        // The negative count takes the inputs here. That is why the ordinal-0 grow call is dropped
        // below.
        state.getInventory().getStackInSlot(INPUT_SLOT).m_41769_(-dead$cachedProcessedCount);
    }

    /**
     * This modifyArg multiplies the itemstack grow call with however much the recipe should be repeated
     */
    @ModifyArg(method = "tickServer", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;grow(I)V", remap = true, ordinal = 1), index = 0)
    private int dead$modifyRecipeOutput(int original) {
        // With 8 repeats, grow(2) becomes grow(16).
        return original * dead$cachedProcessedCount;
    }

    /**
     * This modifyArg multiplies the itemstack that is being placed with however much it should have been repeated
     */
    @ModifyArg(method = "tickServer", at = @At(value = "INVOKE", target = "Lblusunrize/immersiveengineering/common/util/inventory/SlotwiseItemHandler;setStackInSlot(ILnet/minecraft/world/item/ItemStack;)V"), index = 1)
    private @NotNull ItemStack dead$modifyRecipeOutput(@NotNull ItemStack stack) {
        // Scales the placed stack the same way, e.g. 2 × 8 = 16.
        stack = stack.m_255036_(stack.m_41613_() * dead$cachedProcessedCount);
        return stack;
    }

    /**
     * Static, so one flag is shared by all ovens and the message is logged once per JVM.
     */
    @Unique
    private static boolean dead$removedShrink = false;

    /**
     * Drops the first ItemStack grow call in tickServer, since the input is already consumed by the bulk processing injection.
     * Logs once when this first happens.
     */
    @Redirect(method = "tickServer", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;grow(I)V", remap = true, ordinal = 0))
    private void dead$removeShrink(ItemStack instance, int pIncrement) {
        // Only logs, so the original grow call never runs.
        if(!dead$removedShrink) {
            DeceasedMain.LOGGER.debug("Removed the first instance of item stack shrinking in CokeOvenLogic tickServer method");
            dead$removedShrink = true;
        }
    }


    /**
     * We also need to modify the creosote output too
     */
    @ModifyArg(method = "tickServer", at = @At(value = "INVOKE", target = "Lnet/minecraftforge/fluids/FluidStack;<init>(Lnet/minecraft/world/level/material/Fluid;I)V"), index = 1)
    private int dead$modifyCreosoteOutput(int original) {
        // The creosote amount is scaled by the same repeats. The tank-space limit above keeps the
        // product within the free space.
        return original * dead$cachedProcessedCount;
    }

}
