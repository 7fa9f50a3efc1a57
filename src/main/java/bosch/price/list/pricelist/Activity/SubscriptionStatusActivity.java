/*
 * Full-screen result page for a subscription attempt. The caller passes statusTitle,
 * statusDescription and isSuccess extras. receiveIntent reads them, and setStatusInfo fills the
 * texts and switches the page to success or failure styling. The back key is swallowed, so the
 * page closes only through its button, whose click finishes the activity. onCreate must run
 * initViews before receiveIntent, because the styling methods write to the views initViews binds.
 */
package bosch.price.list.pricelist.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import bosch.price.list.pricelist.R;

import app.helpers.CustomMethods;
import ui.ActionButton;

public class SubscriptionStatusActivity extends AppCompatActivity  implements View.OnClickListener{

    /**
     * This activity used as its Context for the helper calls.
     */
    private final Context context = SubscriptionStatusActivity.this;
    private ImageView statusImage;
    private TextView titleText , descriptionText;
    private ActionButton button;
    private ConstraintLayout parentLayout;

    private void initViews(){
        CustomMethods.log("MyTAG_SubscriptionStatus","init start");

        parentLayout = findViewById(R.id.subscriptionStatusActivity_parent);

        statusImage = findViewById(R.id.subscriptionStatusActivity_img_status);
        // The status icon is tinted white once here, before either drawable is set.
        CustomMethods.setImageTint(context,statusImage,R.color.colorWhite);

        titleText = findViewById(R.id.subscriptionStatusActivity_tv_title);
        descriptionText = findViewById(R.id.subscriptionStatusActivity_tv_description);

        button = new ActionButton(context,findViewById(R.id.subscriptionStatusActivity_view_button));
        // The button stays white, and the outcome methods give its label the same colour resource
        // as the page background, so the label carries the status colour.
        button.setBackgroundColor(R.color.colorWhite);
        button.getButton().setOnClickListener(this);
    }


    /*************
     * receive intent
     * show status with success / failed
     */
    private void receiveIntent(){
        CustomMethods.log("MyTAG_SubscriptionStatus","receiveIntent called");
        // The extras are read only when an intent is present; without one, the layout's defaults
        // stay and no styling is applied.
        if(getIntent() != null){
            CustomMethods.log("MyTAG_SubscriptionStatus","receiveIntent intent found");
            String statusTitle = getIntent().getStringExtra("statusTitle");
            String statusDescription = getIntent().getStringExtra("statusDescription");
            // A missing isSuccess extra reads as false, so an intent without the flag renders as a
            // failure.
            boolean status = getIntent().getBooleanExtra("isSuccess",false);
            CustomMethods.log("MyTAG_SubscriptionStatus","receiveIntent setStatusInfo status = " + status);
            setStatusInfo(statusTitle,statusDescription,status);
        }
    }


    /********
     * status
     * one to set failed state
     * one to set success state
     */
    private void setFailure(){
        // Mirrors setSuccess, using the failure colour, the "Failed" label and the sad icon.
        CustomMethods.log("MyTAG_SubscriptionStatus","setFailure called");
        CustomMethods.setBackgroundFromRes(context,parentLayout,R.color.colorFailure);
        button.setText("Failed");
        button.setTextColor(R.color.colorFailure);
        CustomMethods.setImageResource(statusImage,R.drawable.ic_sad);
    }

    private void setStatusInfo(String title , String description , boolean isSuccess){
        CustomMethods.log("MyTAG_SubscriptionStatus","setStatusInfo start");

        // The texts are set before the styling branch, whatever the outcome.
        CustomMethods.setTextValue(titleText,title);
        CustomMethods.setTextValue(descriptionText,description);

        if(isSuccess){
            CustomMethods.log("MyTAG_SubscriptionStatus","setStatusInfo isSuccess true, so set success");
            setSuccess();
        }else {
            CustomMethods.log("MyTAG_SubscriptionStatus","setStatusInfo isSuccess false, so set failures");
            setFailure();
        }
    }

    private void setSuccess(){
        CustomMethods.log("MyTAG_SubscriptionStatus","setSuccess called");

        // Page background and button label share colorSuccess, and the icon switches to the
        // smiling drawable.
        CustomMethods.setBackgroundFromRes(context,parentLayout,R.color.colorSuccess);
        button.setText("Success");
        button.setTextColor(R.color.colorSuccess);
        CustomMethods.setImageResource(statusImage,R.drawable.ic_smile);
    }






    // region region onBackPressed
    @Override
    public void onBackPressed() {
        // super is not called, so the back key does nothing and the button is the only way to
        // leave.
        CustomMethods.log("MyTAG_SubscriptionStatus","onBackPressed clicked");
        // do nothing
    }


    // endregion region onBackPressed



    // region region onclick
    @Override
    public void onClick(View v) {
        CustomMethods.log("MyTAG_SubscriptionStatus","onClick start");
        if(v == button.getButton()){
            CustomMethods.log("MyTAG_SubscriptionStatus","onClick button click to close page");
            finish();
        }
    }

    // endregion region onclick




    //region region activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the layout is first shown without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_subscription_status);
        CustomMethods.log("MyTAG_SubscriptionStatus","onCreate start");

        // Views must be bound before receiveIntent styles them.
        initViews();

        receiveIntent();
    }

    // endregion region activity

}
