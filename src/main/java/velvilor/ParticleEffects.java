/*
 * Spawns decorative particles around a player on the client when all four armor slots hold items
 * of one shared level from 1 to 7. Each level has its own particle and its own 1-in-N chance per
 * call. Levels 1 to 3 spawn named particles through the world, and levels 4 to 7 go through the
 * proxy's coloured particle methods. Because all four levels must equal the same value, at most
 * one branch can fire per call.
 */
package velvilor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ParticleEffects{
	@SideOnly(Side.CLIENT)
	static void spawnParticles(World worldObj, EntityPlayer player){
		ItemStack boots=player.field_71071_by.func_70440_f(0);
		ItemStack legs=player.field_71071_by.func_70440_f(1);
		ItemStack body=player.field_71071_by.func_70440_f(2);
		ItemStack helmet=player.field_71071_by.func_70440_f(3);
		// Any empty armor slot ends the call, so getItemStackLevel is never given null below.
		if(boots==null||legs==null||body==null||helmet==null)
			return;
		Random rand=new Random();
		if(VelviLor.getItemStackLevel(helmet)==1&&VelviLor.getItemStackLevel(body)==1&&VelviLor.getItemStackLevel(legs)==1&&VelviLor.getItemStackLevel(boots)==1){
			// nextInt(15) yields 0 to 14, so this is a 1-in-15 chance. The x and z offsets are
			// (random-0.5) times field_70130_N+1.5, so with field_70130_N at 0.6 the particle
			// lands within ±1.05 of the player.
			if(rand.nextInt(15)==1)
				worldObj.func_72869_a("fireworksSpark", player.field_70165_t+(rand.nextDouble()-0.5)*(player.field_70130_N+1.5), player.field_70163_u+rand.nextDouble()*(player.field_70131_O+0.5)-player.field_70129_M, player.field_70161_v+(rand.nextDouble()-0.5)*(player.field_70130_N+1.5), 0.0D, 0.0D, 0.0D);
		}

		if(VelviLor.getItemStackLevel(helmet)==2&&VelviLor.getItemStackLevel(body)==2&&VelviLor.getItemStackLevel(legs)==2&&VelviLor.getItemStackLevel(boots)==2)
			if(rand.nextInt(3)==1)
				worldObj.func_72869_a("splash", player.field_70165_t+(rand.nextDouble()-0.5)*(player.field_70130_N+1.5), player.field_70163_u+rand.nextDouble()*(player.field_70131_O+0.5)-player.field_70129_M, player.field_70161_v+(rand.nextDouble()-0.5)*(player.field_70130_N+1.5), 0.0D, 0.0D, 0.0D);

		if(VelviLor.getItemStackLevel(helmet)==3&&VelviLor.getItemStackLevel(body)==3&&VelviLor.getItemStackLevel(legs)==3&&VelviLor.getItemStackLevel(boots)==3)
			if(rand.nextInt(12)==1){
				worldObj.func_72869_a("happyVillager", player.field_70165_t+(rand.nextDouble()-0.5)*(player.field_70130_N+1.5), player.field_70163_u+rand.nextDouble()*(player.field_70131_O+0.5)-player.field_70129_M, player.field_70161_v+(rand.nextDouble()-0.5)*(player.field_70130_N+1.5), 0.0D, 0.0D, 0.0D);
			}

		//red
		if(VelviLor.getItemStackLevel(helmet)==4&&VelviLor.getItemStackLevel(body)==4&&VelviLor.getItemStackLevel(legs)==4&&VelviLor.getItemStackLevel(boots)==4)
			if(rand.nextInt(7)==1)
				VelviLor.Proxy.INSTANCE.generateParticlesRed(player);

		//purple
		if(rand.nextInt(8)==1)
			if(VelviLor.getItemStackLevel(helmet)==5&&VelviLor.getItemStackLevel(body)==5&&VelviLor.getItemStackLevel(legs)==5&&VelviLor.getItemStackLevel(boots)==5)
				VelviLor.Proxy.INSTANCE.generateParticlesPurple(player);

		//white
		if(rand.nextInt(8)==1)
			if(VelviLor.getItemStackLevel(helmet)==6&&VelviLor.getItemStackLevel(body)==6&&VelviLor.getItemStackLevel(legs)==6&&VelviLor.getItemStackLevel(boots)==6)
				VelviLor.Proxy.INSTANCE.generateParticlesWhite(player);

		//yellow
		if(rand.nextInt(8)==1)
			if(VelviLor.getItemStackLevel(helmet)==7&&VelviLor.getItemStackLevel(body)==7&&VelviLor.getItemStackLevel(legs)==7&&VelviLor.getItemStackLevel(boots)==7)
				VelviLor.Proxy.INSTANCE.generateParticlesYellow(player);
	}
}
