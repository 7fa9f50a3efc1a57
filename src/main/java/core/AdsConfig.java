package core;

/**
 * Ad settings. Provided by the app.inject graph.
 */
public final class AdsConfig {
}
