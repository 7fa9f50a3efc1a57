/*
 * Shows a list of payments or a list of advances, chosen by the launching intent's "type" extra.
 * init sets up the RecyclerView with a vertical layout manager and dividers, and finds the title
 * and empty-state views. receiveIntent then fills the list from the matching serializable extra.
 * Type "1" uses PaymentSubscriptionAdapter over "payments", and "2" uses SubscriptionAdapter over
 * "advances". When the extra is absent, the empty view replaces the list. Any other non-null type
 * closes the page, and the back image behaves like the system back action.
 */
package bosch.price.list.pricelist.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;

import app.adapter.PaymentSubscriptionAdapter;
import app.adapter.SubscriptionAdapter;

import app.helpers.CustomMethods;

import java.util.List;

public class PaymentsActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String MyTAG_Payments = "MyTAG_Payments";

    private final Context context = this;
    private TextView titleText;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private ImageView backImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments);
        CustomMethods.log(MyTAG_Payments, "onCreate start");

        CustomMethods.setUid(context);

        // init must come before receiveIntent, because receiveIntent sets the adapter and the
        // visibility of the views found here.
        init();

        receiveIntent();

    }

    private void init() {
        CustomMethods.log(MyTAG_Payments, "init start");

        LinearLayout topBar = findViewById(R.id.paymentsActivity_topBar);
        backImage = findViewById(R.id.paymentsActivity_img_back);
        backImage.setOnClickListener(this);
        titleText = findViewById(R.id.paymentsActivity_tv_title);

        recyclerView = findViewById(R.id.paymentsActivity_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        // Draws the design_divider drawable between the vertically stacked rows.
        dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.design_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        CustomMethods.attachElevationOnScroll(recyclerView, topBar);
        emptyView = findViewById(R.id.paymentsActivity_tv_empty);
    }


    private void receiveIntent() {
        CustomMethods.log(MyTAG_Payments, "receiveIntent called");
        if (getIntent() != null) {
            CustomMethods.log(MyTAG_Payments, "receiveIntent intent found");
            String type = getIntent().getStringExtra("type");
            // With a null type neither branch runs. The page stays open with no adapter and the
            // layout's default visibility and title.
            if (type != null) {
                CustomMethods.log(MyTAG_Payments, "receiveIntent type : " + type);
                if (type.equals("1")) {
                    CustomMethods.log(MyTAG_Payments, "receiveIntent type payments");
                    // Yields null when the extra is missing, which leads to the empty view. A
                    // non-null but empty list still gets an adapter and keeps emptyView hidden.
                    List payments = (List) getIntent().getSerializableExtra("payments");
                    if (payments != null) {
                        CustomMethods.log(MyTAG_Payments, "receiveIntent payments found");
                        PaymentSubscriptionAdapter adapter = new PaymentSubscriptionAdapter(context, payments);

                        recyclerView.setAdapter(adapter);

                        // Exactly one of the list and the empty view is visible after each branch.
                        CustomMethods.setVisible(emptyView, false);
                        CustomMethods.setVisible(recyclerView, true);
                    } else {
                        CustomMethods.log(MyTAG_Payments, "receiveIntent payments not found");
                        CustomMethods.setVisible(recyclerView, false);
                        CustomMethods.setVisible(emptyView, true);
                    }

                    // The title is set whether or not the list was found.
                    CustomMethods.setTextValue(titleText, "My Payments");
                } else if (type.equals("2")) {
                    CustomMethods.log(MyTAG_Payments, "receiveIntent type advances");
                    List advances = (List) getIntent().getSerializableExtra("advances");
                    if (advances != null) {
                        CustomMethods.log(MyTAG_Payments, "receiveIntent advances found");
                        SubscriptionAdapter adapter = new SubscriptionAdapter(context, advances);

                        recyclerView.setAdapter(adapter);

                        CustomMethods.setVisible(recyclerView, true);
                        CustomMethods.setVisible(emptyView, false);
                    } else {
                        CustomMethods.log(MyTAG_Payments, "receiveIntent advances not found");
                        CustomMethods.setVisible(recyclerView, false);
                        CustomMethods.setVisible(emptyView, true);
                    }

                    CustomMethods.setTextValue(titleText, "My Advances");
                } else {
                    CustomMethods.log(MyTAG_Payments, "receiveIntent close page");
                    // Any unrecognised type, for example "3", closes the page immediately.
                    finish();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        CustomMethods.log(MyTAG_Payments, "onClick start");
        if (v == backImage) {
            CustomMethods.log(MyTAG_Payments, "onClick imageView back clicked");
            // Tapping the back image has the same effect as the system back action.
            onBackPressed();
        }
    }
}
