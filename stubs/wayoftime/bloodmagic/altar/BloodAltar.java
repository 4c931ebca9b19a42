// Stand-in for Blood Magic's BloodAltar.
package wayoftime.bloodmagic.altar;

import net.minecraft.world.item.ItemStack;
import wayoftime.bloodmagic.common.tile.TileAltar;
import wayoftime.bloodmagic.impl.BloodMagicAPI;
import wayoftime.bloodmagic.recipe.RecipeBloodAltar;

public class BloodAltar {
    private final TileAltar tileAltar;

    public BloodAltar(TileAltar tileAltar) { this.tileAltar = tileAltar; }

    public void updateAltar() {
        RecipeBloodAltar recipe = BloodMagicAPI.INSTANCE.getRecipeRegistrar().getBloodAltar(tileAltar.m_58904_(), tileAltar.m_8020_(0));
        if (recipe != null && recipe.getMinimumTier() <= tileAltar.getTier() - 1) {
            // Crafts instantly, using no blood, unlike Blood Magic's altar.
            tileAltar.m_6836_(0, new ItemStack(recipe.output()));
        }
    }
}
