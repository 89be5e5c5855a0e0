// Stand-in for Minecraft 1.7.10 (not the game's code): a thing in the world with a position, size
// and motion.
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public float field_70129_M;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public int field_70173_aa;
    public int field_70172_ad;
    /** Ticks left to burn. */
    public int fireTicks;

    public Entity(World world) {
        field_70170_p = world;
    }

    /**
     * This stub only stores the coordinates, unlike Minecraft, which also moves the entity's
     * bounding box to match its width and height.
     */
    public Entity setPosition(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        return this;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public void func_70015_d(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x;
        double dy = field_70163_u - y;
        double dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }
}
