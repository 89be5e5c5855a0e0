// Stand-in for Forge Mod Loader 1.7.10 (not FML's code): server start, collecting the server's commands.
package cpw.mods.fml.common.event;

import java.util.Map;

import net.minecraft.command.CommandBase;

public class FMLServerStartingEvent {
    private final Map<String, CommandBase> commands;

    public FMLServerStartingEvent(Map<String, CommandBase> commands) {
        this.commands = commands;
    }

    public void registerServerCommand(CommandBase command) {
        commands.put(command.func_71517_b(), command);
    }
}
