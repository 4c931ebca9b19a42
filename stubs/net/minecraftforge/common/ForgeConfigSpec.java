// Stand-in for Forge's ForgeConfigSpec, read from the loaded TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;

public class ForgeConfigSpec {
    public Config config;

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String path = "";

        public Builder comment(String... lines) { return this; }
        public Builder push(String name) { path += name + "."; return this; }
        /**
         * Clears every level, unlike Forge's pop, which removes one.
         */
        public Builder pop() { path = ""; return this; }
        public BooleanValue define(String name, boolean defaultValue) { return new BooleanValue(spec, path + name, defaultValue); }
        public ForgeConfigSpec build() { return spec; }
    }

    public record BooleanValue(ForgeConfigSpec spec, String path, Boolean defaultValue) {
        public Boolean get() { return spec.config == null ? defaultValue : spec.config.getOrElse(path, defaultValue); }
    }
}
