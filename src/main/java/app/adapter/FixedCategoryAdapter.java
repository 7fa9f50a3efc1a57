/*
 * Binds CategoryFixed entries into the same small category card layout that CategoryListAdapter
 * uses; each card shows an image and a name and reports its position when tapped. The image comes
 * from the server path when there is one and otherwise from a bundled logo drawable. When
 * highlightBrand is set, the name passes through formatItemCode with a fixed brand string before
 * display.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitModel.CategoryFixed;

import app.helpers.CustomMethods;
import listeners.ItemClickListener;
import app.viewholder.CategoryViewHolder;

import java.util.List;

public class FixedCategoryAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List items;
    private final ItemClickListener listener;
    /**
     * Handed as is to setBackgroundFromRes for the name view on every bind.
     */
    private final int textSize;
    private final boolean highlightBrand;

    public FixedCategoryAdapter(Context context, List items, ItemClickListener listener, int textSize, boolean highlightBrand)
    {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.textSize = textSize;
        this.highlightBrand = highlightBrand;
    }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position)
    {
        CategoryFixed category = (CategoryFixed) items.get(position);
        if (category != null)
        {
            // Passes the same 3 and 8 as CategoryListAdapter, so cards in both grids are sized
            // alike.
            CustomMethods.setAspectHeight(context, ((CategoryViewHolder)holder).card, 3, 8);

            String image = category.getImage();
            // Null and empty paths both fall back to the bundled drawable, so a recycled card
            // never keeps the previous category's picture.
            if (image != null && !image.isEmpty())
            {
                CustomMethods.loadImage(context, ((CategoryViewHolder)holder).image, CustomMethods.buildProfileUrl(context, image));
            }
            else
            {
                CustomMethods.setImageResource(((CategoryViewHolder)holder).image, R.drawable.logo_square);
            }

            String categoryName = category.getName();
            // A null name skips formatting and is passed to setTextValue as null.
            if (highlightBrand && categoryName != null)
            {
                categoryName = CustomMethods.formatItemCode(categoryName, "Bosch");
            }
            CustomMethods.setTextValue(((CategoryViewHolder)holder).name, categoryName);
            CustomMethods.setBackgroundFromRes(context, ((CategoryViewHolder)holder).name, textSize);

            ((CategoryViewHolder)holder).root.setOnClickListener(view -> onItemClick(position, view));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_small_category, parent, false);
        return new CategoryViewHolder(view);
    }

    private void onItemClick(int position,  View view) {
        // Reports only the position; unlike CategoryListAdapter, there is no parent index.
        listener.onItemClick(position);
    }
}
