/*
 * Dagger factory for the Object that AppModule.provideAdsCacheModule returns. Each get() first
 * obtains an AdsCache from its provider, then hands it to the module.
 */
package modules;

import core.AdsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsCacheModuleFactory implements Factory<Object> {
    private final AppModule module;
    private final Provider<AdsCache> adsCacheProvider;

    private AdsCacheModuleFactory(AppModule module, Provider<AdsCache> adsCacheProvider) {
        this.module = module;
        this.adsCacheProvider = adsCacheProvider;
    }

    public static AdsCacheModuleFactory create(AppModule module, Provider<AdsCache> adsCacheProvider) {
        return new AdsCacheModuleFactory(module, adsCacheProvider);
    }

    @Override
    public Object get() {
        // The module returns a new Object per call, so no two results are the same instance.
        return module.provideAdsCacheModule(adsCacheProvider.get());
    }
}
