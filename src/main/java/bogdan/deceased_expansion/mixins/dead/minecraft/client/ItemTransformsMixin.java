/*
 * Adds a getTransform method to ItemTransforms that forwards to the class's own lookup method
 * m_269404_, so callers using that name get the same result; as an intrinsic method it is skipped
 * if the target already has a getTransform.
 */
package bogdan.deceased_expansion.mixins.dead.minecraft.client;

import net.minecraft.client.renderer.block.model.ItemTransform;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.obfuscate.DontObfuscate;
import net.minecraft.world.item.ItemDisplayContext;

import org.spongepowered.asm.mixin.Intrinsic;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ItemTransforms.class)
abstract class ItemTransformsMixin {
    @Intrinsic
    @DontObfuscate
    public ItemTransform getTransform(ItemDisplayContext pDisplayContext) {
        return this.shadow$m_269404_(pDisplayContext);
    }

    /**
     * The shadow$ prefix lets Mixin match m_269404_ by name without clashing with the method added
     * above.
     */
    @Shadow
    public abstract ItemTransform shadow$m_269404_(ItemDisplayContext p_270025_);
}
