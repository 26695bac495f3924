/*
 * Registers the mod's one item through a DeferredRegister and attaches the command handler and a
 * block-break listener to the Forge event bus. init must be given the mod bus, since ITEMS only
 * takes part in item registration once it is registered there.
 */
package bogdan.deceased_expansion;

import bogdan.deceased_expansion.access.IModifiedBlock;
import bogdan.deceased_expansion.commands.DeceasedCommands;
import bogdan.deceased_expansion.content.items.PitySlipItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class DeceasedRegistry {

	private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, DeceasedMain.MODID);

	public static final RegistryObject<Item> PITY_SLIP = ITEMS.register("pity_slip", PitySlipItem::new);

	public static void init(IEventBus modBus) {
		ITEMS.register(modBus);
		MinecraftForge.EVENT_BUS.register(new DeceasedCommands());
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, BlockEvent.BreakEvent.class, DeceasedRegistry::onBlockBreak);
	}

	private static void onBlockBreak(BlockEvent.BreakEvent event) {
		// Only blocks implementing IModifiedBlock are asked. A true from notifyBreak cancels the
		// break, while false, or any other block, leaves it to go ahead.
		if (event.getState().m_60734_() instanceof IModifiedBlock block && block.notifyBreak(event))
			event.setCanceled(true);
	}

}
