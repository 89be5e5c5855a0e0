// Stand-in for Minecraft 1.7.10 (not the game's code): the block a ray trace hit.
package net.minecraft.util;

public class MovingObjectPosition {
    public final int blockX;
    public final int blockY;
    public final int blockZ;

    public MovingObjectPosition(int x, int y, int z) {
        blockX = x;
        blockY = y;
        blockZ = z;
    }
}
