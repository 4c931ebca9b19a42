// Stand-in for Forge's InvWrapper.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class InvWrapper implements IItemHandler {
    private final Container inv;

    public InvWrapper(Container inv) { this.inv = inv; }
    public ItemStack getStackInSlot(int slot) { return inv.m_8020_(slot); }
    /**
     * Ignores amount; Forge's InvWrapper extracts at most that many.
     */
    public ItemStack extractItem(int slot, int amount, boolean simulate) { return simulate ? inv.m_8020_(slot) : inv.m_7407_(slot, amount); }
}
