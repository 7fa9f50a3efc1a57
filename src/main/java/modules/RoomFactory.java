/*
 * Dagger factory that asks the application provider for the Application on each get and passes it
 * to DispatcherModule.provideRoom. The Application is read when get runs, not when create is
 * called, so the provider only has to be ready by then.
 */
package modules;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomFactory implements Factory<Object> {
    private final DispatcherModule module;
    private final Provider<Application> applicationProvider;

    private RoomFactory(DispatcherModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static RoomFactory create(DispatcherModule module, Provider<Application> applicationProvider) {
        return new RoomFactory(module, applicationProvider);
    }

    @Override
    public Object get() {
        return module.provideRoom(applicationProvider.get());
    }
}
