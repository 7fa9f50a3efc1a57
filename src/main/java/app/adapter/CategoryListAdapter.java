/*
 * Shows a grid of HomeCategory cards for one brand and filters them by name. The adapter keeps two
 * lists. categories is the caller's list, which it displays and rewrites in place; allCategories
 * is a copy taken in the constructor, and the filter always searches that copy. A filter run
 * collects matches from allCategories, then publishResults clears categories, refills it and
 * rebinds every row. A click reports the fixed brandPosition together with the row's index in the
 * list as currently shown, which may be filtered.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitModel.HomeCategory;

import app.helpers.CustomMethods;
import listeners.GroupClickListener;
import app.viewholder.CategoryViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter implements Filterable {

    private final Context context;
    private final List categories;
    private final GroupClickListener listener;
    /**
     * Index of the owning brand in the outer list, passed unchanged as the first argument of every
     * onGroupClick.
     */
    private final int brandPosition;
    /**
     * Image path used when a category has none of its own; HomeBrandAdapter passes the brand's
     * logo here.
     */
    private final String fallbackImage;
    private final int imageSize;
    /**
     * Snapshot taken once at construction, so clearing categories during a filter loses nothing,
     * and entries added to categories afterwards are never searched.
     */
    private final List allCategories;

    public CategoryListAdapter(Context context, List categories, GroupClickListener listener, int brandPosition, String fallbackImage, int imageSize)
    {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
        this.brandPosition = brandPosition;
        this.fallbackImage = fallbackImage;
        this.imageSize = imageSize;
       allCategories = new ArrayList(categories);
    }

    private void onItemClick(int pos, View v)
    {
        // pos indexes categories as filtered at bind time: if filtering [brake, oil, wiper] leaves
        // [brake, wiper], a tap on wiper reports 1, not 2.
        listener.onGroupClick(brandPosition, pos);
    }

    @Override
    public int getItemCount() { return categories.size(); }

    @Override
    public Filter getFilter()
    {
        return categoryFilter;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int parentPosition)
    {
        if (!categories.isEmpty())
        {
            CustomMethods.setAspectHeight(context, ((CategoryViewHolder)holder).card, 3, 8);

            HomeCategory category = (HomeCategory) categories.get(parentPosition);
            if (category != null)
            {
                String defaultLogo = category.getImage();
                if (defaultLogo != null)
                {
                    CustomMethods.loadImage(context, ((CategoryViewHolder)holder).image, CustomMethods.buildProfileUrl(context, defaultLogo));
                }
                else
                {
                    CustomMethods.loadImage(context, ((CategoryViewHolder)holder).image, CustomMethods.buildProfileUrl(context, fallbackImage));
                }

                String categoryName = category.getName();
                if (categoryName != null)
                {
                    // A null name leaves whatever text this recycled holder showed before.
                    CustomMethods.setTextValue(((CategoryViewHolder)holder).name, categoryName);
                }
                // imageSize is handed as is to setBackgroundFromRes for the name view on every
                // bind.
                CustomMethods.setBackgroundFromRes(context, ((CategoryViewHolder)holder).name, imageSize);

                ((CategoryViewHolder)holder).root.setOnClickListener(view -> onItemClick(parentPosition, view));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_small_category, parent, false);
        return new CategoryViewHolder(view);
    }

    private final Filter categoryFilter = new Filter() {

        @Override
        protected FilterResults performFiltering( CharSequence charSequence)
        {
            List filteredCategories = new ArrayList();

            // A null or empty query restores the full snapshot.
            if (charSequence == null || charSequence.length() == 0)
            {
                filteredCategories.addAll(allCategories);
            }
            else
            {
                // Ignores case and all spaces on both sides, so "wiper blade" matches
                // "WIPERBLADE"; a category with no name matches no query.
                String filterPattern = charSequence.toString().trim().toUpperCase().replace(" ","");
                for (Object obj : allCategories)
                {
                    HomeCategory item = (HomeCategory) obj;
                    if (item.getName() == null) continue;
                    String categoryName = item.getName().trim().toUpperCase().replace(" ", "");
                    if (categoryName.contains(filterPattern))
                    {
                        filteredCategories.add(item);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredCategories;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults)
        {
            // categories is the same list the caller passed in, so the caller's list also ends up
            // holding only the matches.
            categories.clear();
            categories.addAll((List) filterResults.values);
            notifyDataSetChanged();
        }
    };
}
