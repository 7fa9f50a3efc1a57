/*
 * Runs one subscription purchase. It reads a plan id from the launching intent and the signed-in
 * user's uid, asks the backend to create a payment order, and hands the returned session and theme
 * to the Cashfree drop-in checkout. The result comes back by two routes: the checkout callback,
 * which asks the backend to verify the order, and a local broadcast on "FCM_Service_Payment" that
 * is matched against the stored order id. The orderId, verified and shouldVerify fields are the
 * state those routes share, and either route can open the status screen and finish this one.
 * Errors before checkout show an alert whose button closes the screen.
 */
package bosch.price.list.pricelist.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitClient.RetrofitClient;
import bosch.price.list.pricelist.RetrofitModel.CFOrderDetails;
import bosch.price.list.pricelist.RetrofitModel.CFOrderDetailsResponse;
import bosch.price.list.pricelist.RetrofitModel.PaymentStatus;
import bosch.price.list.pricelist.RetrofitModel.PaymentStatusResponse;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

import app.helpers.AppState;
import app.helpers.CustomMethods;
import app.helpers.ErrorReporter;
import app.helpers.SessionUtils;

import views.AlertDialogView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionActivity extends AppCompatActivity {

    /**
     * verified becomes true only after the backend confirms the payment in verifyPayment.
     * shouldVerify is cleared by this order's payment broadcast so that a later checkout callback
     * does not verify a second time.
     */
    private boolean verified = false, shouldVerify = true;
    /**
     * Empty until createOrder stores the backend's order id, and onPaymentVerify then overwrites
     * it with the id the checkout reports. The receiver compares each incoming broadcast's
     * paymentInfo extra against this value.
     */
    private String orderId = "";

    /**
     * Created in onCreate before any order is requested, so every path that shows it runs after
     * that point; its button always finishes the activity through onAlertClick.
     */
    private AlertDialogView alertDialog;
    /**
     * Holds this activity so the anonymous callback and receiver classes can pass it to helpers,
     * dialogs and intents.
     */
    private final Context context = this;
    /**
     * Registered with the gateway service in onCreate; the SDK calls onPaymentFailure or
     * onPaymentVerify when the checkout ends.
     */
    private final CFCheckoutResponseCallback checkoutCallback = new CFCheckoutResponseCallback() {
        @Override
        public void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderID) {
            CustomMethods.log(myTag, "cfCheckoutResponseCallback payment failed order id = " + orderID + " error = " + cfErrorResponse.getMessage());
            CustomMethods.log(myTag, "cfCheckoutResponseCallback finish activity");
            // Messages are matched by exact text or by substring. A cancel closes the screen with
            // no alert and no report; the three store-install messages show the same install alert
            // and are reported; any other message, or a null one, shows a generic retry alert and
            // is reported. For example, "action has been cancelled" leads only to finish().
            if (cfErrorResponse.getMessage() != null) {
                CustomMethods.log(myTag, "onPaymentFailure message : " + cfErrorResponse.getMessage());
                if (cfErrorResponse.getMessage().equals("action has been cancelled")) {
                    CustomMethods.log(myTag, "onPaymentFailure user cancelled the payment");
                    finish();
                } else if (cfErrorResponse.getMessage().equals("bosch.price.list.pricelist is not trusted. App should be installed from play store.")) {
                    CustomMethods.log(myTag, "onPaymentFailure Install App from Play Store");
                    alertDialog.setMessage("Invalid App", "Please install Fuel Injection App from Play Store");
                    alertDialog.setVisible(true);
                    ErrorReporter.report(context, myTag, "CFCheckoutResponseCallback", "onPaymentFailure : " + cfErrorResponse.getMessage());
                } else if (cfErrorResponse.getMessage().contains("App should be installed from play store.")) {
                    CustomMethods.log(myTag, "onPaymentFailure Install App from Play Store");
                    alertDialog.setMessage("Invalid App", "Please install Fuel Injection App from Play Store");
                    alertDialog.setVisible(true);
                    ErrorReporter.report(context, myTag, "CFCheckoutResponseCallback", "onPaymentFailure : " + cfErrorResponse.getMessage());
                } else if (cfErrorResponse.getMessage().contains("NOT_AVAILABLE is not a trusted source. App should be installed from play store or another whitelisted app store.")) {
                    CustomMethods.log(myTag, "onPaymentFailure Install App from Play Store");
                    alertDialog.setMessage("Invalid App", "Please install Fuel Injection App from Play Store");
                    alertDialog.setVisible(true);
                    ErrorReporter.report(context, myTag, "CFCheckoutResponseCallback", "onPaymentFailure : " + cfErrorResponse.getMessage());
                } else {
                    CustomMethods.log(myTag, cfErrorResponse.getMessage());
                    alertDialog.setMessage("onPaymentFailure", "There is some error to complete your payment, please try again");
                    alertDialog.setVisible(true);
                    ErrorReporter.report(context, myTag, "CFCheckoutResponseCallback", "onPaymentFailure : " + cfErrorResponse.getMessage());
                }

            } else {
                CustomMethods.log(myTag, cfErrorResponse.getMessage());
                alertDialog.setMessage("onPaymentFailure", "There is some error to complete your payment, please try again");
                alertDialog.setVisible(true);
                ErrorReporter.report(context, myTag, "CFCheckoutResponseCallback", "onPaymentFailure : " + cfErrorResponse.getMessage());
            }
        }

        @Override
        public void onPaymentVerify(String orderID) {
            // Stored so that broadcasts are compared against the id the checkout itself reports.
            orderId = orderID;
            CustomMethods.log(myTag, "cfCheckoutResponseCallback payment success ready to verify order id = " + orderID);
            // This is false once this order's payment broadcast has arrived, and it has then
            // already opened the status screen.
            if (shouldVerify) {
                // verifyPayment only enqueues a request; its response handler opens the status
                // screen itself on success and on failure.
                verifyPayment(orderID);
                // This branch and verifyPayment's success path both mark the plan active and open
                // the status screen.
                if (verified) {
                    openSubscriptionStatus("Thank You", "Your Payment is Success", true);
                    closePreviousActivities();
                }
            }
        }
    };
    /**
     * Registered in onStart and unregistered in onStop, so it only hears broadcasts while the
     * screen is visible. Once verifyPayment has succeeded it ignores everything.
     */
    private final BroadcastReceiver paymentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!verified) {
                CustomMethods.log(myTag, "mReceiver payment not verified");
                if (intent != null) {
                    // Title and description are passed on unchanged to the status screen. A
                    // missing isActivated extra counts as false, which opens the status screen as
                    // not subscribed.
                    String title = intent.getStringExtra("statusTitle");
                    String message = intent.getStringExtra("statusDescription");
                    String order = intent.getStringExtra("paymentInfo");
                    boolean activate = intent.getBooleanExtra("isActivated", false);

                    // A missing paymentInfo extra gives null, which never equals the stored id, so
                    // the broadcast is dropped.
                    if (orderId.equals(order)) {
                        // Stops the checkout callback from verifying this order again.
                        shouldVerify = false;
                        // Only an activated payment updates the global plan state and finishes the
                        // earlier screens. Either way the status screen opens and this activity
                        // finishes.
                        if (activate) {
                            CustomMethods.log(myTag, "mReceiver payment success and activated");
                            // The receiver's parameter named context hides the field, so the
                            // activity's own context is named explicitly here.
                            CustomMethods.showToast(SubscriptionActivity.this.context, "Success");
                            closePreviousActivities();
                        } else {
                            CustomMethods.log(myTag, "mReceiver account not activated");
                        }
                        openSubscriptionStatus(title, message, activate);
                    } else {
                        CustomMethods.log(myTag, "mReceiver order id not matched");
                    }
                }
            }
        }
    };

    /**
     * Tag passed to every log line and error report from this screen.
     */
    private final static String myTag = "MyTAG_Subscription";

    /**
     * Builds a production-environment checkout session from the order's payment session id and
     * order id. An invalid argument is logged and reported and gives null, which createPayment
     * treats as a session error.
     */
    private CFSession buildSession(CFOrderDetails cfOrderDetails) {
        CustomMethods.log(myTag, "cfSession start");
        CFSession cfSession = null;
        try {
            CustomMethods.log(myTag, "cfSession try, return cf session");
            cfSession = new CFSession.CFSessionBuilder().setEnvironment(CFSession.Environment.PRODUCTION)
                    .setPaymentSessionID(cfOrderDetails.getPaymentSessionId())
                    .setOrderId(cfOrderDetails.getOrderId()).build();
        } catch (CFInvalidArgumentException e) {
            CustomMethods.log(myTag, "cfSession catch : " + e.getLocalizedMessage());
            ErrorReporter.report(context, myTag, "CFSession", "CFInvalidArgumentException catch : " + e.getLocalizedMessage());
            e.printStackTrace();
        }
        return cfSession;
    }

    /**
     * Copies the six colours from the backend-supplied theme into a new theme object. If the
     * builder rejects a value, the error is reported and null is returned, which createPayment
     * treats as a theme error.
     */
    private CFTheme buildTheme(CFTheme cfTheme) {
        CustomMethods.log(myTag, "cfTheme start");
        CFTheme theme = null;
        try {
            CustomMethods.log(myTag, "cfTheme catch, return cf theme");
            theme = new CFTheme.CFThemeBuilder().setNavigationBarBackgroundColor(cfTheme.getNavigationBarBackgroundColor())
                    .setNavigationBarTextColor(cfTheme.getNavigationBarTextColor())
                    .setButtonBackgroundColor(cfTheme.getButtonBackgroundColor())
                    .setButtonTextColor(cfTheme.getButtonTextColor())
                    .setPrimaryTextColor(cfTheme.getPrimaryTextColor())
                    .setSecondaryTextColor(cfTheme.getSecondaryTextColor())
                    .build();
        } catch (CFInvalidArgumentException e) {
            CustomMethods.log(myTag, "cfTheme catch = " + e.getLocalizedMessage());
            ErrorReporter.report(context, myTag, "CFTheme", "CFInvalidArgumentException catch : " + e.getLocalizedMessage());
            e.printStackTrace();
        }
        return theme;
    }

    /**
     * Marks the plan as active everywhere other screens read it: the user object, static flags on
     * HomeActivity and ItemsActivity, and AppState. It then finishes the plan list and
     * subscription details screens when they still hold a live reference.
     */
    private void closePreviousActivities() {
        CustomMethods.log(myTag, "closePreviousActivity called");
        // With no stored user, only the static flags below are set.
        if (AppState.user != null) {
            AppState.user.setActivated(true);
        }
        HomeActivity.isPending = true;
        HomeActivity.planActiveOnResume = true;
        ItemsActivity.isPlanActive = true;
        AppState.isPlanActive = true;

        if (RechargePlanListActivity.activity != null) {
            RechargePlanListActivity.activity.finish();
        }
        if (SubscriptionDetailsActivity.currentActivity != null) {
            SubscriptionDetailsActivity.currentActivity.finish();
        }
    }

    /**
     * planId is the plan id taken from the intent's "id" extra.
     */
    private void createOrder(String uid, String planId) {
        // Sends the package name, app version, auth token, uid and plan id, with an empty last
        // argument, and handles the result asynchronously.
        CustomMethods.log(myTag, "createOrder start");
        RetrofitClient.getInstance(SessionUtils.getServerUrl(context)).getApi().createOrder("bosch.price.list.pricelist", String.valueOf(CustomMethods.getAppVersion(context)), AppState.token, uid, planId, "").enqueue(new Callback<CFOrderDetailsResponse>() {
            @Override
            public void onResponse(Call<CFOrderDetailsResponse> call, Response<CFOrderDetailsResponse> response) {
                CustomMethods.log(myTag, "createOrder onResponse");
                // An HTTP error status or an empty body shows an alert, and dismissing it finishes
                // the screen.
                if (!response.isSuccessful() || response.body() == null) {
                    CustomMethods.log(myTag, "createOrder response not success or null");
                    ErrorReporter.report(context, myTag, "createOrder ", "response null");
                    alertDialog.setMessage("Response null", "We are sorry, Payment Order response null");
                    alertDialog.setVisible(true);
                } else {
                    CustomMethods.log(myTag, "createOrder response found");
                    CustomMethods.log(myTag, "createOrder response code : " + response.body().getCode());
                    CustomMethods.log(myTag, "createOrder response message : " + response.body().getMessage());
                    // Code "1" means the order was created; any other code shows a failure alert.
                    // A success code with no order details leaves the screen open and shows
                    // nothing.
                    if (response.body().getCode().equals("1")) {
                        CustomMethods.log(myTag, "createOrder order details success");
                        CFOrderDetails cfOrderDetails = response.body().getOrderDetails();
                        if (cfOrderDetails != null) {
                            CustomMethods.log(myTag, "createOrder order details found");
                            // Stored before checkout starts so that a broadcast arriving during
                            // the checkout can be matched to this order.
                            orderId = cfOrderDetails.getOrderId();
                            createPayment(cfOrderDetails);
                        }
                    } else {
                        CustomMethods.log(myTag, "createOrder failed");
                        ErrorReporter.report(context, myTag, "createOrder ", "response message : " + response.body().getMessage());
                        alertDialog.setMessage("Order Id failed", "Sorry, some technical error to create order id");
                        alertDialog.setVisible(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<CFOrderDetailsResponse> call, Throwable t) {
                // Retrofit calls this for network errors or when the response cannot be converted;
                // the alert's button closes the screen.
                CustomMethods.log(myTag, "createOrder onFailure : " + t.getLocalizedMessage());
                ErrorReporter.report(context, myTag, "createOrder ", "onFailure : " + t.getLocalizedMessage());
                alertDialog.setMessage("On Failed", "Sorry, We are unable to create order id");
                alertDialog.setVisible(true);
            }
        });
    }

    /**
     * Checks the session first and then the theme, and only when both can be built does it build
     * the drop checkout and start payment with this activity as context. From then on the result
     * comes back through checkoutCallback. If both are invalid, only the session error is
     * reported. A CFException thrown by the builder or by doPayment shows its message in the
     * alert.
     */
    private void createPayment(CFOrderDetails cfOrderDetails) {
        CustomMethods.log(myTag, "createPayment start");
        try {
            if (buildSession(cfOrderDetails) != null) {
                CustomMethods.log(myTag, "createPayment try cf session not null");
                if (buildTheme(cfOrderDetails.getCfTheme()) != null) {
                    CustomMethods.log(myTag, "createPayment try cf theme not null");
                    CustomMethods.log(myTag, "createPayment try cf drop checkout payment");
                    // The session and theme are built again here rather than reused from the
                    // checks above, so each builder runs twice per payment.
                    CFDropCheckoutPayment cfDropCheckoutPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                            .setSession(buildSession(cfOrderDetails))
                            .setCFNativeCheckoutUITheme(buildTheme(cfOrderDetails.getCfTheme()))
                            .build();
                    CFPaymentGatewayService paymentService = CFPaymentGatewayService.getInstance();
                    CustomMethods.log(myTag, "createPayment try do payment");
                    paymentService.doPayment(context, cfDropCheckoutPayment);
                } else {
                    CustomMethods.log(myTag, "createPayment try cf theme null and close activity");
                    ErrorReporter.report(context, myTag, "createPayment", "Order Id : " + cfOrderDetails.getOrderId() + ", CF Theme null");
                    alertDialog.setMessage("CF Theme null", "Payment create error from backend, contact us on chat");
                    alertDialog.setVisible(true);
                }
            } else {
                CustomMethods.log(myTag, "createPayment try cf session null and close activity");
                ErrorReporter.report(context, myTag, "createPayment", "Order Id : " + cfOrderDetails.getOrderId() + ", CF Session null");
                alertDialog.setMessage("CF Session null", "Payment create error from backend, contact us on chat");
                alertDialog.setVisible(true);
            }
        } catch (CFException e) {
            CustomMethods.log(myTag, "createPayment catch exception = " + e.getLocalizedMessage());
            ErrorReporter.report(context, myTag, "createPayment", "CFException catch : " + e.getMessage());
            alertDialog.setMessage("CF Exception", e.getLocalizedMessage());
            alertDialog.setVisible(true);
            e.printStackTrace();
        }
    }

    /**
     * Every alert this screen shows ends the screen when dismissed, whatever the error was.
     */
    private void onAlertClick(View view) {
        CustomMethods.log(myTag, "onCreate alert click");
        alertDialog.setVisible(false);
        finish();
    }

    /**
     * Passes the title, description and success flag to SubscriptionStatusActivity and finishes
     * this screen, so the status screen takes its place. For example, a verification network
     * failure passes "Payment onFailure" with isSuccess false.
     */
    private void openSubscriptionStatus(String title, String description, boolean isSubscribed) {
        CustomMethods.log(myTag, "openSubscriptionStatus start, open subscription status page and finish this activity");
        Intent intent = new Intent(context, SubscriptionStatusActivity.class);
        intent.putExtra("statusTitle", title);
        intent.putExtra("statusDescription", description);
        intent.putExtra("isSuccess", isSubscribed);
        startActivity(intent);
        finish();
    }


    /**
     * Reads the plan id from the "id" extra and the uid from AppState.user. userId stays "" when
     * there is no user or uid, which leads to the User Invalid alert instead of an order.
     */
    private void receiveIntent() {
        CustomMethods.log(myTag, "receiveIntent start");
        if (getIntent() != null) {
            CustomMethods.log(myTag, "receiveIntent intent not null");
            String planId = getIntent().getStringExtra("id");
            String userId = "";
            if (AppState.user != null) {
                CustomMethods.log(myTag, "receiveIntent user not null");
                if (AppState.user.getUid() != null) {
                    userId = AppState.user.getUid();
                    CustomMethods.log(myTag, "receiveIntent uid not null = " + userId);
                }
            }

            // An order is created only when both the uid and the plan id are non-empty.
            if (!userId.isEmpty() && !planId.isEmpty()) {
                CustomMethods.log(myTag, "receiveIntent all details exists to create order");
                createOrder(userId, planId);
            } else {
                CustomMethods.log(myTag, "receiveIntent : uid, mobile, amount empty and finish activity");
                alertDialog.setMessage("User Invalid", "Your details not found, please close your app and re-open it or login again.");
                alertDialog.setVisible(true);
            }
        }
    }

    /**
     * Asks the backend for the order status using the user's mobile number and the order id. Every
     * outcome ends by opening the status screen. Code "1" marks the payment verified, records
     * activation, updates the plan state and shows the backend's title and description. Any other
     * code shows the backend message as a failure, and a bad or missing body or a network failure
     * shows fixed failure texts.
     */
    private void verifyPayment(String orderId) {
        CustomMethods.log(myTag, "verifyPayment start order id = " + orderId);
        RetrofitClient.getInstance(SessionUtils.getServerUrl(context)).getApi().verifyPayment("bosch.price.list.pricelist", String.valueOf(CustomMethods.getAppVersion(context)), AppState.user.getMobileNumber(), orderId).enqueue(new Callback<PaymentStatusResponse>() {
            @Override
            public void onResponse(Call<PaymentStatusResponse> call, Response<PaymentStatusResponse> response) {
                CustomMethods.log(myTag, "verifyPayment onResponse");
                if (!response.isSuccessful() || response.body() == null) {
                    CustomMethods.log(myTag, "verifyPayment response not success or null");
                    CustomMethods.log(myTag, "verifyPayment open Subscription Status page");
                    ErrorReporter.report(context, myTag, "verifyPayment", "response null");
                    openSubscriptionStatus("Payment Failed", "Your payment not verified null", false);

                } else {
                    CustomMethods.log(myTag, "verifyPayment response found");
                    CustomMethods.log(myTag, "verifyPayment code : " + response.body().getCode());
                    CustomMethods.log(myTag, "verifyPayment message : " + response.body().getMessage());
                    if (response.body().getCode().equals("1")) {
                        CustomMethods.log(myTag, "verifyPayment response code success");
                        PaymentStatus paymentStatus = response.body().getStatus();
                        // Once this is set, the receiver ignores every later broadcast.
                        verified = true;

                        // Records activation through SessionUtils, in addition to the in-memory
                        // flags set by closePreviousActivities.
                        SessionUtils.setAccountActivated(context, true);

                        CustomMethods.log(myTag, "verifyPayment close previous activity");
                        closePreviousActivities();
                        CustomMethods.log(myTag, "verifyPayment open Subscription Status page");
                        openSubscriptionStatus(paymentStatus.getTitle(), paymentStatus.getDescription(), true);
                    } else {
                        CustomMethods.log(myTag, "verifyPayment response code error");
                        ErrorReporter.report(context, myTag, "verifyPayment", "response message : " + response.body().getMessage());
                        openSubscriptionStatus("Failed", response.body().getMessage(), false);
                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentStatusResponse> call, Throwable t) {
                CustomMethods.log(myTag, "verifyPayment onFailure = " + t.getLocalizedMessage());
                ErrorReporter.report(context, myTag, "verifyPayment", "onFailure : " + t.getLocalizedMessage());
                openSubscriptionStatus("Payment onFailure", "Your Payment Verification is onFailure", false);
            }
        });
    }

    // Back navigation is blocked while the payment is in progress
    @Override
    public void onBackPressed() {
        // Because super is not called, the activity stays open.
        CustomMethods.log(myTag, "onBackPressed clicked");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);

        CustomMethods.log(myTag, "onCreate start");

        //alert dialog
        alertDialog = new AlertDialogView(context);
        alertDialog.setup(R.color.colorText, R.color.colorWarningInternetNo, "Send Report !");
        // The dialog's single button always goes to onAlertClick.
        alertDialog.getButton().setOnClickListener(this::onAlertClick);

        // If the checkout service throws here, no callback is registered, and the screen is
        // finished before any order is created.
        try {
            CFPaymentGatewayService.getInstance().setCheckoutCallback(checkoutCallback);
        } catch (CFException e) {
            e.fillInStackTrace();
            CustomMethods.log(myTag, "onCreate CFPaymentGatewayService exception : " + e.getLocalizedMessage());
            CustomMethods.showToast(context, "PG exception : " + e.getLocalizedMessage());
            CustomMethods.log(myTag, "onCreate finish activity");
            finish();
            return;
        }

        // The order is requested only after the callback is registered, so checkout results always
        // have a listener.
        receiveIntent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        CustomMethods.log(myTag, "onStart called");
        // Paired with onStop, so registration repeats each time the screen becomes visible. A
        // broadcast sent while the screen is stopped never reaches this receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(paymentReceiver, new IntentFilter("FCM_Service_Payment"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        CustomMethods.log(myTag, "onStop called");
        // Unregistering here keeps the local broadcast manager from holding the receiver after the
        // screen is stopped.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(paymentReceiver);
    }
}
