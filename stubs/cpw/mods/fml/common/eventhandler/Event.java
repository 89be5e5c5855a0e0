// Stand-in for Forge Mod Loader 1.7.10 (not FML's code): an event that listeners may cancel.
package cpw.mods.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Here any event may be cancelled. FML's Event throws unless the event is cancelable.
     */
    public void setCanceled(boolean cancel) {
        canceled = cancel;
    }
}
