/*
 * Describes one subscription or payment record as a serializable bean, with times, amount,
 * validity and payment details all kept as Strings and a single activation flag. The messaging
 * service builds instances from push data, and they also appear singly and in lists inside
 * SubscriptionResponse and User.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.io.Serializable;

public class Subscription implements Serializable {
    private String activateTime;
    private String amount;
    /**
     * Read through isActivated() and written through setActivated(), so the accessor pair drops
     * the field's own prefix.
     */
    private boolean isActivated;
    private String expireTime;
    private String paymentInfo;
    private String paymentStatus;
    private String startTime;
    private String validity;
    private String paymentTime;

    /**
     * When the messaging service builds one, it sets only the amount, validity, start and expire
     * times, payment info and flag; activateTime, paymentStatus and paymentTime stay null.
     */
    public Subscription() {
    }

    public String getActivateTime() {
        return activateTime;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isActivated() {
        return isActivated;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getPaymentInfo() {
        return paymentInfo;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getValidity() {
        return validity;
    }

    public void setActivateTime(String activateTime) {
        this.activateTime = activateTime;
    }

    public void setActivated(boolean activated) {
        isActivated = activated;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setPaymentInfo(String paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
