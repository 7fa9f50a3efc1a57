/*
 * Dagger factory for AdsCache: each get() reads the Logger provider and asks
 * AppModule.provideAdsCache for a new cache, caching nothing itself.
 */
package modules;

import core.AdsCache;
import logging.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsCacheFactory implements Factory<AdsCache> {
    private final AppModule module;
    private final Provider<Logger> loggerProvider;

    private AdsCacheFactory(AppModule module, Provider<Logger> loggerProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
    }

    public static AdsCacheFactory create(AppModule module, Provider<Logger> loggerProvider) {
        return new AdsCacheFactory(module, loggerProvider);
    }

    @Override
    public AdsCache get() {
        // The module instance is fixed at create time; only the logger is read anew on each call.
        return module.provideAdsCache(loggerProvider.get());
    }
}
