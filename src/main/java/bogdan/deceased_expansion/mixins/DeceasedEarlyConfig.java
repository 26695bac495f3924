/*
 * Reads three on/off switches (convert, no_split, merge) from deceased_expansion.cfg in the Forge
 * config directory and exposes them as static constants. The map field is filled by loadConfig,
 * and then the static block reads it, because static initializers run in source order. Each
 * constant is also set when the system property "dead.<key>" is true. loadConfig creates the file
 * if it is missing, parses its key=value lines over defaults of false, and then rewrites the whole
 * file with its comments and current values.
 */
package bogdan.deceased_expansion.mixins;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

import net.minecraftforge.fml.loading.FMLPaths;

import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.service.MixinService;

public final class DeceasedEarlyConfig {

    /**
     * Each constant is the OR of the file value and its system property, so a property can switch
     * an option on but never off.
     */
    public static final boolean CONVERT, NO_SPLIT, MERGE;

    /**
     * This must stay above the static block; in the other order the block would read a null map
     * and fail while the class loads.
     */
    private static final HashMap<String, Boolean> config = loadConfig();

    static {
        CONVERT = config.get("convert") || Boolean.getBoolean("dead.convert");
        NO_SPLIT = config.get("no_split") || Boolean.getBoolean("dead.no_split");
        MERGE = config.get("merge") || Boolean.getBoolean("dead.merge");
    }

    private static HashMap<String, Boolean> loadConfig() {
        final var LOGGER = MixinService.getService().getLogger("mixin.dc++");

        // The defaults guarantee that get returns a non-null value for each key, which the static
        // block needs because it unboxes the result.
        var result = new HashMap<String, Boolean>();
        result.put("convert", false);
        result.put("no_split", false);
        result.put("merge", false);

        var path = FMLPaths.CONFIGDIR.get().resolve("deceased_expansion.cfg");
        // If createNewFile returns false, the defaults are returned without reading. If it throws,
        // the error is only logged and reading is still attempted.
        if (!path.toFile().exists()) {
            try {
                if (!path.toFile().createNewFile()) {
                    LOGGER.error("Unable to create config file");
                    return result;
                }
            } catch (IOException ignore) {
                LOGGER.error("An error occurred while trying to create config file");
            }
        }

        try (var reader = Files.newBufferedReader(path)) {
            // Keys match by substring, and later lines overwrite earlier ones. A line without '='
            // parses whole, since indexOf gives -1 and substring(0) keeps everything. Example:
            // "merge = TRUE" keeps " TRUE", strips to "TRUE" and parses as true; any value other
            // than a case-insensitive "true" gives false.
            reader.lines().filter(l -> !l.startsWith("#")).forEach(l -> {
                var flag = Boolean.parseBoolean(l.substring(l.indexOf('=') + 1).strip());
                if (l.contains("convert")) result.put("convert", flag);
                if (l.contains("no_split")) result.put("no_split", flag);
                if (l.contains("merge")) result.put("merge", flag);
            });
            // Rewrite the file with every option and its current value
            try (var writer = new FileWriter(path.toFile())) {
                writer.flush();
                // The %n$s indexes pick the values in the order of the formatted arguments. Each
                // \s keeps a trailing space that a text block would otherwise strip.
                writer.write("""
                        # Setting this to 'true' will convert most container blocks found in buildings into player-instanced containers\s
                        convert=%1$s\s
                        # Setting this to 'true' will prevent splitting items when building loot tables, preventing over-fills\s
                        no_split=%2$s
                        # Setting this to 'true' will merge items rolled in loot tables, potentially preventing over-fills\s
                        merge=%3$s""".formatted(result.get("convert"), result.get("no_split"), result.get("merge")));
            } catch (IOException ignore) {
                LOGGER.error("Unable to retrieve config file");
            }
        } catch (IOException ignore) {
            LOGGER.error("Unable to retrieve config file");
        }

        return result;
    }

}
