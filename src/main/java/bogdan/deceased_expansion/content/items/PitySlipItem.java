/*
 * Consumable item: when level.f_46443_ is false, using it rolls a number, gives one MONEY or
 * MONEY_BLOCK item and shrinks the held stack by one. A reward the inventory rejects goes to
 * m_7197_ along with a red failure message. The tooltip adds two translated lines before the base
 * tooltip.
 */
package bogdan.deceased_expansion.content.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.apocalypsenow.init.ApocalypsenowModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class PitySlipItem extends Item {

	public PitySlipItem() {
		super(new Properties().m_41497_(Rarity.UNCOMMON).m_41487_(64));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player playerIn, InteractionHand handIn) {
		final ItemStack stack = playerIn.m_21120_(handIn);
		if (!level.f_46443_) {
			int rand = level.m_213780_()
				.m_216332_(1, 10);
			ItemStack money;
			// For example, a roll of 3 gives MONEY, and only a roll of 10 or more gives
			// MONEY_BLOCK.
			if (rand < 10) {
				money = ApocalypsenowModItems.MONEY.get()
					.m_7968_();
			} else money = ApocalypsenowModItems.MONEY_BLOCK.get()
				.m_7968_();

			// When m_36054_ returns false, the reward is passed to m_7197_ and the player gets a
			// DARK_RED message.
			if (!playerIn.m_150109_().m_36054_(money)) {
				playerIn.m_7197_(
					money,
					false,
					false
				);
				playerIn.m_5661_(
					Component.m_237115_(
						"item.deceased_expansion.pity_slip.use.fail")
						.m_130940_(ChatFormatting.DARK_RED),
					true
				);
			}

			// Shrinks by one whether or not the inventory accepted the reward.
			stack.m_41774_(1);
		}

		return InteractionResultHolder.m_19092_(stack, level.f_46443_);
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		tooltip.add(Component.m_237115_("item.deceased_expansion.pity_slip.desc").m_130940_(ChatFormatting.DARK_GRAY).m_130940_(ChatFormatting.ITALIC));
		tooltip.add(Component.m_237115_("item.deceased_expansion.pity_slip.desc.use").m_130940_(ChatFormatting.GOLD));
		super.m_7373_(stack, worldIn, tooltip, flagIn);
	}

}
