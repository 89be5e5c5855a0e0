// Stand-in for Minecraft 1.7.10 (not the game's code): a potion puts itself at its id; those the
// mod names sit at their ids.
package net.minecraft.potion;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;

public class Potion {
    public static final Potion[] potionTypes = new Potion[32];
    /**
     * No attribute modifier is attached here; in the game, speed and slowness each carry a
     * movement-speed modifier.
     */
    public static final Potion field_76424_c = new Potion(1, false, 8171462).func_76390_b("potion.moveSpeed");
    public static final Potion field_76421_d = new Potion(2, true, 5926017).func_76390_b("potion.moveSlowdown");
    public static final Potion field_76422_e = new Potion(3, false, 14270531).func_76390_b("potion.digSpeed");
    public static final Potion field_76436_u = new Potion(19, true, 5149489).func_76390_b("potion.poison");
    public final int field_76415_H;
    public final boolean isBadEffect;
    public final int liquidColor;
    public final Map<IAttribute, AttributeModifier> attributeModifiers = new HashMap<>();
    public String name = "";

    protected Potion(int id, boolean isBadEffect, int liquidColor) {
        field_76415_H = id;
        this.isBadEffect = isBadEffect;
        this.liquidColor = liquidColor;
        potionTypes[id] = this;
    }

    public Potion func_76390_b(String name) {
        this.name = name;
        return this;
    }

    public Potion func_111184_a(IAttribute attribute, String uuid, double amount, int operation) {
        attributeModifiers.put(attribute, new AttributeModifier(java.util.UUID.fromString(uuid), name, amount, operation));
        return this;
    }

    public double func_111183_a(int amplifier, AttributeModifier modifier) {
        return modifier.amount * (amplifier + 1);
    }
}
