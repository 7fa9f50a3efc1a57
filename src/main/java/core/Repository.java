package core;

import android.app.Application;
import dispatch.Dispatcher;

/**
 * Data repository over the room store. Provided by the app.inject graph.
 */
public final class Repository {
    private final Object room;
    private final Application application;
    private final Dispatcher dispatcher;

    /**
     * Room is untyped. All three arguments are kept as given, without null checks.
     */
    public Repository(Object room, Application application, Dispatcher dispatcher) {
        this.room = room;
        this.application = application;
        this.dispatcher = dispatcher;
    }
}
