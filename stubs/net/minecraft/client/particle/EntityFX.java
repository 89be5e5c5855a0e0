// Stand-in for the Minecraft 1.7.10 client (not the game's code): a particle with a motion and a tint.
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFX extends Entity {
    public float field_70552_h = 1.0F;
    public float field_70553_i = 1.0F;
    public float field_70551_j = 1.0F;

    public EntityFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world);
        setPosition(x, y, z);
        // The motion is kept exact here. The game's EntityFX adds random spread to it.
        field_70159_w = motionX;
        field_70181_x = motionY;
        field_70179_y = motionZ;
    }
}
