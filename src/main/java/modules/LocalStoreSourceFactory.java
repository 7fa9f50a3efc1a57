/*
 * Dagger factory for the Object from DispatcherModule.provideLocalStoreSource: each get() reads
 * the Application provider and passes its value to that method, returning the result.
 */
package modules;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStoreSourceFactory implements Factory<Object> {
    private final DispatcherModule module;
    private final Provider<Application> applicationProvider;

    private LocalStoreSourceFactory(DispatcherModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static LocalStoreSourceFactory create(DispatcherModule module, Provider<Application> applicationProvider) {
        return new LocalStoreSourceFactory(module, applicationProvider);
    }

    @Override
    public Object get() {
        // The module builds a new Object per call, so each get() yields a distinct source.
        return module.provideLocalStoreSource(applicationProvider.get());
    }
}
