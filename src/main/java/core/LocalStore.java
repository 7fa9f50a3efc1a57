package core;

import dispatch.Dispatcher;

/**
 * Local storage over its source. Provided by the app.inject graph.
 */
public final class LocalStore {
    private final Object source;
    private final Dispatcher dispatcher;

    /**
     * Both arguments are stored as given; neither is checked for null.
     */
    public LocalStore(Object source, Dispatcher dispatcher) {
        this.source = source;
        this.dispatcher = dispatcher;
    }
}
