/*
 * Asks the user to update the app, and the caller's isForced extra decides whether the user may
 * skip. Update calls openPlayStore and then finishes this activity. Skip hands control to
 * openNextPage. Back closes the screen only when the update is not forced. receiveIntent must
 * follow initViews, because it toggles skipText.
 */
package bosch.price.list.pricelist.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bosch.price.list.pricelist.R;

import app.helpers.CustomMethods;
import ui.ActionButton;

public class UpdateAppActivity extends AppCompatActivity {

    private final Context context = UpdateAppActivity.this;

    /**
     * Stays false until receiveIntent reads the extra, so without an intent the back key is
     * allowed.
     */
    private boolean isForced;

    private TextView skipText;


    private void initViews(){
        CustomMethods.log("MyTAG_UpdateApp","init start");
        // The button is a local variable; its click reaches onUpdateClick through a method
        // reference, so no field is needed.
        ActionButton button = new ActionButton(context,findViewById(R.id.updateAppActivity_button));
        button.setText("Update");
        button.setTextColor(R.color.colorWhite);
        button.getButton().setOnClickListener(this::onUpdateClick );
        skipText = findViewById(R.id.updateAppActivity_tv_skip);
        skipText.setOnClickListener(this::onSkipClick);
    }

    private void onUpdateClick(View v){
        CustomMethods.log("MyTAG_UpdateApp","buttonClick open play store and finish activity");
        // open play store and close this activity
        CustomMethods.openPlayStore(context);
        finish();
    }

    private void onSkipClick(View v){
        CustomMethods.log("MyTAG_UpdateApp","skipClick openNextPage");
        // This activity is not finished here; it is passed to openNextPage along with the context.
        CustomMethods.openNextPage(context,UpdateAppActivity.this);
    }


    private void receiveIntent(){
        CustomMethods.log("MyTAG_UpdateApp","receiveIntent called");
        // receive is forced flag
        if(getIntent() != null){
            CustomMethods.log("MyTAG_UpdateApp","receiveIntent intent found");
            // A missing extra reads as false, which shows the skip link and allows back.
            isForced = getIntent().getBooleanExtra("isForced",false);
            CustomMethods.log("MyTAG_UpdateApp","receiveIntent isForced : " + isForced);
            // skip is shown only when not forced
            CustomMethods.setVisible(skipText, !isForced);
        }
    }



    // region region onBackPressed

    @Override
    public void onBackPressed() {
        CustomMethods.log("MyTAG_UpdateApp","onBackPressed");
        // if forced, can't go back
        if(!isForced){
            CustomMethods.log("MyTAG_UpdateApp","onBackPressed isForced : " + !isForced + " finish activity");
            super.onBackPressed();
        }
    }
    // endregion region onBackPressed


    // region region activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);
        CustomMethods.log("MyTAG_UpdateApp","onCreate start");

        // The uid is set before the views are built.
        CustomMethods.setUid(context);
        initViews();

        receiveIntent();
    }

    // endregion region activity

}
