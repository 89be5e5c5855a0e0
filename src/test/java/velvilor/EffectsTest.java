/*
 * Drives the mod's item and effect code through a freshly started Game in each test. It covers the
 * names, icons and creative listing of gems and stabilizers, and tooltips posted on the Forge bus.
 * It also covers passive bonuses applied on FML player ticks, effects when the player hits or is
 * hit, and client particles for a full level 4 set. Expected figures follow from the levels.json
 * each test writes.
 */
package velvilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import ru.harvax.OmegaHolograms;
import velvilor.particles.ParticlesRed;

public class EffectsTest {
    /**
     * Starts from an empty list, so the result holds only the lines that tooltip handlers add.
     */
    private static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, Game.player, lines));
        return lines;
    }

    /**
     * Posts one player tick for Game.player on the FML bus, on the side the caller picks.
     */
    private static void tick(Side side) {
        FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(side, Game.player));
    }

    @Test
    public void gemAndStabilizerNamesIconsTooltipsAndListing() throws Exception {
        Game.start(null, Side.SERVER);
        assertEquals("Blue Gem", VelviLor.gem.getItemStackDisplayName(new ItemStack(VelviLor.gem, 1, 1)));
        // Metadata 7 and -1 lie outside the listed range and are expected to give the metadata 0
        // names, red and common; StationTest uses gem 0 as the red gem and stabilizer 0 as the
        // common one.
        assertEquals("item.gem.red", VelviLor.gem.func_77667_c(new ItemStack(VelviLor.gem, 1, 7)));
        assertEquals("Good Stabilizer", VelviLor.stabilizer.getItemStackDisplayName(new ItemStack(VelviLor.stabilizer, 1, 1)));
        assertEquals("item.stabilizer.common", VelviLor.stabilizer.func_77667_c(new ItemStack(VelviLor.stabilizer, 1, -1)));
        List<String> lines = new ArrayList<>();
        VelviLor.gem.func_77624_a(new ItemStack(VelviLor.gem, 1, 2), null, lines, false);
        VelviLor.gem.func_77624_a(new ItemStack(VelviLor.gem, 1, 9), null, lines, false);
        VelviLor.stabilizer.func_77624_a(new ItemStack(VelviLor.stabilizer, 1, 1), null, lines, false);
        VelviLor.stabilizer.func_77624_a(new ItemStack(VelviLor.stabilizer, 1, 5), null, lines, false);
        // The last two lines belong to the stabilizers: metadata 1 gives 30%, and out-of-range
        // metadata 5 gives 14%.
        assertEquals(Arrays.asList("\u00a7aImproves weapons and armour", "\u00a7aat the level station", "\u00a7cA failed improve can break the item",
                "\u00a7fRaises the improve chance by 30%", "\u00a7fRaises the improve chance by 14%"), lines);
        // The registers passed in make icons that report the very name they were asked for, so the
        // asserts below read back the requested icon names.
        VelviLor.gem.func_94581_a(name -> () -> name);
        VelviLor.stabilizer.func_94581_a(name -> () -> name);
        VelviLor.levelStation.func_149651_a(name -> () -> name);
        assertEquals("velvilor:gem_purple", VelviLor.gem.func_77617_a(3).func_94215_i());
        assertEquals("velvilor:stabilizer_good", VelviLor.stabilizer.func_77617_a(1).func_94215_i());
        assertEquals("velvilor:ench_top", VelviLor.levelStation.func_149691_a(1, 0).func_94215_i());
        assertEquals("velvilor:ench_side", VelviLor.levelStation.func_149691_a(3, 0).func_94215_i());
        List<ItemStack> listed = new ArrayList<>();
        VelviLor.gem.func_150895_a(VelviLor.gem, VelviLor.tab, listed);
        VelviLor.stabilizer.func_150895_a(VelviLor.stabilizer, VelviLor.tab, listed);
        // Gems and stabilizers go into one list: seven stacks in all, and the fifth has metadata
        // 4.
        assertEquals(7, listed.size());
        assertEquals(4, listed.get(4).func_77960_j());
    }

    @Test
    public void tooltipShowsLevelEffectsWithFiguresAndUniqueSection() throws Exception {
        Game.start("{weapons:{" + Game.SWORD + ":{'2':{damage:{amount:4},'unique.critical':{chance:10,amount:150}}},'minecraft:iron_sword':{'1':{damage:{amount:1}}}}}", Side.SERVER);
        // A level 2 sword shows the highest configured level, its effects, and a separate unique
        // section with the chance and amount filled in.
        assertEquals(Arrays.asList(" ", "\u00a7yHighest level: 2", "\u00a71Level 2", "Effects:", ">+4 attack damage", " ", "Unique effects:",
                ">10% chance of a critical hit for 150% damage"), tooltip(Game.stack(Items.diamond_sword, 0, 2)));
        // The iron sword has only level 1 configured, so level 0 and the unconfigured level 2 add
        // no lines.
        assertEquals(Arrays.asList(), tooltip(Game.stack(Items.iron_sword, 0, 0)));
        assertEquals(Arrays.asList(), tooltip(Game.stack(Items.iron_sword, 0, 2)));
    }

    @Test
    public void passiveEffectsEachServerTick() throws Exception {
        Game.start("{weapons:{" + Game.SWORD + ":{'1':{damage:{amount:3}},'2':{damage:{amount:5}}}},armors:[{key:" + Game.ARMOUR
                + ",value:{'1':{health:{amount:4},speed:{amount:2},regeneration:{amount:4},saturation:{amount:4,time:1}},'2':{health:{amount:6}}}}]}", Side.SERVER);
        Game.player.field_71071_by.mainInventory[0] = Game.stack(Items.diamond_sword, 0, 1);
        // At level 1 the set gives health +4, speed 2, regeneration 4 and saturation 4 for time 1,
        // and the sword adds 3 damage.
        Game.wearArmour(1, 1, 1, 1);
        // Health and food start at 10, so the regeneration and saturation changes show after one
        // tick.
        Game.player.func_70606_j(10);
        Game.player.func_71024_bL().foodLevel = 10;
        int texts = OmegaHolograms.INSTANCE.texts.size();
        tick(Side.SERVER);
        // Attack damage 4.0 is the base 1.0, seen once the sword is removed, plus the level 1
        // bonus of 3.
        assertEquals(4.0, Game.player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e(), 0);
        // Max health 24 is 20 plus the set's 4. Speed amount 2 shows as amplifier 1, health rises
        // from 10 to 11, and food rises from 10 to 12.
        assertEquals(24.0, Game.player.func_110138_aP(), 0);
        assertEquals(1, Game.player.potionEffects.get(1).func_76458_c());
        assertEquals(11.0, Game.player.func_110143_aJ(), 0);
        assertEquals(12, Game.player.func_71024_bL().func_75116_a());
        assertEquals(texts + 1, OmegaHolograms.INSTANCE.texts.size());
        // Another level of the same weapon and armour set brings its own amounts.
        Game.player.field_71071_by.mainInventory[0] = Game.stack(Items.diamond_sword, 0, 2);
        Game.wearArmour(2, 2, 2, 2);
        tick(Side.SERVER);
        // Level 2 gives 1 + 5 = 6 attack damage and 20 + 6 = 26 max health.
        assertEquals(6.0, Game.player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e(), 0);
        assertEquals(26.0, Game.player.func_110138_aP(), 0);
        Game.player.func_70606_j(24);
        Game.player.field_71071_by.mainInventory[0] = null;
        // Removing the weapon and the helmet (the last slot in Game.wearArmour's order) breaks the
        // set. The tick then restores the base 1.0 and 20, and the health of 24 is expected to
        // read 20.
        Game.player.field_71071_by.field_70460_b[3] = null;
        Game.player.field_70173_aa = 1;
        tick(Side.SERVER);
        assertEquals(1.0, Game.player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e(), 0);
        assertEquals(20.0, Game.player.func_110138_aP(), 0);
        assertEquals(20.0, Game.player.func_110143_aJ(), 0);
    }

    @Test
    public void weaponEffectsWhenAPlayerHits() throws Exception {
        Game.start("{weapons:{" + Game.SWORD + ":{'1':{'unique.critical':{amount:150},damage:{amount:2},fire:{time:3},slow:{amount:2,time:2},"
                + "poison:{amount:1,time:4},'unique.speedAttack':{amount:15},speedbreak:{amount:2}}}}}", Side.SERVER);
        Game.player.field_71071_by.mainInventory[0] = Game.stack(Items.diamond_sword, 0, 1);
        EntityLivingBase target = new EntityLivingBase(Game.world);
        // The tick puts the sword's +2 into the attack attribute before the hits.
        tick(Side.SERVER);
        target.func_70097_a(new DamageSource("arrow", Game.player), 4);
        // From 20 health, 12 left means 8 damage, which matches 4 at 150% (6) plus the flat 2.
        assertEquals(12.0, target.func_110143_aJ(), 0);
        // Times are in seconds at 20 ticks each: fire 3 gives 60, slow 2 gives 40 with amount 2 as
        // amplifier 1, and poison 4 gives 80.
        assertEquals(60, target.fireTicks);
        assertEquals(40, target.potionEffects.get(2).func_76459_b());
        assertEquals(1, target.potionEffects.get(2).func_76458_c());
        assertEquals(80, target.potionEffects.get(19).func_76459_b());
        // The speedbreak effect lands on the attacking player, not on the target.
        assertEquals(1, Game.player.potionEffects.get(3).func_76458_c());
        assertEquals(null, target.potionEffects.get(3));
        // The speedAttack leaves 5 ticks of immunity, so the next hit lands at once. A melee hit
        // deals the attack damage with the weapon's bonus in it, which then takes no flat bonus.
        assertEquals(5, target.field_70172_ad);
        // The attack attribute is 1 + 2 = 3, and at 150% it deals 4.5, taking health from 12 to
        // 7.5.
        assertTrue(target.func_70097_a(new DamageSource("player", Game.player), (float)Game.player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e()));
        assertEquals(7.5, target.func_110143_aJ(), 0);
    }

    @Test
    public void armourEffectsWhenThePlayerIsHit() throws Exception {
        Game.start("{armors:[{key:" + Game.ARMOUR + ",value:{'1':{'unique.return':{amount:50},restore:{amount:2}},'2':{evasion:{}}}}]}", Side.SERVER);
        EntityLivingBase mob = new EntityLivingBase(Game.world);
        Game.wearArmour(1, 1, 1, 1);
        // With the level 1 set at health 10, half of the 10 taken goes back to the mob (20 - 5 =
        // 15), and the player ends at 2.
        Game.player.func_70606_j(10);
        Game.player.func_70097_a(DamageSource.func_76358_a(mob), 10);
        assertEquals(15.0, mob.func_110143_aJ(), 0);
        assertEquals(2.0, Game.player.func_110143_aJ(), 0);
        // Mixed levels 1, 1, 2, 1 form no set, so the full 10 lands on 20 health. Immunity is
        // reset first so the hit counts.
        Game.wearArmour(1, 1, 2, 1);
        Game.player.func_70606_j(20);
        Game.player.field_70172_ad = 0;
        Game.player.func_70097_a(DamageSource.func_76358_a(mob), 10);
        assertEquals(10.0, Game.player.func_110143_aJ(), 0);
        // The level 2 set's evasion refuses the hit: health stays at 10 and one hologram text is
        // added.
        Game.wearArmour(2, 2, 2, 2);
        Game.player.field_70172_ad = 0;
        int texts = OmegaHolograms.INSTANCE.texts.size();
        assertEquals(false, Game.player.func_70097_a(DamageSource.func_76358_a(mob), 10));
        assertEquals(10.0, Game.player.func_110143_aJ(), 0);
        assertEquals(texts + 1, OmegaHolograms.INSTANCE.texts.size());
    }

    @Test
    public void fullLevelFourSetShowsRedParticlesOnTheClient() throws Exception {
        Game.start(null, Side.CLIENT);
        Game.wearArmour(4, 4, 4, 4);
        List<EntityFX> effects = Minecraft.func_71410_x().field_71452_i.effects;
        effects.clear();
        // The loop stops at the first particle or after 300 client ticks.
        for (int i = 0; i < 300 && effects.isEmpty(); i++) {
            tick(Side.CLIENT);
        }
        EntityFX particle = effects.get(0);
        assertTrue(particle instanceof ParticlesRed);
        assertTrue(particle.field_70552_h > particle.field_70553_i && particle.field_70552_h > particle.field_70551_j);
        // The particle goes into the client's effect list, not through the world's particle list.
        assertTrue(Game.world.particles.isEmpty());
    }
}
