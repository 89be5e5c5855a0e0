// Stand-in for Minecraft 1.7.10 (not the game's code): an attribute's name and default value.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String func_111108_a();

    double func_111110_b();
}
