/*
 * Callback for a click on the row at a given position.
 */
package listeners;

public interface ItemClickListener {
    void onItemClick(int position);
}
