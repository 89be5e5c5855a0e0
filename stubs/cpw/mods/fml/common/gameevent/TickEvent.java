// Stand-in for Forge Mod Loader 1.7.10 (not FML's code): tick events on FML's bus.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayer;

/**
 * This has no phase or type. FML's carries both and fires each tick at START and at END.
 */
public class TickEvent extends Event {
    public final Side side;

    public TickEvent(Side side) {
        this.side = side;
    }

    public static class PlayerTickEvent extends TickEvent {
        public final EntityPlayer player;

        public PlayerTickEvent(Side side, EntityPlayer player) {
            super(side);
            this.player = player;
        }
    }
}
