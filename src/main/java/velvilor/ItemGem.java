/*
 * Single item with five variants chosen by damage value, one for each EnumType constant in ordinal
 * order. The icon, the unlocalized name suffix, the tooltip lines and the creative listing all map
 * the damage through byOrdinal. Out-of-range values therefore behave as RED.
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

public class ItemGem extends Item {

    public ItemGem() {
        func_77637_a(VelviLor.tab);
        func_77655_b("gem");
        func_77627_a(true);
        func_77656_e(0);
    }

    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        // Each constant stores its icon in its own enum field, so the icon is shared by every
        // ItemGem.
        Arrays.stream(EnumType.values()).forEach(type -> type.register(iconRegister));
    }

    @Override
    public IIcon func_77617_a(int meta) {
        return EnumType.byOrdinal(meta).icon;
    }

    @Override
    public String func_77667_c(ItemStack itemStack) {
        // Damage 3 gives the base name plus ".purple". An invalid damage gives ".red".
        return super.func_77658_a() + "." + EnumType.byOrdinal(itemStack.func_77960_j()).name().toLowerCase(Locale.ROOT);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
        // Because byOrdinal falls back to RED, a gem with damage 7 shows the "tooltip.broke" line.
        if (EnumType.byOrdinal(stack.func_77960_j()) == EnumType.RED)
            tooltip.add(EnumChatFormatting.RED + StatCollector.func_74837_a("tooltip.broke"));
        if (EnumType.byOrdinal(stack.func_77960_j()) == EnumType.GREEN) {
            tooltip.add(EnumChatFormatting.GREEN + StatCollector.func_74837_a("tooltip.green"));
            tooltip.add(EnumChatFormatting.GREEN + StatCollector.func_74837_a("tooltip.green1"));
        }
        if (EnumType.byOrdinal(stack.func_77960_j()) == EnumType.BLUE)
            tooltip.add(EnumChatFormatting.BLUE + StatCollector.func_74837_a("tooltip.blue"));
        if (EnumType.byOrdinal(stack.func_77960_j()) == EnumType.PURPLE) {
            tooltip.add(EnumChatFormatting.DARK_PURPLE + StatCollector.func_74837_a("tooltip.purple"));
        }
        if (EnumType.byOrdinal(stack.func_77960_j()) == EnumType.ORANGE) {
            // ORANGE is shown in the RED colour.
            tooltip.add(EnumChatFormatting.RED + StatCollector.func_74837_a("tooltip.orange"));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List variants) {
        // Lists one stack per constant, with damage 0 to 4.
        IntStream.range(0, EnumType.values().length).mapToObj(i -> new ItemStack(item, 1, i)).forEach(variants::add);
    }

    public enum EnumType {
        RED, BLUE, GREEN, PURPLE, ORANGE;

        /**
         * This field stays null until register runs for the constant.
         */
        public IIcon icon;

        public static EnumType byOrdinal(int ordinal) {
            // A negative ordinal, or one of 5 or more, maps to 0, which is RED.
            return values()[ordinal >= 0 && ordinal < values().length ? ordinal : 0];
        }

        public void register(IIconRegister iconRegister) {
            this.icon = iconRegister.func_94245_a("velvilor:gem_" + this.name().toLowerCase(Locale.ROOT));
        }
    }
}
