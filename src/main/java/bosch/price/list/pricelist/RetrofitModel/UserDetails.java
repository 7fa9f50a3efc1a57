/*
 * Holds a user's name, shop name, email and profile image. Unlike the response classes, it has
 * setters, so an instance can be filled or changed after it is created.
 */
package bosch.price.list.pricelist.RetrofitModel;

/**
 * Profile details of a user; the profile image is a file name on the server.
 */
public class UserDetails {

    public String getUserName() {
        return userName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserProfile() {
        return userProfile;
    }

    /**
     * Setters only store the value; there is no check, so a null or empty value is kept as given.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /**
     * Expects the file name on the server, not a full URL.
     */
    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    private String userName;
    private String shopName;
    private String userEmail;
    private String userProfile;
}
