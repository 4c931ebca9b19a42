package com.mibelio.handler;

import com.mibelio.config.AltarControlConfig;
import com.mibelio.util.InfusionMark;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.wrapper.InvWrapper;

import wayoftime.bloodmagic.common.tile.TileAltar;
import wayoftime.bloodmagic.impl.BloodMagicAPI;
import wayoftime.bloodmagic.recipe.RecipeBloodAltar;

/**
 * The altar's item capability, filtered so that:
 * <ul>
 *   <li>already-infused output can always be extracted; and</li>
 *   <li>an input the altar can currently infuse is not handed out to
 *       automation until it has been infused.</li>
 * </ul>
 *
 * Everything else, and everything while the mod is disabled, goes to
 * {@code super}.
 */
public class AltarItemHandler extends InvWrapper {

    private final TileAltar altar;

    public AltarItemHandler(TileAltar altar) {
        super(altar);
        this.altar = altar;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (!AltarControlConfig.ENABLED.get()) {
            return super.extractItem(slot, amount, simulate);
        }

        ItemStack inSlot = getStackInSlot(slot);
        if (inSlot.m_41619_()) {
            return ItemStack.f_41583_;
        }
        // Checked before isAwaitingInfusion. A marked output that also matches a recipe must still
        // be extractable, or finished items would stick in the altar.
        if (InfusionMark.isMarked(inSlot)) {
            return super.extractItem(slot, amount, simulate);
        }
        // Returning the stack without calling super leaves the slot unchanged, so automation sees
        // nothing it can take.
        if (isAwaitingInfusion(inSlot)) {
            return ItemStack.f_41583_;
        }
        return super.extractItem(slot, amount, simulate);
    }

    /**
     * True if the altar has a recipe for this stack that its current tier
     * can perform.
     */
    private boolean isAwaitingInfusion(ItemStack stack) {
        Level level = altar.m_58904_();
        // Without a level no recipe can be looked up, so the stack is treated as not awaiting
        // infusion and falls through to super.
        if (level == null) {
            return false;
        }

        RecipeBloodAltar recipe = BloodMagicAPI.INSTANCE.getRecipeRegistrar().getBloodAltar(level, stack);

        // Subtracts one from getTier() before comparing. For example, a recipe with minimum tier 0
        // needs getTier() of at least 1.
        return recipe != null && recipe.getMinimumTier() <= altar.getTier() - 1;
    }
}
