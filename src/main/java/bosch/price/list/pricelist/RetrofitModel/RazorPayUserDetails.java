/*
 * Holds the name and mobile number used to prefill the checkout; it is Serializable so it can
 * travel in an intent or bundle.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.io.Serializable;

/**
 * Prefill of the Razorpay checkout.
 */
public class RazorPayUserDetails implements Serializable {

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    private String name;
    private String mobile;
}
