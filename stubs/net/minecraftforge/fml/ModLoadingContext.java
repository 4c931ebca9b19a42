// Stand-in for Forge's ModLoadingContext: loads a mod's config from config/.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Path;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    public static ModLoadingContext get() { return new ModLoadingContext(); }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        // Parses now; Forge loads later and fills a missing file with defaults.
        spec.config = TomlFormat.instance().createParser().parse(Path.of("config", fileName), FileNotFoundAction.READ_NOTHING);
    }
}
