/*
 * Keeps one static listener list shared by the whole app. post walks a copy of that list and calls
 * each listener in turn on the calling thread, so a listener may subscribe or unsubscribe while an
 * event is delivered. Owners pass their own list to subscribe and unsubscribeAll, so each owner
 * removes only what it added.
 */
package app.shared.core.util.event;

import java.util.ArrayList;
import java.util.List;

/**
 * An app event: a code and its data, delivered at once to every screen and fragment that subscribed
 * through the base classes.
 */
public class EventMessage {

    public interface Listener {
        void onEvent(EventMessage event);
    }

    private static final List<Listener> listeners = new ArrayList<>();

    private final int code;
    private final Object data;

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public static void subscribe(Listener listener) {
        listeners.add(listener);
    }

    /** Subscribes a listener on behalf of an owner that keeps it in its own list. */
    public static void subscribe(List<Listener> owned, Listener listener) {
        owned.add(listener);
        subscribe(listener);
    }

    /** Unsubscribes every listener of an owner and empties its list. */
    public static void unsubscribeAll(List<Listener> owned) {
        // removeAll drops every copy of each owned listener, so one subscribed twice is fully
        // removed.
        listeners.removeAll(owned);
        owned.clear();
    }

    public static void post(EventMessage event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onEvent(event);
        }
    }
}
