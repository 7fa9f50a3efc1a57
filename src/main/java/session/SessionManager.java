package session;

/**
 * The signed-in session. Provided by the app.inject graph.
 */
public final class SessionManager {
}
