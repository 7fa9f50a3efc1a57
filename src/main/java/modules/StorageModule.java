/*
 * Module that keeps the Application passed to its constructor and returns that very instance from
 * provideApplication, while provideBannerManager builds a new BannerManager on each call.
 */
package modules;

import android.app.Application;
import core.BannerManager;

/**
 * Holds the Application; the builder must be given it.
 */
public final class StorageModule {
    private final Application application;

    public StorageModule(Application application) {
        this.application = application;
    }

    public Application provideApplication() {
        return application;
    }

    public BannerManager provideBannerManager(Object bannerSource) {
        return new BannerManager();
    }
}
