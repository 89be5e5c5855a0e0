/*
 * A client-only particle that keeps the position and motion given to the base EntityFX constructor
 * and sets a yellow tint: red and green high, blue low.
 */
package velvilor.particles;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

@SideOnly(Side.CLIENT)
public class ParticlesYellow extends EntityFX{
	public ParticlesYellow(World world, double x, double y, double z, double motionX, double motionY, double motionZ){
		super(world, x, y, z, motionX, motionY, motionZ);
		// Tint: red, green, blue.
		this.field_70552_h=1.0F;
		this.field_70553_i=0.9F;
		this.field_70551_j=0.2F;
		return;
	}
}
