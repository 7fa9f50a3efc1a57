/*
 * Serializable container that groups the three parts of a Razorpay order: its result, the app
 * details and the user details. Each part is null until its setter runs.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.io.Serializable;

public class RazorPayOrderDetails implements Serializable {

    public RazorPayAppDetails getAppDetails() {
        return appDetails;
    }

    public RazorPayOrderResult getOrderResult() {
        return orderResult;
    }

    public RazorPayUserDetails getUserDetails() {
        return userDetails;
    }

    public void setAppDetails(RazorPayAppDetails appDetails) {
        this.appDetails = appDetails;
    }

    public void setOrderResult(RazorPayOrderResult orderResult) {
        this.orderResult = orderResult;
    }

    public void setUserDetails(RazorPayUserDetails userDetails) {
        this.userDetails = userDetails;
    }

    /**
     * Java serialization of this object also writes out the three nested objects.
     * RazorPayAppDetails is Serializable.
     */
    private RazorPayOrderResult orderResult;

    private RazorPayAppDetails appDetails;

    private RazorPayUserDetails userDetails;
}
