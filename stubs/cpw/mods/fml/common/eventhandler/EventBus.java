// Stand-in for FML 1.7.10 (host): dispatches @SubscribeEvent methods by event type and priority.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final class Listener {
        final Object target; final Method method; final SubscribeEvent info; final long order;
        Listener(Object target, Method method, SubscribeEvent info, long order) {
            this.target = target; this.method = method; this.info = info; this.order = order;
        }
    }

    private final List<Listener> listeners = new ArrayList<Listener>();
    private long registered;

    public synchronized void register(Object target) {
        for (Listener l : listeners) if (l.target == target) return;
        for (Method m : target.getClass().getMethods()) {
            SubscribeEvent info = m.getAnnotation(SubscribeEvent.class);
            if (info == null) continue;
            if (m.getParameterTypes().length != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
            m.setAccessible(true);
            listeners.add(new Listener(target, m, info, registered++));
        }
    }

    /** Host: forgets every listener (a new game starts in the same JVM). */
    public synchronized void clear() { listeners.clear(); }

    /** Returns true when the event was cancelled. */
    public boolean post(Event event) {
        List<Listener> matching = new ArrayList<Listener>();
        synchronized (this) {
            for (Listener l : listeners) if (l.method.getParameterTypes()[0].isInstance(event)) matching.add(l);
        }
        java.util.Collections.sort(matching, new java.util.Comparator<Listener>() {
            public int compare(Listener a, Listener b) {
                int p = a.info.priority().compareTo(b.info.priority());
                return p != 0 ? p : Long.compare(a.order, b.order);
            }
        });
        for (Listener l : matching) {
            if (event.isCanceled() && !l.info.receiveCanceled()) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
