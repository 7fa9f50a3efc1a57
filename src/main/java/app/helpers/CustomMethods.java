/*
 * Static helpers shared across the app. They cover logging and device facts, session state, input
 * validation, navigation by Intent, location permission and settings, the keyboard and status bar,
 * view setters, Glide image loading, Base64 image encoding, and text formatting. Nearly all are
 * thin wrappers over framework calls. The session methods write the shared static AppState fields
 * and the static flags of several activities, which other screens read later. Image URLs and the
 * home brand list are both read through SessionUtils.
 */
package app.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.content.res.ColorStateList;

import bosch.price.list.pricelist.Activity.HomeActivity;
import bosch.price.list.pricelist.Activity.ItemDetailsActivity;
import bosch.price.list.pricelist.Activity.ItemsActivity;
import bosch.price.list.pricelist.Activity.RechargePlanListActivity;
import bosch.price.list.pricelist.Activity.SubscriptionDetailsActivity;
import bosch.price.list.pricelist.Activity.WebActivity;
import bosch.price.list.pricelist.RetrofitModel.HomeBrand;
import bosch.price.list.pricelist.RetrofitModel.HomeCategory;
import bosch.price.list.pricelist.RetrofitModel.Items;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers the screens, adapters and services share.
 */
public class CustomMethods {

    private static final String TAG = "CustomMethods_TAG";

    // Rows 0 to 2 of a list are free; the rest need a plan.
    private static final int FREE_ROWS = 3;

    //region Logging / device / version
    public static void log(String tag, String message) {
        // String.valueOf turns a null message into the text "null", so Log.d never receives null.
        Log.d(tag, String.valueOf(message));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The version code the server compares with its own.
     */
    public static long getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // Zero means the version could not be read.
            return 0;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string means the version name could not be read.
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Callers always get a non-null id, with "" when Settings has none.
        return id == null ? "" : id;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports offline when the connectivity service is missing or there is no active network.
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
    //endregion

    //region Session / state
    /**
     * Fills AppState.uid from the saved uid, else from the signed-in user; "" when logged out.
     */
    public static void setUid(Context context) {
        // The saved uid wins. The signed-in Firebase user and then AppState.user are tried only
        // when nothing non-empty is saved.
        String uid = SessionUtils.getUid(context);
        if (uid == null || uid.isEmpty()) {
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            if (firebaseUser != null) {
                uid = firebaseUser.getUid();
            } else if (AppState.user != null && AppState.user.getUid() != null) {
                uid = AppState.user.getUid();
            }
            // Only a non-empty uid found by the fallbacks is saved, so a logged-out call does not
            // overwrite the store.
            if (uid != null && !uid.isEmpty()) {
                SessionUtils.setUid(context, uid);
            }
        }
        AppState.uid = uid == null ? "" : uid;
        log(TAG, "setUid : " + AppState.uid);
    }

    /**
     * The server verified a payment: the plan is active in memory and the plan screens close.
     */
    public static void markAccountActivated() {
        // With no user loaded yet, only the static flags change.
        if (AppState.user != null) {
            AppState.user.setActivated(true);
        }
        AppState.isPlanActive = true;
        HomeActivity.isPending = true;
        HomeActivity.planActiveOnResume = true;
        ItemsActivity.isPlanActive = true;
        // The plan list and subscription screens are finished only if their static references are
        // set, so calling this with neither screen open is harmless.
        if (RechargePlanListActivity.activity != null) {
            RechargePlanListActivity.activity.finish();
        }
        if (SubscriptionDetailsActivity.currentActivity != null) {
            SubscriptionDetailsActivity.currentActivity.finish();
        }
    }

    /**
     * Fills AppState.ipAddress with this device's IPv4 address, off the main thread.
     */
    public static void updateIpAddress(Context context) {
        new Thread(() -> {
            try {
                // Scans interfaces in enumeration order and stops the thread at the first
                // non-loopback IPv4 address. If none is found or an exception occurs,
                // AppState.ipAddress keeps its previous value.
                for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                        if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                            AppState.ipAddress = address.getHostAddress();
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                log(TAG, "updateIpAddress : " + e.getLocalizedMessage());
            }
        }).start();
    }
    //endregion

    //region Validation
    public static boolean isWebUrl(String url) {
        // Both validators return false for null rather than throwing.
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    //endregion

    //region Navigation
    public static void openItemDetails(Context context, Activity activity, Items item, View view, String transitionName) {
        Intent intent = new Intent(context, ItemDetailsActivity.class);
        intent.putExtra("item", item);
        // The shared-element transition needs a live activity and a view that is still attached.
        // Otherwise the screen opens without animation.
        if (activity != null && view != null && view.isAttachedToWindow()) {
            activity.startActivity(intent, makeTransitionOptions(activity, view, transitionName));
        } else {
            // Starting an activity from a non-activity Context requires FLAG_ACTIVITY_NEW_TASK,
            // hence the check here and in openUrl and shareText.
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static Bundle makeTransitionOptions(Activity activity, View view, String transitionName) {
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionName).toBundle();
    }

    /**
     * Skipping an update goes on to the home screen.
     */
    public static void openNextPage(Context context, Activity activity) {
        context.startActivity(new Intent(context, HomeActivity.class));
        // The calling activity is finished so that Back from Home does not return to it.
        activity.finish();
    }

    public static void openPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            // The market: scheme opens the store app. When no app handles it,
            // ActivityNotFoundException switches to the web page for the same package.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void openUrl(Context context, String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "Share via");
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static String getShareMessage() {
        // The server's share text is used when present and non-empty. Otherwise the built-in
        // message is used.
        if (AppState.appInfo != null && AppState.appInfo.getShare() != null && !AppState.appInfo.getShare().isEmpty()) {
            return AppState.appInfo.getShare();
        }
        return "Find parts and prices in the Price List app: https://play.google.com/store/apps/details?id=bosch.price.list.pricelist";
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void playSound(Context context, int rawRes) {
        // MediaPlayer.create returns null when the resource cannot be played, in which case
        // nothing happens. On completion the player is released, so each call owns and frees its
        // own player.
        MediaPlayer player = MediaPlayer.create(context, rawRes);
        if (player == null) return;
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
    //endregion

    //region Location
    public static boolean isLocationEnabled(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // True when either GPS or network location is on.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean hasLocationPermission(Activity activity) {
        // Both fine and coarse permission must be granted for this to be true.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static void checkLocationPermission(Activity activity) {
        // The result comes back to the activity's permission callback with request code 104.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, 104);
    }

    public static void showGpsDialog(Activity activity) {
        new android.app.AlertDialog.Builder(activity)
                .setTitle("Location")
                .setMessage("Turn on location for better use")
                .setPositiveButton("Settings", (dialog, which) ->
                        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 103))
                .setNegativeButton("Cancel", null)
                .show();
    }
    //endregion

    //region Keyboard / status bar
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view still supplies a window token, so the keyboard
        // can be hidden.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, EditText editText) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void setStatusBarBackground(Activity activity, int drawableRes) {
        if (activity == null) return;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect. A
        // transparent bar lets the window background drawable show behind it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        activity.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(activity, drawableRes));
    }
    //endregion

    //region View setters
    public static void setTextValue(TextView textView, String text) {
        // Null text shows as empty, so adapters can pass model fields directly.
        textView.setText(text == null ? "" : text);
    }

    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setImageResource(ImageView imageView, int drawableRes) {
        imageView.setImageResource(drawableRes);
    }

    public static void setImageTint(Context context, ImageView imageView, int colorRes) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
    }

    public static void setPaddingDp(Context context, View view, int dp) {
        int px = dpToPx(context, dp);
        view.setPadding(px, px, px, px);
    }

    public static void setTextColorFromRes(Context context, TextView textView, int colorRes) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * res may be a drawable or a colour.
     */
    public static void setBackgroundFromRes(Context context, View view, int res) {
        view.setBackground(ContextCompat.getDrawable(context, res));
    }

    /**
     * Makes a grid card square: the screen width less the margins, shared by the columns.
     */
    public static void setAspectHeight(Context context, View card, int columns, int marginDp) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = card.getLayoutParams();
        // The row width is split between the columns after one margin is taken before each column
        // and one after the last. For example, at 1080 px wide, 8 dp margins at density 2.5 (20
        // px) and 3 columns: (1080 - 20 × 4) / 3 = 333 px. Only the height is set; the width is
        // left to the layout.
        params.height = (width - dpToPx(context, marginDp) * (columns + 1)) / columns;
        card.setLayoutParams(params);
    }

    /**
     * Lifts the top bar while the list is scrolled away from its first row.
     */
    public static void attachElevationOnScroll(RecyclerView recyclerView, View topBar) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The layout manager must be a LinearLayoutManager or a subclass such as
                // GridLayoutManager, or this cast throws.
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                if (manager == null) return;
                // setElevation takes pixels: 25 px while the first row is scrolled off, 0 when it
                // is visible.
                topBar.setElevation(manager.findFirstVisibleItemPosition() > 0 ? 25 : 0);
            }
        });
    }

    private static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel, so 8 dp at density 2.75 gives 22 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
    //endregion

    //region Images / files
    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadProfileImage(Context context, ImageView imageView, String url) {
        // The profile placeholder shows while loading and also replaces a failed load.
        Glide.with(context).load(url).placeholder(bosch.price.list.pricelist.R.drawable.img_profile)
                .error(bosch.price.list.pricelist.R.drawable.img_profile).into(imageView);
    }

    /**
     * The profile image keeps its file name when replaced, so the cache is skipped.
     */
    public static void loadCurrentUserImage(Context context, ImageView imageView) {
        // AppState.user and its user details must already be loaded. The name resolves under the
        // Images/Profile/ folder through getImageUrl.
        String url = getImageUrl(context, AppState.user.getUserDetails().getUserProfile());
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
    }

    /**
     * The server URL of an image of the catalogue (item, brand, category, banner, chat, gateway).
     */
    public static String buildProfileUrl(Context context, String name) {
        // A null or empty name gives null instead of a URL that ends in the folder.
        if (name == null || name.isEmpty()) return null;
        return SessionUtils.getServerUrl(context) + "Images/" + name;
    }

    public static String getImageUrl(Context context, String name) {
        return SessionUtils.getServerUrl(context) + "Images/Profile/" + name;
    }

    public static String getItemImage(Items item) {
        // The category image is preferred, and the brand image is used only when the category
        // image is null or empty.
        if (item.getCategoryImage() != null && !item.getCategoryImage().isEmpty()) {
            return item.getCategoryImage();
        }
        return item.getBrandImage();
    }

    /**
     * A picked image as Base64 WEBP, at most 1024 px wide.
     */
    public static String encodeImageToBase64(Context context, Uri uri) {
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            if (bitmap == null) return null;
            if (bitmap.getWidth() > 1024) {
                // Height is scaled by the same ratio, multiplying before dividing so integer
                // division keeps precision. A 4000 × 3000 picture becomes 1024 × 768 (3000 × 1024
                // / 4000).
                bitmap = Bitmap.createScaledBitmap(bitmap, 1024, bitmap.getHeight() * 1024 / bitmap.getWidth(), true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // WEBP at quality 80. NO_WRAP keeps the Base64 on a single line.
            bitmap.compress(Bitmap.CompressFormat.WEBP, 80, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            log(TAG, "encodeImageToBase64 : " + e.getLocalizedMessage());
            // Returns null for an undecodable stream or any read error, the same as for a null
            // bitmap.
            return null;
        }
    }

    public static File makeDirectoryInInternalStorage(Context context, String dirName) {
        File dir = new File(context.getFilesDir(), dirName);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }
    //endregion

    //region Formatting / data
    /**
     * Bosch part numbers show in groups, "0445110183" as "0 445 110 183"; other codes stay as they are.
     */
    public static String formatItemCode(String code, String brand) {
        if (code == null) return "";
        // Grouping applies only when the brand matches case-insensitively and the code is exactly
        // 10 characters with no spaces. Other codes, including codes that are already grouped, are
        // returned unchanged.
        if ("Bosch".equalsIgnoreCase(brand) && code.length() == 10 && !code.contains(" ")) {
            return code.charAt(0) + " " + code.substring(1, 4) + " " + code.substring(4, 7) + " " + code.substring(7);
        }
        return code;
    }

    public static String formatTimestamp(String millis) {
        // millis is epoch milliseconds as text. Non-numeric text throws NumberFormatException, and
        // the output is 12-hour time with AM/PM.
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }

    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        // Minutes are not wrapped into hours: 125000 ms gives "02:05", and 3700000 ms gives
        // "61:40".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static List<HomeCategory> getCategoriesForBrand(Context context, String brand) {
        for (HomeBrand homeBrand : SessionUtils.getHomeBrandList(context)) {
            // Returns the categories of the first brand whose title matches exactly and whose
            // categories are non-null. When there is no match, the result is a new empty list.
            if (homeBrand.getTitle() != null && homeBrand.getTitle().equals(brand) && homeBrand.getCategories() != null) {
                return homeBrand.getCategories();
            }
        }
        return new ArrayList<>();
    }

    /**
     * The number of free rows at the top of a list.
     */
    public static int getFreeRowCount(List<?> items) {
        return FREE_ROWS;
    }
    //endregion
}
