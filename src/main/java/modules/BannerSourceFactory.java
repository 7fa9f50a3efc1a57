/*
 * Dagger factory for the banner source: each get() calls CacheModule.provideBannerSource, which
 * returns a new Object every time.
 */
package modules;


import dagger.internal.Factory;

public final class BannerSourceFactory implements Factory<Object> {
    private final CacheModule module;

    private BannerSourceFactory(CacheModule module) {
        this.module = module;
    }

    public static BannerSourceFactory create(CacheModule module) {
        return new BannerSourceFactory(module);
    }

    @Override
    public Object get() {
        return module.provideBannerSource();
    }
}
