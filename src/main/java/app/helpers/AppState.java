/*
 * Holds app-wide session values as static fields, which any class can read or overwrite.
 * ErrorReporter reads token and uid from here when it builds requests. Until code assigns them,
 * the defaults apply: an empty token and uid, a null subscription, and a fresh User and AppInfo.
 * isPlanActive and isPlanInactive are separate fields, so nothing here keeps them opposite. The
 * class is abstract and is never instantiated.
 */
package app.helpers;

import bosch.price.list.pricelist.RetrofitModel.AppInfo;
import bosch.price.list.pricelist.RetrofitModel.Subscription;
import bosch.price.list.pricelist.RetrofitModel.User;

import com.google.firebase.auth.FirebaseUser;

public abstract class AppState {
    public static FirebaseUser firebaseUser;
    public static User user = new User();
    public static Subscription subscription = null;
    public static AppInfo appInfo = new AppInfo();
    public static boolean isLoading = false;
    public static boolean isRefreshing = false;
    public static boolean isNetworkAvailable = false;
    public static boolean isOnline = true;
    public static boolean isInitialized=false;
    public static String token="";
    public static String uid="";
    public static int successCode = 201;
    public static boolean isPlanActive = false;
    public static boolean isPlanInactive = true;
    public static boolean isSearching = false;
    public static boolean isShowAds = false;
    public static int imageRequestCode = 105;
    public static String ipAddress = "";
    public static String razorPayPaymentType = "plan";
}
