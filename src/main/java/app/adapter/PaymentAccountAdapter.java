/*
 * Lists PaymentAccount entries as image-and-name rows taken from each account's PaymentGateway,
 * and reports the tapped position to ItemClickListener. The gateway's image path goes through
 * buildProfileUrl to loadImage, and its name goes to the row's text view.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitModel.PaymentAccount;
import bosch.price.list.pricelist.RetrofitModel.PaymentGateway;

import app.helpers.CustomMethods;
import listeners.ItemClickListener;
import app.viewholder.ImageValueViewHolder;

import java.util.List;

public class PaymentAccountAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List accounts;
    private final ItemClickListener listener;

    public PaymentAccountAdapter(Context context, List accounts, ItemClickListener listener)
    {
        this.context = context;
        this.accounts = accounts;
        this.listener = listener;
    }

    @Override
    public int getItemCount() { return accounts.size(); }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (!accounts.isEmpty())
        {
            PaymentAccount account = (PaymentAccount) accounts.get(position);
            if (account != null)
            {
                // A null gateway skips both image and name, yet the row still gets its click
                // listener below.
                PaymentGateway paymentGateway = account.getPaymentGateway();
                if (paymentGateway != null)
                {
                    String accountImage = paymentGateway.getImage();
                    // Null and empty values are skipped.
                    if (accountImage != null && !accountImage.isEmpty())
                    {
                        CustomMethods.loadImage(context, ((ImageValueViewHolder)holder).image, CustomMethods.buildProfileUrl(context, accountImage));
                    }

                    // As with the image, a skipped name leaves whatever the recycled holder last
                    // showed.
                    String accountName = paymentGateway.getName();
                    if (accountName != null && !accountName.isEmpty())
                    {
                        CustomMethods.setTextValue(((ImageValueViewHolder)holder).name, accountName);
                    }
                }

                ((ImageValueViewHolder)holder).root.setOnClickListener(view -> onAccountClick(position, view));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_image_value, parent, false);
        return new ImageValueViewHolder(view);
    }

    private void onAccountClick(int position, View view) {
        // Only the index is reported; it indexes the accounts list this adapter was given.
        listener.onItemClick(position);
    }
}
