/*
 * Dagger factory for Dispatcher: both get() and the static provideDispatcher call
 * RoomModule.provideDispatcher. The static form serves callers that hold a module but no factory.
 */
package modules;

import dispatch.Dispatcher;

import dagger.internal.Factory;

public final class DispatcherFactory implements Factory<Dispatcher> {
    private final RoomModule module;

    private DispatcherFactory(RoomModule module) {
        this.module = module;
    }

    public static DispatcherFactory create(RoomModule module) {
        return new DispatcherFactory(module);
    }

    @Override
    public Dispatcher get() {
        return module.provideDispatcher();
    }

    /** Unscoped: a new value on every call. */
    public static Dispatcher provideDispatcher(RoomModule module) {
        return module.provideDispatcher();
    }
}
