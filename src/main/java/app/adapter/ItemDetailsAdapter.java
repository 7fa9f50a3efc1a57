/*
 * Lists ItemDetails entries as title-and-value rows. Each bind reads the entry at its position and
 * copies the title and value into the row's two text views. There is no click handling.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.Model.ItemDetails;
import bosch.price.list.pricelist.R;

import app.helpers.CustomMethods;
import app.viewholder.DetailViewHolder;

import java.util.List;

public class ItemDetailsAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List details;

    public ItemDetailsAdapter(Context context, List details)
    {
        this.context = context;
        this.details = details;
    }

    @Override
    public int getItemCount() { return details.size(); }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position)
    {
        if (!details.isEmpty())
        {
            ItemDetails itemDetails = (ItemDetails) details.get(position);
            if (itemDetails != null)
            {
                String itemTitle = itemDetails.getTitle();
                // A null title or value skips that text view, leaving what the recycled holder
                // last showed.
                if (itemTitle != null)
                {
                    CustomMethods.setTextValue(((DetailViewHolder)holder).title, itemTitle);
                }

                String itemValue = itemDetails.getValue();
                if (itemValue != null)
                {
                    CustomMethods.setTextValue(((DetailViewHolder)holder).value, itemValue);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_details, parent, false);
        return new DetailViewHolder(view);
    }
}
