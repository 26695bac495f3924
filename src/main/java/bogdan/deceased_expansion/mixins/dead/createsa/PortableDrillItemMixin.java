/*
 * Overwrites the portable drill's slot-click handling and its enchantability check. A secondary
 * click with a single drill over a fuel item fills the drill's "tagFuel" NBT value, and over one
 * of three liquid container items fills "tagWater". Both are capped at gadgetCapacity from the
 * world's MapVariables. dead$isClientCtrlDown decides between consuming the whole held stack and
 * consuming one item. The enchantability check and the ctrl flag come from IPortableDrillProxy,
 * which the nested ClientSideMixin and ServerSideMixin implement differently for each side.
 */
package bogdan.deceased_expansion.mixins.dead.createsa;

import bogdan.deceased_expansion.access.IPortableDrillProxy;

import net.mcreator.createstuffadditions.item.PortableDrillItem;
import net.mcreator.createstuffadditions.network.CreateSaModVariables.MapVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(PortableDrillItem.class)
abstract class PortableDrillItemMixin implements IPortableDrillProxy {

    @Overwrite
    public boolean m_142305_(ItemStack localTool, ItemStack potentialFuel, Slot slot, ClickAction action, Player player, SlotAccess access) {
        // A drill stack holding more than one item is refused, so stacked drills are never filled.
        if (localTool.m_41613_() > 1) return false;
        if (action == ClickAction.SECONDARY) {
            if (!slot.m_150651_(player)) return false;

            // Any item with a burn time above 0 takes the fuel path. This is tested before the
            // container items, so an item that matches both is treated as fuel.
            if (ForgeHooks.getBurnTime(potentialFuel, null) > 0) {
                // A full fuel tank refuses the click and leaves the held stack untouched.
                if (localTool.m_41784_().m_128459_("tagFuel") >= MapVariables.get(player.m_9236_()).gadgetCapacity) {
                    return false;
                }

                // The gain per item is the burn time times 0.005, rounded: 1600 gives 8 and 20000
                // gives 100. A burn time below 100 rounds to 0.
                double fuelBonus = Math.round(ForgeHooks.getBurnTime(potentialFuel, null) * 0.005);

                // Whole-stack insertion happens only where dead$isClientCtrlDown is true.
                // Otherwise exactly one item is used.
                if (dead$isClientCtrlDown()) {

                    int insertedAmount = potentialFuel.m_41613_();
                    double totalFuelBonus = fuelBonus * potentialFuel.m_41613_();

                    // Only the items that the free space needs are used, as many single clicks would.
                    if (localTool.m_41784_().m_128459_("tagFuel") + totalFuelBonus > MapVariables.get(player.m_9236_()).gadgetCapacity) {
                        insertedAmount = (int) Math.ceil((MapVariables.get(player.m_9236_()).gadgetCapacity - localTool.m_41784_().m_128459_("tagFuel")) / fuelBonus);
                    }

                    localTool.m_41784_().m_128347_("tagFuel", Math.min(localTool.m_41784_().m_128459_("tagFuel") + totalFuelBonus, MapVariables.get(player.m_9236_()).gadgetCapacity));

                    // For the matched item, one container item is returned. It replaces the
                    // carried stack through access when exactly one item is held, and otherwise
                    // goes to the player through ItemHandlerHelper.
                    if (potentialFuel.m_41720_() == Items.f_42448_) {
                        if (potentialFuel.m_41613_() == 1) access.m_142104_(new ItemStack(Items.f_42446_));
                        if (potentialFuel.m_41613_() > 1) ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42446_));
                    }
                    // The amount is removed only after the tank and the returned item are set,
                    // because those steps read the stack before it shrinks.
                    potentialFuel.m_41774_(insertedAmount);
                } else {
                    localTool.m_41784_().m_128347_("tagFuel", Math.min(localTool.m_41784_().m_128459_("tagFuel") + fuelBonus, MapVariables.get(player.m_9236_()).gadgetCapacity));
                    if (potentialFuel.m_41720_() == Items.f_42448_) {
                        if (potentialFuel.m_41613_() == 1) access.m_142104_(new ItemStack(Items.f_42446_));
                        if (potentialFuel.m_41613_() > 1) ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42446_));
                    }
                    potentialFuel.m_41774_(1);
                }
                playSound(player, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("block.fire.extinguish")));
                return true;
            }

            if (potentialFuel.m_41720_() == Items.f_42447_
                    || potentialFuel.m_41720_() == Items.f_42589_
                    || potentialFuel.m_41720_() == Items.f_41903_) {
                if (localTool.m_41784_().m_128459_("tagWater") >= MapVariables.get(player.m_9236_()).gadgetCapacity) {
                    return false;
                }
                // Each container item adds a fixed amount: 100, 25 or 50 per item depending on
                // which one is held.
                double waterTotal = 0d;
                if (dead$isClientCtrlDown()) {
                    int insertedAmount = potentialFuel.m_41613_();
                    ItemStack returnedStack;
                    if (potentialFuel.m_41720_() == Items.f_42447_) {
                        returnedStack = new ItemStack(Items.f_42446_);
                        waterTotal = localTool.m_41784_().m_128459_("tagWater") + (100 * potentialFuel.m_41613_());
                    } else if (potentialFuel.m_41720_() == Items.f_42589_) {
                        returnedStack = new ItemStack(Items.f_42590_);
                        waterTotal = localTool.m_41784_().m_128459_("tagWater") + (25 * potentialFuel.m_41613_());
                    } else {
                        returnedStack = new ItemStack(Items.f_41902_);
                        waterTotal = localTool.m_41784_().m_128459_("tagWater") + (50 * potentialFuel.m_41613_());
                    }
                    returnedStack.m_41764_(potentialFuel.m_41613_());

                    access.m_142104_(returnedStack);
                    potentialFuel.m_41774_(insertedAmount);
                } else {
                    if (potentialFuel.m_41720_() == Items.f_42447_) {
                        if (potentialFuel.m_41613_() == 1) access.m_142104_(new ItemStack(Items.f_42446_));
                        if (potentialFuel.m_41613_() > 1) ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42446_));
                        waterTotal = localTool.m_41784_().m_128459_("tagWater") + 100;
                    } else if (potentialFuel.m_41720_() == Items.f_42589_) {
                        if (potentialFuel.m_41613_() == 1) access.m_142104_(new ItemStack(Items.f_42590_));
                        if (potentialFuel.m_41613_() > 1) ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42590_));
                        waterTotal = localTool.m_41784_().m_128459_("tagWater") + 25;
                    } else {
                        if (potentialFuel.m_41613_() == 1) access.m_142104_(new ItemStack(Items.f_41902_));
                        if (potentialFuel.m_41613_() > 1) ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_41902_));
                        waterTotal = localTool.m_41784_().m_128459_("tagWater") + 50;
                    }
                    // Without ctrl, exactly one container item is consumed, and its returned item
                    // is handled as on the fuel path.
                    potentialFuel.m_41774_(1);
                }
                localTool.m_41784_().m_128347_("tagWater", Math.min(waterTotal, MapVariables.get(player.m_9236_()).gadgetCapacity));
                playSound(player, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("item.bucket.empty")));
                return true;
            }
        }
        return false;
    }

    @Overwrite
    public boolean m_8120_(ItemStack stack) {
        // Enchantability follows the world setting through the proxy of this side.
        return dead$isEnchantable();
    }

    /**
     * Calls the target's own playSound, which both fill paths use for their sound.
     */
    @Shadow(remap = false)
    protected abstract void playSound(Player entity, SoundEvent soundEvent);

    /**
     * On the client, enchantability is false while there is no local player; otherwise it reads
     * enableDiggingEnchant from that player's world. The ctrl flag reads Screen.m_96637_ at call
     * time.
     */
    @Mixin(PortableDrillItem.class)
    private static class ClientSideMixin implements IPortableDrillProxy {

        @Override
        public boolean dead$isEnchantable() {
            return (Minecraft.m_91087_().f_91074_ != null)
                    && MapVariables.get(Minecraft.m_91087_().f_91074_.m_9236_()).enableDiggingEnchant;
        }

        @Override
        public boolean dead$isClientCtrlDown() {
            return Screen.m_96637_();
        }

    }

    /**
     * On the server, enchantability reads enableDiggingEnchant from the current server's m_129783_
     * level. Since the ctrl flag is always false, the server always consumes one item per click.
     */
    @Mixin(PortableDrillItem.class)
    private static class ServerSideMixin implements IPortableDrillProxy {

        @Override
        public boolean dead$isEnchantable() {
            return MapVariables.get(ServerLifecycleHooks.getCurrentServer().m_129783_()).enableDiggingEnchant;
        }

        // A server has no keyboard.
        @Override
        public boolean dead$isClientCtrlDown() {
            return false;
        }

    }

}
