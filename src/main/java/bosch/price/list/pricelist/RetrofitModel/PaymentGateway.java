package bosch.price.list.pricelist.RetrofitModel;

import java.io.Serializable;

/**
 * A payment gateway: id "1" is Cashfree, "2" is Razorpay; image is a file name on the server.
 */
public class PaymentGateway implements Serializable {

    /**
     * The id is a string; compare it with "1" or "2", not as a number.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    private String id;
    private String name;
    private String image;
}
