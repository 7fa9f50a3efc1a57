/*
 * Serializable payment status with a title, a description, and the activation state held twice: as
 * the raw string and as a boolean derived from it.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.io.Serializable;

public class PaymentStatus implements Serializable {

    public String getDescription() {
        return description;
    }

    public String getIsActivated() {
        return isActivated;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActivated() {
        return activated;
    }

    private boolean activated;

    /**
     * Changes only the boolean. Calling it on its own can leave the string and the boolean
     * disagreeing.
     */
    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets both forms together. "1" gives true; any other string, such as "0", gives false. A null
     * argument throws NullPointerException in equals, before either field changes.
     */
    public void setIsActivated(String isActivated) {
        setActivated(isActivated.equals("1"));
        this.isActivated = isActivated;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;

    private String description;

    private String isActivated;   //1= activated  0 = not
}
