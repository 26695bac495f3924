// Stand-in for Minecraft's WeightedRandomList: only what the mod calls (every entry weighs the same).
package net.minecraft.util.random;

import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public record WeightedRandomList<E>(List<E> m_146338_) {
	public Optional<E> m_216829_(RandomSource random) {
		return m_146338_.isEmpty() ? Optional.empty() : Optional.of(m_146338_.get(random.m_188503_(m_146338_.size())));
	}
}
