package listeners;

import android.view.View;

/**
 * A row click with the view that a shared-element transition starts from.
 */
public interface ItemViewClickListener {
    /**
     * Single method, so a lambda can implement it. Position comes first, then the view.
     */
    void onItemViewClick(int position, View view);
}
