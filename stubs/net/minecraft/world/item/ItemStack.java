// Stand-in for Minecraft's ItemStack: a named item and its tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    public final String item;
    private CompoundTag tag;

    public ItemStack(String item) { this.item = item; }
    /**
     * Empty only on a null item; Minecraft also checks air and count.
     */
    public boolean m_41619_() { return item == null; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }
}
