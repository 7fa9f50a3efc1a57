package bosch.price.list.pricelist.RetrofitModel;

import java.io.Serializable;

/**
 * A paid plan: its price and how many days it runs.
 */
public class Plan implements Serializable {

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Amount and validity arrive as strings; parse them before any arithmetic or comparison.
     */
    public String getAmount() {
        return amount;
    }

    public String getValidity() {
        return validity;
    }

    private String id;
    private String title;
    private String amount;
    private String validity;
}
