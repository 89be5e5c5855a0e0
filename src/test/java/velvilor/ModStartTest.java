package velvilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import net.divinerpg.utils.items.JourneyItemsArmor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionAttackDamage;
import net.minecraft.tileentity.TileEntity;

public class ModStartTest {
    @Test
    public void modStartRegistersBlockItemsPotionChannelGuiAndEvents() throws Exception {
        Game.start(null, Side.SERVER);
        Item stationItem = Item.func_150898_a(VelviLor.levelStation);
        assertSame(stationItem, Item.field_150901_e.func_82594_a("level_station"));
        assertSame(stationItem, VelviLor.tab.func_78016_d());
        assertSame(TileLevelStation.class, TileEntity.NAME_TO_CLASS.get("level_station"));
        assertSame(VelviLor.gem, Item.field_150901_e.func_82594_a("gem"));
        assertSame(VelviLor.stabilizer, Item.field_150901_e.func_82594_a("stabilizer"));
        assertTrue(Potion.potionTypes[31] instanceof PotionAttackDamage);
        assertTrue(NetworkRegistry.INSTANCE.guiHandlers.get(VelviLor.INSTANCE) instanceof VelviLor.Proxy.ServerProxy);
        // Both messages have a handler on their receiving side.
        VelviLor.channel.sendToServer(new PacketImprove(1, 2, 3));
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
}
