// Stand-in for Minecraft Forge 1.7.10 (not Forge's code): block faces, in side-number order.
package net.minecraftforge.common.util;

public enum ForgeDirection {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
