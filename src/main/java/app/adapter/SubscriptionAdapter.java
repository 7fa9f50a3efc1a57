/*
 * Binds Subscription entries into the advance layout with the same five fields as
 * PaymentSubscriptionAdapter: amount, validity, start time, expiry time and payment info. Every
 * field is written on each bind, with null written as an empty string, so each row reflects only
 * its own subscription. There are no click handlers.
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
import app.viewholder.SubscriptionViewHolder;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List subscriptions;

    public SubscriptionAdapter(Context context, List subscriptions)
    {
        this.context = context;
        this.subscriptions = subscriptions;
    }

    @Override
    public int getItemCount()
    {
        return subscriptions.size();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position)
    {
        if (!subscriptions.isEmpty())
        {
            // Each getter is read once into a local, and that local is both checked and written.
            Subscription subscription = (Subscription) subscriptions.get(position);
            if (subscription != null)
            {
                String amount = subscription.getAmount();
                // A null field empties its text, so a recycled row shows no value from another
                // subscription.
                if (amount != null)
                {
                    CustomMethods.setTextValue(((SubscriptionViewHolder)holder).amount, amount);
                }
                else CustomMethods.setTextValue(((SubscriptionViewHolder)holder).amount, "");

                String validity = subscription.getValidity();
                if (validity != null)
                {
                    CustomMethods.setTextValue(((SubscriptionViewHolder)holder).validity, validity);
                }
                else CustomMethods.setTextValue(((SubscriptionViewHolder)holder).validity, "");

                String startTime = subscription.getStartTime();
                if (startTime != null)
                {
                    CustomMethods.setTextValue(((SubscriptionViewHolder)holder).startTime, startTime);
                }
                else CustomMethods.setTextValue(((SubscriptionViewHolder)holder).startTime, "");

                String expireTime = subscription.getExpireTime();
                if (expireTime != null)
                {
                    CustomMethods.setTextValue(((SubscriptionViewHolder)holder).expireTime, expireTime);
                }
                else CustomMethods.setTextValue(((SubscriptionViewHolder)holder).expireTime, "");

                String paymentInfo = subscription.getPaymentInfo();
                if (paymentInfo != null)
                {
                    CustomMethods.setTextValue(((SubscriptionViewHolder)holder).paymentInfo, paymentInfo);
                }
                else CustomMethods.setTextValue(((SubscriptionViewHolder)holder).paymentInfo, "");
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_advance, parent, false);
        // Inflates layout_advance, not layout_payment, although the data type and fields match
        // PaymentSubscriptionAdapter.
        return new SubscriptionViewHolder(view);
    }
}
