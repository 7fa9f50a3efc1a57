/*
 * Binds each paid plan to a layout_plan row through PlanViewHolder, showing its title, rupee price
 * and validity in days. A tap on the row hands the plan's position to the ItemClickListener, so
 * the caller looks the plan up in its own list. The adapter keeps the list it is given and does
 * not copy it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitModel.Plan;

import java.util.List;

import app.helpers.CustomMethods;
import app.viewholder.PlanViewHolder;
import listeners.ItemClickListener;

/**
 * The paid plans: title, price and days; a tap reports the plan's position.
 */
public class PlanListAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List plans;
    private final ItemClickListener listener;

    public PlanListAdapter(Context context, List plans, ItemClickListener listener)
    {
        this.context = context;
        this.plans = plans;
        this.listener = listener;
    }

    @Override
    public int getItemCount() { return plans.size(); }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // The list is raw, so each element is cast to Plan here, and any other element type throws
        // ClassCastException.
        Plan plan = (Plan) plans.get(position);
        CustomMethods.setTextValue(((PlanViewHolder)holder).title, plan.getTitle());
        // The amount gets a rupee-sign prefix, and validity gets a " days" suffix: an amount of
        // 499 shows "₹ 499" and a validity of 30 shows "30 days".
        CustomMethods.setTextValue(((PlanViewHolder)holder).amount, "₹ " + plan.getAmount());
        CustomMethods.setTextValue(((PlanViewHolder)holder).validity, plan.getValidity() + " days");
        ((PlanViewHolder)holder).root.setOnClickListener(view -> listener.onItemClick(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_plan, parent, false);
        return new PlanViewHolder(view);
    }
}
