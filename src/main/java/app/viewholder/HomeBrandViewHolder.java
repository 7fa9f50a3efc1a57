/*
 * Holds a brand row's title, image and the nested RecyclerView that lists that brand's categories.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;

public class HomeBrandViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView image;
    public RecyclerView categoryList;

    public HomeBrandViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.homeBrand_tv_title);
        image = itemView.findViewById(R.id.homeBrand_img_image);
        categoryList = itemView.findViewById(R.id.homeBrand_recyclerView);
    }
}
