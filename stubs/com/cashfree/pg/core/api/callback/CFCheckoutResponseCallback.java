/*
 * Stand-in for the Cashfree PG SDK (com.cashfree.pg), which no registry here serves. Checkout is
 * billing: it answers unpaid (the failure callback) unless a test has set the next payment as made.
 */
package com.cashfree.pg.core.api.callback;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

public interface CFCheckoutResponseCallback {
    void onPaymentVerify(String orderID);

    void onPaymentFailure(CFErrorResponse errorResponse, String orderID);
}
