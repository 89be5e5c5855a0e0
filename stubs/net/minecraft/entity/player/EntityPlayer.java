// Stand-in for Minecraft 1.7.10 (not the game's code): a player with an inventory, food, chat and a
// permission level. openGui asks the mod's GUI handler for both sides' elements.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** The container this player has open, or null. */
    public Container openContainer;
    /** The text of each chat line this player got. */
    public final List<String> chat = new ArrayList<>();
    public int permissionLevel;
    private final FoodStats foodStats = new FoodStats();

    public EntityPlayer(World world) {
        super(world);
    }

    @Override
    public ItemStack func_70694_bm() {
        return field_71071_by.func_70301_a(field_71071_by.currentItem);
    }

    public FoodStats func_71024_bL() {
        return foodStats;
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    /**
     * This stub opens both sides' elements at once; FML opens the container on the server and the
     * screen only on the client.
     */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.guiHandlers.get(mod);
        openContainer = (Container) handler.getServerGuiElement(id, this, world, x, y, z);
        Object screen = handler.getClientGuiElement(id, this, world, x, y, z);
        if (screen != null) {
            Minecraft.func_71410_x().displayGuiScreen((GuiScreen) screen);
        }
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        chat.add(message.getUnformattedText());
    }

    @Override
    public boolean canCommandSenderUseCommand(int level, String command) {
        return permissionLevel >= level;
    }
}
