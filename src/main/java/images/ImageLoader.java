package images;

/**
 * Image loading. Provided by the app.inject graph.
 */
public final class ImageLoader {
}
