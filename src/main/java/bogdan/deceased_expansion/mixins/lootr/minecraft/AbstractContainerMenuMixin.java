/*
 * Lets a menu drop all its slots and lay out new ones over a given Container and the player's
 * inventory. The Container is kept in a unique field of its own so it can be read back later.
 */
package bogdan.deceased_expansion.mixins.lootr.minecraft;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

/**
 * The slot work of IMCreatorMenu, declared once here so that the menu mixins extending this class
 * implement the interface without repeating it.
 */
@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMenuMixin {

    @Shadow
    @Final
    public NonNullList<Slot> f_38839_;

    @Unique
    private Container dead$container;

    @Shadow
    protected abstract Slot m_38897_(Slot slot);

    public void dead$clearSlots() {
        // The two lists reached through AbstractContainerMenuAccess are emptied as well, so
        // neither keeps entries for the removed slots.
        f_38839_.clear();
        ((AbstractContainerMenuAccess) this).dead$getRemoteSlots().clear();
        ((AbstractContainerMenuAccess) this).dead$getLastSlots().clear();
    }

    public void dead$setContainer(Container container) {
        dead$container = container;
    }

    public Container dead$getContainer() {
        return dead$container;
    }

    public void dead$reInitSlots(Container container) {
        // Nine slots per row at 18-pixel steps: i = 10 goes to x 26, y 36.
        for (int i = 0; i < container.m_6643_(); i++)
            m_38897_(new Slot(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
    }

    public void dead$reInitPlayerInventory(Inventory playerInventory) {
        // Indices 9 to 35 fill three rows starting at y 84 (66 + 18 for i = 9). Then 0 to 8 form a
        // single row at y 142.
        for (int i = 9; i < 36; i++)
            m_38897_(new Slot(playerInventory, i, 8 + i % 9 * 18, 66 + i / 9 * 18));
        for (int i = 0; i < 9; i++)
            m_38897_(new Slot(playerInventory, i, 8 + i * 18, 142));
    }
}
