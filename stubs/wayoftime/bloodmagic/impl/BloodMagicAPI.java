// Stand-in for Blood Magic's API, which is here its own recipe registrar.
package wayoftime.bloodmagic.impl;

import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import wayoftime.bloodmagic.recipe.RecipeBloodAltar;

public class BloodMagicAPI {
    public static final BloodMagicAPI INSTANCE = new BloodMagicAPI();
    private final Map<String, RecipeBloodAltar> altarRecipes = new HashMap<>();

    public BloodMagicAPI getRecipeRegistrar() { return this; }
    public void addBloodAltar(RecipeBloodAltar recipe) { altarRecipes.put(recipe.input(), recipe); }
    /**
     * Ignores level; Blood Magic searches the level's recipe manager.
     */
    public RecipeBloodAltar getBloodAltar(Level level, ItemStack input) { return altarRecipes.get(input.item); }
}
