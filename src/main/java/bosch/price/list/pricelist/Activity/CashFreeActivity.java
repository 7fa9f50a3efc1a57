/*
 * Runs one Cashfree checkout for a subscription plan. onCreate registers the SDK checkout
 * callback, then reads the plan, payment account id and account list from the launching intent,
 * resolves a user id and asks the server to create an order. The returned order details become an
 * SDK session and theme, and the drop checkout is launched. The SDK then reports a failure or asks
 * for verification, which calls the server's verify endpoint; a local broadcast carrying the same
 * order id can settle the result instead. Failures either hand off to the other gateway's
 * activity, when account change is allowed, or show the shared status alert, whose button
 * closePageOnAlert turns into a page close.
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
import bosch.price.list.pricelist.RetrofitModel.PaymentAccount;
import bosch.price.list.pricelist.RetrofitModel.PaymentStatus;
import bosch.price.list.pricelist.RetrofitModel.PaymentStatusResponse;
import bosch.price.list.pricelist.RetrofitModel.Plan;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.Serializable;
import java.util.List;

import app.helpers.AppState;
import app.helpers.CustomMethods;
import app.helpers.ErrorReporter;
import app.helpers.SessionUtils;
import views.AlertDialogView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashFreeActivity extends AppCompatActivity {

    /**
     * Passed as the tag to every log line and every ErrorReporter call from this page, so all
     * reports from this screen can be grouped by it.
     */
    private static final String myTag = "MyTAG_CashFree";

    /**
     * The activity kept as a Context field so the anonymous Retrofit callbacks, the SDK callback
     * and the receiver can start activities and build dialogs without qualifying this.
     */
    private final Context context = this;
    /**
     * paymentVerified becomes true only in the success case of verifyPayment; the receiver reads
     * it to skip all checks. verifyAllowed starts true and is cleared only by a broadcast whose
     * order id matches.
     */
    private boolean paymentVerified = false, verifyAllowed = true;
    /**
     * Raw list of PaymentAccount items received as a Serializable extra. Only null and empty are
     * checked on arrival; each element is cast and checked in openAnotherPaymentGateway, and the
     * same list is forwarded to the next gateway page.
     */
    private List paymentAccounts;
    private Plan plan;
    /**
     * paymentAccountId is the account this page was launched for and is sent with both server
     * calls. orderId is first set from the createOrder response and later replaced by the id the
     * SDK hands to onPaymentVerify.
     */
    private String paymentAccountId, orderId;
    /**
     * accountChangeAllowed decides whether a failure hands off to the other gateway; it is cleared
     * before a hand-off so the next page cannot hand back. The two tried flags travel between
     * gateway pages, and receiveIntent stops when both are true.
     */
    private boolean accountChangeAllowed, closePageOnAlert, cashFreeTried, razorPayTried;
    /**
     * One alert is reused for every error and status message on this page; each path sets its
     * title, message and closePageOnAlert before showing it.
     */
    private AlertDialogView statusAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_free);
        CustomMethods.log(myTag, "onCreate called");

        statusAlert = new AlertDialogView(context);
        // Default colours and button text; verifyPayment changes the button text for its re-login
        // and blocked cases.
        statusAlert.setup(R.color.colorText, R.color.colorWarningInternetNo, "Send Report !");
        statusAlert.setButtonText("Send Report !");
        // The alert button is the only exit from this page, since back is overridden; onAlertClick
        // decides between closing and hiding.
        statusAlert.getButton().setOnClickListener(v -> onAlertClick(v));

        // The SDK callback is registered before receiveIntent, because receiveIntent may start
        // createOrder, which leads to checkout; the callback must be in place before any payment
        // result can arrive.
        CustomMethods.setUid(context);
        initCashFree();
        receiveIntent();
    }

    /**
     * Finishes the page when the last path that showed the alert set closePageOnAlert, otherwise
     * only hides the alert and leaves the page open.
     */
    private void onAlertClick(View v) {
        CustomMethods.log(myTag, "onCreate sk alert click");
        if (closePageOnAlert) {
            CustomMethods.log(myTag, "onCreate sk alert, close page");
            finish();
        }
        else {
            CustomMethods.log(myTag, "onCreate sk alert, hide alert");
            statusAlert.setVisible(false);
        }
    }

    @Override
    public void onBackPressed() {
        CustomMethods.log(myTag, "onBackPressed called");
        // to override back button to do not close app or page
    }

    @Override
    protected void onStart() {
        super.onStart();
        CustomMethods.log(myTag, "onStart called");
        // The receiver is registered in onStart and removed in onStop, so payment broadcasts are
        // handled only while the page is visible; a broadcast sent while it is stopped is not seen
        // here.
        LocalBroadcastManager.getInstance(context).registerReceiver(paymentReceiver, new IntentFilter("FCM_Service_Payment"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        CustomMethods.log(myTag, "onStop called");
        LocalBroadcastManager.getInstance(context).unregisterReceiver(paymentReceiver);
    }

    /**
     * Registers checkoutCallback with the SDK singleton. If the SDK throws CFException, the error
     * is logged and reported and a closing alert is shown.
     */
    private void initCashFree() {
        CustomMethods.log(myTag, "initCashFree called");
        try {
            CustomMethods.log(myTag, "initCashFree try");
            //init callback
            CFPaymentGatewayService.getInstance().setCheckoutCallback(checkoutCallback);
        }
        catch (CFException e) {
            e.fillInStackTrace();
            CustomMethods.log(myTag, "initCashFree CFPaymentGatewayService exception : " + e.getLocalizedMessage());
            ErrorReporter.report(context, myTag, "initCashFree", e.getLocalizedMessage());

            statusAlert.setMessage("Cash Free", "Cash Free facing some error.");
            statusAlert.setVisible(true);
            closePageOnAlert = true;
        }
    }

    /**
     * Validates the launch extras in a fixed order: account id, plan, plan id, account list, then
     * the flags, the user id and the tried check. The first failure reports, shows a closing alert
     * and returns early, so createOrder runs only when every check passes.
     */
    private void receiveIntent() {
        CustomMethods.log(myTag, "receiveIntent called");

        if (getIntent() != null) {
            CustomMethods.log(myTag, "receiveIntent found");

            // Null and empty ids are reported separately so a report shows whether the extra was
            // missing or present but blank.
            paymentAccountId = getIntent().getStringExtra("paymentAccountId");
            if (paymentAccountId == null) {
                CustomMethods.log(myTag, "receiveIntent paymentAccountId null");
                ErrorReporter.report(context, myTag, "receiveIntent", "Payment Account Id not found.");

                statusAlert.setMessage("Issue", "Payment Account Id not found.");
                statusAlert.setVisible(true);
                closePageOnAlert = true;
                return;
            }
            if (paymentAccountId.isEmpty()) {
                CustomMethods.log(myTag, "receiveIntent paymentAccountId empty");
                ErrorReporter.report(context, myTag, "receiveIntent", "Payment Account Id empty.");

                statusAlert.setMessage("Issue", "Payment Account Id empty.");
                statusAlert.setVisible(true);
                closePageOnAlert = true;
                return;
            }
            CustomMethods.log(myTag, "receiveIntent paymentAccountId : " + paymentAccountId);

            // The plan arrives as a Serializable extra and is cast to Plan; its id is later sent
            // to createOrder and the whole plan is forwarded on a hand-off.
            plan = (Plan) getIntent().getSerializableExtra("plan");
            if (plan == null) {
                CustomMethods.log(myTag, "receiveIntent plan null");
                ErrorReporter.report(context, myTag, "receiveIntent", "Payment Plan not found.");

                statusAlert.setMessage("Issue", "Payment Plan not found.");
                statusAlert.setVisible(true);
                closePageOnAlert = true;
                return;
            }
            if (plan.getId() == null) {
                CustomMethods.log(myTag, "receiveIntent planId null");
                ErrorReporter.report(context, myTag, "receiveIntent", "Payment Plan Id not found.");

                statusAlert.setMessage("Issue", "Payment Plan Id not found.");
                statusAlert.setVisible(true);
                closePageOnAlert = true;
                return;
            }
            if (plan.getId().isEmpty()) {
                CustomMethods.log(myTag, "receiveIntent planId empty");
                ErrorReporter.report(context, myTag, "receiveIntent", "Payment Plan Id empty.");

                statusAlert.setMessage("Issue", "Payment Plan Id empty.");
                statusAlert.setVisible(true);
                closePageOnAlert = true;
                return;
            }
            CustomMethods.log(myTag, "receiveIntent planId valid : " + plan.getId());

            // Only the list itself is checked here; a list holding only null entries or blank ids
            // still passes and is handled in openAnotherPaymentGateway.
            paymentAccounts = (List) getIntent().getSerializableExtra("paymentAccounts");
            if (paymentAccounts == null || paymentAccounts.isEmpty()) {
                CustomMethods.log(myTag, "receiveIntent paymentAccount null");
                ErrorReporter.report(context, myTag, "receiveIntent", "Payment Accounts not found.");

                statusAlert.setMessage("Issue", "Payment Accounts not found.");
                statusAlert.setVisible(true);
                closePageOnAlert = true;
                return;
            }
            CustomMethods.log(myTag, "receiveIntent paymentAccounts found");

            // All three flags default to false when the extra is absent, so a caller that omits
            // isAccountChangeAllow gets no hand-off on failure.
            accountChangeAllowed = getIntent().getBooleanExtra("isAccountChangeAllow", false);
            cashFreeTried = getIntent().getBooleanExtra("isCashFreeTried", false);
            razorPayTried = getIntent().getBooleanExtra("isRazorPayTried", false);

            // The user id is resolved in three steps: AppState.uid, then the uid of AppState.user,
            // then the FirebaseAuth current user. The first non-empty value wins and is cached in
            // AppState.uid, which verifyPayment later reads.
            String uid = AppState.uid;
            if (uid == null || uid.isEmpty()) {
                CustomMethods.log(myTag, "receiveIntent uid empty");
                if (AppState.user != null) {
                    CustomMethods.log(myTag, "receiveIntent user found");
                    if (AppState.user.getUid() != null) {
                        CustomMethods.log(myTag, "receiveIntent user uid found");
                        if (!AppState.user.getUid().isEmpty()) {
                            CustomMethods.log(myTag, "receiveIntent user uid found and valid");
                            uid = AppState.user.getUid();
                            AppState.uid = uid;
                        }
                    }
                }
            }

            // uid is still null when AppState.uid was null and AppState.user had no usable uid.
            if (uid == null || uid.isEmpty()) {
                CustomMethods.log(myTag, "receiveIntent UID empty after user");
                FirebaseUser mUser = FirebaseAuth.getInstance().getCurrentUser();
                if (mUser != null) {
                    CustomMethods.log(myTag, "receiveIntent mUser found");
                    uid = mUser.getUid();
                    AppState.uid = uid;
                }
                else {
                    CustomMethods.log(myTag, "receiveIntent mUser not found");
                    ErrorReporter.report(context, myTag, "receiveIntent", "Firebase mUser not found.");

                    statusAlert.setMessage("User Problem", "User not login in firebase.");
                    statusAlert.setVisible(true);
                    closePageOnAlert = true;
                    return;
                }
            }

            // uid is non-null here; it can still be empty only when the FirebaseAuth user returned
            // an empty uid, which the else branch reports.
            if (!uid.isEmpty()) {
                CustomMethods.log(myTag, "receiveIntent UID valid, check already tried");
                // Both flags are true only when this page was reached after both gateways had been
                // tried, for example after a hand-off from the other gateway that already set
                // isCashFreeTried; then no order is created.
                if (cashFreeTried && razorPayTried) {
                    CustomMethods.log(myTag, "receiveIntent already tried payment, close page");
                    ErrorReporter.report(context, myTag, "receiveIntent", "Both Payment gateway not working.");

                    statusAlert.setMessage("Issue", "Payment Gateway not working.");
                    statusAlert.setVisible(true);
                    closePageOnAlert = true;
                    return;
                }

                CustomMethods.log(myTag, "receiveIntent try payment, create order");
                createOrder(uid, plan.getId(), paymentAccountId);
            }
            else {
                CustomMethods.log(myTag, "receiveIntent UID empty, close page");
                ErrorReporter.report(context, myTag, "receiveIntent", "User login but UID not found.");

                statusAlert.setMessage("User Problem", "User login in firebase but UID not found.");
                statusAlert.setVisible(true);
                closePageOnAlert = true;
            }

        }
    }

    /**
     * Asynchronous Retrofit call that sends the package name, app version, AppState.token, uid,
     * plan id and account id. On Android, Retrofit delivers the callbacks on the main thread, so
     * they can touch the alert directly. Each failure outcome follows one rule: hand off when
     * accountChangeAllowed, otherwise report and show a closing alert.
     */
    private void createOrder(String uid, String planId, String paymentAccountId) {
        CustomMethods.log(myTag, "createOrder called");
        RetrofitClient.getInstance(SessionUtils.getServerUrl(context)).
                getApi().createOrder("bosch.price.list.pricelist", String.valueOf(CustomMethods.getAppVersion(context)), AppState.token, uid, planId, paymentAccountId)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        CustomMethods.log(myTag, "createOrder onResponse");
                        if (response.isSuccessful() && response.body() != null) {
                            CustomMethods.log(myTag, "createOrder response found");

                            // Only a successful HTTP status with a non-null body reaches here; the
                            // body is cast to CFOrderDetailsResponse on every use.
                            CustomMethods.log(myTag, "createOrder response code : " + ((CFOrderDetailsResponse) response.body()).getCode());
                            CustomMethods.log(myTag, "createOrder response message : " + ((CFOrderDetailsResponse) response.body()).getMessage());

                            // The server's result code is compared as the string "1"; any other
                            // code, such as "0", counts as order not created.
                            if (((CFOrderDetailsResponse) response.body()).getCode().equals("1")) {
                                CustomMethods.log(myTag, "createOrder success");

                                CFOrderDetails orderDetails = ((CFOrderDetailsResponse) response.body()).getOrderDetails();
                                if (orderDetails != null) {
                                    CustomMethods.log(myTag, "createOrder order found");
                                    // Stored in the field before checkout starts, so a broadcast
                                    // that arrives before the SDK callback can already be matched
                                    // by the receiver.
                                    orderId = orderDetails.getOrderId();
                                    if (orderId == null || orderId.isEmpty()) {
                                        CustomMethods.log(myTag, "createOrder order id not created");
                                        if (accountChangeAllowed) {
                                            CustomMethods.log(myTag, "createOrder change payment gateway");
                                            openAnotherPaymentGateway();
                                        }
                                        else {
                                            CustomMethods.log(myTag, "createOrder order id null or empty");
                                            ErrorReporter.report(context, myTag, "createOrder", "Order Id null or empty.");

                                            statusAlert.setMessage("Payment", "Order Id not found.");
                                            statusAlert.setVisible(true);
                                            closePageOnAlert = true;
                                        }
                                        // Return so createPayment is not reached without a usable
                                        // order id.
                                        return;
                                    }
                                    CustomMethods.log(myTag, "createOrder order id created success, show payment page");
                                    // Only an order with a non-empty id reaches checkout.
                                    createPayment(orderDetails);
                                }
                                else {
                                    CustomMethods.log(myTag, "createOrder order details null");
                                    if (accountChangeAllowed) {
                                        CustomMethods.log(myTag, "createOrder change payment gateway");
                                        openAnotherPaymentGateway();
                                    }
                                    else {
                                        CustomMethods.log(myTag, "createOrder order details null");
                                        ErrorReporter.report(context, myTag, "createOrder", "CROrderDetails not found.");

                                        statusAlert.setMessage("Create Order", "CF Order Details not found.");
                                        statusAlert.setVisible(true);
                                        closePageOnAlert = true;
                                    }
                                }
                            }
                            else {
                                CustomMethods.log(myTag, "createOrder order not created");
                                if (accountChangeAllowed) {
                                    CustomMethods.log(myTag, "createOrder change payment gateway");
                                    openAnotherPaymentGateway();
                                }
                                else {
                                    CustomMethods.log(myTag, "createOrder failed");
                                    ErrorReporter.report(context, myTag, "createOrder", ((CFOrderDetailsResponse) response.body()).getMessage());

                                    statusAlert.setMessage("Create Order", "Create Order some issue.");
                                    statusAlert.setVisible(true);
                                    closePageOnAlert = true;
                                }
                            }
                        }
                        else {
                            CustomMethods.log(myTag, "createOrder response null");
                            if (accountChangeAllowed) {
                                CustomMethods.log(myTag, "createOrder change payment gateway");
                                openAnotherPaymentGateway();
                            }
                            else {
                                CustomMethods.log(myTag, "createOrder failed");
                                ErrorReporter.report(context, myTag, "createOrder", "response null");

                                statusAlert.setMessage("Create Order", "Create Order response null");
                                statusAlert.setVisible(true);
                                closePageOnAlert = true;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable throwable) {
                        // A transport failure (no network, timeout, parse error) lands here rather
                        // than in onResponse and follows the same hand-off-or-alert rule.
                        CustomMethods.log(myTag, "createOrder onFailure : " + throwable.getLocalizedMessage());
                        if (accountChangeAllowed) {
                            CustomMethods.log(myTag, "createOrder onFailure change payment gateway");
                            openAnotherPaymentGateway();
                        }
                        else {
                            CustomMethods.log(myTag, "createOrder onFailure : " + throwable.getLocalizedMessage());
                            ErrorReporter.report(context, myTag, "createOrder", "onFailure : " + throwable.getLocalizedMessage());

                            statusAlert.setMessage("onFailure", "Create order failed.");
                            statusAlert.setVisible(true);
                            closePageOnAlert = true;
                        }
                    }
                });
    }

    /**
     * Scans the account list in order and hands off to the first account with a non-empty id
     * different from paymentAccountId. Example: current id "A", list [null, "A", "B"]; the null
     * entry and "A" are skipped and "B" is launched. When nothing qualifies, including an empty or
     * null list, it falls through to the closing alert.
     */
    private void openAnotherPaymentGateway() {
        CustomMethods.log(myTag, "openAnotherPaymentGatewayPage called");
        if (paymentAccounts != null && !paymentAccounts.isEmpty()) {
            CustomMethods.log(myTag, "openAnotherPaymentGatewayPage payment accounts found");
            for (int i = 0; i < paymentAccounts.size(); i++) {
                CustomMethods.log(myTag, "openAnotherPaymentGatewayPage payment accounts loop position  : " + i);

                PaymentAccount account = (PaymentAccount) paymentAccounts.get(i);
                if (account != null) {
                    CustomMethods.log(myTag, "openAnotherPaymentGatewayPage payment account found");

                    String id = account.getId();
                    if (id != null && !id.isEmpty()) {
                        CustomMethods.log(myTag, "openAnotherPaymentGatewayPage old payment account id : " + paymentAccountId);
                        CustomMethods.log(myTag, "openAnotherPaymentGatewayPage new payment account id : " + id);

                        // paymentAccountId was checked non-empty in receiveIntent, so equals is
                        // called on a non-null value here.
                        if (!paymentAccountId.equals(id)) {
                            CustomMethods.log(myTag, "openAnotherPaymentGatewayPage open another payment gateway page now");
                            // The flags are updated before being put in the intent, so the next
                            // page receives isAccountChangeAllow false and isCashFreeTried true.
                            accountChangeAllowed = false;
                            cashFreeTried = true;

                            // The hand-off target is the other gateway's activity whichever
                            // account was picked; the chosen id travels as the paymentAccountId
                            // extra.
                            Intent intent = new Intent(context, RazorPayActivity.class);
                            intent.putExtra("plan", plan);
                            intent.putExtra("paymentAccountId", id);
                            intent.putExtra("isAccountChangeAllow", accountChangeAllowed);
                            // The cast picks the Serializable overload of putExtra; the list
                            // object must be serializable at runtime for the extra to be written.
                            intent.putExtra("paymentAccounts", (Serializable) paymentAccounts);
                            intent.putExtra("isRazorPayTried", razorPayTried);
                            intent.putExtra("isCashFreeTried", cashFreeTried);
                            startActivity(intent);
                            // This page finishes right after starting the next one, so it does not
                            // remain in the back stack behind it.
                            finish();
                            return;
                        }
                    }
                }
            }
        }
        // No other account qualifies: a closing alert, since back is disabled.
        CustomMethods.log(myTag, "openAnotherPaymentGatewayPage another payment account not found");
        ErrorReporter.report(context, myTag, "openAnotherPaymentGateway", "Another Payment Account not found.");

        statusAlert.setMessage("Payment", "Another Payment Gateway not found.");
        statusAlert.setVisible(true);
        closePageOnAlert = true;
    }

    /**
     * Builds the SDK session, then the theme, from the server's order details, and launches the
     * drop checkout only when both exist. When a builder helper returns null, its own alert
     * message is replaced here with a shorter one; the page closes either way.
     */
    private void createPayment(CFOrderDetails orderDetails) {
        CustomMethods.log(myTag, "createPayment called");
        CFSession cfSession = createCFSession(orderDetails);
        if (cfSession != null) {
            CustomMethods.log(myTag, "createPayment cfSession found");
            // The theme colours come from the order details, so the server controls the checkout
            // appearance.
            CFTheme cfTheme = createCFTheme(orderDetails.getCfTheme());
            if (cfTheme != null) {
                CustomMethods.log(myTag, "createPayment cfTheme found");
                try {
                    CFDropCheckoutPayment cfDropCheckoutPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                            .setSession(cfSession)
                            .setCFNativeCheckoutUITheme(cfTheme)
                            .build();
                    // Opens the SDK checkout UI; its outcome comes back through checkoutCallback,
                    // not as a return value.
                    CFPaymentGatewayService.getInstance().doPayment(context, cfDropCheckoutPayment);
                }
                catch (Exception e) {
                    ErrorReporter.report(context, myTag, "createPayment", "CF Theme exception : " + e.getLocalizedMessage());

                    statusAlert.setMessage("Payment", "CF Theme Exception : " + e.getLocalizedMessage());
                    statusAlert.setVisible(true);
                    closePageOnAlert = true;
                }
            }
            else {
                CustomMethods.log(myTag, "createPayment cfTheme null");
                ErrorReporter.report(context, myTag, "createPayment", "CF Theme null");

                statusAlert.setMessage("Payment", "CF Theme not found.");
                statusAlert.setVisible(true);
                closePageOnAlert = true;
            }
        }
        else {
            CustomMethods.log(myTag, "createPayment cfSession null");
            ErrorReporter.report(context, myTag, "createPayment", "CF Session null");

            statusAlert.setMessage("Payment", "CF Session not found.");
            statusAlert.setVisible(true);
            closePageOnAlert = true;
        }
    }

    /**
     * Copies the six colour values of the server-supplied theme into a new builder. When the
     * builder rejects a value with CFInvalidArgumentException, it reports, shows a closing alert
     * and returns null, which createPayment treats as no theme.
     */
    private CFTheme createCFTheme(CFTheme cfTheme) {
        CustomMethods.log(myTag, "cfTheme start");
        try {
            CustomMethods.log(myTag, "cfTheme try, return cf theme");
            return new CFTheme.CFThemeBuilder()
                    .setNavigationBarBackgroundColor(cfTheme.getNavigationBarBackgroundColor())
                    .setNavigationBarTextColor(cfTheme.getNavigationBarTextColor())
                    .setButtonBackgroundColor(cfTheme.getButtonBackgroundColor())
                    .setButtonTextColor(cfTheme.getButtonTextColor())
                    .setPrimaryTextColor(cfTheme.getPrimaryTextColor())
                    .setSecondaryTextColor(cfTheme.getSecondaryTextColor())
                    .build();
        }
        catch (CFInvalidArgumentException e) {
            CustomMethods.log(myTag, "cfTheme catch : " + e.getLocalizedMessage());
            ErrorReporter.report(context, myTag, "CFTheme", "exception : " + e.getLocalizedMessage());

            statusAlert.setMessage("CFTheme", "CFTheme exception : " + e.getLocalizedMessage());
            statusAlert.setVisible(true);
            closePageOnAlert = true;
            e.fillInStackTrace();
            return null;
        }
    }

    /**
     * isProduction chooses the PRODUCTION or SANDBOX environment; the payment session id and order
     * id are passed the same way in both branches. A builder rejection reports, shows a closing
     * alert and returns null.
     */
    private CFSession createCFSession(CFOrderDetails orderDetails) {
        CustomMethods.log(myTag, "cfSession start");
        try {
            CustomMethods.log(myTag, "cfSession try, return cf session");
            if (orderDetails.isProduction())
                return new CFSession.CFSessionBuilder()
                        .setEnvironment(CFSession.Environment.PRODUCTION)
                        .setPaymentSessionID(orderDetails.getPaymentSessionId())
                        .setOrderId(orderDetails.getOrderId())
                        .build();
            else
                return new CFSession.CFSessionBuilder()
                        .setEnvironment(CFSession.Environment.SANDBOX)
                        .setPaymentSessionID(orderDetails.getPaymentSessionId())
                        .setOrderId(orderDetails.getOrderId())
                        .build();
        }
        catch (CFInvalidArgumentException e) {
            CustomMethods.log(myTag, "cfSession catch : " + e.getLocalizedMessage());
            ErrorReporter.report(context, myTag, "CFSession", "exception : " + e.getLocalizedMessage());

            statusAlert.setMessage("CFSession", "CFSession exception : " + e.getLocalizedMessage());
            statusAlert.setVisible(true);
            closePageOnAlert = true;
            e.fillInStackTrace();
            return null;
        }
    }

    /**
     * Forwards the title, description and success flag to the subscription status page, then
     * finishes this page so the status page replaces it.
     */
    private void openSubscriptionStatus(String title, String desc, boolean success) {
        CustomMethods.log(myTag, "openSubscriptionStatus start, open subscription status page and finish this activity");
        Intent intent = new Intent(context, SubscriptionStatusActivity.class);
        intent.putExtra("statusTitle", title);
        intent.putExtra("statusDescription", desc);
        intent.putExtra("isSuccess", success);
        startActivity(intent);
        finish();
    }

    /**
     * Asks the server to confirm the payment for this account and order, sending the user id
     * cached in AppState.uid by receiveIntent. Code "1" opens the status page and finishes; every
     * other code, a missing body and a transport failure end in a closing alert.
     */
    private void verifyPayment(String paymentAccountId, String orderId) {
        CustomMethods.log(myTag, "verifyPayment called");
        RetrofitClient.getInstance(SessionUtils.getServerUrl(context))
                .getApi().verifyCashFreePayment("bosch.price.list.pricelist", CustomMethods.getAppVersionName(context), AppState.uid, paymentAccountId, orderId)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        CustomMethods.log(myTag, "verifyPayment onResponse");
                        if (response.isSuccessful() && response.body() != null) {
                            CustomMethods.log(myTag, "verifyPayment response found");

                            CustomMethods.log(myTag, "verifyPayment response code : " + ((PaymentStatusResponse) response.body()).getCode());
                            CustomMethods.log(myTag, "verifyPayment response message : " + ((PaymentStatusResponse) response.body()).getMessage());

                            // The result code is matched as a string; any code not listed,
                            // including an unexpected number, falls to the default message.
                            switch (((PaymentStatusResponse) response.body()).getCode()) {
                                case "1":
                                    CustomMethods.log(myTag, "verifyPayment  success");
                                    PaymentStatus status = ((PaymentStatusResponse) response.body()).getStatus();
                                    // With no status object the status page is skipped, but the
                                    // account is still marked activated and this page still
                                    // finishes.
                                    if (status != null)
                                        openSubscriptionStatus(status.getTitle(), status.getDescription(), true);
                                    // Set so that a later payment broadcast skips the order check
                                    // in the receiver and only finishes.
                                    paymentVerified = true;
                                    CustomMethods.markAccountActivated();
                                    finish();
                                    // Return so the shared alert display below is skipped on
                                    // success.
                                    return;

                                case "304":
                                    CustomMethods.log(myTag, "verifyPayment user not found, new user open profile page");
                                    ErrorReporter.report(context, myTag, "verifyPayment", ((PaymentStatusResponse) response.body()).getMessage());

                                    statusAlert.setMessage("Payment failed", "Sorry, User not found.\nComplete your profile page.");
                                    break;

                                case "2":
                                    CustomMethods.log(myTag, "verifyPayment UID empty");
                                    // Codes "2", "303", "300" and "301" clear the login status and
                                    // the cached uid, so the next screen that reads them treats
                                    // the user as logged out.
                                    SessionUtils.setLoginStatus(context, false);
                                    AppState.uid = "";

                                    ErrorReporter.report(context, myTag, "verifyPayment", "UID not found");

                                    statusAlert.setMessage("Re-login again", "Your UID not found, re-login again");
                                    // Only the button text changes; the button still runs
                                    // onAlertClick and closes the page.
                                    statusAlert.setButtonText("Re-login Again");
                                    break;

                                case "0":
                                    ErrorReporter.report(context, myTag, "verifyPayment", ((PaymentStatusResponse) response.body()).getMessage());

                                    statusAlert.setMessage("Payment failed", "Sorry, Your Payment Verification failed");
                                    break;

                                case "303":
                                    SessionUtils.setLoginStatus(context, false);
                                    AppState.uid = "";

                                    ErrorReporter.report(context, myTag, "verifyPayment", ((PaymentStatusResponse) response.body()).getMessage());

                                    statusAlert.setMessage("Re-login again", "Auth not found, re-login again");
                                    statusAlert.setButtonText("Re-login Again");
                                    break;

                                case "300":
                                case "301":
                                    SessionUtils.setLoginStatus(context, false);
                                    AppState.uid = "";

                                    ErrorReporter.report(context, myTag, "verifyPayment", "User blocked from database or firebase");

                                    statusAlert.setMessage("Contact us", "Your account blocked due to some activity.");
                                    statusAlert.setButtonText("OK");
                                    break;

                                default:
                                    CustomMethods.log(myTag, "verifyPayment default");

                                    ErrorReporter.report(context, myTag, "verifyPayment", "Payment verification failed");

                                    statusAlert.setMessage("Payment error", "Sorry, Payment verification error");
                                    break;
                            }
                        }
                        else {
                            CustomMethods.log(myTag, "verifyPayment response null");
                            ErrorReporter.report(context, myTag, "verifyPayment", "response null");

                            statusAlert.setMessage("Verify Payment", "Response not found.");
                        }
                        // Shared by every break case above and by the missing-body branch, so each
                        // non-success result becomes a closing alert.
                        statusAlert.setVisible(true);
                        closePageOnAlert = true;
                    }

                    @Override
                    public void onFailure(Call call, Throwable throwable) {
                        CustomMethods.log(myTag, "verifyPayment onFailure : " + throwable.getLocalizedMessage());
                        ErrorReporter.report(context, myTag, "verifyPayment", "Verify Payment onFailure : " + throwable.getLocalizedMessage());

                        // A transport failure during verification always shows a closing alert; no
                        // hand-off to the other gateway is tried here.
                        statusAlert.setMessage("Verify Payment", "Payment verification failed.");
                        statusAlert.setVisible(true);
                        closePageOnAlert = true;
                    }
                });
    }

    /**
     * Created as a field initializer, so it exists before onCreate and initCashFree can register
     * it with the SDK.
     */
    private final CFCheckoutResponseCallback checkoutCallback = new CFCheckoutResponseCallback() {
        @Override
        public void onPaymentFailure(CFErrorResponse errorResponse, String orderID) {
            CustomMethods.log(myTag, "cfCheckoutResponseCallback onPaymentFailure orderId : " + orderID);
            // The message may be null; both checks below test for null first, and a null message
            // is passed to the alert as-is.
            String message = errorResponse.getMessage();
            CustomMethods.log(myTag, "cfCheckoutResponseCallback onPaymentFailure error : " + message);
            // With account change allowed, a failed or cancelled checkout hands off to the other
            // gateway instead of showing an alert.
            if (accountChangeAllowed) {
                CustomMethods.log(myTag, "cfCheckoutResponseCallback onPaymentFailure change payment gateway");
                openAnotherPaymentGateway();
            }
            else {
                ErrorReporter.report(context, myTag, "onPaymentFailure", message);
                // Two SDK messages are found by substring and replaced with user-facing text;
                // every other message is shown unchanged.
                if (message != null && message.contains("action has been cancelled")) {
                    message = "You cancelled Payment.\nPlease complete your Payment.";
                }
                else if (message != null && message.contains("NOT_AVAILABLE is not a trusted source. App should be installed from play store or another whitelisted app store.")) {
                    message = "Your App installed from unknown source.\nPlease Install your app from Google Play Store only.";
                }
                statusAlert.setMessage("Payment Issue.", message);
                statusAlert.setVisible(true);
                closePageOnAlert = true;
            }
        }

        @Override
        public void onPaymentVerify(String orderID) {
            CustomMethods.log(myTag, "cfCheckoutResponseCallback onPaymentVerify orderID : " + orderID);
            // The SDK's order id replaces the one from createOrder, so later broadcasts are
            // matched against the id the SDK reported.
            orderId = orderID;
            // Stays true until this order's payment broadcast arrives. After that the SDK verify
            // callback no longer triggers a server check, so a broadcast and the SDK never both
            // open the status page for one order.
            if (verifyAllowed) {
                CustomMethods.log(myTag, "cfCheckoutResponseCallback onPaymentVerify allow app to verify payment");
                verifyPayment(paymentAccountId, orderId);
            }
        }
    };

    /**
     * Listens on the local broadcast action "FCM_Service_Payment", registered only between onStart
     * and onStop. A broadcast for this page's order disables the SDK verify path (verifyAllowed =
     * false). One for another order is ignored; every other broadcast finishes the page.
     */
    private final BroadcastReceiver paymentReceiver = new BroadcastReceiver() {
        // The context parameter shadows the activity field, so the context used inside this method
        // is the one the broadcast manager passes.
        @Override
        public void onReceive(Context context, Intent intent) {
            CustomMethods.log(myTag, "mReceiver onReceive");
            // After a verified payment every broadcast skips the checks and goes straight to
            // finish.
            if (!paymentVerified) {
                CustomMethods.log(myTag, "mReceiver payment not verified");
                if (intent != null) {
                    CustomMethods.log(myTag, "mReceiver intent found");

                    String statusTitle = intent.getStringExtra("statusTitle");
                    CustomMethods.log(myTag, "mReceiver statusTitle : " + statusTitle);

                    String statusDesc = intent.getStringExtra("statusDescription");
                    CustomMethods.log(myTag, "mReceiver statusDescription : " + statusDesc);

                    String paymentInfo = intent.getStringExtra("paymentInfo");
                    CustomMethods.log(myTag, "mReceiver paymentInfo : " + paymentInfo);

                    // Defaults to false when the extra is missing, so such a broadcast opens the
                    // status page as a failure and does not mark the account activated.
                    boolean isActivated = intent.getBooleanExtra("isActivated", false);
                    CustomMethods.log(myTag, "mReceiver activated : " + isActivated);

                    // The broadcast is acted on only when its "paymentInfo" extra equals the order
                    // id this page got back from checkout or from createOrder. While orderId is
                    // still null, every broadcast is ignored and the page stays open.
                    if (orderId != null && orderId.equals(paymentInfo)) {
                        CustomMethods.log(myTag, "mReceiver orderId found and matched");
                        // Cleared before the status page opens, so a later SDK verify callback for
                        // this page does not call the server again.
                        verifyAllowed = false;
                        if (isActivated) {
                            CustomMethods.log(myTag, "mReceiver order success and activated");
                            CustomMethods.markAccountActivated();
                        }
                        openSubscriptionStatus(statusTitle, statusDesc, isActivated);
                    }
                    else {
                        CustomMethods.log(myTag, "mReceiver order id not matched");
                        // Return keeps the page open and skips the finish below.
                        return;
                    }
                }
            }
            // Runs for every broadcast not ignored above, after any status page has been opened.
            finish();
        }
    };
}
