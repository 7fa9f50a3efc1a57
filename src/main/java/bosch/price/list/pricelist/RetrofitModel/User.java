/*
 * Describes the signed-in user: mobile number, uid, creation time, details, chat info, current
 * Subscription and flags for activation, device-id match and interstitial display. Its activation
 * setter also writes the app-wide AppState.isPlanActive flag, so the plan state seen elsewhere
 * follows whichever User last had setActivated called.
 */
package bosch.price.list.pricelist.RetrofitModel;

import app.helpers.AppState;

public class User{
    private String createTime;
    private String mobileNumber;
    private String uid;
    private UserDetails userDetails;
    private Subscription subscription;
    private ChatInfo chatInfo;
    /**
     * Unlike the other flags, any change to this one made through setActivated is copied into
     * global state.
     */
    private boolean isActivated;
    private boolean isDeviceIdMatched;
    private boolean isShowInterstitial;


    public User() {
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public String getUid() {
        return uid;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public boolean isActivated() {
        return isActivated;
    }

    public boolean isDeviceIdMatched() {
        return isDeviceIdMatched;
    }

    public boolean isShowInterstitial() {
        return isShowInterstitial;
    }

    /**
     * Writes AppState.isPlanActive before the field, for any User instance and not only
     * AppState.user; for example, setActivated(false) on a temporary copy also switches the global
     * plan flag off.
     */
    public void setActivated(boolean activated) {
        AppState.isPlanActive = activated;
        isActivated = activated;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceIdMatched(boolean deviceIdMatched) {
        isDeviceIdMatched = deviceIdMatched;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setShowInterstitial(boolean showInterstitial) {
        isShowInterstitial = showInterstitial;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

}
