/*
 * Holds the result code, the message and the app info sent back by the server.
 */
package bosch.price.list.pricelist.RetrofitModel;

/**
 * Answer of getAppInfo.
 */
public class AppInfoResponse {

    /**
     * Callers check this code before using getAppInfo.
     */
    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    private String code;
    private String message;
    private AppInfo appInfo;
}
