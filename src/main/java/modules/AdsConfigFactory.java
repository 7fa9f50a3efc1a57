/*
 * Dagger factory for AdsConfig: each get() calls AdsModule.provideAdsConfig, which builds a new
 * AdsConfig, so no two calls share one.
 */
package modules;

import core.AdsConfig;

import dagger.internal.Factory;

public final class AdsConfigFactory implements Factory<AdsConfig> {
    private final AdsModule module;

    private AdsConfigFactory(AdsModule module) {
        this.module = module;
    }

    public static AdsConfigFactory create(AdsModule module) {
        return new AdsConfigFactory(module);
    }

    @Override
    public AdsConfig get() {
        return module.provideAdsConfig();
    }
}
