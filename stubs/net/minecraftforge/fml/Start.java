// Stand-in for the host's start: loads the mod, then runs an altar and a hopper for each item named.
package net.minecraftforge.fml;

import com.mibelio.MibeLio;
import com.mibelio.util.InfusionMark;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import wayoftime.bloodmagic.common.tile.TileAltar;
import wayoftime.bloodmagic.impl.BloodMagicAPI;
import wayoftime.bloodmagic.recipe.RecipeBloodAltar;

public class Start {
    public static void main(String[] items) {
        new MibeLio();
        String[] chain = {"stone", "blank_slate", "reinforced_slate", "imbued_slate"};
        for (int tier = 0; tier < 3; tier++) {
            BloodMagicAPI.INSTANCE.getRecipeRegistrar().addBloodAltar(new RecipeBloodAltar(chain[tier], chain[tier + 1], tier));
        }
        for (String item : items) {
            TileAltar altar = new TileAltar(new Level(), 2);
            altar.m_6836_(0, new ItemStack(item));
            var hopper = altar.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN).orElse(null);
            String first = describe(hopper.extractItem(0, 1, false));
            altar.tick();
            altar.tick();
            System.out.printf("%s: hopper got %s, ticked twice: altar holds %s, hopper got %s%n", item, first, describe(altar.m_8020_(0)), describe(hopper.extractItem(0, 1, false)));
        }
    }

    static String describe(ItemStack stack) { return stack.m_41619_() ? "nothing" : stack.item + (InfusionMark.isMarked(stack) ? " (marked)" : ""); }
}
