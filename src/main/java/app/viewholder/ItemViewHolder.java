/*
 * Holds the views of one item row: the part number, a number, an image, a lock icon and the row
 * itself. It looks them up once, when the holder is made, so binding a row reuses them instead of
 * searching the layout again.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView partNumber;
    public TextView number;
    public ImageView image;
    public ImageView lockIcon;
    public View root;

    public ItemViewHolder(View itemView) {
        super(itemView);
        // Each lookup returns null if the inflated layout lacks that id, so the row layout must
        // contain all four ids.
        partNumber = itemView.findViewById(R.id.item_tv_partNumber);
        number = itemView.findViewById(R.id.item_tv_number);
        image = itemView.findViewById(R.id.item_img_image);
        lockIcon = itemView.findViewById(R.id.item_img_lock);
        // root is the row view itself rather than a child found by id.
        root = itemView;
    }
}
