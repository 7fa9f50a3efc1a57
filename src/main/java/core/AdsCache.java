package core;

/**
 * Cache of loaded ads. Provided by the app.inject graph.
 */
public final class AdsCache {
}
