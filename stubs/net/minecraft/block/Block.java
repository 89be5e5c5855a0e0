// Stand-in for Minecraft 1.7.10 (not the game's code): a kind of block, with the hooks the game
// calls on it.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class Block {
    public final Material material;
    public CreativeTabs creativeTab;
    public String unlocalizedName;
    public float hardness;

    public Block(Material material) {
        this.material = material;
    }

    public Block func_149647_a(CreativeTabs tab) {
        creativeTab = tab;
        return this;
    }

    public Block func_149663_c(String name) {
        unlocalizedName = name;
        return this;
    }

    public Block func_149711_c(float hardness) {
        this.hardness = hardness;
        return this;
    }

    /**
     * This stub always returns null and registers no texture, unlike Minecraft, where the icon
     * that func_149651_a registers under the block's texture name is returned.
     */
    public IIcon func_149691_a(int side, int meta) {
        return null;
    }

    public void func_149651_a(IIconRegister iconRegister) {
    }

    public void func_149734_b(World world, int x, int y, int z, Random random) {
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
    }
}
