/*
 * Dagger factory for Application: each get() returns whatever StorageModule.provideApplication
 * gives, so the module alone decides whether the same instance comes back.
 */
package modules;

import android.app.Application;

import dagger.internal.Factory;

public final class ApplicationFactory implements Factory<Application> {
    private final StorageModule module;

    private ApplicationFactory(StorageModule module) {
        this.module = module;
    }

    public static ApplicationFactory create(StorageModule module) {
        return new ApplicationFactory(module);
    }

    @Override
    public Application get() {
        return module.provideApplication();
    }
}
