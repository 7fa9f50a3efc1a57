package app.viewholder;

import android.view.View;

/**
 * An advance row: the same fields as a payment row (layout_advance).
 */
public class SubscriptionViewHolder extends PaymentViewHolder {

    /**
     * Adds nothing; its layout must carry every payment_tv_ id the parent looks up.
     */
    public SubscriptionViewHolder(View itemView) {
        super(itemView);
    }
}
