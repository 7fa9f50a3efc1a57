package core;

/**
 * Banner rotation. Provided by the app.inject graph.
 */
public final class BannerManager {
}
