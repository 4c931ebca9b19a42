// Stand-in for Blood Magic's TileAltar.
package wayoftime.bloodmagic.common.tile;

import net.minecraft.world.level.Level;
import wayoftime.bloodmagic.altar.BloodAltar;

public class TileAltar extends TileInventory {
    private final BloodAltar bloodAltar = new BloodAltar(this);
    private final Level level;
    private final int tier;

    public TileAltar(Level level, int tier) {
        this.level = level;
        // Fixed here; Blood Magic reads the tier from the altar structure.
        this.tier = tier;
    }

    public Level m_58904_() { return level; }
    public int getTier() { return tier; }
    public void tick() { bloodAltar.updateAltar(); }
}
