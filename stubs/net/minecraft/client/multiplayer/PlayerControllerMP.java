// Stand-in for the Minecraft 1.7.10 client (not the game's code): the local player's controller.
package net.minecraft.client.multiplayer;

public class PlayerControllerMP {
    /** True in creative mode, where reach is longer. */
    public boolean creative;

    public boolean func_78749_i() {
        return creative;
    }
}
