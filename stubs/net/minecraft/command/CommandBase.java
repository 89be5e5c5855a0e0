// Stand-in for Minecraft 1.7.10 (not the game's code): a server command; a sender may use it at
// its required permission level.
package net.minecraft.command;

public abstract class CommandBase {
    public abstract String func_71517_b();

    public abstract String func_71518_a(ICommandSender sender);

    public abstract void func_71515_b(ICommandSender sender, String[] args);

    public int func_82362_a() {
        return 4;
    }

    public boolean canCommandSenderUseCommand(ICommandSender sender) {
        return sender.canCommandSenderUseCommand(func_82362_a(), func_71517_b());
    }
}
