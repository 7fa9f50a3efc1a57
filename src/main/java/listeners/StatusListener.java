package listeners;

/**
 * Receives a status text: a server result code, or the connectivity state.
 */
public interface StatusListener {
    /**
     * The status is text, so result codes arrive as strings and are compared as such.
     */
    void onResult(String status);
}
