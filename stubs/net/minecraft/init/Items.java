// Stand-in for Minecraft 1.7.10 (not the game's code): a few of the game's own items, registered
// under "minecraft:" names so that a config can name them.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item diamond_sword = register("diamond_sword");
    public static final Item iron_sword = register("iron_sword");
    public static final Item diamond_helmet = register("diamond_helmet");
    public static final Item diamond_chestplate = register("diamond_chestplate");
    public static final Item diamond_leggings = register("diamond_leggings");
    public static final Item diamond_boots = register("diamond_boots");

    private static Item register(String name) {
        // Minecraft's unlocalized names differ from the registry names, such as swordDiamond.
        Item item = new Item().func_77655_b(name);
        Item.field_150901_e.putObject("minecraft:" + name, item);
        return item;
    }
}
