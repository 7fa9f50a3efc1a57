/*
 * Holds the title and value text views of one detail row, looked up once in the constructor.
 */
package app.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;

public class DetailViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView value;

    public DetailViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.itemDetails_tv_title);
        value = itemView.findViewById(R.id.itemDetails_tv_value);
    }
}
