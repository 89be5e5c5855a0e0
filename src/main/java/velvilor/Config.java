/*
 * Holds the upgrade settings. Weapons are keyed per item and armours per set of items, each then
 * by an integer key and an effect name. Improve data is keyed by string and integer, and each
 * stabilizer has an integer value. The constructor starts all four maps empty.
 */
package velvilor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.Item;

public class Config {

    public Map<Item, Map<Integer, Map<String, EffectData>>> weapons;
    /**
     * Armour entries are keyed by a Set of items, so a lookup needs an equal set.
     */
    public Map<Set<Item>, Map<Integer, Map<String, EffectData>>> armors;
    public Map<String, Map<Integer, ImproveData>> improves;
    public Map<String, Integer> stabilizers;

    public Config() {
        weapons = new HashMap<>();
        armors = new HashMap<>();
        improves = new HashMap<>();
        stabilizers = new HashMap<>();
    }

    public static class EffectData {
        /**
         * These defaults stand whenever a field is not given: chance 100, amount 0, time 10.
         */
        public int chance = 100;
        public int amount = 0;
        public int time = 10;
    }

    public static class ImproveData {
        public int chance = 100;
        public int chanceSkipLevel = 0;
        public boolean breakOnFail = false;
        public boolean decreaseLevelOnFail = false;
    }
}
