package com.mibelio.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/**
 * A single NBT flag recording that an item has already been through the altar.
 * Absent means untouched; present means it is not to be infused again.
 */
public final class InfusionMark {

    /**
     * The key is prefixed with the mod id so it cannot clash with other keys on the same tag.
     */
    private static final String KEY = "mibelio:infused";

    private InfusionMark() {
    }

    public static boolean isMarked(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        CompoundTag tag = stack.m_41783_();
        // A stack without a tag counts as unmarked.
        return tag != null && tag.m_128471_(KEY);
    }

    public static void mark(ItemStack stack) {
        if (stack.m_41619_()) {
            return;
        }
        stack.m_41784_().m_128379_(KEY, true);
    }

    public static void clear(ItemStack stack) {
        if (stack.m_41619_()) {
            return;
        }

        CompoundTag tag = stack.m_41783_();

        // A stack with no tag has no mark to clear.
        if (tag == null) {
            return;
        }

        tag.m_128473_(KEY);

        if (tag.m_128456_()) {
            stack.m_41751_(null);
        }
    }
}
