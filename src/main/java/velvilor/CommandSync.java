/*
 * Command "/syncLvl" reloads the config file, applies it through VelviLor.readConfig and sends the
 * same JSON text to every client in a PacketConfig.
 */
package velvilor;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandSync extends CommandBase {
    @Override
    public String func_71517_b() {
        return "syncLvl";
    }

    @Override
    public String func_71518_a(ICommandSender commandSender) {
        return "/syncLvl";
    }

    @Override
    public void func_71515_b(ICommandSender commandSender, String[] args) {
        // The file must load first, so that jsonString holds the new text both for readConfig and
        // for the packet.
        VelviLor.INSTANCE.loadConfigFile();
        VelviLor.readConfig(VelviLor.INSTANCE.jsonString);
        VelviLor.channel.sendToAll(new PacketConfig(VelviLor.INSTANCE.jsonString));
        if (commandSender instanceof EntityPlayer) {
            // Only player senders get the blue chat notice. Other senders see nothing.
            commandSender.func_145747_a(new ChatComponentText(EnumChatFormatting.BLUE + "Синхронизация прокачек..."));
        }
    }

    @Override
    public int func_82362_a() {
        return 3;
    }
}
