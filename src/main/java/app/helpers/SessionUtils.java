/*
 * Keeps session data in a single private SharedPreferences file named "sharedUsers". Simple values
 * go under fixed keys, and objects and lists are turned into JSON with Gson. When a key is
 * missing, readers return defaults: false, 0, "", an empty list, or null for the user and app
 * info. Writes use apply(), which updates memory at once and writes to disk in the background. The
 * static prefs and editor fields are reassigned at the start of each method that uses them. logout
 * clears all keys, signs out of Firebase and opens SplashActivity.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import bosch.price.list.pricelist.Activity.SplashActivity;
import bosch.price.list.pricelist.RetrofitModel.AppInfo;
import bosch.price.list.pricelist.RetrofitModel.Banner;
import bosch.price.list.pricelist.RetrofitModel.CategoryFixed;
import bosch.price.list.pricelist.RetrofitModel.HomeBrand;
import bosch.price.list.pricelist.RetrofitModel.ItemViewOffline;
import bosch.price.list.pricelist.RetrofitModel.Items;
import bosch.price.list.pricelist.RetrofitModel.User;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class SessionUtils {
    /**
     * Shared by every method and reassigned before each use, so no method depends on a value left
     * here by another call.
     */
    private static SharedPreferences prefs;
    /**
     * Holds only the editor of the most recent write. Each write creates a new one and applies it
     * right away.
     */
    private static SharedPreferences.Editor editor;

    public static void putBoolean(Context context, String key, boolean value) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setAccountActivated(Context context, boolean isActivated) {
        putBoolean(context, "isAccountActivated", isActivated);
    }

    public static void setLoginStatus(Context context, boolean isActivated) {
        putBoolean(context, "loginStatus", isActivated);
    }

    /**
     * Returns false when the key was never written or after clearPreferences, because getBoolean
     * defaults to false.
     */
    public static boolean isLoggedIn(Context context) {
        return getBoolean(context, "loginStatus");
    }

    /**
     * The login flag is written again after the clear. It therefore reads false in the same way
     * whether or not the clear has reached disk.
     */
    public static void logout(Context context) {
        clearPreferences(context);
        setLoginStatus(context, false);

        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    /**
     * Removes every key in the file, including the server URL and UID. Afterwards getServerUrl
     * returns "" until setServerUrl is called again.
     */
    public static void clearPreferences(Context context) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.clear();
        editor.apply();

        FirebaseAuth.getInstance().signOut();
    }

    public static boolean getBoolean(Context context, String key) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    public static int getInt(Context context, String key) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        return prefs.getInt(key, 0);
    }

    /**
     * A missing key gives "", never null. The callers' isEmpty checks in this class rely on this.
     */
    public static String getString(Context context, String key) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    public static String getUid(Context context) {
        return getString(context,"UID");
    }

    //region User
    public static void saveUser(Context context, User user) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        editor = prefs.edit();
        Gson gson = new Gson();
        String userString = gson.toJson(user);
        editor.putString("user", userString);
        editor.apply();
    }

    /**
     * Returns null when no user has been saved, unlike the list getters, which return an empty
     * list. Callers must check for null.
     */
    public static User getUser(Context context) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String userString = prefs.getString("user", "");
        if (userString.isEmpty()) {
            return null;
        } else {
            return gson.fromJson(userString, User.class);
        }
    }

    public static void setUid(Context context, String uid) {
        putString(context,"UID",uid);
    }

    public static void setServerUrl(Context context, String url) {
        putString(context,"serverUrl",url);
    }

    public static String getServerUrl(Context context) {
        return getString(context,"serverUrl");
    }
    //endregion

    //region Banner
    public static void saveBannerList(Context context, List<Banner> bannerList) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(bannerList);
        editor.putString("banner", json);
        editor.apply();
    }

    public static List<Banner> getBannerList(Context context) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("banner", "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        } else {
            // The anonymous TypeToken subclass keeps the generic element type. Without it, Gson
            // would build generic maps instead of Banner objects.
            Type type = new TypeToken<List<Banner>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
    }
    //endregion

    //region Data
    public static void saveDataList(Context context, List<Items> dataList) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(dataList);
        editor.putString("data", json);
        editor.apply();
    }

    public static List<Items> getDataList(Context context) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("data", "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        } else {
            Type type = new TypeToken<List<Items>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
    }
    //endregion

    //region DataVersion
    public static void saveDataVersion(Context context, String dataVersion) {
        if (!dataVersion.isEmpty())
            putInt(context, "dataVersionText", Integer.parseInt(dataVersion));
    }

    /**
     * Returns 0 when no version has ever been saved.
     */
    public static int getDataVersion(Context context) {
        return getInt(context, "dataVersionText");
    }
    //endregion

    //region CategoryFixed
    public static void saveCategoryFixedList(Context context, List<CategoryFixed> categoryFixedList) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(categoryFixedList);
        editor.putString("categoryFixed", json);
        editor.apply();
    }

    public static List<CategoryFixed> getCategoryFixedList(Context context) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("categoryFixed", "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        } else {
            Type type = new TypeToken<List<CategoryFixed>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
    }
    //endregion

    //region AppInfo
    public static void saveAppInfo(Context context, AppInfo appInfo) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        editor = prefs.edit();
        Gson gson = new Gson();
        String appInfoString = gson.toJson(appInfo);
        editor.putString("appInfo", appInfoString);
        editor.apply();
    }

    /**
     * Returns null when no app info is stored. AppState.appInfo, by contrast, starts as a fresh
     * object.
     */
    public static AppInfo getAppInfo(Context context) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String appInfoString = prefs.getString("appInfo", "");
        if (appInfoString.isEmpty()) {
            return null;
        } else {
            return gson.fromJson(appInfoString, AppInfo.class);
        }
    }
    //endregion

    //region ItemViewOffline
    public static void saveItemViewOfflineList(Context context, List<ItemViewOffline> itemViewOfflineList) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(itemViewOfflineList);
        editor.putString("itemViewOffline", json);
        editor.apply();
    }

    /**
     * ErrorReporter reads this list, appends to it and saves it back, so the stored JSON is the
     * whole offline queue.
     */
    public static List<ItemViewOffline> getItemViewOfflineList(Context context) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("itemViewOffline", "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        } else {
            Type type = new TypeToken<List<ItemViewOffline>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
    }
    //endregion

    //region HomeBrand
    public static void saveHomeBrandList(Context context, List<HomeBrand> itemViewOfflineList) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(itemViewOfflineList);
        editor.putString("homeBrand", json);
        editor.apply();
    }

    public static List<HomeBrand> getHomeBrandList(Context context) {
        prefs = context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("homeBrand", "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        } else {
            Type type = new TypeToken<List<HomeBrand>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
    }
    //endregion
}
