/*
 * Serializable bundle of what a Cashfree checkout is given here: an order id, a payment session
 * id, a production flag and a CFTheme for styling. The fields have plain accessors and nothing is
 * validated.
 */
package bosch.price.list.pricelist.RetrofitModel;

import com.cashfree.pg.core.api.CFTheme;

import java.io.Serializable;

public class CFOrderDetails implements Serializable {

    public CFTheme getCfTheme() {
        return cfTheme;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentSessionId() {
        return paymentSessionId;
    }

    public boolean isProduction() {
        return isProduction;
    }

    public void setCfTheme(CFTheme cfTheme) {
        this.cfTheme = cfTheme;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentSessionId(String paymentSessionId) {
        this.paymentSessionId = paymentSessionId;
    }

    public void setProduction(boolean production) {
        isProduction = production;
    }

    private String orderId;
    private String paymentSessionId;
    /**
     * Stays false until setProduction(true) runs, so a new instance reports non-production.
     */
    private boolean isProduction;
    private CFTheme cfTheme;
}
