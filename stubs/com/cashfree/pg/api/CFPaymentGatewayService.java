/*
 * Stand-in for the Cashfree PG SDK (com.cashfree.pg), which no registry here serves. Checkout is
 * billing: it answers unpaid (the failure callback) unless a test has set the next payment as made.
 */
package com.cashfree.pg.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public class CFPaymentGatewayService {
    private static final CFPaymentGatewayService INSTANCE = new CFPaymentGatewayService();
    private CFCheckoutResponseCallback callback;
    private boolean nextPaymentMade;

    public static CFPaymentGatewayService getInstance() {
        return INSTANCE;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) throws CFException {
        if (callback == null) throw new CFException("callback missing");
        this.callback = callback;
    }

    /**
     * For a test only: the next checkout is paid by the user.
     */
    public void setNextPaymentMade(boolean made) {
        nextPaymentMade = made;
    }

    public void doPayment(Context context, CFDropCheckoutPayment payment) throws CFException {
        if (callback == null) throw new CFException("checkout callback not set");
        CFCheckoutResponseCallback target = callback;
        String orderId = payment.getSession().getOrderId();
        boolean made = nextPaymentMade;
        nextPaymentMade = false;
        // No checkout screen opens here, unlike the SDK. The flag covers only this one checkout.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (made) {
                target.onPaymentVerify(orderId);
            } else {
                target.onPaymentFailure(new CFErrorResponse("action has been cancelled"), orderId);
            }
        });
    }
}
