/*
 * Serializable container holding two lists, PaymentAccount entries and Plan entries. Both have
 * plain accessors and either is null until set.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.io.Serializable;
import java.util.List;

public class PaymentPlan implements Serializable {

    public List<PaymentAccount> getPaymentAccounts() {
        return paymentAccounts;
    }

    public List<Plan> getPlans() {
        return plans;
    }

    public void setPaymentAccounts(List<PaymentAccount> paymentAccounts) {
        this.paymentAccounts = paymentAccounts;
    }

    public void setPlans(List<Plan> plans) {
        this.plans = plans;
    }

    /**
     * The lists are stored as given. Java serialization writes their elements along with this
     * object.
     */
    private List<PaymentAccount> paymentAccounts;

    private List<Plan> plans;
}
