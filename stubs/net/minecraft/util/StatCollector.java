// Stand-in for Minecraft 1.7.10 (not the game's code): translates from the mod's lang file
// (key=value lines) and formats with the given arguments; a key with no entry comes back as itself.
package net.minecraft.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class StatCollector {
    /**
     * This stub reads only this one English file once, at class load, unlike the game, which
     * merges the language files of every loaded resource domain for the selected language.
     */
    private static final Map<String, String> TRANSLATIONS = load("/assets/velvilor/lang/en_US.lang");

    private static Map<String, String> load(String path) {
        Map<String, String> translations = new HashMap<>();
        try (InputStream in = StatCollector.class.getResourceAsStream(path)) {
            if (in != null) {
                for (String line : IOUtils.readLines(in, StandardCharsets.UTF_8)) {
                    int equals = line.indexOf('=');
                    if (!line.startsWith("#") && equals > 0) {
                        translations.put(line.substring(0, equals), line.substring(equals + 1));
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return translations;
    }

    public static String func_74838_a(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }

    public static String func_74837_a(String key, Object... args) {
        String text = func_74838_a(key);
        try {
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + text;
        }
    }
}
