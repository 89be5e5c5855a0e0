// Stand-in for the Minecraft 1.7.10 client (not the game's code): registers a texture by name.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public interface IIconRegister {
    IIcon func_94245_a(String name);
}
