package modules;

import images.ImageLoader;
import logging.Logger;

/**
 * HTTP helpers; the builder must be given it.
 */
public final class HttpModule {
    /**
     * Both methods return a new instance on each call.
     */
    public Logger provideLogger() {
        return new Logger();
    }

    public ImageLoader provideImageLoader() {
        return new ImageLoader();
    }
}
