package listeners;

/**
 * A click on a child row of a group, such as a category of a brand.
 */
public interface GroupClickListener {
    /**
     * Positions, not ids: childPosition counts within the group that groupPosition picks.
     */
    void onGroupClick(int groupPosition, int childPosition);
}
