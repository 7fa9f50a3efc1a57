/*
 * Holds the result code, the message and the order details returned by createRazorPayOrder.
 */
package bosch.price.list.pricelist.RetrofitModel;

/**
 * Answer of createRazorPayOrder.
 */
public class RazorPayOrderDetailsResponse {

    /**
     * The code tells whether getOrderDetails holds an order.
     */
    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public RazorPayOrderDetails getOrderDetails() {
        return orderDetails;
    }

    private String code;
    private String message;
    private RazorPayOrderDetails orderDetails;
}
