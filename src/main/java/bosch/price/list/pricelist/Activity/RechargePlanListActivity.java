/*
 * Checks that a user is logged in, then fetches payment plans and payment accounts from the server
 * with Retrofit and lists the plans in a RecyclerView. Tapping a plan either opens a gateway
 * activity directly when there is one account, or opens a bottom sheet of accounts when there are
 * several. The fields plans, paymentAccounts and selectedPlanPosition carry the chosen plan from
 * the plan tap to the account tap. onCreate runs initViews before checkUserLogin, because the
 * login check and the network callback both use the alert view, the lists and the dialog that
 * initViews creates. A banner ad is built in code and joins the layout only after it loads.
 */
package bosch.price.list.pricelist.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PaymentAccountAdapter;
import app.adapter.PlanListAdapter;
import app.helpers.AppState;
import app.helpers.CustomMethods;
import app.helpers.ErrorReporter;
import app.helpers.SessionUtils;

import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitClient.RetrofitClient;
import bosch.price.list.pricelist.RetrofitModel.PaymentAccount;
import bosch.price.list.pricelist.RetrofitModel.PaymentGateway;
import bosch.price.list.pricelist.RetrofitModel.PaymentPlan;
import bosch.price.list.pricelist.RetrofitModel.PaymentPlanResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import listeners.ItemClickListener;

import views.AlertDialogView;
import dialogs.BottomSheetDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class RechargePlanListActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds this activity as a Context for the dialogs, adapters, intents and Retrofit callbacks,
     * which run inside anonymous classes where this would mean something else.
     */
    private final Context context = this;
    /**
     * Static reference to the running instance. It is set only when a plan is tapped and is
     * cleared in onDestroy.
     */
    public static Activity activity;

    // Views
    private LinearLayout bannerContainer;
    private AdView adView;
    private AlertDialogView alertView;
    private RecyclerView recyclerView;
    //Class Vars
    private List plans;
    /**
     * Replaced by the server's account list. Its size decides between the direct payment page and
     * the account dialog, and the whole list is passed to the payment screen.
     */
    private List paymentAccounts;
    /**
     * Response payload that holds both the plan list and the account list.
     */
    private PaymentPlan paymentPlan;
    private PlanListAdapter planAdapter;
    private BottomSheetDialog paymentDialog;
    /**
     * Remembers the tapped plan while the account dialog is open, because the account click
     * reports only the account's position. It defaults to 0 until a plan is tapped.
     */
    private int selectedPlanPosition;

    /**
     * Creates the lists, the dialog, the recycler view, the banner and the alert view that later
     * steps rely on. It must run before any network result arrives.
     */
    private void initViews() {
        CustomMethods.log("MyTAG_RechargeList", "init start");
        ImageView closeView = findViewById(R.id.rechargeListActivity_img_back);
        closeView.setOnClickListener(this::closeActivity);
        plans = new ArrayList<>();
        paymentAccounts = new ArrayList<>();
        // Created once and reused: readPaymentPlans later puts the accounts adapter into its
        // RecyclerView, and the plan listener only shows or hides it.
        paymentDialog = new BottomSheetDialog(context);
        recyclerView = findViewById(R.id.rechargeListActivity_recyclerView);
        // The list's own size does not change with its content, so RecyclerView can skip
        // re-measuring itself when the adapter changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bannerContainer = findViewById(R.id.rechargeListActivity_banner_container);
        // The AdView is not placed in the layout here. onAdLoaded adds it to bannerContainer only
        // once an ad is available.
        adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AppState.appInfo.getAdsBanner());
        if (adView != null) {
            CustomMethods.log("MyTAG_RechargeList", "init banner adView found");
            // A freshly created view has no parent, so isShown is false here and the ad load
            // starts.
            if (!adView.isShown()) {
                CustomMethods.log("MyTAG_RechargeList", "init banner ad not showing, show banner");
                createAds();
            }
        }
        alertView = new AlertDialogView(context);
        // The alert's button is wired to this activity's onClick, which only hides the alert
        // again.
        alertView.setup(R.color.colorText, R.color.colorWarningInternetNo, "Send Report !");
        alertView.getButton().setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_plan_list);
        CustomMethods.log("MyTAG_RechargeList", "onCreate start");
        // Runs before initViews and checkUserLogin, so whatever it sets up is in place before the
        // login check reads AppState.
        CustomMethods.setUid(context);
        initViews();
        checkUserLogin();
    }

    @Override
    public void onDestroy() {
        CustomMethods.log("MyTAG_RechargeList", "onDestroy called");
        // Releases the banner before the activity goes away, then clears the static reference so
        // that the finished instance is not kept reachable through it.
        destroyAds();
        activity = null;
        super.onDestroy();
    }

    /**
     * Does nothing when the AdView has no size or its unit id is null or empty, so an app info
     * without a banner id simply shows no ad.
     */
    private void createAds() {
        CustomMethods.log("MyTAG_RechargeList", "createAds start");
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            CustomMethods.log("MyTAG_RechargeList", "createAds adView found");
            if (adView.getAdSize() == null) return;
            if (adView.getAdUnitId() == null || adView.getAdUnitId().isEmpty()) return;
            CustomMethods.log("MyTAG_RechargeList", "createAds adView found, create ads");
            adView.loadAd(adRequest);
            adView.setAdListener(adListener);
        }
    }

    private void destroyAds() {
        CustomMethods.log("MyTAG_RechargeList", "destroyAds called");
        if (adView != null) {
            CustomMethods.log("MyTAG_RechargeList", "destroyAds adView destroy");
            adView.destroy();
        }
    }

    /**
     * Used as a method reference for the back image, which takes a View argument.
     */
    private void closeActivity(View view) {
        finish();
    }

    /**
     * Opens the payment screen for one plan and one account. The account must have a non-null id
     * and a gateway with a non-empty id. Gateway "1" opens CashFreeActivity, "2" opens
     * RazorPayActivity, and any other id returns without starting anything. For example, choosing
     * the second account (position 1) for plan 3 sends the plan at index 3, that account's id,
     * isAccountChangeAllow true and the full account list.
     */
    private void openPaymentPage(int planPosition, int accountPosition, boolean hasAddListener) {
        CustomMethods.log("MyTAG_RechargeList", "openPaymentPage called");
        Intent intent = null;
        // Callers pass 0 only when the list is non-empty, or a position reported by the account
        // adapter, which shows this same list.
        PaymentAccount paymentAccount = (PaymentAccount) paymentAccounts.get(accountPosition);
        if (paymentAccount != null) {
            CustomMethods.log("MyTAG_RechargeList", "openPaymentPage paymentAccount found");
            String paymentAccountId = paymentAccount.getId();
            if (paymentAccountId != null) {
                CustomMethods.log("MyTAG_RechargeList", "openPaymentPage payment account id : " + paymentAccountId);
                PaymentGateway paymentGateway = paymentAccount.getPaymentGateway();
                if (paymentGateway != null) {
                    CustomMethods.log("MyTAG_RechargeList", "openPaymentPage payment gateway found");
                    String paymentGatewayId = paymentGateway.getId();
                    if (paymentGatewayId != null && !paymentGatewayId.isEmpty()) {
                        CustomMethods.log("MyTAG_RechargeList", "openPaymentPage payment gateway id : " + paymentGatewayId);
                        if (paymentGatewayId.equals("1")) {
                            CustomMethods.log("MyTAG_RechargeList", "openPaymentPage open cash free payment");
                            intent = new Intent(context, CashFreeActivity.class);
                        } else if (paymentGatewayId.equals("2")) {
                            CustomMethods.log("MyTAG_RechargeList", "openPaymentPage open razor pay payment");
                            intent = new Intent(context, RazorPayActivity.class);
                        } else {
                            return;
                        }
                        // The plan element and the account list must be Serializable for these
                        // extras; otherwise the cast throws.
                        intent.putExtra("plan", (Serializable) plans.get(planPosition));
                        intent.putExtra("paymentAccountId", paymentAccountId);
                        // This is true only when the page is opened from the account dialog with
                        // more than one account. The single-account path passes false.
                        intent.putExtra("isAccountChangeAllow", hasAddListener);
                        intent.putExtra("paymentAccounts", (Serializable) paymentAccounts);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Loads plans only when the session reports a login and AppState.uid is non-empty. Both
     * failure branches show the same login alert and send no request.
     */
    private void checkUserLogin() {
        CustomMethods.log("MyTAG_RechargeList", "readIPAddress called");
        // Check User Login
        String message;
        if (SessionUtils.isLoggedIn(context)) {
            CustomMethods.log("MyTAG_RechargeList", "readIPAddress user login");
            // Check User Login UID
            if (!AppState.uid.isEmpty()) {
                CustomMethods.log("MyTAG_RechargeList", "readIPAddress user login, UID found");
                // Passes the uid and the IP address stored in AppState as they are.
                readPaymentPlans(AppState.uid, AppState.ipAddress);
            } else {
                message = "readIPAddress user login, UID not found";
                CustomMethods.log("MyTAG_RechargeList", message);
                alertView.setMessage("Login", "Please login again.");
                alertView.setVisible(true);
            }

        } else {
            message = "readIPAddress user not login";
            CustomMethods.log("MyTAG_RechargeList", message);
            alertView.setMessage("Login", "Please login again.");
            alertView.setVisible(true);
        }

    }

    private void readPaymentPlans(String appUID, String ip) {
        CustomMethods.log("MyTAG_RechargeList", "readPaymentPlans called");
        // The request carries the package name, the app version converted to a string, the IP and
        // the uid. The base URL comes from the session, so RetrofitClient is asked for an instance
        // bound to that URL.
        Call<PaymentPlanResponse> call = RetrofitClient.getInstance(SessionUtils.getServerUrl(context)).getApi().getPaymentPlans("bosch.price.list.pricelist", String.valueOf(CustomMethods.getAppVersion(context)), ip, appUID);
        // Runs asynchronously. On Android, Retrofit delivers these callbacks on the main thread,
        // which is why they can touch views directly.
        call.enqueue(new Callback<PaymentPlanResponse>() {

            @Override
            public void onResponse(Call<PaymentPlanResponse> call, Response<PaymentPlanResponse> response) {
                String title;
                String message;
                // A non-2xx status or an empty body gets the generic alert and an error report,
                // and never reaches the code switch.
                if (!response.isSuccessful() || response.body() == null) {
                    CustomMethods.log("MyTAG_RechargeList", "readPaymentPlans response null");
                    title = "Response null";
                    message = "Sorry, we are found response null";
                    ErrorReporter.report(context, "MyTAG_RechargeList", "readPaymentPlans", "response null");
                } else {
                    CustomMethods.log("MyTAG_RechargeList", "readPaymentPlans response found");
                    CustomMethods.log("MyTAG_RechargeList", "readPaymentPlans response code : " + response.body().getCode());
                    CustomMethods.log("MyTAG_RechargeList", "readPaymentPlans response message : " + response.body().getMessage());
                    // The server's code string picks the outcome. "1" shows its own alerts and
                    // returns. "0", "2" and "3" set a title and message, then break to the shared
                    // alert at the end. Any other code returns with nothing shown and nothing
                    // reported.
                    switch (response.body().getCode()) {
                        case "1":
                            CustomMethods.log("MyTAG_RechargeList", "readPaymentPlans success");
                            // The plan list and the account list are checked independently, so
                            // missing accounts still leave the plans listed but raise an alert,
                            // and the other way around.
                            paymentPlan = response.body().getPaymentPlans();
                            if (paymentPlan != null) {
                                CustomMethods.log("MyTAG_RechargeList", "readPaymentPlans found");
                                if (paymentPlan.getPlans() != null) {
                                    CustomMethods.log("MyTAG_RechargeList", "readPaymentPlans plans found");
                                    plans = paymentPlan.getPlans();
                                    // The adapter and openPaymentPage now share this same list, so
                                    // a tapped position maps to the plan that was shown.
                                    planAdapter = new PlanListAdapter(context, plans, itemClickInterfacePaymentPlan);
                                    recyclerView.setAdapter(planAdapter);
                                } else {
                                    CustomMethods.log("MyTAG_RechargeList", "readPaymentPlans plans not found");
                                    title = "Payment Plans";
                                    message = "Payment Plans not found for Payment.";
                                    ErrorReporter.report(context, "MyTAG_RechargeList", "readPaymentPlans", "Plans not found");
                                    alertView.setMessage(title, message);
                                    alertView.setVisible(true);
                                }

                                if (paymentPlan.getPaymentAccounts() != null) {
                                    CustomMethods.log("MyTAG_RechargeList", "readPaymentPlans payment accounts found");
                                    // The accounts are stored even if the dialog exposes no
                                    // RecyclerView. In that case the single-account path still
                                    // works, but the dialog would show no accounts.
                                    paymentAccounts = paymentPlan.getPaymentAccounts();
                                    PaymentAccountAdapter paymentAccountAdapter = new PaymentAccountAdapter(context, paymentAccounts, itemClickInterfacePaymentAccounts);
                                    CustomMethods.log("MyTAG_RechargeList", "readPaymentPlans paymentAccountAdapter found");
                                    if (paymentDialog != null) {
                                        CustomMethods.log("MyTAG_RechargeList", "readPaymentPlans skPaymentsBottomSheetDialog found");
                                        if (paymentDialog.getRecyclerView() != null) {
                                            CustomMethods.log("MyTAG_RechargeList", "readPaymentPlans recyclerView found");
                                            paymentDialog.getRecyclerView().setAdapter(paymentAccountAdapter);
                                        }
                                    }
                                } else {
                                    CustomMethods.log("MyTAG_RechargeList", "readPaymentPlans payment accounts not found");
                                    title = "Payment Accounts";
                                    message = "Payment Accounts not found for Payment.";
                                    ErrorReporter.report(context, "MyTAG_RechargeList", "readPaymentPlans", "Payment Accounts not found");
                                    alertView.setMessage(title, message);
                                    alertView.setVisible(true);
                                }
                            } else {
                                CustomMethods.log("MyTAG_RechargeList", "readPaymentPlans payment details not found");
                                title = "Payment Details";
                                message = "Payment Details not found for Payment.";
                                ErrorReporter.report(context, "MyTAG_RechargeList", "readPaymentPlans", "Payment Plans not found");
                                alertView.setMessage(title, message);
                                alertView.setVisible(true);
                            }
                            // Skips the shared alert below. This branch already raised its own
                            // alerts where data was missing.
                            return;
                        case "0":
                            CustomMethods.log("MyTAG_RechargeList", "readPaymentPlans failed");
                            title = "Plans failed";
                            message = "Sorry, we are unable to read plans";
                            ErrorReporter.report(context, "MyTAG_RechargeList", "readPaymentPlans", response.body().getMessage());
                            break;
                        case "2":
                            CustomMethods.log("MyTAG_RechargeList", "readPaymentPlans payment plan required empty");
                            title = "Details Required";
                            message = "Sorry, We not found required data.";
                            ErrorReporter.report(context, "MyTAG_RechargeList", "readPaymentPlans", response.body().getMessage());
                            break;
                        case "3":
                            CustomMethods.log("MyTAG_RechargeList", "readPaymentPlans payment plans empty");
                            title = "Plans empty";
                            message = "Sorry, we found empty list of payments.";
                            ErrorReporter.report(context, "MyTAG_RechargeList", "readPaymentPlans", "plans empty");
                            break;
                        // Unknown codes leave the screen as it is, without an alert or a report.
                        default:
                            return;
                    }
                }
                // Reached by the unsuccessful-response branch and by codes "0", "2" and "3", each
                // of which set title and message above.
                alertView.setMessage(title, message);
                alertView.setVisible(true);

            }

            @Override
            public void onFailure(Call<PaymentPlanResponse> call, Throwable t) {
                CustomMethods.log("MyTAG_RechargeList", "readPaymentPlans onFailure : " + t.getLocalizedMessage());
                ErrorReporter.report(context, "MyTAG_RechargeList", "readPaymentPlans ", "onFailure : " + t.getLocalizedMessage());
                alertView.setMessage("On Failed", "Sorry, we are unable to read plans");
                alertView.setVisible(true);
            }
        });
    }

    /**
     * Handles a tap on a plan. It saves the position and shows a toast when there is no network.
     * With more than one account it shows the account dialog. With exactly one account it opens
     * the payment page at once, for example plan 2 leads to openPaymentPage(2, 0, false). With no
     * accounts, nothing happens.
     */
    private final ItemClickListener itemClickInterfacePaymentPlan = new ItemClickListener() {
        @Override
        public void onItemClick(int position) {
            CustomMethods.log("MyTAG_RechargeList", "itemClickInterfacePaymentPlan plan click position : " + position);
            selectedPlanPosition = position;
            activity = RechargePlanListActivity.this;
            if (CustomMethods.isNetworkConnected(context)) {
                CustomMethods.log("MyTAG_RechargeList", "itemClickInterfacePaymentPlan internet connected");
                if (paymentAccounts != null && !paymentAccounts.isEmpty()) {
                    CustomMethods.log("MyTAG_RechargeList", "itemClickInterfacePaymentPlan paymentAccounts : " + paymentAccounts.size());
                    if (paymentAccounts.size() > 1) {
                        CustomMethods.log("MyTAG_RechargeList", "itemClickInterfacePaymentPlan multiple accounts show dialog");
                        paymentDialog.setShowing(true);
                    } else {
                        CustomMethods.log("MyTAG_RechargeList", "itemClickInterfacePaymentPlan single account, show payment page");
                        openPaymentPage(position, 0, false);
                    }
                }
            } else {
                CustomMethods.log("MyTAG_RechargeList", "itemClickInterfacePaymentPlan no internet connection");
                CustomMethods.showToast(context, "No Internet");
            }

        }
    };
    /**
     * Handles a tap on an account in the dialog. It hides the dialog and pairs the account with
     * the plan saved in selectedPlanPosition. The flag is computed as size > 1, which holds
     * whenever the dialog was opened from a plan tap.
     */
    private final ItemClickListener itemClickInterfacePaymentAccounts = new ItemClickListener() {
        @Override
        public void onItemClick(int position) {
            CustomMethods.log("MyTAG_RechargeList", "itemClickInterfacePaymentAccounts payment account position : " + position);
            paymentDialog.setShowing(false);
            openPaymentPage(selectedPlanPosition, position, paymentAccounts.size() > 1);
        }
    };

    /**
     * Only the alert's button is registered with this listener, so the check matches just that
     * button and hides the alert.
     */
    @Override
    public void onClick(View view) {
        CustomMethods.log("MyTAG_RechargeList", "onClick called");
        if (view == alertView.getButton()) {
            CustomMethods.log("MyTAG_RechargeList", "onClick close alert");
            alertView.setVisible(false);
        }
    }

    /**
     * Only onAdLoaded changes the screen. The other callbacks call the base class and log.
     */
    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            super.onAdFailedToLoad(error);
            CustomMethods.log("MyTAG_RechargeList", "adListenerBanner onAdFailedToLoad error : " + error.getMessage());
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            CustomMethods.log("MyTAG_RechargeList", "adListenerBanner onAdClicked");
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            CustomMethods.log("MyTAG_RechargeList", "adListenerBanner onAdClosed");
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            CustomMethods.log("MyTAG_RechargeList", "adListenerBanner onAdImpression");
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            CustomMethods.log("MyTAG_RechargeList", "adListenerBanner onAdLoaded");
            // MATCH_PARENT makes the banner fill whatever space the container's own layout gives
            // it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The AdView joins the layout only after an ad has loaded, so the container stays
            // hidden until there is something to show. A refresh loads again, so it leaves first.
            bannerContainer.removeView(adView);
            bannerContainer.addView(adView, params);
            CustomMethods.setVisible(bannerContainer, true);
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            CustomMethods.log("MyTAG_RechargeList", "adListenerBanner onAdOpened");
        }
    };
}
