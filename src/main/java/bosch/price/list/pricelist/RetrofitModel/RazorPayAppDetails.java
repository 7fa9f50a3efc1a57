/*
 * Serializable set of five display strings for a Razorpay checkout: app id, name, description,
 * image and theme. It has plain accessors and no checks.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.io.Serializable;

public class RazorPayAppDetails  implements Serializable {

    public String getAppDescription() {
        return appDescription;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppImage() {
        return appImage;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppTheme() {
        return appTheme;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppTheme(String appTheme) {
        this.appTheme = appTheme;
    }

    private String appId;

    private String appName;

    private String appDescription;

    private String appImage;

    /**
     * The theme is stored as plain text. Nothing here parses it or checks its format.
     */
    private String appTheme;
}
