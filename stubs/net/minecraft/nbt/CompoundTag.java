// Stand-in for Minecraft's CompoundTag, with boolean keys.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    /**
     * Holds only booleans; Minecraft's CompoundTag stores any tag type.
     */
    private final Map<String, Boolean> values = new HashMap<>();

    public boolean m_128471_(String key) { return values.getOrDefault(key, false); }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public void m_128473_(String key) { values.remove(key); }
    public boolean m_128456_() { return values.isEmpty(); }
}
