// Stand-in for Refurbished Furniture's BasicContainerCounter: counts the players viewing the container.
package com.mrcrayfish.furniture.refurbished.blockentity;

import net.minecraft.world.Container;

import standin.ChestMenuCounter;

public class BasicContainerCounter extends ChestMenuCounter {
	public BasicContainerCounter(Container container) {
		super(container);
	}
}
