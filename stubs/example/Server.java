// The example start (a stand-in for the game's server, not the game's code). It loads the mod as FML
// does: a new mod instance goes into its @Mod.Instance field, the side's proxy into each @SidedProxy
// field, then its @Mod.EventHandler methods get pre-initialization (with the config directory) and
// server start. It then runs each line typed on standard input that names a registered command, as
// the server console. Each further argument names an item whose level-1 tooltip it prints at start
// and after each command.
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import velvilor.VelviLor;

public class Server {
    /** The server's commands by name. */
    public static final Map<String, CommandBase> commands = new TreeMap<>();

    /** Starts a new game with the mod in it, on the given side; returns the mod instance. */
    public static Object load(Class<?> modClass, File configDir, Side side) throws Exception {
        MinecraftForge.EVENT_BUS.clear();
        FMLCommonHandler.instance().bus().clear();
        commands.clear();
        // The game registers its own items before any mod loads.
        Class.forName("net.minecraft.init.Items");
        Object mod = modClass.getConstructor().newInstance();
        inject(modClass, mod, side);
        call(mod, new FMLPreInitializationEvent(configDir, modClass.getAnnotation(Mod.class).modid()));
        // Only pre-initialization and server start are sent. FML also sends initialization and
        // post-initialization between them.
        call(mod, new FMLServerStartingEvent(commands));
        return mod;
    }

    private static void inject(Class<?> type, Object mod, Side side) throws Exception {
        for (Field field : type.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            field.setAccessible(true);
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(null, mod);
            } else if (proxy != null) {
                field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getConstructor().newInstance());
            }
        }
        for (Class<?> inner : type.getDeclaredClasses()) {
            inject(inner, mod, side);
        }
    }

    private static void call(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }

    /** Runs a typed line that names a registered command, if the sender may use it; false when none is named. */
    public static boolean runCommand(ICommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        CommandBase command = commands.get(words[0]);
        if (command == null) {
            return false;
        }
        if (command.canCommandSenderUseCommand(sender)) {
            command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
        } else {
            sender.func_145747_a(new ChatComponentText("You do not have permission to use this command."));
        }
        return true;
    }

    private static void printTooltips(String[] names) {
        for (String name : names) {
            ItemStack stack = new ItemStack((Item) Item.field_150901_e.func_82594_a(name), 1, 0);
            VelviLor.setItemStackLevel(stack, 1);
            List<String> tooltip = new ArrayList<>();
            MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, null, tooltip));
            System.out.println(name + " at level 1: " + tooltip);
        }
    }

    public static void main(String[] args) throws Exception {
        File configDir = new File(args.length > 0 ? args[0] : "config");
        System.out.println("Loading the mod, config directory " + configDir.getAbsolutePath());
        load(VelviLor.class, configDir, Side.SERVER);
        System.out.println("Server started. Commands: " + commands.keySet());
        String[] shown = Arrays.copyOfRange(args, Math.min(1, args.length), args.length);
        printTooltips(shown);
        ICommandSender console = new ICommandSender() {
            @Override
            public void func_145747_a(IChatComponent message) {
                System.out.println(message.getUnformattedText());
            }

            @Override
            public boolean canCommandSenderUseCommand(int level, String command) {
                return true;
            }
        };
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null;) {
            if (line.trim().isEmpty()) {
                continue;
            }
            if (runCommand(console, line)) {
                System.out.println("Ran " + line.trim());
                printTooltips(shown);
            } else {
                System.out.println("Unknown command: " + line.trim());
            }
        }
    }
}
