/*
 * Stand-in for the Cashfree PG SDK (com.cashfree.pg), which no registry here serves. Checkout is
 * billing: it answers unpaid (the failure callback) unless a test has set the next payment as made.
 */
package com.cashfree.pg.core.api;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

public class CFSession {
    public enum Environment {SANDBOX, PRODUCTION}

    private final String orderId;

    private CFSession(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public static class CFSessionBuilder {
        private Environment environment;
        private String paymentSessionID;
        private String orderId;

        public CFSessionBuilder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public CFSessionBuilder setPaymentSessionID(String paymentSessionID) {
            this.paymentSessionID = paymentSessionID;
            return this;
        }

        public CFSessionBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public CFSession build() throws CFInvalidArgumentException {
            if (environment == null) throw new CFInvalidArgumentException("environment missing");
            if (paymentSessionID == null || paymentSessionID.isEmpty()) throw new CFInvalidArgumentException("payment session id missing");
            if (orderId == null || orderId.isEmpty()) throw new CFInvalidArgumentException("order id missing");
            return new CFSession(orderId);
        }
    }
}
