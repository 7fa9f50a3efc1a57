/*
 * Tests the subscription payment flow under Robolectric against the test server: choosing a plan
 * and gateway, the Razorpay and Cashfree checkout screens, the status page they open, subscription
 * details with the payment list, and the SubscriptionActivity checkout. A plan counts as active
 * only once the server has seen its order paid, so tests wait for an order, mark it paid through
 * AppTestHelper.server(), then check the user's isActivated flag on the server and
 * AppState.isPlanActive. Razorpay callbacks are called directly on the activity, with PaymentData
 * filled by reflection, and Cashfree's outcome is set in advance on CFPaymentGatewayService.
 */
package bosch.price.list.pricelist.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.google.gson.Gson;
import com.razorpay.PaymentData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.lang.reflect.Method;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.adapter.PaymentAccountAdapter;
import app.helpers.AppState;
import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitModel.PaymentAccount;
import bosch.price.list.pricelist.RetrofitModel.PaymentPlan;
import bosch.price.list.pricelist.RetrofitModel.Plan;
import testing.AppTestHelper;

@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    /**
     * Made unique with System.nanoTime, so server orders and flags read under it are this test's
     * alone.
     */
    private String uid;
    /**
     * The server's plans and payment accounts for this user, which gateway() turns into intent
     * extras.
     */
    private PaymentPlan plans;

    @Before
    public void setUp() {
        AppTestHelper.reset();
        uid = AppTestHelper.logIn("payer" + System.nanoTime());
        // Only the paymentPlans member of the answer is parsed.
        plans = new Gson().fromJson(AppTestHelper.post("getPaymentPlans", "uid", uid, "ipAddress", "").get("paymentPlans"), PaymentPlan.class);
    }

    /** The screen of one gateway, as the plan list opens it; account "1" is Cashfree, "2" Razorpay. */
    private Intent gateway(Class<?> screen, String accountId, boolean changeAllowed) {
        // The first plan and the full account list go in as Serializable extras; tests then remove
        // or replace extras to vary the case.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("plan", (Serializable) plans.getPlans().get(0))
                .putExtra("paymentAccountId", accountId)
                .putExtra("isAccountChangeAllow", changeAllowed)
                .putExtra("paymentAccounts", (Serializable) plans.getPaymentAccounts());
    }

    /** Waits, without running the app's main thread, for the server to create an order. */
    private static String newOrder(String before) throws InterruptedException {
        // Polls up to 300 times, 20 ms apart, about six seconds in all, until the last order id
        // differs from the given one; if none appears, the old id comes back unchanged.
        for (int i = 0; i < 300 && AppTestHelper.server().lastOrderId().equals(before); i++) Thread.sleep(20);
        return AppTestHelper.server().lastOrderId();
    }

    private static PaymentData paid(String paymentId) throws Exception {
        // Fills the data through PaymentData's declared setData, made accessible by reflection,
        // using the three razorpay_ keys; only the payment id varies between calls.
        PaymentData data = new PaymentData();
        Method setData = PaymentData.class.getDeclaredMethod("setData", JSONObject.class);
        setData.setAccessible(true);
        setData.invoke(data, new JSONObject().put("razorpay_payment_id", paymentId)
                .put("razorpay_order_id", "order").put("razorpay_signature", "signature"));
        return data;
    }

    private static boolean activated(String uid) {
        // Reads the isActivated flag the server holds for the user, not the app's cached state.
        return AppTestHelper.server().user(uid).get("isActivated").getAsBoolean();
    }

    @Test
    public void planListOpensTheChosenGateway() {
        RechargePlanListActivity list = Robolectric.buildActivity(RechargePlanListActivity.class).setup().get();
        RecyclerView planList = list.findViewById(R.id.rechargeListActivity_recyclerView);
        // The list holds two plans, and the second is tapped.
        AppTestHelper.waitFor("plans", () -> planList.getAdapter() != null && planList.getChildCount() == 2);
        assertEquals("Monthly", ((TextView) planList.getChildAt(0).findViewById(R.id.plan_tv_title)).getText().toString());
        planList.getChildAt(1).performClick();
        // Two accounts: the choice sheet; Razorpay chosen
        RecyclerView sheet = findRecycler(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        AppTestHelper.waitFor("accounts", () -> sheet.getChildCount() == 2);
        sheet.getChildAt(1).performClick();
        Intent pay = AppTestHelper.nextStarted();
        assertEquals(RazorPayActivity.class.getName(), pay.getComponent().getClassName());
        // Child 1 is Razorpay account "2"; the intent carries the second plan, id "2", and allows
        // switching accounts.
        assertEquals("2", pay.getStringExtra("paymentAccountId"));
        assertEquals("2", ((bosch.price.list.pricelist.RetrofitModel.Plan) pay.getSerializableExtra("plan")).getId());
        assertTrue(pay.getBooleanExtra("isAccountChangeAllow", false));

        // A gateway sent with no image or name is still listed and tappable
        int[] tapped = {-1};
        // An account with only ids and no image or name.
        PaymentAccount bare = new Gson().fromJson("{\"id\":\"3\",\"paymentGateway\":{\"id\":\"3\"}}", PaymentAccount.class);
        // The click listener records the tapped position, so 0 proves the row was bound and stayed
        // clickable.
        PaymentAccountAdapter adapter = new PaymentAccountAdapter(list, java.util.Collections.singletonList(bare), position -> tapped[0] = position);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(sheet, 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        assertEquals(0, tapped[0]);
    }

    private static RecyclerView findRecycler(android.view.View view) {
        // Depth-first search that returns the first RecyclerView at or under the view, or null if
        // there is none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void razorpayActivatesOnlyWhatTheServerSawPaid() throws Exception {
        // The last order id is kept so newOrder can spot the one this screen creates.
        String before = AppTestHelper.server().lastOrderId();
        RazorPayActivity unpaid = Robolectric.buildActivity(RazorPayActivity.class, gateway(RazorPayActivity.class, "2", true)).setup().get();
        String order = newOrder(before);
        // Settling lets order creation finish before the callback is delivered.
        AppTestHelper.settle();
        // A success callback for an order the server never saw paid must activate nothing.
        unpaid.onPaymentSuccess("pay_1", paid("pay_1"));
        AppTestHelper.settle();
        assertFalse(activated(uid));
        assertFalse(AppState.isPlanActive);

        RazorPayActivity paying = Robolectric.buildActivity(RazorPayActivity.class, gateway(RazorPayActivity.class, "2", true)).setup().get();
        String paidOrder = newOrder(order);
        // This order is marked paid before its callback, so the check succeeds and the status page
        // opens with isSuccess.
        AppTestHelper.server().markOrderPaid(paidOrder);
        paying.onPaymentSuccess("pay_2", paid("pay_2"));
        Intent[] status = new Intent[1];
        // Other intents may start first, so each poll takes the next intent until one is for
        // SubscriptionStatusActivity.
        AppTestHelper.waitFor("status", () -> (status[0] = AppTestHelper.nextStarted()) != null
                && status[0].getComponent().getClassName().endsWith("SubscriptionStatusActivity"));
        assertTrue(status[0].getBooleanExtra("isSuccess", false));
        assertTrue(activated(uid));
        assertTrue(AppState.isPlanActive);
        // ItemsActivity's static flag is set as well, so item lists see the plan.
        assertTrue(ItemsActivity.isPlanActive);

        SubscriptionStatusActivity shown = Robolectric.buildActivity(SubscriptionStatusActivity.class, status[0]).setup().get();
        assertEquals("Payment Success", ((TextView) shown.findViewById(R.id.subscriptionStatusActivity_tv_title)).getText().toString());
    }

    @Test
    public void razorpayErrorShowsAFailure() {
        RazorPayActivity activity = Robolectric.buildActivity(RazorPayActivity.class, gateway(RazorPayActivity.class, "2", false)).setup().get();
        // A JSON error puts its reason on the status title and shows the sad icon.
        activity.onPaymentError(2, "{\"error\":{\"reason\":\"payment_failed\",\"description\":\"Card declined\"}}", null);
        Intent status = statusStarted();
        SubscriptionStatusActivity shown = Robolectric.buildActivity(SubscriptionStatusActivity.class, status).setup().get();
        assertEquals("payment_failed", ((TextView) shown.findViewById(R.id.subscriptionStatusActivity_tv_title)).getText().toString());
        assertEquals(R.drawable.ic_sad, org.robolectric.Shadows.shadowOf(((android.widget.ImageView)
                shown.findViewById(R.id.subscriptionStatusActivity_img_status)).getDrawable()).getCreatedFromResId());

        // An error answer that is not JSON still ends on a failure page
        RazorPayActivity unreadable = Robolectric.buildActivity(RazorPayActivity.class, gateway(RazorPayActivity.class, "2", false)).setup().get();
        // Plain text instead of JSON falls back to the title "Payment Failed".
        unreadable.onPaymentError(0, "Network error", null);
        assertEquals("Payment Failed", statusStarted().getStringExtra("statusTitle"));
    }

    private static Intent statusStarted() {
        // Skips started intents until one for SubscriptionStatusActivity, then checks that it
        // reports failure.
        Intent status;
        do {
            status = AppTestHelper.nextStarted();
        } while (status != null && !status.getComponent().getClassName().endsWith("SubscriptionStatusActivity"));
        assertFalse(status.getBooleanExtra("isSuccess", true));
        return status;
    }

    @Test
    public void razorpayCancelSwitchesOnlyWhereAllowed() {
        // The error these tests treat as a cancel: reason payment_error with description
        // "undefined".
        String cancel = "{\"error\":{\"reason\":\"payment_error\",\"description\":\"undefined\"}}";
        RazorPayActivity fixed = Robolectric.buildActivity(RazorPayActivity.class, gateway(RazorPayActivity.class, "2", false)).setup().get();
        // Where switching isn't allowed, a cancel simply ends on "Payment Cancelled".
        fixed.onPaymentError(0, cancel, null);
        assertEquals("Payment Cancelled", statusStarted().getStringExtra("statusTitle"));

        Intent noList = gateway(RazorPayActivity.class, "2", true);
        // Switching is allowed, but with the account list removed there is nothing to switch to,
        // so an alert appears.
        noList.removeExtra("paymentAccounts");
        RazorPayActivity alone = Robolectric.buildActivity(RazorPayActivity.class, noList).setup().get();
        alone.onPaymentError(0, cancel, null);
        assertEquals("Try Again! / Another payment method not found.", AppTestHelper.alert(alone));
    }

    @Test
    public void failedOrderWithNoOtherAccountShowsAnAlert() {
        // A plan id of "99", which the server has no plan for, makes order creation fail.
        Plan unknown = new Gson().fromJson("{\"id\":\"99\"}", Plan.class);
        Intent razorpay = gateway(RazorPayActivity.class, "2", true).putExtra("plan", unknown)
                .putExtra("paymentAccounts", new java.util.ArrayList<>(plans.getPaymentAccounts().subList(1, 2)));
        RazorPayActivity razorPay = Robolectric.buildActivity(RazorPayActivity.class, razorpay).setup().get();
        AppTestHelper.waitFor("razorpay alert", () -> AppTestHelper.alert(razorPay) != null);
        assertEquals("Try Again! / Another payment method not found.", AppTestHelper.alert(razorPay));

        Intent cashfree = gateway(CashFreeActivity.class, "1", true).putExtra("plan", unknown)
                .putExtra("paymentAccounts", new java.util.ArrayList<>(plans.getPaymentAccounts().subList(0, 1)));
        CashFreeActivity cashFree = Robolectric.buildActivity(CashFreeActivity.class, cashfree).setup().get();
        AppTestHelper.waitFor("cashfree alert", () -> AppTestHelper.alert(cashFree) != null);
        assertEquals("Payment / Another Payment Gateway not found.", AppTestHelper.alert(cashFree));
    }

    @Test
    public void cashfreeUnpaidFallsBackToRazorpayThenPaysItself() throws Exception {
        // With switching allowed and no payment made, the Cashfree screen falls back to Razorpay
        // account "2" and sets isCashFreeTried.
        Robolectric.buildActivity(CashFreeActivity.class, gateway(CashFreeActivity.class, "1", true)).setup().get();
        Intent[] next = new Intent[1];
        AppTestHelper.waitFor("fallback", () -> (next[0] = AppTestHelper.nextStarted()) != null);
        assertEquals(RazorPayActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("2", next[0].getStringExtra("paymentAccountId"));
        assertTrue(next[0].getBooleanExtra("isCashFreeTried", false));
        assertFalse(activated(uid));

        String before = AppTestHelper.server().lastOrderId();
        // The Cashfree service is told to report the next payment as made; the screen, which may
        // not switch, then needs its order marked paid on the server.
        CFPaymentGatewayService.getInstance().setNextPaymentMade(true);
        CashFreeActivity cashfree = Robolectric.buildActivity(CashFreeActivity.class, gateway(CashFreeActivity.class, "1", false)).setup().get();
        AppTestHelper.server().markOrderPaid(newOrder(before));
        Intent[] status = new Intent[1];
        AppTestHelper.waitFor("status", () -> (status[0] = AppTestHelper.nextStarted()) != null
                && status[0].getComponent().getClassName().endsWith("SubscriptionStatusActivity"));
        assertTrue(status[0].getBooleanExtra("isSuccess", false));
        assertTrue(activated(uid));
        // The Cashfree screen finishes once it has opened the status page.
        assertTrue(cashfree.isFinishing());
    }

    @Test
    public void subscriptionDetailsAndPaymentsList() {
        // The paid plan exists before the details screen loads; the payments link becomes visible
        // once the subscription has loaded, so it is the wait signal, and the amount must contain
        // 199.
        AppTestHelper.payPlan(uid);
        SubscriptionDetailsActivity details = Robolectric.buildActivity(SubscriptionDetailsActivity.class).setup().get();
        TextView payments = details.findViewById(R.id.subscriptionDetailsActivity_tv_payments);
        AppTestHelper.waitFor("subscription", () -> payments.getVisibility() == android.view.View.VISIBLE);
        assertTrue(((TextView) details.findViewById(R.id.subscriptionDetailsActivity_tv_amount)).getText().toString().contains("199"));
        payments.performClick();
        Intent list = AppTestHelper.nextStarted();
        assertEquals(PaymentsActivity.class.getName(), list.getComponent().getClassName());
        PaymentsActivity paymentsActivity = Robolectric.buildActivity(PaymentsActivity.class, list).setup().get();
        RecyclerView rows = paymentsActivity.findViewById(R.id.paymentsActivity_recyclerView);
        // One payment row for the one payment made.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void legacySubscriptionCheckoutUnpaidClosesTheScreen() {
        // AppState.user is set from the server's user record before the screen starts.
        AppState.user = new Gson().fromJson(AppTestHelper.server().user(uid), bosch.price.list.pricelist.RetrofitModel.User.class);
        String before = AppTestHelper.server().lastOrderId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity.class).putExtra("id", "1");
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        // Unpaid: a new order is created and the screen finishes without activating the user.
        AppTestHelper.waitFor("checkout result", activity::isFinishing);
        assertTrue(!AppTestHelper.server().lastOrderId().equals(before));
        assertFalse(activated(uid));
    }

    @Test
    public void legacySubscriptionPaidVerifiesAfterAnotherOrdersBroadcast() throws Exception {
        AppState.user = new Gson().fromJson(AppTestHelper.server().user(uid), bosch.price.list.pricelist.RetrofitModel.User.class);
        String before = AppTestHelper.server().lastOrderId();
        // The Cashfree service will report the payment as made.
        CFPaymentGatewayService.getInstance().setNextPaymentMade(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity.class).putExtra("id", "1");
        // The main looper is not run until the order is paid, and the broadcast is heard first
        org.robolectric.android.controller.ActivityController<SubscriptionActivity> checkout =
                Robolectric.buildActivity(SubscriptionActivity.class, intent).create().start();
        // A broadcast for another order, "order_stale", that claims activation arrives first; the
        // screen must still go on to verify its own order.
        LocalBroadcastManager.getInstance(checkout.get()).sendBroadcast(new Intent("FCM_Service_Payment")
                .putExtra("paymentInfo", "order_stale").putExtra("isActivated", true));
        AppTestHelper.server().markOrderPaid(newOrder(before));
        // Resuming and showing the screen lets the main looper run the queued work.
        checkout.resume().visible();
        Intent[] status = new Intent[1];
        AppTestHelper.waitFor("status", () -> (status[0] = AppTestHelper.nextStarted()) != null
                && status[0].getComponent().getClassName().endsWith("SubscriptionStatusActivity"));
        assertTrue(status[0].getBooleanExtra("isSuccess", false));
        assertTrue(activated(uid));
    }
}
