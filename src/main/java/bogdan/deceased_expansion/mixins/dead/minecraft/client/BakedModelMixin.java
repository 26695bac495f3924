/*
 * Gives BakedModel a default getTransforms that returns a shared ItemTransforms constant; being
 * intrinsic, it is added only where the interface does not already declare that method.
 */
package bogdan.deceased_expansion.mixins.dead.minecraft.client;

import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.obfuscate.DontObfuscate;

import org.spongepowered.asm.mixin.Intrinsic;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(BakedModel.class)
interface BakedModelMixin {
    @Intrinsic
    @DontObfuscate
    default ItemTransforms getTransforms() {
        return ItemTransforms.f_111786_;
    }
}
