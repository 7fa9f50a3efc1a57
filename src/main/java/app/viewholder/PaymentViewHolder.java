/*
 * Holds the five text views of one payment row: amount, validity, start time, expiry time and
 * payment info. SubscriptionViewHolder reuses it unchanged, so both row layouts must carry these
 * same ids.
 */
package app.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;

public class PaymentViewHolder extends RecyclerView.ViewHolder {
    public TextView amount;
    public TextView validity;
    public TextView startTime;
    public TextView expireTime;
    public TextView paymentInfo;

    public PaymentViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id the inflated layout lacks, so every id looked up
        // here must exist in each layout this holder or its subclass is given.
        amount = itemView.findViewById(R.id.payment_tv_amount);
        validity = itemView.findViewById(R.id.payment_tv_validity);
        startTime = itemView.findViewById(R.id.payment_tv_startTime);
        expireTime = itemView.findViewById(R.id.payment_tv_expireTime);
        paymentInfo = itemView.findViewById(R.id.payment_tv_paymentInfo);
    }
}
