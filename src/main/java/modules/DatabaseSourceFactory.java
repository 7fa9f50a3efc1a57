/*
 * Dagger factory for the Object from DispatcherModule.provideDatabaseSource: each get() reads the
 * Application provider and passes its value to that method.
 */
package modules;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseSourceFactory implements Factory<Object> {
    private final DispatcherModule module;
    private final Provider<Application> applicationProvider;

    private DatabaseSourceFactory(DispatcherModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static DatabaseSourceFactory create(DispatcherModule module, Provider<Application> applicationProvider) {
        return new DatabaseSourceFactory(module, applicationProvider);
    }

    @Override
    public Object get() {
        // The module builds a new Object per call, so each get() returns a distinct source.
        return module.provideDatabaseSource(applicationProvider.get());
    }
}
