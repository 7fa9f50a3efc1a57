/*
 * Holds the title, amount and validity views of one plan row, plus the row itself.
 */
package app.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;

public class PlanViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView amount;
    public TextView validity;
    public View root;

    public PlanViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.plan_tv_title);
        amount = itemView.findViewById(R.id.plan_tv_amount);
        validity = itemView.findViewById(R.id.plan_tv_validity);
        // root is the whole row view rather than a child found by id.
        root = itemView;
    }
}
