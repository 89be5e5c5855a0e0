// Stand-in for Minecraft 1.7.10 (not the game's code): objects by name, and names by object.
package net.minecraft.util;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

public class RegistryNamespaced {
    private final BiMap<String, Object> objects = HashBiMap.create();

    public void putObject(String name, Object object) {
        objects.forcePut(name, object);
    }

    public Object func_82594_a(String name) {
        return objects.get(name);
    }

    /**
     * Names are used as given. The game adds the minecraft: domain to a name that has none.
     */
    public String getNameForObject(Object object) {
        return objects.inverse().get(object);
    }
}
