/*
 * Stand-in for the Cashfree PG SDK (com.cashfree.pg), which no registry here serves. Checkout is
 * billing: it answers unpaid (the failure callback) unless a test has set the next payment as made.
 */
package com.cashfree.pg.core.api.utils;

public class CFErrorResponse {
    private final String message;

    public CFErrorResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
