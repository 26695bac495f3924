// Stand-in for Minecraft's ItemTransforms: a transform per display context.
package net.minecraft.client.renderer.block.model;

import java.util.Map;

import net.minecraft.world.item.ItemDisplayContext;

public class ItemTransforms {
	public static final ItemTransforms f_111786_ = new ItemTransforms(Map.of());

	private final Map<ItemDisplayContext, ItemTransform> transforms;

	public ItemTransforms(Map<ItemDisplayContext, ItemTransform> transforms) {
		this.transforms = transforms;
	}

	public ItemTransform m_269404_(ItemDisplayContext context) {
		return transforms.getOrDefault(context, ItemTransform.f_111754_);
	}
}
