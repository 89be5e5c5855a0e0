// Stand-in for Minecraft 1.7.10 (not the game's code): a kind of item, the registry of items by
// name, and the items of blocks.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.StatCollector;

public class Item {
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();
    public static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();
    public CreativeTabs creativeTab;
    public boolean hasSubtypes;
    public int maxDamage;
    private String unlocalizedName;

    /**
     * This stub looks the block up in its own map, while the game finds the item registered under
     * the block's registry name.
     */
    public static Item func_150898_a(Block block) {
        return BLOCK_ITEMS.get(block);
    }

    public Item func_77637_a(CreativeTabs tab) {
        creativeTab = tab;
        return this;
    }

    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    public Item func_77627_a(boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    /** The name a player sees. */
    public String getItemStackDisplayName(ItemStack stack) {
        return StatCollector.func_74838_a(func_77667_c(stack) + ".name");
    }

    public void func_94581_a(IIconRegister iconRegister) {
    }

    /**
     * Always null here; the game returns the item's icon.
     */
    public IIcon func_77617_a(int meta) {
        return null;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
    }

    @SuppressWarnings("unchecked")
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }
}
