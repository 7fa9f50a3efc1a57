/*
 * Shows the signed-in user's subscription on one screen. onCreate first fills the views from the
 * cached AppState.user. If a network is present, it then refreshes them from the server through an
 * asynchronous getSubscription call. Both paths end in setSubscription, which writes
 * AppState.isPlanActive and the text fields, so a server reply overwrites what the local copy
 * showed. The reply also carries payment and advance lists, which are kept in fields and passed to
 * PaymentsActivity when their links are tapped. Several error codes clear the shared login flag
 * and AppState.uid.
 */
package bosch.price.list.pricelist.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitClient.RetrofitClient;
import bosch.price.list.pricelist.RetrofitModel.Subscription;
import bosch.price.list.pricelist.RetrofitModel.SubscriptionResponse;
import bosch.price.list.pricelist.RetrofitModel.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.helpers.AppState;
import app.helpers.CustomMethods;
import app.helpers.ErrorReporter;
import app.helpers.SessionUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.ActionButton;
import views.AlertDialogView;

public class SubscriptionDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static reference that onClick sets to this instance just before starting
     * RechargePlanListActivity; being static, it keeps pointing at this activity until something
     * overwrites it.
     */
    public static Activity currentActivity;
    /**
     * This activity used as its Context; holding the reference at construction is fine, but the
     * calls that use it only run from onCreate onward.
     */
    private final Context context = SubscriptionDetailsActivity.this;

    private ImageView backButton , profileImage;
    private TextView titleText , descriptionText , amountText  ,validityText , startText , expireText , paymentInfoText
            , paymentsText , advanceText;
    private ActionButton activateButton;
    private AlertDialogView reportDialog;

    /**
     * Raw lists that initViews sets to empty ArrayLists. A code "1" reply replaces them with the
     * server's lists, which may be null, and onClick passes them on as Serializable extras.
     */
    private List payments , advances;


    /**
     * Must run after setContentView, because every findViewById here searches the inflated layout.
     * This activity is the single click listener for back, payments, advance, activate and the
     * dialog button, and onClick tells them apart by view identity.
     */
    private void initViews(){
        CustomMethods.log("MyTAG_SubscriptionDetails","init called");

        backButton = findViewById(R.id.subscriptionDetailsActivity_img_back);
        backButton.setOnClickListener(this);
        profileImage = findViewById(R.id.subscriptionDetailsActivity_img_profile);
        titleText = findViewById(R.id.subscriptionDetailsActivity_tv_title);
        descriptionText = findViewById(R.id.subscriptionDetailsActivity_tv_description);
        amountText = findViewById(R.id.subscriptionDetailsActivity_tv_amount);
        validityText = findViewById(R.id.subscriptionDetailsActivity_tv_validity);
        startText = findViewById(R.id.subscriptionDetailsActivity_tv_start);
        expireText = findViewById(R.id.subscriptionDetailsActivity_tv_expire);
        paymentInfoText = findViewById(R.id.subscriptionDetailsActivity_tv_paymentInfo);
        paymentsText = findViewById(R.id.subscriptionDetailsActivity_tv_payments);
        paymentsText.setOnClickListener(this);
        advanceText = findViewById(R.id.subscriptionDetailsActivity_tv_advance);
        advanceText.setOnClickListener(this);
        // ActionButton wraps the found view; clicks arrive on its inner getButton() view, which is
        // what onClick compares against.
        activateButton = new ActionButton(context , findViewById(R.id.subscriptionDetailsActivity_button));
        activateButton.setText("Activate Now");
        activateButton.getButton().setOnClickListener(this);
        reportDialog = new AlertDialogView(context);
        reportDialog.setup(R.color.colorText , R.color.colorWarningInternetNo , "Send Report !");
        reportDialog.getButton().setOnClickListener(this);

        // Both lists start empty, so the fields are non-null before any server reply arrives.
        payments = new ArrayList<>();
        advances = new ArrayList<>();
    }


    // region region read subscription
    private void fetchSubscription(){
        CustomMethods.log("MyTAG_SubscriptionDetails","readSubscription called");

        // The request sends the package name, the app version as a string and AppState.uid,
        // against the base URL stored in the session; onCreate calls setUid first so that uid is
        // filled in.
        Call<SubscriptionResponse> call = RetrofitClient.getInstance(SessionUtils.getServerUrl(context)).getApi().getSubscription(
                "bosch.price.list.pricelist",
                String.valueOf(CustomMethods.getAppVersion(context)),
                AppState.uid
        );
        // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
        // thread, which is what lets them touch views directly.
        call.enqueue(new Callback<SubscriptionResponse>() {
            @Override
            public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
                CustomMethods.log("MyTAG_SubscriptionDetails","readSubscription onResponse");

                // A non-2xx status or an empty body goes to the else branch and is reported as
                // "response null"; otherwise the body's string code picks the branch.
                if(response.isSuccessful() && response.body() != null){
                    CustomMethods.log("MyTAG_SubscriptionDetails","readSubscription response found");
                    CustomMethods.log("MyTAG_SubscriptionDetails","readSubscription response code : " + response.body().getCode());
                    CustomMethods.log("MyTAG_SubscriptionDetails","readSubscription response message : " + response.body().getMessage());
                    // Switching on a String throws NullPointerException if getCode() returns null,
                    // so every reply needs a code.
                    switch (response.body().getCode()){
                        // Code "0" is a server-side failure. It is reported with the server's
                        // message and leaves the views as they were.
                        case "0":{
                            CustomMethods.log("MyTAG_SubscriptionDetails","readSubscription failed");
                            ErrorReporter.report(context,"MyTAG_SubscriptionDetails","readSubscription",response.body().getMessage());
                            return;
                        }
                        // Code "1" is success. The subscription is applied only if present. Each
                        // list replaces its field, and its link is made visible only if the list
                        // is non-null, so an empty but non-null list still shows the link.
                        case "1":{
                            CustomMethods.log("MyTAG_SubscriptionDetails","readSubscription response code success");
                            // set subscription details
                            Subscription subscription = response.body().getSubscription();
                            if(subscription != null)setSubscription(subscription);
                            // set payments
                            payments = response.body().getPayments();
                            if(payments != null)CustomMethods.setVisible(paymentsText,true);
                            // set advances
                            advances = response.body().getAdvances();
                            if(advances != null)CustomMethods.setVisible(advanceText,true);

                            return;
                        }
                        // Code "2" means the server found no uid. The stored login flag is set to
                        // false and the shared AppState.uid is blanked, so later requests carry no
                        // uid.
                        case "2":{
                            CustomMethods.log("MyTAG_SubscriptionDetails","readSubscription UID empty");
                            SessionUtils.setLoginStatus(context,false);
                            AppState.uid = "";
                            ErrorReporter.report(context,"MyTAG_SubscriptionDetails","readSubscription","UID not found");
                            return;
                        }
                        // Codes "300" and "301" fall through to the same block, which resets the
                        // session the same way as code "2" and reports a fixed message.
                        case "300":
                        case "301":{
                            CustomMethods.log("MyTAG_SubscriptionDetails","readSubscription user blocked");
                            SessionUtils.setLoginStatus(context,false);
                            AppState.uid = "";
                            ErrorReporter.report(context,"MyTAG_SubscriptionDetails","readSubscription","user blocked from database or firebase");
                            return;
                        }
                        // Code "303" resets the session like the blocked case but reports the
                        // server's own message.
                        case "303":{
                            SessionUtils.setLoginStatus(context,false);
                            AppState.uid = "";
                            ErrorReporter.report(context,"MyTAG_SubscriptionDetails","readSubscription",response.body().getMessage());
                            return;
                        }
                        // Code "304" opens ProfileActivity flagged as a new user. This screen is
                        // not finished, so it stays underneath on the back stack.
                        case "304":{
                            CustomMethods.log("MyTAG_SubscriptionDetails","readSubscription user not found, new user open profile page");
                            // go to new user page
                            Intent userIntent = new Intent(context, ProfileActivity.class);
                            userIntent.putExtra("isNewUser",true);
                            startActivity(userIntent);
                            return;
                        }
                        // Any other code, including ones added on the server later, is only
                        // reported; the views keep their current values.
                        default:{
                            CustomMethods.log("MyTAG_SubscriptionDetails","readSubscription default");
                            ErrorReporter.report(context,"MyTAG_SubscriptionDetails","readSubscription","read user details failed");
                            return;
                        }
                    }
                }else {
                    CustomMethods.log("MyTAG_SubscriptionDetails","readSubscription response null");
                    ErrorReporter.report(context,"MyTAG_SubscriptionDetails","readSubscription","response null");
                }
            }

            @Override
            public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
                CustomMethods.log("MyTAG_SubscriptionDetails","readSubscription onFailure : " + t.getLocalizedMessage());
                ErrorReporter.report(context,"MyTAG_SubscriptionDetails","readSubscription","onFailure : " + t.getLocalizedMessage());
            }
        });

    }


    // endregion region read subscription





    private void setSubscription(Subscription subscription){
        // Shared by the local and server paths. It is called once with cached data and again if
        // the server answers code "1", and the second call overwrites the first.
        CustomMethods.log("MyTAG_SubscriptionDetails","setSubscription called");

        // set activated
        AppState.isPlanActive = subscription.isActivated();
        // The shared AppState.isPlanActive flag is written first, and the activate button is
        // disabled while the plan is active, so an active user cannot start another recharge from
        // here.
        activateButton.setEnabled(!AppState.isPlanActive);

        if(AppState.isPlanActive){
            CustomMethods.log("MyTAG_SubscriptionDetails","setSubscriptionDetails my plan valid");
            CustomMethods.setTextValue(titleText,"Congratulations");
            CustomMethods.setTextValue(descriptionText,"You are allowed to access all items easily.");
        }else {
            CustomMethods.log("MyTAG_SubscriptionDetails","setSubscriptionDetails my plan invalid");
            CustomMethods.setTextValue(titleText,"So Sad");
            CustomMethods.setTextValue(descriptionText,"You need to subscribe plans, to access all items.");
        }

        // Each field is written only when non-null, so a null never blanks a value set earlier.
        // For example, a local amount "499" followed by a server amount of null leaves "499" on
        // screen.
        String amount = subscription.getAmount();
        if(amount != null){
            CustomMethods.log("MyTAG_SubscriptionDetails","setSubscription amount : " + amount);
            CustomMethods.setTextValue(amountText,subscription.getAmount());
        }

        String validity = subscription.getValidity();
        if(validity != null){
            CustomMethods.log("MyTAG_SubscriptionDetails","setSubscription validity : " + validity);
            CustomMethods.setTextValue(validityText,subscription.getValidity());
        }

        String startTime = subscription.getStartTime();
        if(startTime != null){
            CustomMethods.log("MyTAG_SubscriptionDetails","setSubscription startTime : " + startTime);
            CustomMethods.setTextValue(startText,subscription.getStartTime());
        }

        String expireTime = subscription.getExpireTime();
        if(expireTime != null){
            CustomMethods.log("MyTAG_SubscriptionDetails","setSubscription expireTime : " + expireTime);
            CustomMethods.setTextValue(expireText,subscription.getExpireTime());
        }

        String paymentInfo = subscription.getPaymentInfo();
        if(paymentInfo != null){
            CustomMethods.log("MyTAG_SubscriptionDetails","setSubscription paymentInfo : " + paymentInfo);
            CustomMethods.setTextValue(paymentInfoText,paymentInfo);
        }

    }



    // region region set from local
    private void setSubscriptionDetails(){
        // Reads the cached user from AppState. If it is null, nothing is changed and the layout's
        // default texts and image remain.
        CustomMethods.log("MyTAG_SubscriptionDetails","setSubscriptionDetails start");
        User user = AppState.user;
        if(user != null){
            CustomMethods.log("MyTAG_SubscriptionDetails","setSubscriptionDetails user found");
            // set profile
            if(user.getUserDetails() != null){
                CustomMethods.log("MyTAG_SubscriptionDetails","setSubscriptionDetails user details found");
                if(user.getUserDetails().getUserProfile() != null){
                    CustomMethods.log("MyTAG_SubscriptionDetails","setSubscriptionDetails user profile : " + user.getUserDetails().getUserProfile());
                    // No separator is inserted, so the stored server URL must end with "/". A base
                    // "B/" and profile "u1.jpg" give "B/Images/Profile/u1.jpg".
                    String profileUrl = SessionUtils.getServerUrl(context) + "Images/Profile/" + user.getUserDetails().getUserProfile();
                    CustomMethods.loadProfileImage(context,profileImage,profileUrl);
                }else {
                    CustomMethods.log("MyTAG_SubscriptionDetails","setSubscriptionDetails user profile not found");
                    CustomMethods.setImageResource(profileImage,R.drawable.img_profile);
                }
            }else {
                CustomMethods.log("MyTAG_SubscriptionDetails","setSubscriptionDetails user details not found");
                // Missing user details and a missing profile name both fall back to the bundled
                // default profile drawable.
                CustomMethods.setImageResource(profileImage,R.drawable.img_profile);
            }

            // set subscription if not null
            Subscription subscription = user.getSubscription();
            // The cached subscription goes through the same setSubscription as the server reply.
            if(subscription != null){
                CustomMethods.log("MyTAG_SubscriptionDetails","setSubscriptionDetails subscription found");
                setSubscription(subscription);
            }

        }
    }


    // endregion set from local



    // region region on click
    @Override
    public void onClick(View v) {
        CustomMethods.log("MyTAG_SubscriptionDetails","onClick start");
        // Views are matched by reference, not by id, so each comparison needs the exact object
        // stored in initViews.
        if(v == backButton){
            CustomMethods.log("MyTAG_SubscriptionDetails","onClick image view back click");
            onBackPressed();
        }else if(v == activateButton.getButton()){
            CustomMethods.log("MyTAG_SubscriptionDetails","onClick button click open recharge plan page");
            Intent intent;
            // Logged-in users go to the recharge plan list; others go to login. currentActivity is
            // set only on the logged-in path.
            if(SessionUtils.isLoggedIn(context)){
                CustomMethods.log("MyTAG_SubscriptionDetails","onClick button user login");
                CustomMethods.log("MyTAG_SubscriptionDetails","onClick user logged in, open subscription plan page");
                currentActivity = SubscriptionDetailsActivity.this;
                // open recharge page
                intent = new Intent(context, RechargePlanListActivity.class);
            }else {
                CustomMethods.log("MyTAG_SubscriptionDetails","onClick user logged out, open login page");
                intent = new Intent(context , LoginActivity.class);
            }
            startActivity(intent);
        }else if(v == paymentsText){
            CustomMethods.log("MyTAG_SubscriptionDetails","onClick open subscription transactions activity");
            Intent intent;
            // The payments link opens PaymentsActivity with type "1" and the payments list. If the
            // server sent a null list, the extra is null.
            if(!SessionUtils.isLoggedIn(context)){
                CustomMethods.log("MyTAG_SubscriptionDetails","onClick user logged out, open login page");
                intent = new Intent(context , LoginActivity.class);
            }else {
                CustomMethods.log("MyTAG_SubscriptionDetails","onClick user logged in, open transaction list");
                intent = new Intent(context, PaymentsActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("payments", (Serializable) payments);
            }
            startActivity(intent);
        }else if(v == advanceText){
            CustomMethods.log("MyTAG_SubscriptionDetails","onClick advance payments activity");
            Intent intent;
            // The advance link uses the same screen with type "2" and the list under the
            // "advances" key, so the receiver must read the key that matches the type.
            if(!SessionUtils.isLoggedIn(context)){
                CustomMethods.log("MyTAG_SubscriptionDetails","onClick user logged out, open login page");
                intent = new Intent(context , LoginActivity.class);
            }else {
                CustomMethods.log("MyTAG_SubscriptionDetails","onClick user logged in, advance payments");
                intent = new Intent(context, PaymentsActivity.class);
                intent.putExtra("type","2");
                intent.putExtra("advances", (Serializable) advances);
            }
            startActivity(intent);
        }
        else if(v == reportDialog.getButton()){
            // The only action on the dialog's button is hiding it.
            CustomMethods.log("MyTAG_SubscriptionDetails","onClick close dialog");
            reportDialog.setVisible(false);
        }
    }



    // endregion on click



    // region region activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before initViews, which depends on it. Cached values are shown
        // next, so the screen is filled even without a network.
        setContentView(R.layout.activity_subscription_details);
        CustomMethods.log("MyTAG_SubscriptionDetails","onCreate called");

        // init views
        initViews();


        // set from local
        setSubscriptionDetails();

        // if network found, read from server
        if(CustomMethods.isNetworkConnected(context)){
            // Without a connection only the cached values are shown.
            CustomMethods.log("MyTAG_SubscriptionDetails","onCreate internet connected");

            // setUid runs before fetchSubscription because the request reads AppState.uid when it
            // is built.
            CustomMethods.setUid(context);
            // read subscription
            fetchSubscription();

        }

    }

    // endregion region activity


}
