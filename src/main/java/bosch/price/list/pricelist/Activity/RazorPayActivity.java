/*
 * Runs one Razorpay checkout for the subscription plan that arrives in the launching intent, then
 * reports the outcome on SubscriptionStatusActivity. onCreate checks the network and calls
 * receiveIntent, which validates the extras and calls createOrder; a server order goes to
 * createPayment, which opens Checkout, and Checkout calls back onPaymentSuccess or onPaymentError.
 * A successful payment is confirmed two ways that share state: verifyPayment asks the server,
 * while paymentReceiver takes a local broadcast, registered only between onStart and onStop,
 * carrying a webhook result. The flags canVerifyPayment and isPaymentVerified and the stored
 * paymentId decide which of the two paths reports the result. When isAccountChangeAllowed is true,
 * a failed order or a cancelled payment hands the plan over to CashFreeActivity through
 * openAnotherPayment.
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
import bosch.price.list.pricelist.RetrofitModel.PaymentAccount;
import bosch.price.list.pricelist.RetrofitModel.PaymentStatus;
import bosch.price.list.pricelist.RetrofitModel.PaymentStatusResponse;
import bosch.price.list.pricelist.RetrofitModel.Plan;
import bosch.price.list.pricelist.RetrofitModel.RazorPayAppDetails;
import bosch.price.list.pricelist.RetrofitModel.RazorPayOrderDetails;
import bosch.price.list.pricelist.RetrofitModel.RazorPayOrderDetailsResponse;
import bosch.price.list.pricelist.RetrofitModel.RazorPayOrderResult;
import bosch.price.list.pricelist.RetrofitModel.RazorPayUserDetails;

import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.io.Serializable;
import java.util.List;

import app.helpers.AppState;
import app.helpers.CustomMethods;
import app.helpers.ErrorReporter;
import app.helpers.SessionUtils;

import views.AlertDialogView;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RazorPayActivity extends AppCompatActivity implements PaymentResultWithDataListener {

    /**
     * The activity itself as a Context, passed to the helpers, the alert, intents and the
     * broadcast manager.
     */
    private final Context context = RazorPayActivity.this;

    /**
     * Read in receiveIntent and forwarded unchanged to CashFreeActivity when the gateway is
     * switched.
     */
    private Plan plan;
    private String paymentAccountId;
    /**
     * Raw list from the intent, possibly null; openAnotherPayment casts each element to
     * PaymentAccount and forwards the whole list to the next page.
     */
    private List paymentAccounts;
    /**
     * When true, every order-creation failure and a user cancel hand off to CashFreeActivity
     * instead of showing an alert; openAnotherPayment clears it before forwarding, so the next
     * page is told not to switch again.
     */
    private boolean isAccountChangeAllowed;

    /**
     * Read from the intent; receiveIntent refuses to create an order only when both are true, and
     * openAnotherPayment sets isRazorPayTried before forwarding both.
     */
    private boolean isRazorPayTried,isCashFreeTried;

    /**
     * Set in createPayment from the server's order result and later passed to verifyPayment; it
     * stays null if Checkout was never opened.
     */
    private String orderId;

    private Checkout checkout;

    /**
     * canVerifyPayment is cleared by a failed server verification or by a matching broadcast,
     * which stops onPaymentSuccess from verifying; isPaymentVerified is set only by a successful
     * verification and makes the receiver ignore later broadcasts.
     */
    private boolean canVerifyPayment = true, isPaymentVerified = false;

    /**
     * Set only in onPaymentSuccess; paymentReceiver compares it with the payment id carried by a
     * broadcast.
     */
    private String paymentId;

    private AlertDialogView alertView;
    /**
     * Set true only after a terminal outcome from the order request or the gateway switch; it
     * decides whether the alert's button closes the page or only hides the alert.
     */
    private boolean responseReceived;


    /**
     * Sends the order id, payment id and signature, together with the payment type and the current
     * account id, to the server asynchronously. Only a successful response with a body whose code
     * is "1" counts as verified. Then it marks the account activated and opens the status page
     * with success true, using the server's title and description. Every other outcome clears
     * canVerifyPayment silently and leaves the page open, waiting for the broadcast.
     */
    private void verifyPayment(String orderId, String paymentId, String paymentSignature) {
        CustomMethods.log("MyTAG_RazorPay", "verifyPayment called");
        RetrofitClient.getInstance(SessionUtils.getServerUrl(context)).getApi().verifyRazorPayPayment(
                "bosch.price.list.pricelist",
                String.valueOf(CustomMethods.getAppVersion(context)),
                AppState.razorPayPaymentType,
                paymentAccountId,
                orderId,
                paymentId,
                paymentSignature).enqueue(new Callback<PaymentStatusResponse>() {
            @Override
            public void onResponse(Call<PaymentStatusResponse> call, Response<PaymentStatusResponse> response) {
                CustomMethods.log("MyTAG_RazorPay", "verifyPayment onResponse");
                if (response.isSuccessful() && response.body() != null) {
                    CustomMethods.log("MyTAG_RazorPay", "verifyPayment success");
                    if (response.body().getCode().equals("1")) {
                        CustomMethods.log("MyTAG_RazorPay", "Payment Success, Account Activated Success");
                        PaymentStatus paymentStatus = response.body().getStatus();
                        String statusTitle = paymentStatus.getTitle();
                        String statusDescription = paymentStatus.getDescription();
                        // Set before the status page opens, so a broadcast that still arrives only
                        // finishes the page and does not open a second status page.
                        isPaymentVerified = true;
                        CustomMethods.markAccountActivated();
                        openSubscriptionStatus(statusTitle, statusDescription, true);
                        return;
                    }
                }
                // Reached for a non-success HTTP status, a null body or any code other than "1";
                // no alert is shown, so from here only paymentReceiver can report the result.
                canVerifyPayment = false;
            }

            @Override
            public void onFailure(Call<PaymentStatusResponse> call, Throwable t) {
                CustomMethods.log("MyTAG_RazorPay", "verifyPayment onFailure : " + t.getLocalizedMessage());
                canVerifyPayment = false;
            }
        });
    }

    /**
     * Handler for the alert's only button. If responseReceived is true, the page closes. Otherwise
     * the alert is only hidden and the page stays. For example, after a receiveIntent error the
     * flag is still false, so pressing the button hides the alert and leaves an empty page.
     */
    private void onAlertClick(View view) {
        CustomMethods.log("MyTAG_RazorPay", "onCreate sk alert click");
        if (responseReceived) {
            CustomMethods.log("MyTAG_RazorPay", "onCreate sk alert, close page");
            finish();
        } else {
            CustomMethods.log("MyTAG_RazorPay", "onCreate sk alert, hide alert");
            alertView.setVisible(false);
        }
    }

    /**
     * super is not called, so the back key does not close this page while a payment is in
     * progress; the page leaves only through finish.
     */
    @Override
    public void onBackPressed() {
        CustomMethods.log("MyTAG_RazorPay", "onBackPressed called");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_razor_pay);

        // Checkout and the alert are created before the network check because the error branches
        // of receiveIntent and later steps all write to alertView.
        checkout = new Checkout();
        alertView = new AlertDialogView(context);
        alertView.setup(R.color.colorText, R.color.colorWarningInternetNo, "Send Report !");
        alertView.setButtonText("Send Report !");
        alertView.getButton().setOnClickListener(this::onAlertClick);

        // Runs before any order request is sent; createOrder passes AppState.uid to the server.
        CustomMethods.setUid(context);
        if (CustomMethods.isNetworkConnected(context)) {
            CustomMethods.log("MyTAG_RazorPay", "onCreate internet connected");
            receiveIntent();
        } else {
            CustomMethods.log("MyTAG_RazorPay", "onCreate no internet");
            CustomMethods.showToast(context, "No Internet");
            // Without a connection the page closes at once with a toast and no alert.
            finish();
        }
    }

    /**
     * Checks in order the plan, the plan's id and the payment account id. The first one that is
     * missing is reported and shown in the alert, with responseReceived left false. The account
     * list and the three flags are read but not checked here. If getIntent returns null, nothing
     * happens and the page stays empty.
     */
    private void receiveIntent() {
        CustomMethods.log("MyTAG_RazorPay", "receiveIntent called");
        if (getIntent() != null) {
            CustomMethods.log("MyTAG_RazorPay", "receiveIntent not null");
            plan = (Plan) getIntent().getSerializableExtra("plan");
            if (plan != null) {
                CustomMethods.log("MyTAG_RazorPay", "receiveIntent payment plan found");
                String paymentPlanId = plan.getId();
                if (paymentPlanId != null && !paymentPlanId.isEmpty()) {
                    CustomMethods.log("MyTAG_RazorPay", "receiveIntent paymentPlanId found");
                    paymentAccountId = getIntent().getStringExtra("paymentAccountId");

                    CustomMethods.log("MyTAG_RazorPay", "receiveIntent paymentPlanId : " + paymentPlanId);

                    paymentAccounts = (List) getIntent().getSerializableExtra("paymentAccounts");

                    // The extra key is "isAccountChangeAllow", not the field name;
                    // openAnotherPayment writes the same key for CashFreeActivity.
                    isAccountChangeAllowed = getIntent().getBooleanExtra("isAccountChangeAllow", false);
                    CustomMethods.log("MyTAG_RazorPay", "receiveIntent isAccountChangeAllow : " + isAccountChangeAllowed);

                    isRazorPayTried = getIntent().getBooleanExtra("isRazorPayTried", false);
                    CustomMethods.log("MyTAG_RazorPay", "receiveIntent isRazorPayTried : " + isRazorPayTried);

                    isCashFreeTried = getIntent().getBooleanExtra("isCashFreeTried", false);
                    CustomMethods.log("MyTAG_RazorPay", "receiveIntent isCashFreeTried : " + isCashFreeTried);


                    if (paymentAccountId != null && !paymentAccountId.isEmpty()) {
                        CustomMethods.log("MyTAG_RazorPay", "receiveIntent paymentAccountId : " + paymentAccountId);
                        // An order is created unless both gateways are marked as tried. For
                        // example, a handoff from CashFreeActivity with isCashFreeTried true and
                        // isRazorPayTried false still creates an order here. When both are true,
                        // the alert is shown instead.
                        if(!isRazorPayTried || !isCashFreeTried) {
                            CustomMethods.log("MyTAG_RazorPay", "receiveIntent create order now");
                            createOrder(AppState.razorPayPaymentType, paymentPlanId, paymentAccountId);
                        }else {
                            CustomMethods.log("MyTAG_RazorPay", "receiveIntent isRazorPayTried and isCashFreeTried");
                            ErrorReporter.report(context, "MyTAG_RazorPay", "receiveIntent", "account change not allowed for second time");
                            alertView.setMessage("Try Again!", "We try both payment method, but we face some issue, please try again later.");
                            alertView.setVisible(true);
                        }
                    } else {
                        CustomMethods.log("MyTAG_RazorPay", "receiveIntent paymentAccount id not found");
                        ErrorReporter.report(context, "MyTAG_RazorPay", "receiveIntent", "Payment Account Id not found from intent");
                        alertView.setMessage("Try Again!", "Payment Account Id not found.");
                        alertView.setVisible(true);
                    }
                } else {
                    CustomMethods.log("MyTAG_RazorPay", "receiveIntent paymentPlan id not found");
                    ErrorReporter.report(context, "MyTAG_RazorPay", "receiveIntent", "Payment Plan Id not found from paymentPlan");
                    alertView.setMessage("Try Again!", "Payment Plan Id not found.");
                    alertView.setVisible(true);
                }
            } else {
                CustomMethods.log("MyTAG_RazorPay", "receiveIntent paymentPlan not found");
                ErrorReporter.report(context, "MyTAG_RazorPay", "receiveIntent", "Payment Plan not found from intent");
                alertView.setMessage("Try Again!", "Payment Plan not found.");
                alertView.setVisible(true);
            }
        }
    }

    // Switches to the first other payment account through the Cash Free gateway.
    private void openAnotherPayment() {
        CustomMethods.log("MyTAG_RazorPay", "openAnotherPayment called");

        // The first account whose id differs from the current one is chosen. If none differs, or
        // no list came with the intent, an alert whose button closes this page is shown.
        for(int pos = 0; paymentAccounts != null && pos < paymentAccounts.size(); pos++) {
            CustomMethods.log("MyTAG_RazorPay", "openAnotherPayment pos : " + pos);
            // Any non-null element that is not a PaymentAccount throws ClassCastException here;
            // null elements are skipped. A null current account id makes every element be skipped.
            PaymentAccount paymentAccount = (PaymentAccount) paymentAccounts.get(pos);
            if (paymentAccount != null) {
                CustomMethods.log("MyTAG_RazorPay", "openAnotherPayment payment account found");
                String newPaymentAccountId = paymentAccount.getId();
                if (paymentAccountId != null) {
                    CustomMethods.log("MyTAG_RazorPay", "openAnotherPayment oldPaymentAccountId : " + paymentAccountId);
                    CustomMethods.log("MyTAG_RazorPay", "openAnotherPayment newPaymentAccountId : " + newPaymentAccountId);
                    if (!paymentAccountId.equals(newPaymentAccountId)) {
                        // The next page receives isAccountChangeAllow false and isRazorPayTried
                        // true. For example, incoming flags of true, false and false are forwarded
                        // as false, true and false, with isCashFreeTried passed on unchanged.
                        isAccountChangeAllowed = false;
                        isRazorPayTried = true;

                        Intent ksPayIntent = new Intent(context, CashFreeActivity.class);
                        ksPayIntent.putExtra("plan", plan);
                        ksPayIntent.putExtra("paymentAccountId", newPaymentAccountId);
                        ksPayIntent.putExtra("isAccountChangeAllow", isAccountChangeAllowed);
                        // The cast picks the Serializable overload of putExtra; the list came from
                        // getSerializableExtra, so its runtime type is serializable.
                        ksPayIntent.putExtra("paymentAccounts", (Serializable) paymentAccounts);

                        ksPayIntent.putExtra("isRazorPayTried", isRazorPayTried);
                        ksPayIntent.putExtra("isCashFreeTried", isCashFreeTried);
                        startActivity(ksPayIntent);
                        // Finishing after startActivity removes this page, so going back from
                        // CashFreeActivity does not return to it.
                        finish();
                        return;
                    }
                }
            }
        }
        CustomMethods.log("MyTAG_RazorPay", "openAnotherPayment another payment account not found");
        ErrorReporter.report(context, "MyTAG_RazorPay", "openAnotherPayment", "Another payment account not found");
        alertView.setMessage("Try Again!", "Another payment method not found.");
        alertView.setVisible(true);
        // Set after the alert is shown so that its button closes the page instead of only hiding
        // the alert.
        responseReceived = true;
    }

    /**
     * Asks the server for an order for this plan and account, sending AppState.uid as the user id.
     * Only a successful response with code "1" and non-null order details reaches createPayment.
     * The other four outcomes are a non-success or empty response, another code, null order
     * details and a network failure. All four are handled alike: switch gateway if allowed,
     * otherwise report the failure, show the alert and set responseReceived.
     */
    private void createOrder(String paymentType, String paymentPlanId, String paymentAccountId) {
        CustomMethods.log("MyTAG_RazorPay", "createOrder called");
        RetrofitClient.getInstance(SessionUtils.getServerUrl(context)).getApi().createRazorPayOrder(
                "bosch.price.list.pricelist",
                String.valueOf(CustomMethods.getAppVersion(context)),
                paymentType,
                paymentPlanId,
                paymentAccountId,
                AppState.uid).enqueue(new Callback<RazorPayOrderDetailsResponse>() {
            @Override
            public void onResponse(Call<RazorPayOrderDetailsResponse> call, Response<RazorPayOrderDetailsResponse> response) {
                CustomMethods.log("MyTAG_RazorPay", "createOrder onResponse");
                if (response.isSuccessful() && response.body() != null) {
                    CustomMethods.log("MyTAG_RazorPay", "createOrder response found");
                    CustomMethods.log("MyTAG_RazorPay", "createOrder response code : " + response.body().getCode());
                    CustomMethods.log("MyTAG_RazorPay", "createOrder response message : " + response.body().getMessage());
                    // Any code other than "1" counts as a failed order, and the server's message
                    // is what gets reported.
                    if (response.body().getCode().equals("1")) {
                        CustomMethods.log("MyTAG_RazorPay", "createOrder success");
                        RazorPayOrderDetails razorPayOrderDetails = response.body().getOrderDetails();
                        if (razorPayOrderDetails != null) {
                            CustomMethods.log("MyTAG_RazorPay", "createOrder order details found");
                            createPayment(razorPayOrderDetails);
                        } else {
                            CustomMethods.log("MyTAG_RazorPay", "createOrder order details null");
                            // The server accepted the order but sent no details; this is treated
                            // the same as a failed order.
                            if (isAccountChangeAllowed) {
                                CustomMethods.log("MyTAG_RazorPay", "createOrder change payment gateway");
                                openAnotherPayment();
                            } else {
                                CustomMethods.log("MyTAG_RazorPay", "createOrder order details null");
                                ErrorReporter.report(context, "MyTAG_RazorPay", "createOrder", "CROrderDetails not found.");
                                alertView.setMessage("Create Order", "CF Order Details not found.");
                                alertView.setVisible(true);
                                responseReceived = true;
                            }
                        }
                    } else {
                        CustomMethods.log("MyTAG_RazorPay", "createOrder order not created");
                        if (isAccountChangeAllowed) {
                            CustomMethods.log("MyTAG_RazorPay", "createOrder change payment gateway");
                            openAnotherPayment();
                        } else {
                            CustomMethods.log("MyTAG_RazorPay", "createOrder failed");
                            ErrorReporter.report(context, "MyTAG_RazorPay", "createOrder", response.body().getMessage());
                            alertView.setMessage("Create Order", "Create Order some issue.");
                            alertView.setVisible(true);
                            responseReceived = true;
                        }
                    }
                } else {
                    CustomMethods.log("MyTAG_RazorPay", "createOrder response null");
                    if (isAccountChangeAllowed) {
                        CustomMethods.log("MyTAG_RazorPay", "createOrder change payment gateway");
                        openAnotherPayment();
                    } else {
                        CustomMethods.log("MyTAG_RazorPay", "createOrder failed");
                        ErrorReporter.report(context, "MyTAG_RazorPay", "createOrder", "response null");
                        alertView.setMessage("Create Order", "Create Order response null");
                        alertView.setVisible(true);
                        responseReceived = true;
                    }
                }
            }

            // Called for a network error or a response that could not be converted; the same
            // switch-or-alert rule applies as for a bad response.
            @Override
            public void onFailure(Call<RazorPayOrderDetailsResponse> call, Throwable t) {
                CustomMethods.log("MyTAG_RazorPay", "createOrder onFailure : " + t.getLocalizedMessage());
                if (isAccountChangeAllowed) {
                    CustomMethods.log("MyTAG_RazorPay", "createOrder onFailure change payment gateway");
                    openAnotherPayment();
                } else {
                    CustomMethods.log("MyTAG_RazorPay", "createOrder onFailure : " + t.getLocalizedMessage());
                    ErrorReporter.report(context, "MyTAG_RazorPay", "createOrder", "onFailure : " + t.getLocalizedMessage());
                    alertView.setMessage("onFailure", "Create order failed.");
                    alertView.setVisible(true);
                    responseReceived = true;
                }
            }
        });
    }

    /**
     * Needs the app details, the order result, the user details and a non-empty order id, in that
     * order. Each missing piece sets an alert message, and the shared setVisible call at the end
     * shows it. Unlike createOrder, this never switches gateway and never sets responseReceived,
     * so the alert's button only hides the alert. Opening Checkout returns early so the alert
     * stays hidden.
     */
    private void createPayment(RazorPayOrderDetails razorPayOrderDetails) {
        CustomMethods.log("MyTAG_RazorPay", "createPayment called");
        RazorPayAppDetails razorPayAppDetails = razorPayOrderDetails.getAppDetails();
        RazorPayOrderResult razorPayOrderResult = razorPayOrderDetails.getOrderResult();
        RazorPayUserDetails razorPayUserDetails = razorPayOrderDetails.getUserDetails();
        if (razorPayAppDetails != null) {
            CustomMethods.log("MyTAG_RazorPay", "createPayment razorPayAppDetails found");
            if (razorPayOrderResult != null) {
                CustomMethods.log("MyTAG_RazorPay", "createPayment razorPayOrderResult found");
                if (razorPayUserDetails != null) {
                    CustomMethods.log("MyTAG_RazorPay", "createPayment razorPayUserDetails found");
                    // Stored in the field here because onPaymentSuccess later passes it to
                    // verifyPayment.
                    orderId = razorPayOrderResult.getOrderId();
                    if (orderId != null && !orderId.isEmpty()) {
                        CustomMethods.log("MyTAG_RazorPay", "createPayment orderId found : " + orderId);
                        // The key id comes from the server's app details and must be set before
                        // open is called.
                        checkout.setKeyID(razorPayAppDetails.getAppId());

                        JSONObject options = new JSONObject();
                        try {
                            options.put("name", razorPayAppDetails.getAppName());
                            options.put("description", razorPayAppDetails.getAppDescription());
                            options.put("image", CustomMethods.buildProfileUrl(context, razorPayAppDetails.getAppImage()));
                            options.put("order_id", razorPayOrderResult.getOrderId());
                            // Dotted names such as "theme.color" and "prefill.email" are put as
                            // flat keys with dots, while "retry" below is a nested JSONObject.
                            options.put("theme.color", razorPayAppDetails.getAppTheme());
                            options.put("currency", razorPayOrderResult.getOrderCurrency());
                            options.put("amount", razorPayOrderResult.getOrderAmount());

                            options.put("prefill.email", razorPayOrderResult.getOrderEmail());
                            options.put("prefill.name", razorPayUserDetails.getName());
                            options.put("prefill.contact", razorPayUserDetails.getMobile());

                            // The email is hidden and the contact, email and name are read-only,
                            // so the prefilled user details cannot be changed in the checkout
                            // form.
                            options.put("hidden.email", true);
                            options.put("modal.confirm_close", true);
                            options.put("modal.animation", true);
                            options.put("readonly.contact", true);
                            options.put("readonly.email", true);
                            options.put("readonly.name", true);

                            // Retry is enabled with a maximum count of 4.
                            JSONObject retryObj = new JSONObject();
                            retryObj.put("enabled", true);
                            retryObj.put("max_count", 4);
                            options.put("retry", retryObj);

                            // Checkout opens over this activity and reports back through
                            // onPaymentSuccess or onPaymentError, which this class implements.
                            checkout.open(this, options);
                            return;
                        } catch (JSONException e) {
                            e.fillInStackTrace();
                            ErrorReporter.report(context, "MyTAG_RazorPay", "createPayment", "JSONException : " + e.getLocalizedMessage());
                            // Only the message is set here; the setVisible call after the branches
                            // shows it.
                            alertView.setMessage("Payment Failed", "JSONException : " + e.getLocalizedMessage());
                        }
                    } else {
                        CustomMethods.log("MyTAG_RazorPay", "createPayment orderId not found");
                        ErrorReporter.report(context, "MyTAG_RazorPay", "createPayment", "Order Id not found or empty");
                        alertView.setMessage("Payment Failed", "Order Id not found or empty");
                    }
                } else {
                    CustomMethods.log("MyTAG_RazorPay", "createPayment razorPayUserDetails not found");
                    ErrorReporter.report(context, "MyTAG_RazorPay", "createPayment", "razorPayUserDetails not found");
                    alertView.setMessage("Payment Failed", "Razor Pay User Details not found");
                }
            } else {
                CustomMethods.log("MyTAG_RazorPay", "createPayment razorPayOrderResult not found");
                ErrorReporter.report(context, "MyTAG_RazorPay", "createPayment", "razorPayOrderResult not found");
                alertView.setMessage("Payment Failed", "Razor Pay Order Result not found");
            }
        } else {
            CustomMethods.log("MyTAG_RazorPay", "createPayment razorPayAppDetails not found");
            ErrorReporter.report(context, "MyTAG_RazorPay", "createPayment", "razorPayAppDetails not found");
            alertView.setMessage("Payment Failed", "Razor Pay App Details not found");
        }
        // Reached only from the failure branches, since the success branch returns after opening
        // Checkout.
        alertView.setVisible(true);
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData data) {
        CustomMethods.log("MyTAG_RazorPay", "onPaymentError : " + response);
        Checkout.clearUserData(context);
        String statusTitle = "Payment Failed";
        String statusDescription = "Ops! Please try again.";
        try {
            JSONObject jsonObject = new JSONObject(response);
            jsonObject = jsonObject.getJSONObject("error");
            statusTitle = jsonObject.getString("reason");
            statusDescription = jsonObject.getString("description");
            // A "payment_error" reason with the description "undefined" is treated as the user
            // cancelling. It switches gateway when allowed, else shows the cancelled texts.
            if (statusTitle.equals("payment_error") && statusDescription.equals("undefined")) {
                statusTitle = "Payment Cancelled";
                statusDescription = "You cancelled payment from your side.\nTry again to get full access.";
                if (isAccountChangeAllowed) openAnotherPayment();
                else openSubscriptionStatus(statusTitle, statusDescription, false);
            } else {
                ErrorReporter.report(context, "MyTAG_RazorPay", "onPaymentError", "try : " + statusTitle);
                openSubscriptionStatus(statusTitle, statusDescription, false);
            }
        } catch (JSONException e) {
            CustomMethods.log("MyTAG_RazorPay", "onPaymentError exception : " + e.getLocalizedMessage());
            ErrorReporter.report(context, "MyTAG_RazorPay", "onPaymentError", "JSONException : " + e.getLocalizedMessage());
            openSubscriptionStatus(statusTitle, statusDescription, false);
        }
        // The page finishes after every branch, including after a gateway switch.
        finish();
    }

    /**
     * Hands the title, description and success flag to SubscriptionStatusActivity and closes this
     * page. Server verification, paymentReceiver and onPaymentError all end here.
     */
    private void openSubscriptionStatus(String statusTitle, String statusDescription, boolean success) {
        CustomMethods.log("MyTAG_RazorPay", "openSubscriptionStatus start, open subscription status page and finish this activity");
        Intent intent = new Intent(context, SubscriptionStatusActivity.class);
        intent.putExtra("statusTitle", statusTitle);
        intent.putExtra("statusDescription", statusDescription);
        intent.putExtra("isSuccess", success);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPaymentSuccess(String razorPaymentID, PaymentData data) {
        CustomMethods.log("MyTAG_RazorPay", "onPaymentSuccess Payment Success");
        Checkout.clearUserData(context);
        try {
            // Stored in the field before verification starts so that paymentReceiver can match a
            // webhook broadcast against it.
            paymentId = (String) data.getData().get("razorpay_payment_id");
            CustomMethods.log("MyTAG_RazorPay", "onPaymentSuccess paymentId : " + paymentId);
            CustomMethods.log("MyTAG_RazorPay", "onPaymentSuccess orderId : " + (String) data.getData().get("razorpay_order_id"));
            String paymentSignature = (String) data.getData().get("razorpay_signature");
            CustomMethods.log("MyTAG_RazorPay", "onPaymentSuccess signature : " + paymentSignature);
            // canVerifyPayment turns false after a failed verification or after this payment's
            // webhook broadcast. From then on only the broadcast can report the result.
            if (canVerifyPayment) {
                CustomMethods.log("MyTAG_RazorPay", "onPaymentSuccess app allow to verify payment");
                verifyPayment(orderId, paymentId, paymentSignature);
            }
        } catch (JSONException e) {
            CustomMethods.log("MyTAG_RazorPay", "onPaymentSuccess json exception : " + e.getLocalizedMessage());
            ErrorReporter.report(context, "MyTAG_RazorPay", "onPaymentSuccess", "JSONException : " + e.getLocalizedMessage());
            alertView.setMessage("Payment Success", "JSONException : " + e.getLocalizedMessage());
            alertView.setVisible(true);
        }
    }

    // Webhook result delivered by the push service; used when the app itself has not verified the payment.
    private final BroadcastReceiver paymentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CustomMethods.log("MyTAG_RazorPay", "mReceiver called");
            // After a successful server verification the broadcast is ignored and the page only
            // finishes.
            if (!isPaymentVerified) {
                CustomMethods.log("MyTAG_RazorPay", "mReceiver isPaymentVerified false, so use webhook to verify");
                CustomMethods.log("MyTAG_RazorPay", "mReceiver payment not verified");
                if (intent != null) {
                    CustomMethods.log("MyTAG_RazorPay", "mReceiver intent found");
                    // The "paymentInfo" extra carries the webhook's payment id that is compared
                    // with paymentId below.
                    String paymentInfoWebhookId = intent.getStringExtra("paymentInfo");
                    CustomMethods.log("MyTAG_RazorPay", "mReceiver paymentInfoWebhook : " + paymentInfoWebhookId);
                    CustomMethods.log("MyTAG_RazorPay", "mReceiver paymentId : " + paymentId);
                    String statusTitle = intent.getStringExtra("statusTitle");
                    CustomMethods.log("MyTAG_RazorPay", "mReceiver title : " + statusTitle);

                    String statusDescription = intent.getStringExtra("statusDescription");
                    CustomMethods.log("MyTAG_RazorPay", "mReceiver description : " + statusDescription);

                    // A missing "isActivated" extra counts as not activated, so the status page
                    // shows a failure.
                    boolean isActivated = intent.getBooleanExtra("isActivated", false);
                    CustomMethods.log("MyTAG_RazorPay", "mReceiver activated : " + isActivated);


                    // paymentId is set only in onPaymentSuccess. A broadcast that arrives before
                    // it, or one for another payment, is ignored and this page stays open.
                    if (paymentId != null && paymentId.equals(paymentInfoWebhookId)) {
                        CustomMethods.log("MyTAG_RazorPay", "payment Id matched with webhook payment id");
                        // Once this payment's webhook result arrives, app-side verification stops.
                        canVerifyPayment = false;
                        if (isActivated) {
                            CustomMethods.log("MyTAG_RazorPay", "mReceiver payment success and activated");
                            CustomMethods.markAccountActivated();
                        }
                        // The status page's success flag is the webhook's activation flag, and the
                        // title and description come from the broadcast as well.
                        openSubscriptionStatus(statusTitle, statusDescription, isActivated);
                    } else {
                        CustomMethods.log("MyTAG_RazorPay", "mReceiver payment id not matched");
                        return;
                    }
                } else {
                    CustomMethods.log("MyTAG_RazorPay", "mReceiver intent null");
                }
            } else {
                CustomMethods.log("MyTAG_RazorPay", "mReceiver isPaymentVerified true, payment verified using app");
            }
            // finish runs on every path but a mismatched payment id, so this page closes even when
            // no status page was opened.
            finish();
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        CustomMethods.log("MyTAG_RazorPay", "onStart called");
        // The receiver listens for the local action "FCM_Service_Payment" only while the page is
        // started; a broadcast sent while it is stopped is not delivered to it.
        LocalBroadcastManager.getInstance(context).registerReceiver(paymentReceiver, new IntentFilter("FCM_Service_Payment"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        CustomMethods.log("MyTAG_RazorPay", "onStop called");
        // Unregistering here pairs with the registration in onStart, so each start registers
        // paymentReceiver exactly once.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(paymentReceiver);
    }
}
