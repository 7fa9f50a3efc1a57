package bosch.price.list.pricelist.RetrofitModel;

import java.io.Serializable;

/**
 * A merchant account and the gateway that serves it.
 */
public class PaymentAccount implements Serializable {

    /**
     * Serializable, so every field type, PaymentGateway included, must stay Serializable too.
     */
    public String getId() {
        return id;
    }

    public PaymentGateway getPaymentGateway() {
        return paymentGateway;
    }

    private String id;
    private PaymentGateway paymentGateway;
}
