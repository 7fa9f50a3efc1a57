/*
 * Holds the views of an image-and-name cell. root is the whole item view, so it can take row taps.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;

public class ImageValueViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView name;
    public View root;

    public ImageValueViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.imageValue_img_image);
        name = itemView.findViewById(R.id.imageValue_tv_name);
        root = itemView;
    }
}
