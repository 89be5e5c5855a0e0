// Stand-in for Minecraft 1.7.10 (not the game's code): chat colours, written as the section sign
// and their code.
package net.minecraft.util;

public enum EnumChatFormatting {
    /**
     * Only seven of the game's formatting codes are here.
     */
    DARK_BLUE('1'), DARK_RED('4'), DARK_PURPLE('5'), BLUE('9'), GREEN('a'), RED('c'), WHITE('f');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
