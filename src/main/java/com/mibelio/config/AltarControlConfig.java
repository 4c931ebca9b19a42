package com.mibelio.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * All of this mod's settings.
 */
public final class AltarControlConfig {

    public static final ForgeConfigSpec SPEC;

    /**
     * When enabled, an item already infused once can not be infused again, and an
     * item that has not yet been infused can not be pulled out of the altar by
     * automation. When disabled the mod does nothing at all.
     */
    public static final ForgeConfigSpec.BooleanValue ENABLED;

    static {
        // SPEC must be built only after every value is defined. Values defined after build() are
        // not part of it.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.comment(
                "Controls how the Blood Altar behaves when items are inserted and removed by automation.",
                "Only the normal recipe-crafting path is affected; Blood Orb filling is untouched."
        ).push("altar");

        // Defaults to true, so the mod is active unless the user sets altar.enabled to false.
        ENABLED = builder.comment(
                "Master switch.",
                "true  = an item is infused once and then left alone, and an item that has",
                "        not been infused yet cannot be pulled out by hoppers or pipes.",
                "false = stock Blood Altar behaviour, exactly as if this mod were not installed."
        ).define("enabled", true);

        // Matches the push("altar") above. Without it, keys added later would land inside the
        // altar section.
        builder.pop();

        SPEC = builder.build();
    }

    private AltarControlConfig() {
    }
}
