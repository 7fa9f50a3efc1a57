/*
 * Holds the result code, the message and the payment status sent back after verifying a payment.
 */
package bosch.price.list.pricelist.RetrofitModel;

/**
 * Answer of a payment verification.
 */
public class PaymentStatusResponse {

    /**
     * The code tells whether the status can be trusted as a result.
     */
    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PaymentStatus getStatus() {
        return status;
    }

    private String code;
    private String message;
    private PaymentStatus status;
}
