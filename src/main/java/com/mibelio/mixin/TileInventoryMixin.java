package com.mibelio.mixin;

import com.mibelio.config.AltarControlConfig;
import com.mibelio.handler.AltarItemHandler;
import com.mibelio.util.InfusionMark;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import wayoftime.bloodmagic.common.tile.TileAltar;
import wayoftime.bloodmagic.common.tile.TileInventory;

/**
 * Replaces the altar's sided item handler with our filtered,
 * input-protecting one.
 *
 * Also clears the infusion mark from a stack when it is removed, so it can
 * be infused again later.
 */
@Mixin(TileInventory.class)
public abstract class TileInventoryMixin {

    @Unique
    private LazyOptional<IItemHandler> bmaao$altarHandler = LazyOptional.empty();

    @Inject(method = "getCapability", at = @At(value = "HEAD"), cancellable = true, remap = false)
    private <T> void bmaao$useFilteredHandler(Capability<T> capability, Direction facing, CallbackInfoReturnable<LazyOptional<T>> cir) {
        // A null facing keeps the stock handler, so access that does not come from a side is never
        // filtered.
        if (facing == null || capability != ForgeCapabilities.ITEM_HANDLER) {
            return;
        }

        // The cast to Object is needed because the mixin class is not a TileInventory at compile
        // time.
        if ((Object) this instanceof TileAltar altar) {
            if (!AltarControlConfig.ENABLED.get()) {
                return;
            }
            // The handler is created once per tile and then reused until it is invalidated.
            if (!bmaao$altarHandler.isPresent()) {
                bmaao$altarHandler = LazyOptional.of(() -> new AltarItemHandler(altar));
            }

            // cast() adapts the cached item-handler optional to the requested generic type.
            cir.setReturnValue(bmaao$altarHandler.cast());
        }
    }

    @Inject(method = "invalidateCaps", at = @At(value = "RETURN"), remap = false)
    private void bmaao$invalidateHandler(CallbackInfo ci) {
        // Hoppers and pipes let go of the handler with the tile.
        bmaao$altarHandler.invalidate();
    }

    @Inject(method = "removeItem", at = @At(value = "RETURN"))
    private void bmaao$clearMarkOnRemoval(int slot, int amount, CallbackInfoReturnable<ItemStack> cir) {
        if (!AltarControlConfig.ENABLED.get()) {
            return;
        }
        // The returned stack may be empty. isMarked returns false for that, so nothing is cleared.
        ItemStack removed = cir.getReturnValue();
        if (InfusionMark.isMarked(removed)) {
            // Clearing on removal lets the same item go through the altar again later.
            InfusionMark.clear(removed);
        }
    }
}
