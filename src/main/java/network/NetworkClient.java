package network;

/**
 * A network client; a new one per request. Provided by the app.inject graph.
 */
public final class NetworkClient {
}
