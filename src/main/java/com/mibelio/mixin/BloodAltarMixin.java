/*
 * Stops the Blood Altar from working on an already-infused stack and tags each stack its update
 * writes back, when ENABLED is true. The HEAD hook cancels the whole updateAltar call if the stack
 * at index 0 is marked. The argument hook marks the stack passed to setItem before the tile stores
 * it.
 */
package com.mibelio.mixin;

import com.mibelio.config.AltarControlConfig;
import com.mibelio.util.InfusionMark;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import wayoftime.bloodmagic.altar.BloodAltar;
import wayoftime.bloodmagic.common.tile.TileAltar;

/**
 * Skips the altar update while an already-infused item sits in the altar, and
 * marks every stack the altar produces so the rest of the mod knows it is
 * finished.
 */
@Mixin(BloodAltar.class)
public abstract class BloodAltarMixin {

    @Accessor(value = "tileAltar", remap = false)
    public abstract TileAltar bmaao$tileAltar();

    @Inject(method = "updateAltar", at = @At(value = "HEAD"), cancellable = true, remap = false)
    private void bmaao$skipAlreadyInfused(CallbackInfo ci) {
        if (!AltarControlConfig.ENABLED.get()) {
            return;
        }

        // An empty stack counts as unmarked, so an empty altar still updates normally.
        if (InfusionMark.isMarked(bmaao$tileAltar().m_8020_(0))) {
            ci.cancel();
        }
    }

    /**
     * Index 1 picks the ItemStack argument of setItem; the mark is written into that same object,
     * so the stored output carries it.
     */
    @ModifyArg(
            method = "updateAltar",
            at = @At(
                    value = "INVOKE",
                    target = "Lwayoftime/bloodmagic/common/tile/TileAltar;setItem(ILnet/minecraft/world/item/ItemStack;)V"
            ),
            index = 1
    )
    private ItemStack bmaao$markCraftedOutput(ItemStack output) {
        if (AltarControlConfig.ENABLED.get()) {
            InfusionMark.mark(output);
        }
        return output;
    }
}
