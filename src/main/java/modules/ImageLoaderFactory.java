/*
 * Dagger factory for ImageLoader: each get() calls HttpModule.provideImageLoader, which builds a
 * new ImageLoader, so the factory itself caches nothing.
 */
package modules;

import images.ImageLoader;

import dagger.internal.Factory;

public final class ImageLoaderFactory implements Factory<ImageLoader> {
    private final HttpModule module;

    private ImageLoaderFactory(HttpModule module) {
        this.module = module;
    }

    public static ImageLoaderFactory create(HttpModule module) {
        return new ImageLoaderFactory(module);
    }

    @Override
    public ImageLoader get() {
        return module.provideImageLoader();
    }
}
