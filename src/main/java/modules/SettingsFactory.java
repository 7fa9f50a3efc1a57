/*
 * Dagger factory for the settings Store. Each get reads the Application from its provider and
 * hands it to DataModule.provideSettings. The graph test expects the same settings Store on
 * repeated calls, so that reuse is decided outside this get method.
 */
package modules;

import android.app.Application;
import store.Store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<Store> {
    private final DataModule module;
    private final Provider<Application> applicationProvider;

    private SettingsFactory(DataModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static SettingsFactory create(DataModule module, Provider<Application> applicationProvider) {
        return new SettingsFactory(module, applicationProvider);
    }

    @Override
    public Store get() {
        return module.provideSettings(applicationProvider.get());
    }
}
