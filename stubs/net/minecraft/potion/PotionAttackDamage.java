// Stand-in for Minecraft 1.7.10 (not the game's code): the potion kind of strength.
package net.minecraft.potion;

/**
 * Minecraft overrides the amplifier scaling here; this stub uses Potion's.
 */
public class PotionAttackDamage extends Potion {
    protected PotionAttackDamage(int id, boolean isBadEffect, int liquidColor) {
        super(id, isBadEffect, liquidColor);
    }
}
