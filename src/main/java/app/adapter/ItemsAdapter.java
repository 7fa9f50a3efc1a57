/*
 * Shows a searchable list of Items, each row with a part number, a number, a picture and a
 * trailing icon that is either a lock or a next arrow. Like CategoryListAdapter, it displays the
 * caller's list and keeps a copy taken in the constructor, allItems, which the filter searches.
 * publishResults rewrites the shown list in place and rebinds every row. The icon depends on the
 * shared AppState. An activated user sees arrows everywhere. Otherwise applyLockIcon locks every
 * row while AppState.isSearching is set, and rows from lockFromPosition onward when it is not.
 * Taps pass the position and the row's image view to ItemViewClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitModel.Items;
import bosch.price.list.pricelist.RetrofitModel.User;

import app.helpers.AppState;
import app.helpers.CustomMethods;
import listeners.ItemViewClickListener;
import app.viewholder.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ItemsAdapter extends RecyclerView.Adapter implements Filterable {

    private final Context context;
    private final List items;
    /**
     * First index, counted in the list as currently shown, from which rows are locked for a user
     * who is not activated. A value of 0 locks every row; a value at or above the list size locks
     * none.
     */
    private final int lockFromPosition;
    private final ItemViewClickListener listener;
    /**
     * Snapshot taken once in the constructor; the filter searches only this, never the shown list.
     */
    private final List allItems;

    public ItemsAdapter(Context context, List items, int lockFromPosition, ItemViewClickListener listener)
    {
        this.context = context;
        this.items = items;
        this.lockFromPosition = lockFromPosition;
        this.listener = listener;
        allItems = new ArrayList(items);
    }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public Filter getFilter()
    {
        return itemFilter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (!items.isEmpty())
        {
            Items item = (Items) items.get(position);
            if (item != null)
            {
                String brandName = item.getBrand();
                // The part number is written only when the brand is known, because formatItemCode
                // takes the brand as its second argument; otherwise the view keeps its earlier
                // text.
                if (brandName != null)
                {
                    String partNumber = item.getPartNumber();
                    if (partNumber != null)
                    {
                        partNumber = CustomMethods.formatItemCode(partNumber, brandName);
                        CustomMethods.setTextValue(((ItemViewHolder) holder).partNumber, partNumber);
                    }
                }

                String number = item.getNumber();
                if (number != null)
                {
                    CustomMethods.setTextValue(((ItemViewHolder) holder).number, number);
                    // An empty number is written and then hidden, so null and empty both end up
                    // invisible.
                    CustomMethods.setVisible(((ItemViewHolder) holder).number, !number.isEmpty());
                }
                else
                {
                    CustomMethods.setVisible(((ItemViewHolder) holder).number, false);
                }

                String image = CustomMethods.getItemImage(item);
                CustomMethods.loadImage(context, ((ItemViewHolder) holder).image, CustomMethods.buildProfileUrl(context, image));

                User user = AppState.user;
                // AppState.user is read at bind time, so a change in activation shows only after
                // the rows are rebound.
                if (user != null && user.isActivated())
                {
                    CustomMethods.setImageResource(((ItemViewHolder) holder).lockIcon, R.drawable.ic_next);
                    CustomMethods.setImageTint(context, ((ItemViewHolder) holder).lockIcon, R.color.colorTextOpposite);
                    CustomMethods.setPaddingDp(context, ((ItemViewHolder) holder).lockIcon, 4);
                }
                else
                {
                    applyLockIcon(position, ((ItemViewHolder) holder).lockIcon);
                }

                ((ItemViewHolder)holder).root.setOnClickListener(view -> onItemClick(position, (ItemViewHolder) holder, view));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item, parent, false);
        return new ItemViewHolder(view);
    }

    private void onItemClick(int pos, ItemViewHolder holder, View v)
    {
        listener.onItemViewClick(pos, holder.image);
    }

    // Items at or after lockFromPosition show a lock icon
    private void applyLockIcon(int position, ImageView lockIcon)
    {
        // Example with lockFromPosition 3 and no search: rows 0 to 2 get the arrow with 4 dp
        // padding, and rows 3 onward get the colorError lock with 6 dp. Positions index the
        // filtered list, so a match shown at row 1 is unlocked even if it sat past 3 in allItems.
        if (AppState.isSearching || position >= lockFromPosition)
        {
            CustomMethods.setImageResource(lockIcon, R.drawable.ic_lock);
            CustomMethods.setImageTint(context, lockIcon, R.color.colorError);
            CustomMethods.setPaddingDp(context, lockIcon, 6);
        }
        else
        {
            CustomMethods.setImageResource(lockIcon, R.drawable.ic_next);
            CustomMethods.setImageTint(context, lockIcon, R.color.colorTextOpposite);
            CustomMethods.setPaddingDp(context, lockIcon, 4);
        }
    }

    private final Filter itemFilter = new Filter() {

        @Override
        protected FilterResults performFiltering( CharSequence charSequence)
        {
            List filteredItems = new ArrayList();

            if (charSequence == null || charSequence.length() == 0)
            {
                filteredItems.addAll(allItems);
            }
            else
            {
                // Query and fields are all uppercased, trimmed and stripped of spaces, so "0 986
                // abc" matches a part number "0986ABC".
                String filterPattern = charSequence.toString().toUpperCase().trim().replace(" ", "");
                for (Object obj : allItems)
                {
                    Items item = (Items) obj;
                    if (item.getPartNumber() != null && !item.getPartNumber().isEmpty())
                    {
                        String partNumber = item.getPartNumber().toUpperCase().trim().replace(" ", "");
                        if (partNumber.contains(filterPattern))
                        {
                            filteredItems.add(item);
                            // continue keeps an item that matches on both fields from being added
                            // twice.
                            continue;
                        }
                    }

                    // The number is checked only when the part number is missing, empty or didn't
                    // match.
                    if (item.getNumber() != null && !item.getNumber().isEmpty())
                    {
                        String number = item.getNumber().toUpperCase().trim().replace(" ", "");
                        if (number.contains(filterPattern))
                        {
                            filteredItems.add(item);
                        }
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredItems;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults)
        {
            // items is the caller's list, so this also replaces its contents with the matches.
            items.clear();
            items.addAll((List) filterResults.values);
            notifyDataSetChanged();
        }
    };
}
