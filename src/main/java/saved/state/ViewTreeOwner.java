/*
 * Stores a SavedStateOwner on a view under the shared tag id, replacing any earlier tag there.
 */
package saved.state;

import android.view.View;

public abstract class  ViewTreeOwner {
    public static final void setOwner(View view, SavedStateOwner owner) {
        view.setTag(SavedStateTagKeys.VIEW_TREE_OWNER_TAG_ID, owner);
    }
}
