// Stand-in for FML 1.7.10 (host): base of every bus event; cancellation as the real bus does it.
package cpw.mods.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    public boolean isCancelable() { return getClass().isAnnotationPresent(Cancelable.class); }

    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new IllegalArgumentException("Attempted to cancel a non cancelable event " + getClass());
        canceled = cancel;
    }
}
