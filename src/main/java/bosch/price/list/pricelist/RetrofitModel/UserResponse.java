package bosch.price.list.pricelist.RetrofitModel;

/**
 * Answer of getUserDetails; user stays null for codes other than "1".
 */
public class UserResponse {

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Callers dereferencing this must check getCode first.
     */
    public User getUser() {
        return user;
    }

    private String code;
    private String message;
    private User user;
}
