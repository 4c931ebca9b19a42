// Stand-in for Blood Magic's TileInventory, with one slot.
package wayoftime.bloodmagic.common.tile;

import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.wrapper.InvWrapper;

public class TileInventory implements Container {
    private ItemStack item = ItemStack.f_41583_;

    public ItemStack m_8020_(int slot) { return item; }
    public void m_6836_(int slot, ItemStack stack) { item = stack; }

    /**
     * Takes the whole stack whatever the amount, unlike Blood Magic's split.
     */
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack removed = item;
        item = ItemStack.f_41583_;
        return removed;
    }

    /**
     * Empty, unlike Forge's invalidateCaps.
     */
    public void invalidateCaps() {}

    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        return capability == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> new InvWrapper(this)).cast() : LazyOptional.empty();
    }
}
