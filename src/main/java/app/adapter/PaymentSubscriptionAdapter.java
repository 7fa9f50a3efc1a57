/*
 * Binds Subscription entries into the payment layout, copying amount, validity, start time, expiry
 * time and payment info into five text views. SubscriptionAdapter uses another layout and blanks
 * missing fields; this adapter skips any null field instead.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitModel.Subscription;

import app.helpers.CustomMethods;
import app.viewholder.PaymentViewHolder;

import java.util.List;

public class PaymentSubscriptionAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List subscriptions;

    public PaymentSubscriptionAdapter(Context context, List subscriptions)
    {
        this.context = context;
        this.subscriptions = subscriptions;
    }

    @Override
    public int getItemCount() { return subscriptions.size(); }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // No empty-list guard is needed here because RecyclerView only binds positions below
        // getItemCount.
        Subscription subscription = (Subscription) subscriptions.get(position);
        if (subscription != null)
        {
            // Each getter is called twice, once for the check and once for the value. A null
            // leaves that view's previous text on a recycled holder.
            if (subscription.getAmount() != null)
            {
                CustomMethods.setTextValue(((PaymentViewHolder)holder).amount, subscription.getAmount());
            }

            if (subscription.getValidity() != null)
            {
                CustomMethods.setTextValue(((PaymentViewHolder)holder).validity, subscription.getValidity());
            }

            if (subscription.getStartTime() != null)
            {
                CustomMethods.setTextValue(((PaymentViewHolder)holder).startTime, subscription.getStartTime());
            }

            if (subscription.getExpireTime() != null)
            {
                CustomMethods.setTextValue(((PaymentViewHolder)holder).expireTime, subscription.getExpireTime());
            }

            if (subscription.getPaymentInfo() != null)
            {
                CustomMethods.setTextValue(((PaymentViewHolder)holder).paymentInfo, subscription.getPaymentInfo());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_payment, parent, false);
        return new PaymentViewHolder(view);
    }
}
