package velvilor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Starts a new game with the mod through the example's loader, with the given levels.json (none
 * when null), and sets up a world with a player who is also the client's player.
 */
class Game {
    static final String SWORD = "'minecraft:diamond_sword'";
    static final String ARMOUR = "['minecraft:diamond_boots','minecraft:diamond_leggings','minecraft:diamond_chestplate','minecraft:diamond_helmet']";
    static File configDir;
    static World world;
    static EntityPlayerMP player;

    static void start(String json, Side side) throws Exception {
        // A new temp directory on each start means a levels.json from an earlier test never
        // carries over.
        configDir = Files.createTempDirectory("levels").toFile();
        if (json != null) {
            write(json);
        }
        example.Server.load(VelviLor.class, configDir, side);
        world = new World(false);
        player = new EntityPlayerMP(world);
        // The server player also serves as the client player, so client code sees the same entity
        // and inventory.
        Minecraft.func_71410_x().field_71439_g = player;
    }

    static void write(String json) throws Exception {
        Files.write(new File(configDir, "levels.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    static ItemStack stack(Item item, int meta, int level) {
        ItemStack stack = new ItemStack(item, 1, meta);
        // The level is stored on the stack itself through VelviLor.
        VelviLor.setItemStackLevel(stack, level);
        return stack;
    }

    /** Puts the diamond armour set on the player, each piece at the given level. */
    static void wearArmour(int... levels) {
        // Boots to helmet matches armour slots 0 to 3 and the order of ARMOUR.
        Item[] set = { Items.diamond_boots, Items.diamond_leggings, Items.diamond_chestplate, Items.diamond_helmet };
        for (int i = 0; i < 4; i++) {
            player.field_71071_by.field_70460_b[i] = stack(set[i], 0, levels[i]);
        }
    }
}
