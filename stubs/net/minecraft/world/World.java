// Stand-in for Minecraft 1.7.10 (not the game's code): blocks, tile entities, entities and the
// particles spawned, by position. A missing block is air.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World {
    public final boolean field_72995_K;
    public Random field_73012_v = new Random();
    public final List<Entity> entities = new ArrayList<>();
    /** The name of each particle spawned. */
    public final List<String> particles = new ArrayList<>();
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final Map<List<Integer>, TileEntity> tileEntities = new HashMap<>();

    public World(boolean remote) {
        field_72995_K = remote;
    }

    /** Places a block; a block container gets its new tile entity there. */
    public void setBlock(int x, int y, int z, Block block) {
        // Replacing a block here calls no breakBlock or onBlockAdded, unlike the game.
        blocks.put(Arrays.asList(x, y, z), block);
        if (block instanceof BlockContainer) {
            TileEntity tile = ((BlockContainer) block).func_149915_a(this, 0);
            tile.field_145850_b = this;
            tile.field_145851_c = x;
            tile.field_145848_d = y;
            tile.field_145849_e = z;
            tileEntities.put(Arrays.asList(x, y, z), tile);
        }
    }

    /** Removes a block, letting it break first. */
    public void setBlockToAir(int x, int y, int z) {
        Block block = blocks.remove(Arrays.asList(x, y, z));
        if (block != null) {
            block.func_149749_a(this, x, y, z, block, 0);
        }
    }

    public Block getBlock(int x, int y, int z) {
        return blocks.get(Arrays.asList(x, y, z));
    }

    public boolean func_147437_c(int x, int y, int z) {
        return getBlock(x, y, z) == null;
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        return tileEntities.get(Arrays.asList(x, y, z));
    }

    public void removeTileEntity(int x, int y, int z) {
        tileEntities.remove(Arrays.asList(x, y, z));
    }

    /** One server update of every tile entity. */
    public void updateEntities() {
        // Entities are not updated here, unlike the game's updateEntities.
        new ArrayList<>(tileEntities.values()).forEach(TileEntity::func_145845_h);
    }

    public void func_72869_a(String name, double x, double y, double z, double motionX, double motionY, double motionZ) {
        particles.add(name);
    }

    public boolean func_72838_d(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public void func_147453_f(int x, int y, int z, Block block) {
        // No neighbour here reacts to a change.
    }

    /** The first block on the segment, in steps of a sixteenth of a block, or null when it is clear. */
    public MovingObjectPosition func_72933_a(Vec3 from, Vec3 to) {
        double dx = to.field_72450_a - from.field_72450_a;
        double dy = to.field_72448_b - from.field_72448_b;
        double dz = to.field_72449_c - from.field_72449_c;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 16) + 1;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            int x = (int) Math.floor(from.field_72450_a + dx * t);
            int y = (int) Math.floor(from.field_72448_b + dy * t);
            int z = (int) Math.floor(from.field_72449_c + dz * t);
            if (!func_147437_c(x, y, z)) {
                return new MovingObjectPosition(x, y, z);
            }
        }
        return null;
    }
}
