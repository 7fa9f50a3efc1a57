/*
 * Serializable holder for app-level settings: version strings, ad identifiers, update and selling
 * flags, chat settings in a nested ChatInfo, and text or link fields for share, messaging and
 * policy pages. Every member is a plain getter or setter with no checks. Every boolean starts
 * false. The forced-update setting is kept twice, once as a String and once as a boolean, and
 * nothing keeps the two in step.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.io.Serializable;

public class AppInfo implements Serializable {

    private String appVersion;
    private String packageInstalled;
    private String dataVersion;
    private String adsInterstitial;
    private String adsBanner;
    /**
     * The explicit false matches Java's default, so the flag is off until setAdvanceAllow(true)
     * runs.
     */
    private boolean isAdvanceAllow= false;
    private boolean isSelling;
    /**
     * The String form of the forced-update setting. It is read with getForceUpdate and is separate
     * from isForceUpdate below.
     */
    private String forceUpdate;
    /**
     * The boolean form of the forced-update setting. It is read with isForceUpdate() and written
     * only by the boolean overload of setForceUpdate.
     */
    private boolean isForceUpdate;
    private boolean isDataUpdate;
    private boolean isAppUpdate;


    /**
     * Stays null until setChatInfo runs. ChatInfo is Serializable too, so it is written out
     * together with this object.
     */
    private ChatInfo chatInfo;

    private String share;

    private String telegram;
    private String whatsApp;

    private String aboutUs;

    private String contactUs;

    private String privacyPolicy;

    private String termsAndConditions;

    private String refundPolicy;

    /**
     * The String overload. setForceUpdate("1") lands here and changes only forceUpdate; the
     * boolean flag keeps its old value.
     */
    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }


    /**
     * The boolean overload. setForceUpdate(true) lands here and changes only isForceUpdate;
     * getForceUpdate still returns the old string.
     */
    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public String getAdsBanner() {
        return adsBanner;
    }

    public String getAdsInterstitial() {
        return adsInterstitial;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Returns the nested object itself, so changes made by the caller are seen through this
     * AppInfo as well.
     */
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public String getContactUs() {
        return contactUs;
    }

    public String getDataVersion() {
        return dataVersion;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getPackageInstalled() {
        return packageInstalled;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getRefundPolicy() {
        return refundPolicy;
    }

    public String getShare() {
        return share;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getWhatsApp() {
        return whatsApp;
    }

    public boolean isAdvanceAllow() {
        return isAdvanceAllow;
    }

    public boolean isAppUpdate() {
        return isAppUpdate;
    }

    public boolean isDataUpdate() {
        return isDataUpdate;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public boolean isSelling() {
        return isSelling;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
    }

    public void setAdsBanner(String adsBanner) {
        this.adsBanner = adsBanner;
    }

    public void setAdsInterstitial(String adsInterstitial) {
        this.adsInterstitial = adsInterstitial;
    }

    public void setAdvanceAllow(boolean advanceAllow) {
        isAdvanceAllow = advanceAllow;
    }

    public void setAppUpdate(boolean appUpdate) {
        isAppUpdate = appUpdate;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setContactUs(String contactUs) {
        this.contactUs = contactUs;
    }

    public void setDataUpdate(boolean dataUpdate) {
        isDataUpdate = dataUpdate;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    public void setPackageInstalled(String packageInstalled) {
        this.packageInstalled = packageInstalled;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public void setRefundPolicy(String refundPolicy) {
        this.refundPolicy = refundPolicy;
    }

    public void setSelling(boolean selling) {
        isSelling = selling;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setTelegram(String telegram) {
        this.telegram = telegram;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setWhatsApp(String whatsApp) {
        this.whatsApp = whatsApp;
    }
}
