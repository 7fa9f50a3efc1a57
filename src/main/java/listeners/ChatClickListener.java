/*
 * Callbacks for a tap or a long press on the message at a position.
 */
package listeners;

public interface ChatClickListener {
    void onMessageClick(int position);

    void onMessageLongClick(int position);
}
