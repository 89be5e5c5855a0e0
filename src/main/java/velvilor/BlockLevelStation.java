/*
 * Block that owns a TileLevelStation and acts as its world-facing part. It picks one icon for the
 * bottom, one for the top and one for the sides. On the client it scatters "enchantmenttable"
 * particles around itself. On the server, activation opens GUI 0 at its coordinates. Removal drops
 * every stack in the tile's slots before the tile is discarded.
 */
package velvilor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

@SuppressWarnings({"deprecation"})
public class BlockLevelStation extends BlockContainer {

    @SuppressWarnings("FieldCanBeLocal")
    @SideOnly(Side.CLIENT)
    private IIcon topIcon;

    @SuppressWarnings("FieldCanBeLocal")
    @SideOnly(Side.CLIENT)
    private IIcon bottomIcon;

    @SuppressWarnings("FieldCanBeLocal")
    @SideOnly(Side.CLIENT)
    private IIcon blockIcon;

    public BlockLevelStation() {
        super(Material.field_151573_f);
        func_149647_a(VelviLor.tab);
        func_149663_c("level_station");
        func_149711_c(4);
    }

    @Override
    public IIcon func_149691_a(int side, int meta) {
        // Side 0 gets bottomIcon and side 1 gets topIcon. Every other side shares blockIcon.
        return side == 0 ? bottomIcon : (side == 1 ? topIcon : blockIcon);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iconRegister) {
        // All three icons stay null until this client-side registration runs.
        blockIcon = iconRegister.func_94245_a("velvilor:ench_side");
        topIcon = iconRegister.func_94245_a("velvilor:ench_top");
        bottomIcon = iconRegister.func_94245_a("velvilor:ench_down");
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileLevelStation();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149734_b(World world, int x, int y, int z, Random random) {
        super.func_149734_b(world, x, y, z, random);
        // The loop covers the 16 cells on the rim of a 5x5 square around the block. For dx from
        // x-1 to x+1, reaching dz == z-1 jumps dz to z+2, so only rows z-2 and z+2 are visited.
        // That gives 5 + 5 + 3*2 = 16 cells.
        for (int dx = x - 2; dx <= x + 2; dx++)
            for (int dz = z - 2; dz <= z + 2; dz++) {
                if (dx > x - 2 && dx < x + 2 && dz == z - 1) {
                    dz = z + 2;
                }
                // Each rim cell has a 1 in 16 chance per call to emit particles.
                if (random.nextInt(16) == 0) {
                    // Probes the block halfway toward the rim cell, using truncating integer
                    // division: an offset of -2 gives -1, and an offset of -1 gives 0. Layers y
                    // and y+1 are tried while the probe holds, and each pass spawns two particles
                    // from above the block's centre, aimed back along the offset.
                    for (int py = y; py <= y + 1 && world.func_147437_c((dx - x) / 2 + x, py, (dz - z) / 2 + z); py++) {
                        world.func_72869_a("enchantmenttable", x + 0.5D, y + 2D, z + 0.5D, dx - x + random.nextFloat() - 0.5D, py - y - random.nextFloat() - 1.0F, dz - z + random.nextFloat() - 0.5D);
                        if (!world.func_147437_c((dx - x) / 2 + x, py, (dz - z) / 2 + z)) {
                            break;
                        }
                        world.func_72869_a("enchantmenttable", x + 0.5D, y + 2D, z + 0.5D, dx - x + random.nextFloat() - 0.5D, py - y - random.nextFloat() - 1.0F, dz - z + random.nextFloat() - 0.5D);
                    }
                }
            }
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // The GUI opens only while field_72995_K is false. True is returned either way, so the
        // click is consumed on both sides.
        if (!world.field_72995_K) {
            player.openGui(VelviLor.INSTANCE, 0, player.func_130014_f_(), x, y, z);
        }
        return true;
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        // The cast expects the tile here to be a TileLevelStation. A null tile skips both the
        // drops and the func_147453_f call.
        TileLevelStation tile = (TileLevelStation) world.func_147438_o(x, y, z);
        if (tile != null) {
            for (int i = 0; i < tile.func_70302_i_(); i++) {
                ItemStack stack = tile.func_70301_a(i);
                if (stack != null) {
                    // Each offset lies between 0.1 and 0.9, so the drops appear inside the block's
                    // own cube.
                    float offsetX = new Random().nextFloat() * 0.8F + 0.1F;
                    float offsetY = new Random().nextFloat() * 0.8F + 0.1F;
                    float offsetZ = new Random().nextFloat() * 0.8F + 0.1F;
                    while (stack.field_77994_a > 0) {
                        // Stacks drop in chunks of 10 to 30 items, clamped to what remains. For 45
                        // items, a roll of 23 leaves 22, and a next roll of 28 is clamped to 22.
                        int size = new Random().nextInt(21) + 10;
                        if (size > stack.field_77994_a) {
                            size = stack.field_77994_a;
                        }
                        // Lowering the slot's own stack size is what ends the while loop once it
                        // reaches 0.
                        stack.field_77994_a -= size;
                        EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ,
                                new ItemStack(stack.func_77973_b(), size, stack.func_77960_j()));
                        if (stack.func_77942_o()) {
                            // Each dropped chunk gets the source stack's tag, passed through
                            // func_74737_b, so tag data carries over.
                            entityItem.func_92059_d().func_77982_d((NBTTagCompound) stack.func_77978_p().func_74737_b());
                        }
                        // Small Gaussian scatter on each axis, with a 0.2 upward bias on y.
                        entityItem.field_70159_w = (float) new Random().nextGaussian() * 0.05F;
                        entityItem.field_70181_x = (float) new Random().nextGaussian() * 0.05F + 0.2F;
                        entityItem.field_70179_y = (float) new Random().nextGaussian() * 0.05F;
                        world.func_72838_d(entityItem);
                    }
                }
            }
            world.func_147453_f(x, y, z, block);
        }
        // The parent call comes last, after the tile's contents have been dropped.
        super.func_149749_a(world, x, y, z, block, meta);
    }
}
