// Stand-in for Forge's CapabilityProvider: attached capabilities, given only while they are valid.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;

public class CapabilityProvider implements ICapabilityProvider {
	private final Map<Capability<?>, Object> capabilities = new HashMap<>();
	private boolean valid = true;

	public <T> void attachCapability(Capability<T> cap, T instance) {
		capabilities.put(cap, instance);
	}

	/**
	 * The side is ignored; Forge passes it to each attached provider.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		T instance = (T) capabilities.get(cap);
		return valid && instance != null ? LazyOptional.of(() -> instance) : LazyOptional.empty();
	}

	public void invalidateCaps() {
		valid = false;
	}

	public void reviveCaps() {
		valid = true;
	}
}
