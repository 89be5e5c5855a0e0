// Stand-in for Minecraft 1.7.10 (not the game's code): who typed a command.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    void func_145747_a(IChatComponent message);

    boolean canCommandSenderUseCommand(int level, String command);
}
