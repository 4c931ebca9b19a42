package com.mibelio;

import com.mibelio.config.AltarControlConfig;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Tweak for Blood Magic's Blood Altar: stops an item from being
 * infused more than once when the altar is driven by hoppers, pipes or other
 * automation.
 */
@Mod(MibeLio.MODID)
public class MibeLio {
    /**
     * Also used to build the config file name, so changing it renames the file that existing
     * settings are read from.
     */
    public static final String MODID = "mibelio";
    public static final Logger LOGGER = LogManager.getLogger("MibeLio");

    public MibeLio() {
        // COMMON config, stored as "mibelio-common.toml". ENABLED is
        // read on every altar update and capability query.
        ModLoadingContext.get()
                         .registerConfig(ModConfig.Type.COMMON, AltarControlConfig.SPEC,
                                         MODID + "-common.toml");
    }
}
