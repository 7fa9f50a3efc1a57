/*
 * Wraps a reply that carries a code, a message, one current Subscription and two lists of
 * Subscription records, advances and payments, as a serializable bean.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.io.Serializable;
import java.util.List;

public class SubscriptionResponse implements Serializable {
    private String code;
    private String message;
    private Subscription subscription;
    /**
     * Both lists are null until set, and their getters return the stored list itself, so a caller
     * that changes a list also changes this response.
     */
    private List<Subscription> advances ;
    private List<Subscription> payments ;

    public SubscriptionResponse() {
    }

    public List<Subscription> getAdvances() {
        return advances;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Subscription> getPayments() {
        return payments;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public void setAdvances(List<Subscription> advances) {
        this.advances = advances;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayments(List<Subscription> payments) {
        this.payments = payments;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }
}
