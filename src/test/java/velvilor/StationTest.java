/*
 * Tests the level station block and its TileLevelStation on the client side. It covers opening,
 * particles and drops, and the timed improve with success, level skips, failure and stabilizer
 * chances. It also covers slot and side rules, saving, the container's shift-click and progress
 * sync, and the screen's chance text and button. Each config gives the red gem the same improve
 * data at levels 1 and 2.
 */
package velvilor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class StationTest {
    /**
     * The station's tile at 0, 64, 0, replaced by each call to start.
     */
    private TileLevelStation tile;

    /** A game whose sword has levels 1 to maxLevel and whose red gem improves with the given data. */
    private void start(int maxLevel, String improve) throws Exception {
        // For maxLevel 3 this builds '1':{},'2':{},'3':{}, which are sword levels without effects.
        String levels = "'1':{}";
        for (int level = 2; level <= maxLevel; level++) {
            levels += ",'" + level + "':{}";
        }
        // Stabilizers: common adds 14 and good adds 30 to the chance.
        Game.start("{weapons:{" + Game.SWORD + ":{" + levels + "}},improves:{red:{'1':" + improve + ",'2':" + improve + "}},stabilizers:{common:14,good:30}}", Side.CLIENT);
        Game.world.setBlock(0, 64, 0, VelviLor.levelStation);
        tile = (TileLevelStation)Game.world.func_147438_o(0, 64, 0);
    }

    /** Puts red gems and a sword of the given level in, asks to improve, and runs the updates; returns the output slot. */
    private ItemStack improve(int gems, int level, int updates) {
        // Slot 0 takes gems, slot 1 the item and slot 2 a stabilizer, and slot 3 receives the
        // result.
        tile.func_70299_a(0, new ItemStack(VelviLor.gem, gems, 0));
        tile.func_70299_a(1, Game.stack(Items.diamond_sword, 0, level));
        // improve starts the work, and each world update advances progress by one, as saveAndLoad
        // shows after a single update.
        tile.improve();
        for (int i = 0; i < updates; i++) {
            Game.world.updateEntities();
        }
        return tile.func_70301_a(3);
    }

    private ItemStack improve(int level) {
        return improve(1, level, TileLevelStation.TARGET);
    }

    @Test
    public void stationOpensShowsParticlesAndDropsItsContents() throws Exception {
        start(2, "{}");
        // Activating the block on the client opens both the container and the station screen.
        VelviLor.levelStation.func_149727_a(Game.world, 0, 64, 0, Game.player, 1, 0, 0, 0);
        assertTrue(Game.player.openContainer instanceof ContainerLevelStation);
        assertTrue(Minecraft.func_71410_x().currentScreen instanceof GuiLevelStation);
        // A Random that always returns 0 fixes the display tick's random choices, so the
        // enchantment particle appears.
        VelviLor.levelStation.func_149734_b(Game.world, 0, 64, 0, new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        });
        assertTrue(Game.world.particles.contains("enchantmenttable"));
        tile.func_70299_a(0, new ItemStack(VelviLor.gem, 40, 2));
        // Breaking the block removes the tile and drops its 40 gems, possibly split over several
        // entities, with metadata 2 kept.
        Game.world.setBlockToAir(0, 64, 0);
        assertNull(Game.world.func_147438_o(0, 64, 0));
        assertEquals(40, Game.world.entities.stream().mapToInt(e -> ((EntityItem)e).func_92059_d().field_77994_a).sum());
        assertEquals(2, ((EntityItem)Game.world.entities.get(0)).func_92059_d().func_77960_j());
    }

    @Test
    public void successRaisesTheLevelAfter80Updates() throws Exception {
        start(2, "{}");
        // One update short of TARGET the output is still empty. The next update yields level 1,
        // uses one of the two gems and empties the input.
        assertNull(improve(2, 0, TileLevelStation.TARGET - 1));
        Game.world.updateEntities();
        assertEquals(1, VelviLor.getItemStackLevel(tile.func_70301_a(3)));
        assertEquals(1, tile.func_70301_a(0).field_77994_a);
        assertNull(tile.func_70301_a(1));
    }

    @Test
    public void successSkipsALevelOnlyWhenTheConfigHasIt() throws Exception {
        start(3, "{chanceSkipLevel:100}");
        // A 100% skip from level 1 gives 3 when level 3 exists; with only 2 levels it stops at 2.
        assertEquals(3, VelviLor.getItemStackLevel(improve(1)));
        start(2, "{chanceSkipLevel:100}");
        assertEquals(2, VelviLor.getItemStackLevel(improve(1)));
    }

    @Test
    public void failureDecreasesOrBreaks() throws Exception {
        start(2, "{chance:0,decreaseLevelOnFail:true}");
        // With chance 0 the sword either drops from 1 to 0 or is destroyed, which leaves the
        // output empty.
        assertEquals(0, VelviLor.getItemStackLevel(improve(1)));
        start(2, "{chance:0,breakOnFail:true}");
        assertNull(improve(1));
    }

    @Test
    public void stabilizerAddsToTheChanceUpTo100() throws Exception {
        start(2, "{chance:80}");
        tile.func_70299_a(0, new ItemStack(VelviLor.gem, 1, 0));
        tile.func_70299_a(1, Game.stack(Items.diamond_sword, 0, 0));
        assertEquals(80, tile.getChance());
        tile.func_70299_a(2, new ItemStack(VelviLor.stabilizer, 1, 0));
        // 80 + 14 from the common stabilizer is 94; 80 + 30 from the good one is 110, capped at
        // 100.
        assertEquals(94, tile.getChance());
        tile.func_70299_a(2, new ItemStack(VelviLor.stabilizer, 1, 1));
        assertEquals(100, tile.getChance());
    }

    @Test
    public void slotAndSideRules() throws Exception {
        start(2, "{}");
        assertTrue(tile.func_94041_b(0, new ItemStack(VelviLor.gem, 1, 3)));
        // Slot 1 refuses gems, the top configured level 2, and the unconfigured iron sword.
        assertFalse(tile.func_94041_b(1, new ItemStack(VelviLor.gem, 1, 0)));
        assertTrue(tile.func_94041_b(1, Game.stack(Items.diamond_sword, 0, 1)));
        assertFalse(tile.func_94041_b(1, Game.stack(Items.diamond_sword, 0, 2)));
        assertFalse(tile.func_94041_b(1, Game.stack(Items.iron_sword, 0, 0)));
        assertTrue(tile.func_94041_b(2, new ItemStack(VelviLor.stabilizer, 1, 0)));
        assertFalse(tile.func_94041_b(3, new ItemStack(VelviLor.gem, 1, 0)));
        // Side 0 reaches the item slot, side 1 the gem and stabilizer slots, and side 4 the
        // output. The output may be taken out; the gem slot may not.
        assertArrayEquals(new int[] { 1 }, tile.func_94128_d(0));
        assertArrayEquals(new int[] { 0, 2 }, tile.func_94128_d(1));
        assertArrayEquals(new int[] { 3 }, tile.func_94128_d(4));
        assertTrue(tile.func_102008_b(3, null, 2));
        assertFalse(tile.func_102008_b(0, null, 1));
    }

    @Test
    public void saveAndLoadKeepSlotsAndProgress() throws Exception {
        start(2, "{}");
        improve(3, 1, 1);
        NBTTagCompound nbt = new NBTTagCompound();
        // Saved after one update: progress 1, three gems, the level 1 sword and an empty
        // stabilizer slot all come back.
        tile.func_145841_b(nbt);
        TileLevelStation loaded = new TileLevelStation();
        loaded.func_145839_a(nbt);
        assertEquals(1, loaded.progress);
        assertEquals(3, loaded.func_70301_a(0).field_77994_a);
        assertEquals(1, VelviLor.getItemStackLevel(loaded.func_70301_a(1)));
        assertNull(loaded.func_70301_a(2));
    }

    @Test
    public void containerShiftClicksIntoTheStationAndSyncsProgress() throws Exception {
        start(2, "{}");
        Game.player.field_71071_by.mainInventory[0] = Game.stack(Items.diamond_sword, 0, 0);
        Game.player.field_71071_by.mainInventory[9] = new ItemStack(VelviLor.gem, 5, 0);
        ContainerLevelStation server = new ContainerLevelStation(Game.player.field_71071_by, tile);
        // Hotbar slot 0 is container slot 31, main inventory slot 9 is container slot 4.
        server.func_82846_b(Game.player, 31);
        server.func_82846_b(Game.player, 4);
        assertEquals(Items.diamond_sword, tile.func_70301_a(1).func_77973_b());
        assertEquals(5, tile.func_70301_a(0).field_77994_a);
        assertNull(Game.player.field_71071_by.mainInventory[9]);
        ContainerLevelStation client = new ContainerLevelStation(Game.player.field_71071_by, new TileLevelStation());
        // A listener forwards each progress update from the server container into a client
        // container that has its own empty tile.
        server.field_75149_d.add((container, id, value) -> client.func_75137_b(id, value));
        tile.improve();
        Game.world.updateEntities();
        // Sending changes after one update carries progress 1 across to the client tile.
        server.func_75142_b();
        assertEquals(1, client.tile.progress);
    }

    @Test
    public void screenDrawsChancesAndItsButtonSendsImprove() throws Exception {
        start(2, "{chance:70,chanceSkipLevel:20}");
        tile.func_70299_a(0, new ItemStack(VelviLor.gem, 1, 0));
        tile.func_70299_a(1, Game.stack(Items.diamond_sword, 0, 1));
        Game.player.setPosition(3, 64, 0);
        Game.player.openGui(VelviLor.INSTANCE, 0, Game.world, 0, 64, 0);
        GuiLevelStation gui = (GuiLevelStation)Minecraft.func_71410_x().currentScreen;
        // The screen prints the 20% skip chance and the 70% base chance for a level 1 sword, which
        // is below the max of 2.
        gui.drawScreen(0, 0, 0);
        assertTrue(gui.field_146289_q.drawn.contains("Double level: 20%"));
        assertTrue(gui.field_146289_q.drawn.contains("Chance: 70%"));
        assertEquals(176, gui.rects.get(2)[2]);
        // The button's centre: the screen is 427 by 240, so the GUI's corner is at (125, 37).
        Game.player.setPosition(20, 64, 0);
        // Clicked from 20 blocks away, the improve does not start; from 3 blocks away it does.
        gui.mouseClicked(125 + 133, 37 + 40, 0);
        Game.world.updateEntities();
        assertEquals(0, tile.progress);
        Game.player.setPosition(3, 64, 0);
        gui.mouseClicked(125 + 133, 37 + 40, 0);
        Game.world.updateEntities();
        assertEquals(1, tile.progress);
    }
}
