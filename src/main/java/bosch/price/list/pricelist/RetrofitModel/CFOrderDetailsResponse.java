/*
 * Holds the result code, the message and the order details for a created payment order.
 */
package bosch.price.list.pricelist.RetrofitModel;

/**
 * Answer of the Cashfree order call.
 */
public class CFOrderDetailsResponse {

    /**
     * The code tells whether getOrderDetails holds an order.
     */
    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CFOrderDetails getOrderDetails() {
        return orderDetails;
    }

    private String code;
    private String message;
    private CFOrderDetails orderDetails;
}
