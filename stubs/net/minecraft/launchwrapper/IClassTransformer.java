// Stand-in for LaunchWrapper (not its code): rewrites a class's bytes as the game loads it.
package net.minecraft.launchwrapper;

public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
