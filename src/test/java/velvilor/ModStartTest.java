/*
 * Checks mod start-up and config handling through Game.start. It covers what gets registered and
 * which packets reach their handlers. It also covers how levels.json is parsed, rejected, reloaded
 * by syncLvl and sent to a joining player. Packets sent over VelviLor.channel are read back from
 * its delivered list, newest last.
 */
package velvilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import net.divinerpg.utils.items.JourneyItemsArmor;
import net.minecraft.command.ICommandSender;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionAttackDamage;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IChatComponent;

import example.Server;

public class ModStartTest {
    @Test
    public void modStartRegistersBlockItemsPotionChannelGuiAndEvents() throws Exception {
        Game.start(null, Side.SERVER);
        Item stationItem = Item.func_150898_a(VelviLor.levelStation);
        // The level station's block item is registered under level_station and serves as the
        // creative tab's icon.
        assertSame(stationItem, Item.field_150901_e.func_82594_a("level_station"));
        assertSame(stationItem, VelviLor.tab.func_78016_d());
        assertSame(TileLevelStation.class, TileEntity.NAME_TO_CLASS.get("level_station"));
        assertSame(VelviLor.gem, Item.field_150901_e.func_82594_a("gem"));
        assertSame(VelviLor.stabilizer, Item.field_150901_e.func_82594_a("stabilizer"));
        // Potion id 31 is taken by the mod's attack damage potion.
        assertTrue(Potion.potionTypes[31] instanceof PotionAttackDamage);
        assertTrue(NetworkRegistry.INSTANCE.guiHandlers.get(VelviLor.INSTANCE) instanceof VelviLor.Proxy.ServerProxy);
        // Both messages have a handler on their receiving side.
        VelviLor.channel.sendToServer(new PacketImprove(1, 2, 3));
        // Adding the player to the world sends a PacketConfig whose text is "{}" when there is no
        // levels.json. The PacketImprove sent just before sits one place earlier.
        Game.world.func_72838_d(Game.player);
        assertEquals(PacketImprove.class, VelviLor.channel.delivered.get(VelviLor.channel.delivered.size() - 2).getClass());
        assertEquals("{}", ((PacketConfig)VelviLor.channel.delivered.get(VelviLor.channel.delivered.size() - 1)).jsonString);
        // The FML bus reaches the player tick handlers.
        Item[] flame = { JourneyItemsArmor.flameBoots, JourneyItemsArmor.flameLeggings, JourneyItemsArmor.flameChestPlate, JourneyItemsArmor.flameHelmet };
        for (int i = 0; i < 4; i++) {
            Game.player.field_71071_by.field_70460_b[i] = new ItemStack(flame[i], 1, 0);
        }
        FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(Side.CLIENT, Game.player));
        assertTrue(Game.world.particles.contains("flame"));
    }

    /**
     * Shared config: sword level 1 damage 2, diamond set level 1 health 4, a red gem improve, and
     * a good stabilizer of 30.
     */
    private static final String CONFIG = "{weapons:{" + Game.SWORD + ":{'1':{damage:{amount:2}}}},armors:[{key:" + Game.ARMOUR + ",value:{'1':{health:{amount:4}}}}],"
            + "improves:{red:{'1':{chance:60,breakOnFail:true}}},stabilizers:{good:30}}";

    @Test
    public void serverStartReadsLevelsJsonOrStartsEmpty() throws Exception {
        Game.start(CONFIG, Side.SERVER);
        assertEquals(2, VelviLor.config.weapons.get(Items.diamond_sword).get(1).get("damage").amount);
        // The damage entry gives no chance, so it defaults to 100.
        assertEquals(100, VelviLor.config.weapons.get(Items.diamond_sword).get(1).get("damage").chance);
        // Armour sets are keyed by the set of their four items, so their order does not matter.
        assertEquals(4, VelviLor.config.armors.get(new HashSet<>(Arrays.asList(Items.diamond_boots, Items.diamond_leggings, Items.diamond_chestplate,
                Items.diamond_helmet))).get(1).get("health").amount);
        assertTrue(VelviLor.config.improves.get("red").get(1).breakOnFail);
        assertEquals(30, VelviLor.config.stabilizers.get("good").intValue());
        // Starting again without a file leaves the config empty instead of keeping the last one.
        Game.start(null, Side.SERVER);
        assertTrue(VelviLor.config.weapons.isEmpty());
    }

    @Test
    public void armourListWithTwoEqualSetsFailsToLoad() {
        // Two entries with the same item set fail, with the IllegalStateException wrapped in a
        // RuntimeException.
        assertTrue(assertThrows(RuntimeException.class, () -> VelviLor.readConfig("{armors:[{key:" + Game.ARMOUR + ",value:{}},{key:" + Game.ARMOUR + ",value:{}}]}"))
                .getCause() instanceof IllegalStateException);
    }

    @Test
    public void syncLvlReloadsAppliesAndSendsTheFile() throws Exception {
        Game.start(null, Side.SERVER);
        // The file changes only after start, so the values asserted below can come only from the
        // command's reload.
        Game.write(CONFIG);
        List<String> console = new ArrayList<>();
        // A sender with every permission: the command succeeds, prints nothing, applies the new
        // config and sends the file's exact text.
        assertTrue(Server.runCommand(new ICommandSender() {
            @Override
            public void func_145747_a(IChatComponent message) {
                console.add(message.getUnformattedText());
            }

            @Override
            public boolean canCommandSenderUseCommand(int level, String command) {
                return true;
            }
        }, "syncLvl"));
        assertTrue(console.isEmpty());
        assertEquals(2, VelviLor.config.weapons.get(Items.diamond_sword).get(1).get("damage").amount);
        assertEquals(CONFIG, ((PacketConfig)VelviLor.channel.delivered.get(VelviLor.channel.delivered.size() - 1)).jsonString);
        // Permission level 2 is refused with a chat message, while level 3 runs the command and
        // the chat grows to 2 lines. The command works with or without a leading slash.
        Game.player.permissionLevel = 2;
        Server.runCommand(Game.player, "/syncLvl");
        assertTrue(Game.player.chat.get(0).startsWith("You do not have permission"));
        Game.player.permissionLevel = 3;
        Server.runCommand(Game.player, "/syncLvl");
        assertEquals(2, Game.player.chat.size());
    }

    @Test
    public void joiningPlayerGetsTheConfigWithNonAsciiText() throws Exception {
        String json = "{weapons:{" + Game.SWORD + ":{'1':{'\u0443\u0440\u043e\u043d é':{amount:1}}}}}";
        Game.start(json, Side.SERVER);
        // With the config cleared, a joining player triggers a fresh read. The packet carries the
        // non-ASCII text unchanged, and the key parses back.
        VelviLor.config = null;
        Game.world.func_72838_d(Game.player);
        assertEquals(json, ((PacketConfig)VelviLor.channel.delivered.get(VelviLor.channel.delivered.size() - 1)).jsonString);
        assertEquals(1, VelviLor.config.weapons.get(Items.diamond_sword).get(1).get("\u0443\u0440\u043e\u043d é").amount);
    }
}
