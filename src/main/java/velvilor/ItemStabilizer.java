/*
 * Defines an item with subtypes, where the stack's metadata selects an EnumType constant. Each
 * constant has its own icon, unlocalized-name suffix and creative-tab stack, and COMMON and GOOD
 * stacks also get a fixed chance line in their tooltip. Icons stay null until func_94581_a has
 * registered them.
 */
package velvilor;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.IntStream;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

public class ItemStabilizer extends Item {
	public ItemStabilizer(){
		this.func_77637_a(VelviLor.tab);
		this.func_77655_b("stabilizer");
		this.func_77627_a(true); //has subtypes
		this.func_77656_e(0); //not damageable
		return;
	}

	public void func_94581_a(IIconRegister iconRegister){
		Arrays.stream(EnumType.values()).forEach(type->type.register(iconRegister));
		return;
	}

	public IIcon func_77617_a(int meta){
		return EnumType.byOrdinal(meta).icon;
	}

	public String func_77667_c(ItemStack itemStack){
		// Appends the lower-case type name to the base name, so metadata 1 gives the base name
		// plus ".good". Unknown metadata falls back to ".common" through byOrdinal.
		return super.func_77658_a()+"."+EnumType.byOrdinal(itemStack.func_77960_j()).name().toLowerCase(Locale.ROOT);
	}

	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced){
		if(EnumType.byOrdinal(itemStack.func_77960_j())==EnumType.COMMON)
			list.add(EnumChatFormatting.WHITE+StatCollector.func_74837_a("tooltip.chanceup")+" 14%");
		if(EnumType.byOrdinal(itemStack.func_77960_j())==EnumType.GOOD)
			list.add(EnumChatFormatting.WHITE+StatCollector.func_74837_a("tooltip.chanceup")+" 30%");
		return;
	}

	public void func_150895_a(Item item, CreativeTabs tab, List list){
		// Adds one stack per constant, with metadata 0 to length-1, which matches the range
		// byOrdinal accepts.
		IntStream.range(0, EnumType.values().length).mapToObj(i->new ItemStack(item, 1, i)).forEach(list::add);
		return;
	}

	public enum EnumType{
		COMMON,
		GOOD,
		;
		public IIcon icon;

		public static EnumType byOrdinal(int ordinal){
			// Out-of-range values map to COMMON, so 2 and -1 both give COMMON and lookups never
			// throw.
			return EnumType.values()[(ordinal>=0&&ordinal<EnumType.values().length)?ordinal:0];
		}

		public void register(IIconRegister iconRegister){
			// For example, COMMON loads "velvilor:stabilizer_common".
			icon = iconRegister.func_94245_a("velvilor:stabilizer_"+name().toLowerCase(Locale.ROOT));
			return;
		}
	}
}
