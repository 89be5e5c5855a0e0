// Stand-in for the Minecraft 1.7.10 client (not the game's code): keeps the particles added; draws none.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class EffectRenderer {
    public final List<EntityFX> effects = new ArrayList<>();

    public void func_78873_a(EntityFX effect) {
        effects.add(effect);
    }
}
