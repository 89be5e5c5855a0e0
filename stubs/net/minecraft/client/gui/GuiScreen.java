// Stand-in for the Minecraft 1.7.10 client (not the game's code): a screen, keeping each textured
// rectangle drawn as {x, y, u, v, width, height}.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    public FontRenderer field_146289_q;
    public final List<int[]> rects = new ArrayList<>();

    /**
     * The game's version also calls initGui here; this one does not.
     */
    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.fontRenderer;
        field_146294_l = width;
        field_146295_m = height;
    }

    protected void func_73864_a(int mouseX, int mouseY, int button) {
    }

    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
        rects.add(new int[] { x, y, u, v, width, height });
    }
}
