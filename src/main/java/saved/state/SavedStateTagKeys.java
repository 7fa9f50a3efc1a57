/*
 * Holds the fixed view tag id under which ViewTreeOwner stores an owner.
 */
package saved.state;

public abstract class SavedStateTagKeys {
    public static final int VIEW_TREE_OWNER_TAG_ID = 2131297312;
}
