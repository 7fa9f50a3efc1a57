/*
 * Shows one row per HomeBrand with a title, a logo and a nested three-column grid of its
 * categories. Each bind builds a new CategoryListAdapter for the row. It passes the brand's logo
 * as the fallback image and the row's position as the brand index. Category taps come back through
 * categoryClickListener, which forwards the brand and category indices unchanged to the outer
 * GroupClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitModel.HomeBrand;
import bosch.price.list.pricelist.RetrofitModel.HomeCategory;

import app.helpers.CustomMethods;
import listeners.GroupClickListener;
import app.viewholder.HomeBrandViewHolder;

import java.util.List;

public class HomeBrandAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List brands;
    private final GroupClickListener listener;
    private final int imageSize;

    public HomeBrandAdapter(Context context, List brands, GroupClickListener listener, int imageSize)
    {
        this.context = context;
        this.brands = brands;
        this.listener = listener;
        this.imageSize = imageSize;
    }

    @Override
    public int getItemCount() { return brands.size(); }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int parentPosition)
    {
        if (!brands.isEmpty())
        {
            HomeBrand brand = (HomeBrand) brands.get(parentPosition);
            if (brand != null)
            {
                String brandName = brand.getTitle();
                // A null title or logo skips that view, leaving what the recycled holder last
                // showed.
                if (brandName != null)
                {
                    CustomMethods.setTextValue(((HomeBrandViewHolder)holder).title, brandName);
                }

                String defaultLogo = brand.getImage();
                if (defaultLogo != null)
                {
                    CustomMethods.loadImage(context, ((HomeBrandViewHolder)holder).image, CustomMethods.buildProfileUrl(context, defaultLogo));
                }

                ((HomeBrandViewHolder)holder).categoryList.setLayoutManager(new GridLayoutManager(context, 3));
                ((HomeBrandViewHolder)holder).categoryList.setNestedScrollingEnabled(false);

                List<HomeCategory> categories = brand.getCategories();
                // A null category list throws here; an empty one clears the recycled row's grid.
                if (!categories.isEmpty())
                {
                    // The brand logo path doubles as fallbackImage, so a category without an image
                    // shows its brand's logo; a brand with no logo passes null.
                    CategoryListAdapter adapter = new CategoryListAdapter(context, categories, categoryClickListener, parentPosition, defaultLogo, imageSize);
                    ((HomeBrandViewHolder)holder).categoryList.setAdapter(adapter);
                }
                else ((HomeBrandViewHolder)holder).categoryList.setAdapter(null);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_brand, parent, false);
        return new HomeBrandViewHolder(view);
    }

    /**
     * Only relays. Its parentPosition is the brandPosition CategoryListAdapter was built with,
     * which is this adapter's bind position for that row.
     */
    private final GroupClickListener categoryClickListener = new GroupClickListener() {
        @Override
        public void onGroupClick(int parentPosition, int childPosition) {
            listener.onGroupClick(parentPosition, childPosition);
        }
    };
}
