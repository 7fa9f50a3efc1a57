/*
 * Hands out a newly constructed Dispatcher on every provideDispatcher call; no state is kept.
 */
package modules;

import dispatch.Dispatcher;

/**
 * Dispatchers.
 */
public final class RoomModule {
    public Dispatcher provideDispatcher() {
        return new Dispatcher();
    }
}
