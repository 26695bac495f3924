/*
 * Block-side hook where self casts to Block. notifyBreak is true only when the broken position
 * holds an ILootrBE with a non-null table.
 */
package bogdan.deceased_expansion.access;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.level.BlockEvent;

public interface IModifiedBlock extends IInteractable {

	default Block self() {
		return (Block) this;
	}

	@SuppressWarnings("ConstantValue")
	default boolean notifyBreak(BlockEvent.BreakEvent event) {
		if (event.getLevel().m_7702_(event.getPos()) instanceof ILootrBE lootrBE) return lootrBE.getTable() != null;
		return false;
	}

}
