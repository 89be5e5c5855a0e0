// Stand-in for Minecraft Forge 1.7.10 (not Forge's code): an item's tooltip is being built.
package net.minecraftforge.event.entity.player;

import java.util.List;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemTooltipEvent extends Event {
    public final ItemStack itemStack;
    public final List<String> toolTip;
    public final EntityPlayer entityPlayer;

    /**
     * This event has no advanced-tooltips flag, unlike Forge's.
     */
    public ItemTooltipEvent(ItemStack itemStack, EntityPlayer entityPlayer, List<String> toolTip) {
        this.itemStack = itemStack;
        this.entityPlayer = entityPlayer;
        this.toolTip = toolTip;
    }
}
