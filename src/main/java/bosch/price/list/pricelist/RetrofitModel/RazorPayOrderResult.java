/*
 * Holds one payment order's details as a plain serializable bean: amount, currency and symbol, day
 * and month counts, app version, email, IP address, order and payment-account ids, plus a
 * subscription flag. Every field except the flag is a String, so numeric values such as the amount
 * or the month count stay as text and must be parsed by whoever uses them.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance travel whole inside an Intent extra or Bundle; every
 * field is a String or a boolean, so each one serializes.
 */
public class RazorPayOrderResult implements Serializable {
    private String orderAmount;
    private String orderAppVersion;
    private String orderCurrency;
    private String orderDays;
    private String orderEmail;
    private String orderId;
    private String orderIpAddress;
    private String orderMonths;
    private String orderSymbol;
    private String paymentAccountId;
    /**
     * The only non-String field; it reads false until setOrderIsSubscription is called.
     */
    private boolean orderIsSubscription;

    /**
     * Leaves every String null and orderIsSubscription false until the setters fill them in.
     */
    public RazorPayOrderResult() {
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderAppVersion() {
        return orderAppVersion;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public String getOrderDays() {
        return orderDays;
    }

    public String getOrderEmail() {
        return orderEmail;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderIpAddress() {
        return orderIpAddress;
    }

    public String getOrderMonths() {
        return orderMonths;
    }

    public String getOrderSymbol() {
        return orderSymbol;
    }

    public String getPaymentAccountId() {
        return paymentAccountId;
    }

    public boolean isOrderIsSubscription() {
        return orderIsSubscription;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderAppVersion(String orderAppVersion) {
        this.orderAppVersion = orderAppVersion;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public void setOrderDays(String orderDays) {
        this.orderDays = orderDays;
    }

    public void setOrderEmail(String orderEmail) {
        this.orderEmail = orderEmail;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderIpAddress(String orderIpAddress) {
        this.orderIpAddress = orderIpAddress;
    }

    public void setOrderIsSubscription(boolean orderIsSubscription) {
        this.orderIsSubscription = orderIsSubscription;
    }

    public void setOrderMonths(String orderMonths) {
        this.orderMonths = orderMonths;
    }

    public void setOrderSymbol(String orderSymbol) {
        this.orderSymbol = orderSymbol;
    }

    public void setPaymentAccountId(String paymentAccountId) {
        this.paymentAccountId = paymentAccountId;
    }
}
