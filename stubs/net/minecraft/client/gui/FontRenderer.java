// Stand-in for the Minecraft 1.7.10 client (not the game's code): keeps each text drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Each character counts as 6 wide here. The game measures each glyph.
     */
    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(text);
        return x + text.length() * 6;
    }
}
