// Stand-in for the Minecraft 1.7.10 client (not the game's code): no window or renderer, only the
// parts the mod reaches: particles, the controller, textures, the open screen and the player.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayerMP;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public EffectRenderer field_71452_i = new EffectRenderer();
    public PlayerControllerMP field_71442_b = new PlayerControllerMP();
    /** The player at this client; one player object plays both sides here. */
    public EntityPlayerMP field_71439_g;
    public GuiScreen currentScreen;
    public final FontRenderer fontRenderer = new FontRenderer();
    private final TextureManager textureManager = new TextureManager();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    /** Opens a screen on a 427 by 240 scaled display. */
    public void displayGuiScreen(GuiScreen screen) {
        currentScreen = screen;
        // A null screen throws here. The game accepts null to close the open screen.
        screen.setWorldAndResolution(this, 427, 240);
    }
}
