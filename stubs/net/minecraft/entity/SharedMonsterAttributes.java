// Stand-in for Minecraft 1.7.10 (not the game's code): the attributes every living entity has.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public class SharedMonsterAttributes {
    /**
     * No range is kept here, whereas the game clamps these attributes' values to a range.
     */
    public static final IAttribute field_111267_a = attribute("generic.maxHealth", 20.0D);
    public static final IAttribute field_111264_e = attribute("generic.attackDamage", 1.0D);

    private static IAttribute attribute(String name, double defaultValue) {
        return new IAttribute() {
            @Override
            public String func_111108_a() {
                return name;
            }

            @Override
            public double func_111110_b() {
                return defaultValue;
            }
        };
    }
}
