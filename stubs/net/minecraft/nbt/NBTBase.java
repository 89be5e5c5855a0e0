// Stand-in for Minecraft 1.7.10 (not the game's code): a tag of saved data.
package net.minecraft.nbt;

public abstract class NBTBase {
    /** The tag's type: 9 a list, 10 a compound. */
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();
}
