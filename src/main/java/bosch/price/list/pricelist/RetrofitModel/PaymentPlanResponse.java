package bosch.price.list.pricelist.RetrofitModel;

/**
 * Answer of getPaymentPlans: the plans and the payment accounts.
 */
public class PaymentPlanResponse {

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A single PaymentPlan object that holds both the plans and the accounts.
     */
    public PaymentPlan getPaymentPlans() {
        return paymentPlans;
    }

    private String code;
    private String message;
    private PaymentPlan paymentPlans;
}
