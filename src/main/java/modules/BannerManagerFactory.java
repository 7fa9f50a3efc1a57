/*
 * Dagger factory for BannerManager: each get() reads the banner source provider and passes that
 * value to StorageModule.provideBannerManager, returning its result.
 */
package modules;

import core.BannerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerManagerFactory implements Factory<BannerManager> {
    private final StorageModule module;
    private final Provider<Object> bannerSourceProvider;

    private BannerManagerFactory(StorageModule module, Provider<Object> bannerSourceProvider) {
        this.module = module;
        this.bannerSourceProvider = bannerSourceProvider;
    }

    public static BannerManagerFactory create(StorageModule module, Provider<Object> bannerSourceProvider) {
        return new BannerManagerFactory(module, bannerSourceProvider);
    }

    @Override
    public BannerManager get() {
        // The source is read before the module call, so a failing provider stops get() before the
        // module runs.
        return module.provideBannerManager(bannerSourceProvider.get());
    }
}
