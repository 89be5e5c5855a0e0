// Stand-in for Minecraft 1.7.10 (not the game's code): a listener to a container, such as a client.
package net.minecraft.inventory;

public interface ICrafting {
    void func_71112_a(Container container, int id, int value);
}
