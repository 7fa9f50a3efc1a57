/*
 * Holds the views of a small category cell (card, image and name), looked up once when the holder
 * is created.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;

public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public View card;
    public ImageView image;
    public TextView name;
    /**
     * root is the item view itself, so a listener set on it covers the whole cell.
     */
    public View root;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        card = itemView.findViewById(R.id.smallCategory_card);
        image = itemView.findViewById(R.id.smallCategory_img_image);
        name = itemView.findViewById(R.id.smallCategory_tv_name);
        root = itemView;
    }
}
