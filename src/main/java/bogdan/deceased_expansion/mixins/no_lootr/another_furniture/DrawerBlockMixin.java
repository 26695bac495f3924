/*
 * Adds the IInteractable interface to the drawer block; the constructor only forwards its
 * properties to Block so the abstract class compiles.
 */
package bogdan.deceased_expansion.mixins.no_lootr.another_furniture;

import bogdan.deceased_expansion.access.IInteractable;

import com.starfish_studios.another_furniture.block.DrawerBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(DrawerBlock.class)
public abstract class DrawerBlockMixin extends Block implements IInteractable
{
    public DrawerBlockMixin(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }
    
}
