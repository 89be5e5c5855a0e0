// Stand-in for another mod's floating texts (not that mod's code): prints and keeps each text shown
// over an entity.
package ru.harvax;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;

public class OmegaHolograms {
    public static final OmegaHolograms INSTANCE = new OmegaHolograms();
    public final List<String> texts = new ArrayList<>();

    public void sendText(String text, int color, EntityLivingBase entity) {
        System.out.println("[hologram " + Integer.toHexString(color) + "] " + text);
        texts.add(text);
    }
}
