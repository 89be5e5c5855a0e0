// Stand-in for the Minecraft 1.7.10 client (not the game's code): translates as StatCollector does.
package net.minecraft.client.resources;

import net.minecraft.util.StatCollector;

public class I18n {
    public static String func_135052_a(String key, Object... args) {
        return StatCollector.func_74837_a(key, args);
    }
}
