/*
 * Hosts the main screen: a bottom bar that switches home, search and profile fragments stacked in
 * one container, plus a startup chain that runs when the device is online. checkUserAuth applies
 * the cached session and, for logged-in users, requests user details. readSavedServerUrl then
 * picks a saved or Firebase-held server URL, createDatabaseConnection checks it, readAppInfo loads
 * app info, and handleAppOrDataUpdate may hand off to an update or data-download screen. A
 * connectivity receiver, registered while the activity is started, drives an on-screen status bar.
 * Failures on any path share one error dialog, whose button either hides it or restarts through
 * SplashActivity.
 */
package bosch.price.list.pricelist.Activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bosch.price.list.pricelist.Broadcast.InternetBroadcast;
import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitClient.RetrofitClient;
import bosch.price.list.pricelist.RetrofitModel.AppInfo;
import bosch.price.list.pricelist.RetrofitModel.AppInfoResponse;
import bosch.price.list.pricelist.RetrofitModel.SQLResponse;
import bosch.price.list.pricelist.RetrofitModel.Subscription;
import bosch.price.list.pricelist.RetrofitModel.User;
import bosch.price.list.pricelist.RetrofitModel.UserResponse;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.home.HomeFragment;
import app.home.ProfileFragment;
import app.home.SearchFragment;

import app.helpers.AppState;
import app.helpers.CustomMethods;
import app.helpers.ErrorReporter;
import app.helpers.SessionUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import listeners.BooleanListener;
import listeners.StatusListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import views.AlertDialogView;
import views.InternetStatusBar;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * The public static fields (bottomBar, currentTab, currentFragment, planActiveOnResume,
 * isDatabaseConnected) belong to the class, not to an instance, so they keep their values across
 * instances. A recreated activity resets currentTab and currentFragment in initUi.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * The activity itself, used as the Context for session reads, dialogs, intents and helper
     * calls throughout.
     */
    private final Context context = HomeActivity.this;
    /**
     * Receives status strings from the connectivity receiver. Only "Connected" and "No Internet"
     * change the UI; any other value is just remembered in lastInternetStatus.
     */
    private final StatusListener internetStatusListener;
    /**
     * Created in initUi. onAppUpdateInfoLoaded uses it to start the in-app update flow, and the
     * updateLauncher callback uses it to complete that flow.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Support fragment manager set in initUi; every tab switch either adds to its back stack or
     * pops it.
     */
    private FragmentManager fragmentManager;
    /**
     * True between onStart and onStop. Error paths always set the dialog text but show the dialog
     * only while this is true, so an error that arrives in the background leaves the dialog hidden
     * with its text already set.
     */
    public boolean isActivityVisible;
    /**
     * Allows one Firebase refetch after createDatabaseConnection fails. Once set it stays true for
     * this instance, so a second failure reports the error and shows the dialog instead of
     * fetching again.
     */
    private boolean serverUrlRetried;
    private InternetBroadcast internetReceiver;
    /**
     * Bound in initUi; being static, it can be reached without a reference to this activity.
     */
    public static BottomNavigationView bottomBar;
    /**
     * Limits location retries to one per instance, shared by every failure path: a null location,
     * a failed task, a geocoder IOException, or an empty second geocode.
     */
    private boolean locationRetried = false;
    /**
     * Index of the shown tab: 0 home, 1 search, 2 profile. The navigation listener checks it
     * before switching, so tapping the tab already shown does nothing.
     */
    public static int currentTab;
    /**
     * Told whether the plan is active after readUserDetails gets code "1", and on an onResume with
     * planActiveOnResume set.
     */
    private BooleanListener planListener;
    /**
     * Told appInfo.isAdvanceAllow() once readAppInfo receives code "1".
     */
    private BooleanListener advanceListener;
    /**
     * A single dialog reused by every error path. setMessage overwrites the previous text, so only
     * the latest error can be seen.
     */
    private AlertDialogView errorDialog;
    /**
     * Assigned whenever a tab creates a new fragment; pops back to home do not change it.
     */
    public static Fragment currentFragment;
    /**
     * Starts empty so the first "Connected" report counts as a change and updates the status bar.
     */
    private String lastInternetStatus;
    /**
     * Read and cleared only in onResume here: when it is true, the next onResume forwards
     * AppState.isPlanActive to planListener once and then resets the flag.
     */
    public static boolean planActiveOnResume;
    private InternetStatusBar internetStatusBar;
    /**
     * Gates the search tab: the navigation listener refuses search while this is false. It is set
     * true by a cached user, by a logged-out session, or by a code "1" answer from
     * readUserDetails.
     */
    public static boolean isDatabaseConnected;
    public static boolean isPending;
    /**
     * Built in the constructor and attached to bottomBar in initUi. Its return value decides
     * whether the tapped item becomes selected.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener navigationListener;
    /**
     * Registered in the constructor, before the activity starts, as registerForActivityResult
     * requires. It receives the result of the in-app update flow.
     */
    ActivityResultLauncher updateLauncher;
    /**
     * Set by readUserDetails answers that log the user out. It makes the error dialog button
     * restart through SplashActivity instead of only hiding the dialog.
     */
    private boolean needsRestart;
    /**
     * The first back press on home sets it; a second press within 2000 ms finishes the activity.
     */
    boolean backPressedOnce = false;
    public boolean isActive = true;
    /**
     * Becomes true only after a logged-in user's location is handed to ErrorReporter.saveLocation.
     * Until then, every onStart fetches the location again.
     */
    private boolean locationSaved = false;

    /**
     * Takes the receiver of appInfo.isAdvanceAllow() from readAppInfo and replaces any earlier
     * listener. It is called without a null check, so it must be set before readAppInfo answers.
     */
    public void setAdvanceListener(BooleanListener advanceListener) {
        this.advanceListener = advanceListener;
    }

    /**
     * Adds rather than replaces, so earlier fragments stay attached under the new one, and records
     * the transaction on the back stack under the given title. That title is the name
     * popBackStack("HomeFragment", 0) searches for, so home must always be added with exactly that
     * name. commit() only schedules the transaction, so the fragment is not in the container until
     * it runs.
     */
    public void setFragment(Fragment fragment, String title) {
        CustomMethods.log("MyTAG_Home", "setFragment called");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.homeActivity_container, fragment, title);
        fragmentTransaction.addToBackStack(title);
        fragmentTransaction.commit();
    }

    /**
     * If setSelectedItemId calls navigationListener again, the callers have already updated
     * currentTab, so the nested call finds that tab current and does nothing. Example: a home
     * switch sets currentTab to 0 and then selects menu_home; the nested call skips because
     * currentTab != 0 is false.
     */
    public void selectBottomItem(int position) {
        bottomBar.setSelectedItemId(position);
    }

    /**
     * Takes the receiver of the plan-active flag. It is called without a null check, so it must be
     * set before readUserDetails answers code "1" and before an onResume with planActiveOnResume
     * set.
     */
    public void setPlanListener(BooleanListener planListener) {
        this.planListener = planListener;
    }

    /**
     * Called from onCreate on the UI thread. Cached session data is applied synchronously, so
     * search can open before any network answer. The topic sync always starts; the user-detail and
     * token syncs start only for a logged-in user with a UID and a network connection; the server
     * chain starts only when the network is connected.
     */
    public void checkUserAuth() {
        CustomMethods.log("MyTAG_Home", "checkUserAuth called");

        //Start the sync methods in background thread without disturbing the UI thread
        new Thread(() -> syncAllData()).start();

        // Logged-in path: find a UID, apply the cached user, then refresh from the server on
        // background threads.
        if (SessionUtils.isLoggedIn(context)) {
            CustomMethods.log("MyTAG_Home", "checkUserAuth user logged in");
            String uid = SessionUtils.getUid(context);
            // With no stored UID, CustomMethods.setUid is called and the local copy is then taken
            // from AppState.uid. An empty result still leads to the report below.
            if (uid == null || uid.isEmpty()) {
                CustomMethods.log("MyTAG_Home", "checkUserAuth UID not found in local");
                CustomMethods.setUid(context);
                uid = AppState.uid;
            }
            CustomMethods.log("MyTAG_Home", "checkUserAuth user logged in, uid found : " + AppState.uid);
            // The user-detail request and the token sync both need a non-empty UID; an empty one
            // skips them and only reports the problem.
            if (uid != null && !uid.isEmpty()) {
                CustomMethods.log("MyTAG_Home", "checkUserAuth UID found : " + AppState.uid);
                User user = SessionUtils.getUser(context);
                // A cached user sets the plan flag and unlocks search immediately. Without one,
                // search stays locked until readUserDetails answers code "1".
                if (user != null) {
                    AppState.isPlanActive = user.isActivated();
                    isDatabaseConnected = true;
                } else {
                    CustomMethods.log("MyTAG_Home", "checkUserAuth User login UID found but user not found");
                }
                // Each thread only enqueues a call or hands one off, so it finishes quickly.
                // Retrofit delivers the callbacks on the main thread, where they touch the dialog
                // and the listeners.
                if (CustomMethods.isNetworkConnected(context)) {
                    CustomMethods.log("MyTAG_Home", "checkUserAuth internet connected for IP Address and user details");
                    //call to load user details in background
                    new Thread(this::loadUserDetails).start();
                    //Sync user profile in background
                    new Thread(this::syncUserProfile).start();
                } else {
                    CustomMethods.log("MyTAG_Home", "checkUserAuth no internet connection");
                }
            } else {
                CustomMethods.log("MyTAG_Home", "checkUserAuth user login but UID empty");
                ErrorReporter.report(context, "MyTAG_Home", "checkUserAuth", "User login but UID empty");
            }
        } else {
            // A logged-out user has no account to load, so search is unlocked at once.
            isDatabaseConnected = true;
        }

        // Runs for logged-in and logged-out users alike, after the branch above. The chain it
        // starts is asynchronous, so this method returns before any URL has been checked.
        if (CustomMethods.isNetworkConnected(context)) {
            CustomMethods.updateIpAddress(context);
            readSavedServerUrl();
        }
    }

    /**
     * Passes the topic name "ALL" to ErrorReporter.saveTopic. It is static because it uses no
     * instance state, and checkUserAuth runs it on its own thread.
     */
    private static void syncAllData() {
        ErrorReporter.saveTopic("ALL");
    }

    /**
     * Reads AppState.uid and AppState.token when the thread runs, not when checkUserAuth started
     * it.
     */
    private void loadUserDetails() {
        readUserDetails(AppState.uid, AppState.token);
    }

    /**
     * Hands the context and the current AppState.uid to ErrorReporter.saveToken.
     */
    private void syncUserProfile() {
        ErrorReporter.saveToken(context, AppState.uid);
    }


    /**
     * Builds both listeners and registers updateLauncher before onCreate runs. The lambdas capture
     * this activity, but the views and managers they use are assigned later in initUi, so they
     * must not run before initUi.
     */
    public HomeActivity() {
        this.lastInternetStatus = "";
        this.internetStatusListener = internetStatus -> {
            CustomMethods.log("MyTAG_Home", "valueInterfaceInternet value : " + internetStatus);
            // On "Connected", the bar is updated only when the status changed. The offline check
            // below runs on every "Connected" report, so each repeat looks at the list again.
            if (internetStatus.equals("Connected")) {
                //Status changed to connected
                if (!lastInternetStatus.equals(internetStatus)) {
                    //Color change
                    internetStatusBar.setStatus(
                            R.color.colorWarningInternetYes,
                            "Connected", R.color.colorWhite);
                    internetStatusBar.setVisible(false);
                }
                //Save offline items
                if (!SessionUtils.getItemViewOfflineList(context).isEmpty()) {
                    CustomMethods.log("MyTAG_Home", "valueInterfaceInternet save offline items to database");
                    ErrorReporter.saveOfflineViewItems(context);
                }
            } else if (internetStatus.equals("No Internet")) {
                //Status changed to no internet
                internetStatusBar.setStatus(
                        R.color.colorWarningInternetNo,
                        "No Internet", R.color.colorWhite);
                internetStatusBar.setVisible(true);
            }
            // Stored after handling, so the next report is compared with this one. An unrecognised
            // string also overwrites it, so a later "Connected" then counts as a change.
            lastInternetStatus = internetStatus;
        };
        // Handles taps on bottomBar. Home pops back to the existing home entry, while search and
        // profile always push a new fragment. Switching between search and profile therefore grows
        // the back stack until home is chosen again.
        this.navigationListener = menuItem -> {
            CustomMethods.log("MyTAG_Home", "bottomBarClick");
            //Check menu one by one
            if (menuItem.getItemId() == R.id.menu_home) {            //Click is home
                CustomMethods.log("MyTAG_Home", "bottomBarClick home click");
                //Current fragment isn't home, so set home fragment as current
                if (currentTab != 0) {
                    CustomMethods.log("MyTAG_Home", "bottomBarClick fragment not home, set home fragment");
                    CustomMethods.setStatusBarBackground(HomeActivity.this, R.drawable.design_gradient_button);
                    //Check fragment already exist or not to avoid null
                    if (fragmentManager.findFragmentById(R.id.homeActivity_container) != null) {
                        CustomMethods.log("MyTAG_Home", "MyFragment home exist");
                        //fragment exist, so show it
                        fragmentManager.popBackStack("HomeFragment", 0);
                    } else {
                        // Reached only when the container is empty; the new home fragment is
                        // pushed under the name that the pop above looks for.
                        CustomMethods.log("MyTAG_Home", "MyFragment new home");
                        //Fragment not exist, create new fragment and add to home frame layout
                        currentFragment = new HomeFragment();
                        setFragment(currentFragment, "HomeFragment");
                    }
                    currentTab = 0;
                    //Set icon in home
                    selectBottomItem(R.id.menu_home);
                    //Hide keyboard
                    CustomMethods.hideKeyboard(HomeActivity.this);
                }
            } else if (menuItem.getItemId()
                    == R.id.menu_search) {    //Click is search
                CustomMethods.log("MyTAG_Home", "bottomBarClick search click");
                //Current fragment isn't search, so set search fragment as current
                if (currentTab != 1) {
                    CustomMethods.log("MyTAG_Home", "bottomBarClick fragment not search, set search fragment");
                    // Read once per tap; until a session or server answer sets it, search cannot
                    // be opened.
                    boolean userIsConnected = isDatabaseConnected;
                    CustomMethods.log("MyTAG_Home", "bottomBarClick fragment search user connected with database");

                    if (userIsConnected) {
                        // A new SearchFragment is created on every visit, and the previous one
                        // stays lower on the back stack.
                        currentFragment = new SearchFragment();
                        setFragment(currentFragment, "SearchFragment");
                        CustomMethods.setStatusBarBackground(HomeActivity.this, R.drawable.design_gradient_button);
                        //Set current tag
                        currentTab = 1;
                        //Set icon in search
                        selectBottomItem(R.id.menu_search);
                        // Clears AppState.isRefreshing whenever search is opened from the bar.
                        AppState.isRefreshing = false;
                    } else {
                        // Nothing retries the rejected tap; the user has to tap search again once
                        // the flag turns true.
                        CustomMethods.log("MyTAG_Home", "Wait 3 seconds");
                        // The bar keeps its current item marked.
                        return false;
                    }
                }
            } else if (menuItem.getItemId()
                    == R.id.menu_profile) {    //Click is profile
                CustomMethods.log("MyTAG_Home", "bottomBarClick profile click");
                //Current fragment isn't profile, so set profile fragment as current
                if (currentTab != 2) {
                    CustomMethods.log("MyTAG_Home", "bottomBarClick fragment not profile, set profile fragment");
                    currentFragment = new ProfileFragment();
                    setFragment(currentFragment, "ProfileFragment");
                    //Set current tag
                    currentTab = 2;
                    //Set icon in profile
                    selectBottomItem(R.id.menu_profile);
                }
            }
            // Returning true for every other item, including ones not matched above, lets the bar
            // mark the tapped item as selected.
            return true;
        };
        // RESULT_OK means the Play update flow finished, so completeUpdate is called. Any other
        // result, such as the user backing out, runs checkAppUpdate again, which either reopens
        // the flow or leaves for UpdateAppActivity.
        this.updateLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                CustomMethods.log("MyTAG_Home", "activityResultLauncher update version downloaded, install now");
                appUpdateManager.completeUpdate();
            } else {
                CustomMethods.log("MyTAG_Home", "activityResultLauncher update version downloading failed");
                checkAppUpdate();
            }
        });
    }

    /**
     * Only request code 103 is handled. It reruns fetchLocation, which checks again whether
     * location is enabled and permitted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 103:
                CustomMethods.log("MyTAG_Home", "onActivityResult fetchLocation");
                fetchLocation();
                break;
        }
    }

    /**
     * On home, exiting takes two presses within 2000 ms. On any other tab, the back key never
     * steps back one fragment; it returns straight to home and resets the bar.
     */
    @Override
    public void onBackPressed() {
        CustomMethods.log("MyTAG_Home", "onBackPressed click");
        //Check current fragment position is home or not
        if (currentTab == 0) {
            CustomMethods.log("MyTAG_Home", "onBackPressed fragment pos 0 allow to exit");
            // A second press inside the window finishes the activity without touching the
            // fragments.
            if (backPressedOnce) {
                finish();
                return;
            }
            backPressedOnce = true;
            CustomMethods.showToast(context, "Click BACK again to exit");
            // Clears the flag 2000 ms later on the main looper, so a press after that counts as a
            // first press again.
            new Handler(
                    Looper.getMainLooper()).postDelayed(this::resetBackPressed, 2000);
        } else {
            CustomMethods.log("MyTAG_Home", "onBackPressed set fragment to 0");
            CustomMethods.setStatusBarBackground(HomeActivity.this, R.drawable.design_gradient_button);
            //Check home fragment exist or not
            if (fragmentManager.findFragmentById(R.id.homeActivity_container) != null) {
                CustomMethods.log("MyTAG_Home", "onBackPressed MyFragment home exist");
                //fragment exist, so show it
                fragmentManager.popBackStack(0, 0);
            } else {
                CustomMethods.log("MyTAG_Home", "onBackPressed MyFragment new home");
                //Fragment not exist, create new fragment and add to home frame layout
                currentFragment = new HomeFragment();
                setFragment(currentFragment, "HomeFragment");
            }
            //Set current tag
            currentTab = 0;
            //Set icon in home
            selectBottomItem(R.id.menu_home);
            //Hide keyboard
            CustomMethods.hideKeyboard(HomeActivity.this);
            CustomMethods.log("MyTAG_Home", "onBackPressed MyFragment home");
        }
    }

    /**
     * Order matters: setUid runs before checkUserAuth's threads read AppState.uid, and initUi
     * creates the fragment manager, error dialog and update manager that checkUserAuth's callbacks
     * and handleShowHomeIntent rely on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        CustomMethods.log("MyTAG_Home", "onCreate start");
        CustomMethods.setUid(context);
        initUi();
        checkUserAuth();
        handleShowHomeIntent();
    }

    /**
     * Only request code 104 is handled, and only the first grant result is checked. A grant reads
     * the location. A denial shows a dialog that cannot be cancelled and whose only button opens
     * the app's settings page. An empty result array, as happens when the request is interrupted,
     * does neither.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 104:       //Location permission dialog result
                //check permission result is GRANTED or NOT (0 = GRANTED, -1 = DENIED)
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CustomMethods.log("MyTAG_Home", "onRequestPermissionsResult Location permission granted read location");
                    //Get current location
                    requestCurrentLocation();
                } else {
                    CustomMethods.log("MyTAG_Home", "onRequestPermissionsResult permission denied");
                    //Permission denied
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        CustomMethods.log("MyTAG_Home", "onRequestPermissionsResult show permission dialog");
                        //Show permission dialog
                        new AlertDialog.Builder(context)
                                .setTitle("Permission Request")
                                .setMessage("Allow location permission for better use")
                                .setPositiveButton(
                                        "Allow",
                                        (dialog, which) -> openAppSettings(dialog, which))
                                .setCancelable(false)
                                .create()
                                .show();
                    }
                }
                break;
        }
    }

    /**
     * The flag is cleared after one delivery, so planListener hears the plan state once, on the
     * first resume after the flag was set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CustomMethods.log("MyTAG_Home", "onResume start");
        if (planActiveOnResume) {
            CustomMethods.log("MyTAG_Home", "onResume plan active");
            planListener.onChanged(AppState.isPlanActive);
            planActiveOnResume = false;
        }
    }

    /**
     * Each start marks the activity visible, refreshes the UID, retries the location until it has
     * been saved, asks for notification permission on Android 13 and later, and registers the
     * connectivity receiver that onStop removes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        CustomMethods.log("MyTAG_Home", "onStart start");
        isActivityVisible = true;
        CustomMethods.setUid(context);
        //Check location already saved or not
        if (!locationSaved) {
            CustomMethods.log("MyTAG_Home", "onStart location not access so fetch location");
            fetchLocation();
        }
        // The notification permission is requested on every start. Its result arrives under code
        // 101, which onRequestPermissionsResult does not handle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 101);
        }
        registerInternetReceiver();
    }

    /**
     * Visibility is cleared before unregistering, so error callbacks that arrive after this set
     * the dialog text without showing it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        CustomMethods.log("MyTAG_Home", "onStop called");
        //un-registerInternetReceiver broadcast
        CustomMethods.log("MyTAG_Home", "onStop unregister broadcast internet");
        isActivityVisible = false;
        unregisterInternetReceiver();
    }

    /**
     * When needsRestart is true, readUserDetails has dropped the session, so the app reopens at
     * SplashActivity and this activity finishes. Otherwise the dialog is only hidden and the
     * activity keeps running.
     */
    private void onErrorDialogClick(View view) {
        CustomMethods.log("MyTAG_Home", "init click");
        if (needsRestart) {
            CustomMethods.log("MyTAG_Home", "init close app and re-open it");
            //finish current activity and open splash activity
            startActivity(new Intent(context, SplashActivity.class));
            finish();
        } else {
            CustomMethods.log("MyTAG_Home", "init hide dialog");
            //Hide error dialog
            errorDialog.setVisible(false);
        }
    }

    /**
     * Posted 2000 ms after a first back press on home; it closes the exit window.
     */
    private void resetBackPressed() {
        backPressedOnce = false;
    }

    /**
     * A "package" URI carrying this app's package name makes ACTION_APPLICATION_DETAILS_SETTINGS
     * open this app's own settings page, where the location permission can be granted. Nothing
     * rechecks the permission on return until the next onStart.
     */
    private void openAppSettings(DialogInterface dialogInterface, int which) {
        CustomMethods.log("MyTAG_Home", "onRequestPermissionsResult permission allow dialog button click");
        //Open app settings for location permission
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Starts the update flow only when the availability code is 2 and update type 1 is allowed,
     * passing that same type with updateLauncher. Every other answer finishes this activity and
     * opens UpdateAppActivity with isForced true, so the user cannot stay on home after an app
     * update was requested.
     */
    private void onAppUpdateInfoLoaded(com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo) {
        CustomMethods.log("MyTAG_Home", "updateApp onSuccess");
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
            CustomMethods.log("MyTAG_Home", "updateApp new update found");
            //Open update popup
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    updateLauncher,
                    com.google.android.play.core.appupdate.AppUpdateOptions.newBuilder(1).build());
        } else {//Open Google Play Activity to Update App
            Intent intent = new Intent(context, UpdateAppActivity.class);
            intent.putExtra("isForced", true);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Fallback source for the server URL: reads ApiUrl/serverUrl once from Firebase Realtime
     * Database. A value that passes isWebUrl goes on to createDatabaseConnection; a missing node,
     * an invalid URL or a cancelled read ends in the error dialog. The URL is stored locally only
     * after createDatabaseConnection succeeds.
     */
    private void fetchServerUrlFromFirebase() {
        CustomMethods.log("MyTAG_Home", "loadServerUrl from firebase start");
        //Get Server Url from Firebase
        FirebaseDatabase.getInstance().getReference("ApiUrl").child("serverUrl").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                CustomMethods.log("MyTAG_Home", "loadServerUrl databaseError :- " + databaseError.getMessage());
                ErrorReporter.report(context, "MyTAG_Home", "loadServerUrl",
                        "onCancelled : " + databaseError.getMessage());
                //Show error dialog
                errorDialog.setMessage("On Failed", "Sorry to read server url");
                if (isActivityVisible) {
                    errorDialog.setVisible(true);
                }
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                CustomMethods.log("MyTAG_Home", "loadServerUrl serProgress 10%");
                //Check snapshot available or not
                if (snapshot.exists()) {
                    CustomMethods.log("MyTAG_Home", "loadServerUrl snapshot exist");
                    CustomMethods.log("MyTAG_Home", "loadServerUrl setProgress 20%");
                    //Get url from firebase ans check validation
                    String serverUrl = (String) snapshot.getValue();
                    CustomMethods.log("MyTAG_Home", "loadServerUrl serverUrl : " + serverUrl);
                    //Check serverUrl valid or not
                    if (CustomMethods.isWebUrl(serverUrl)) {
                        CustomMethods.log("MyTAG_Home", "loadServerUrl server url valid : " + serverUrl);
                        CustomMethods.log("MyTAG_Home", "loadServerUrl setProgress 30%");
                        CustomMethods.log("MyTAG_Home", "loadServerUrl createDatabaseConnection");
                        createDatabaseConnection(serverUrl);
                    } else {
                        CustomMethods.log("MyTAG_Home", "loadServerUrl server url not valid : " + serverUrl);
                        ErrorReporter.report(context, "MyTAG_Home", "loadServerUrl",
                                "server url invalid : " + serverUrl);
                        //Show error dialog
                        errorDialog.setMessage("Invalid", "Sorry server url invalid");
                        if (isActivityVisible) {
                            errorDialog.setVisible(true);
                        }
                    }
                } else {
                    CustomMethods.log("MyTAG_Home", "loadServerUrl snapshot not exist");
                    ErrorReporter.report(context, "MyTAG_Home", "loadServerUrl",
                            "server url snapshot not exists");
                    //Show error dialog
                    errorDialog.setMessage("Not found", "Sorry server url not found");
                    if (isActivityVisible) {
                        errorDialog.setVisible(true);
                    }
                }
            }
        });
    }

    /**
     * Asks the server for app info, sending this app's package name, the app version and the local
     * data version as strings. Only code "1" stores the result. Any other code, an unsuccessful
     * status, a null body or a failure reports the error and shows the dialog, and the update
     * check is skipped.
     */
    private void readAppInfo(String uid, String serverUrl, String appVersion, String dataVersion) {
        CustomMethods.log("MyTAG_Home", "readAppInfo start");
        //Get App Info  Response
        RetrofitClient.getInstance(serverUrl).
                getApi().
                getAppInfo("bosch.price.list.pricelist", appVersion, dataVersion, uid)
                .enqueue(
                        new Callback() {
                            @Override
                            public void onResponse(Call call, Response response) {
                                CustomMethods.log("MyTAG_Home", "readAppInfo onResponse");
                                //Check response
                                if (response.isSuccessful() && response.body() != null) {
                                    CustomMethods.log("MyTAG_Home", "readAppInfo response found");
                                    CustomMethods.log("MyTAG_Home", "readAppInfo response code : " +
                                            ((AppInfoResponse) response.body()).getCode());
                                    CustomMethods.log("MyTAG_Home", "readAppInfo response message : " +
                                            ((AppInfoResponse) response.body()).getMessage());
                                    //check data get or not. if code is 1 then ok
                                    if (((AppInfoResponse) response.body()).getCode().equals("1")) {
                                        CustomMethods.log("MyTAG_Home", "readAppInfo success");
                                        CustomMethods.log("MyTAG_Home", "readAppInfo save appInfo to ConstantValues.appInfo");
                                        // Stored in AppState before the listener and the update
                                        // check run, because handleAppOrDataUpdate reads the data
                                        // version from AppState.appInfo.
                                        AppState.appInfo = ((AppInfoResponse) response.body()).getAppInfo();
                                        CustomMethods.log("MyTAG_Home", "readAppInfo save app info in local database");
                                        //Save appInfo in local
                                        SessionUtils.saveAppInfo(context, AppState.appInfo);
                                        //set advance update listener interface
                                        advanceListener.onChanged(AppState.appInfo.isAdvanceAllow());
                                        //check app update is available or not
                                        handleAppOrDataUpdate(AppState.appInfo);
                                    } else {
                                        CustomMethods.log("MyTAG_Home", "readAppIndo response code not success");
                                        ErrorReporter.report(context, "MyTAG_Home", "readAppInfo",
                                                "response message : " + ((AppInfoResponse) response.body()).getMessage());
                                        //Show error dialog
                                        errorDialog.setMessage(
                                                "App Info Error",
                                                "Read App Info from server error");
                                        if (isActivityVisible) {
                                            errorDialog.setVisible(true);
                                        }
                                    }
                                } else {
                                    CustomMethods.log("MyTAG_Home", "readAppInfo response null");
                                    ErrorReporter.report(context, "MyTAG_Home", "readAppInfo", "response null");
                                    //Show error dialog
                                    errorDialog.setMessage("Response null", "Read App Info null");
                                    if (isActivityVisible) {
                                        errorDialog.setVisible(true);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call call, Throwable t) {
                                CustomMethods.log("MyTAG_Home", "readAppInfo onFailure : " + t.getLocalizedMessage());
                                ErrorReporter.report(context, "MyTAG_Home", "readAppInfo",
                                        "onFailure : " + t.getLocalizedMessage());
                                //Show error dialog
                                errorDialog.setMessage("On Failed", "Read App Info failed");
                                if (isActivityVisible) {
                                    errorDialog.setVisible(true);
                                }
                            }
                        }
                );
    }

    /**
     * Prefers the URL saved by an earlier successful check. A null or empty value, or one that
     * fails isWebUrl, falls back to Firebase; for example, an empty saved value skips the check
     * and goes straight to fetchServerUrlFromFirebase.
     */
    private void readSavedServerUrl() {
        CustomMethods.log("MyTAG_Home", "readServerUrl called");
        String serverUrl = SessionUtils.getServerUrl(context);
        //Check local server url valid or not
        if (serverUrl != null && !serverUrl.isEmpty() &&
                CustomMethods.isWebUrl(serverUrl)) {
            CustomMethods.log("MyTAG_Home", "readServerUrl server url valid, create connection");
            createDatabaseConnection(serverUrl);
        } else {
            CustomMethods.log("MyTAG_Home", "readServerUrl server url invalid, read server url");
            fetchServerUrlFromFirebase();
        }
    }

    /**
     * Called once from onCreate, before anything that uses the views or managers. fragmentManager
     * must exist before setFragment is called.
     */
    private void initUi() {
        CustomMethods.log("MyTAG_Home", "init start");
        //Create bottom navigation bar and add listener to start
        bottomBar = findViewById(R.id.homeActivity_bottomBar);
        // The listener is built in the constructor, so it already exists when it is attached here.
        bottomBar.setOnNavigationItemSelectedListener(navigationListener);
        //Setup fragment manager
        fragmentManager = getSupportFragmentManager();
        // The first HomeFragment is added here on every onCreate, and the static currentTab is set
        // to match it.
        currentFragment = new HomeFragment();
        CustomMethods.setStatusBarBackground(HomeActivity.this, R.drawable.design_gradient_button);
        //Add initial HomeFragment to container
        setFragment(currentFragment, "HomeFragment");
        currentTab = 0;
        //Create app update manager
        appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(context);
        //Get an instance of InternetBroadcast
        internetReceiver = new InternetBroadcast(internetStatusListener);
        // Registered here and again in onStart; unregisterInternetReceiver handles a receiver that
        // is not registered.
        registerInternetReceiver();
        //Get an instance of InternetStatusBar
        internetStatusBar = new InternetStatusBar(context,
                findViewById(R.id.homeActivity_internet));
        //Create Error Dialog
        errorDialog = new AlertDialogView(context);
        // The button starts with the label "Send Report !"; readUserDetails may change it to a
        // re-login or OK label.
        errorDialog.setup(
                R.color.colorText,
                R.color.colorWarningInternetNo,
                "Send Report !");
        // One handler serves every error and branches on needsRestart when tapped.
        errorDialog.getButton().
                setOnClickListener(this::onErrorDialogClick);
    }

    /**
     * Fetches the user record from the server URL saved in SessionUtils, sending the app version,
     * Android ID, UID and auth key. Code "1" applies the user; "304" sends a new user to
     * ProfileActivity; "300", "301", "303" and "2" log the user out and set needsRestart; "0" and
     * unknown codes only show the dialog.
     */
    private void readUserDetails(String uid, String authKey) {
        CustomMethods.log("MyTAG_Home", "readUserDetails called");
        RetrofitClient.getInstance(SessionUtils.getServerUrl(context)).
                getApi().
                getUserDetails("bosch.price.list.pricelist",
                        String.valueOf(CustomMethods.getAppVersion(context)),
                        uid, CustomMethods.getAndroidId(context), authKey)
                .enqueue(
                        new Callback() {
                            @Override
                            public void onResponse(Call call, Response response) {
                                CustomMethods.log("MyTAG_Home", "readUserDetails onResponse");
                                //Check response
                                if (response.isSuccessful() && response.body() != null) {
                                    CustomMethods.log("MyTAG_Home", "readUserDetails response found");
                                    CustomMethods.log("MyTAG_Home", "readUserDetails code : " + ((UserResponse) response.body()).getCode());
                                    CustomMethods.log("MyTAG_Home", "readUserDetails message : " + ((UserResponse) response.body()).getMessage());
                                    //check data get or not. if code is 1 then ok
                                    switch (((UserResponse) response.body()).getCode()) {
                                        case "1":
                                            CustomMethods.log("MyTAG_Home", "readUserDetails response code success");
                                            // The user is published to AppState, and its plan flag
                                            // is saved and mirrored into isPlanInactive, so the
                                            // two flags always hold opposite values after this
                                            // step.
                                            User user = ((UserResponse) response.body()).getUser();
                                            AppState.user = user;
                                            CustomMethods.log("MyTAG_Home", "readUserDetails read user data and set in ConstantValues.user");
                                            //Plan is activated or not
                                            AppState.isPlanActive = user.isActivated();
                                            SessionUtils.setAccountActivated(context, AppState.isPlanActive);
                                            AppState.isPlanInactive = !AppState.isPlanActive;
                                            CustomMethods.log("MyTAG_Home", "readUserDetails user found");
                                            Subscription subscription = user.getSubscription();
                                            // A null subscription leaves any earlier
                                            // AppState.subscription in place instead of clearing
                                            // it.
                                            if (subscription != null) {
                                                CustomMethods.log("MyTAG_Home", "readUserDetails userSubscription found");
                                                AppState.subscription = subscription;
                                            } else {
                                                CustomMethods.log("MyTAG_Home", "readUserDetails userSubscription not found");
                                            }
                                            // On a matched device, a missing details record opens
                                            // ProfileActivity as a new user while this activity
                                            // keeps running. On a mismatch, preferences and login
                                            // are cleared and needsRestart is set, but the steps
                                            // after this block still run.
                                            if (user.isDeviceIdMatched()) {
                                                CustomMethods.log("MyTAG_Home", "readUserDetails device Id matched");
                                                if (user.getUserDetails() == null) {
                                                    CustomMethods.log("MyTAG_Home", "readUserDetails user details null, open profile page");
                                                    //Go to the ProfileActivity
                                                    Intent intent = new Intent(context, ProfileActivity.class);
                                                    intent.putExtra("isNewUser", true);
                                                    startActivity(intent);
                                                }
                                            } else {
                                                CustomMethods.log("MyTAG_Home", "readUserDetails device Id not matched, open login page");
                                                // clearPreferences runs before
                                                // setLoginStatus(false), so the logged-out flag is
                                                // written after the wipe.
                                                SessionUtils.clearPreferences(context);
                                                SessionUtils.setLoginStatus(context, false);
                                                AppState.uid = "";
                                                ErrorReporter.report(context, "MyTAG_Home", "readUserDetails",
                                                        "Device Id not matched");
                                                //Show error dialog
                                                errorDialog.setMessage(
                                                        "Re-login again",
                                                        "Device Id not matched, re-login again");
                                                errorDialog.setButtonText("Re-login Again");
                                                if (isActivityVisible) {
                                                    errorDialog.setVisible(true);
                                                }
                                                needsRestart = true;
                                            }
                                            //Save user details in local
                                            SessionUtils.saveUser(context, user);
                                            // Reached for matched and mismatched devices alike:
                                            // search is unlocked and planListener is told, even
                                            // right after the mismatch branch logged the user out.
                                            isDatabaseConnected = true;
                                            CustomMethods.log("MyTAG_Home", "readUserDetails set user plan active in interface");
                                            planListener.onChanged(AppState.isPlanActive);
                                            break;
                                        // The server reports no record: open ProfileActivity
                                        // flagged as a new user, with no dialog and no session
                                        // change.
                                        case "304":
                                            CustomMethods.log("MyTAG_Home", "readUserDetails user not found, new user open profile page");
                                            //Go to the ProfileActivity
                                            Intent intent = new Intent(context, ProfileActivity.class);
                                            intent.putExtra("isNewUser", true);
                                            startActivity(intent);
                                            break;
                                        // 300 and 301 share this handling: login is cleared but
                                        // the preferences are kept, unlike the device-mismatch
                                        // path.
                                        case "300":
                                        case "301":
                                            SessionUtils.setLoginStatus(context, false);
                                            AppState.uid = "";
                                            ErrorReporter.report(context, "MyTAG_Home", "readUserDetails",
                                                    "user blocked from database or firebase");
                                            //Show error dialog
                                            errorDialog.setMessage(
                                                    "Contact us",
                                                    "Your account blocked due to some activity.");
                                            errorDialog.setButtonText("OK");
                                            // needsRestart is set whether or not the dialog is
                                            // shown now, so a later tap on the dialog restarts the
                                            // app.
                                            if (isActivityVisible) {
                                                errorDialog.setVisible(true);
                                                needsRestart = true;
                                            } else {
                                                needsRestart = true;
                                            }
                                            break;
                                        // The same logout as above, with the server's message in
                                        // the report and a re-login button label.
                                        case "303":
                                            SessionUtils.setLoginStatus(context, false);
                                            AppState.uid = "";
                                            ErrorReporter.report(context, "MyTAG_Home", "readUserDetails",
                                                    "response message : " +
                                                            ((UserResponse) response.body()).getMessage());
                                            //Show error dialog
                                            errorDialog.setMessage(
                                                    "Re-login again",
                                                    "Auth not found, re-login again");
                                            errorDialog.setButtonText("Re-login Again");
                                            if (isActivityVisible) {
                                                errorDialog.setVisible(true);
                                                needsRestart = true;
                                            } else {
                                                needsRestart = true;
                                            }
                                            break;
                                        // The same logout handling, for a UID the server did not
                                        // find.
                                        case "2":
                                            CustomMethods.log("MyTAG_Home", "readUserDetails UID empty");
                                            SessionUtils.setLoginStatus(context, false);
                                            AppState.uid = "";
                                            ErrorReporter.report(context, "MyTAG_Home", "readUserDetails", "UID not found");
                                            //Show error dialog
                                            errorDialog.setMessage("Re-login again", "Your UID not found, re-login again");
                                            errorDialog.setButtonText("Re-login Again");
                                            if (isActivityVisible) {
                                                errorDialog.setVisible(true);
                                                needsRestart = true;
                                            } else {
                                                needsRestart = true;
                                            }
                                            break;
                                        // Code "0" and unknown codes keep the session and leave
                                        // needsRestart as it was, so the button behaves as set by
                                        // any earlier answer.
                                        case "0":
                                            ErrorReporter.report(context, "MyTAG_Home", "readUserDetails",
                                                    "response message : " +
                                                            ((UserResponse) response.body()).getMessage());
                                            //Show error dialog
                                            errorDialog.setMessage(
                                                    "Details failed",
                                                    "Sorry, Your details failed");
                                            if (isActivityVisible) {
                                                errorDialog.setVisible(true);
                                            }
                                            break;
                                        default:
                                            CustomMethods.log("MyTAG_Home", "readUserDetails default");
                                            ErrorReporter.report(context, "MyTAG_Home", "readUserDetails",
                                                    "read user details failed");
                                            //Show error dialog
                                            errorDialog.setMessage(
                                                    "Details error",
                                                    "Sorry, your details access error");
                                            if (isActivityVisible) {
                                                errorDialog.setVisible(true);
                                            }
                                            break;
                                    }
                                } else {
                                    CustomMethods.log("MyTAG_Home", "readUserDetails response null");
                                    ErrorReporter.report(context, "MyTAG_Home", "readUserDetails",
                                            "response null");
                                    //Show error dialog
                                    errorDialog.setMessage(
                                            "Response null",
                                            "Sorry, your details null");
                                    if (isActivityVisible) {
                                        errorDialog.setVisible(true);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call call, Throwable t) {
                                CustomMethods.log("MyTAG_Home", "readUserDetails onFailure : " + t.getLocalizedMessage());
                                ErrorReporter.report(context, "MyTAG_Home", "readUserDetails",
                                        "onFailure : " + t.getLocalizedMessage());
                                //Show error dialog
                                errorDialog.setMessage(
                                        "On Failed",
                                        "Sorry, access your details failed");
                                if (isActivityVisible) {
                                    errorDialog.setVisible(true);
                                }
                            }
                        }
                );
    }

    /**
     * Reads the boolean extra "showHome", which defaults to false when it is absent. When it is
     * true and another tab is showing, this returns to home the same way the navigation listener's
     * home branch does.
     */
    private void handleShowHomeIntent() {
        if (getIntent() != null && getIntent().getBooleanExtra("showHome", false)) {
            if (currentTab != 0) {
                CustomMethods.log("MyTAG_Home", "receiveIntent fragment not home, set home fragment");
                CustomMethods.setStatusBarBackground(HomeActivity.this, R.drawable.design_gradient_button);
                //Check fragment already exist or not to avoid null
                if (fragmentManager.findFragmentById(R.id.homeActivity_container) != null) {
                    CustomMethods.log("MyTAG_Home", "receiveIntent MyFragment home exist");
                    //fragment exist, so show it
                    fragmentManager.popBackStack("HomeFragment", 0);
                } else {
                    CustomMethods.log("MyTAG_Home", "receiveIntent MyFragment new home");
                    //Fragment not exist, create new fragment and add to home frame layout
                    currentFragment = new HomeFragment();
                    setFragment(currentFragment, "HomeFragment");
                }
                currentTab = 0;
                //Set icon in home
                selectBottomItem(R.id.menu_home);
                //Hide keyboard
                CustomMethods.hideKeyboard(HomeActivity.this);
            }
        }
    }

    /**
     * Listens for ConnectivityManager.CONNECTIVITY_ACTION with the receiver built in initUi around
     * internetStatusListener.
     */
    private void registerInternetReceiver() {
        CustomMethods.log("MyTAG_Home", "registerInternetBroadcastReceiver called");
        //Register broadcast for internet status
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(internetReceiver, intentFilter);
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered. That
     * case is logged and otherwise ignored, so a repeated call only logs.
     */
    private void unregisterInternetReceiver() {
        CustomMethods.log("MyTAG_Home", "unregisterInternetBroadcastReceiver called");
        try {
            unregisterReceiver(internetReceiver);
        } catch (IllegalArgumentException e) {
            CustomMethods.log("MyTAG_Home", "unregisterInternetBroadcastReceiver exception : " + e.getLocalizedMessage());
            e.fillInStackTrace();
        }
    }

    /**
     * Only a success listener is attached; if the lookup fails, nothing further happens and the
     * activity stays open.
     */
    private void checkAppUpdate() {
        CustomMethods.log("MyTAG_Home", "updateApp called");
        //Check for app update
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo ->
                onAppUpdateInfoLoaded(appUpdateInfo));
    }

    /**
     * Requires both fine and coarse location permission; with either one missing it only logs.
     * getLastLocation may yield null, which onLocationTaskComplete handles. A failed task fires
     * both listeners, and whichever runs first uses the single retry.
     */
    private void requestCurrentLocation() {
        CustomMethods.log("MyTAG_Home", "accessCurrentLocation start");
        //Get location client
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
        //Access location only if allowed
        CustomMethods.log("MyTAG_Home", "accessCurrentLocation check location permission");
        if (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            CustomMethods.log("MyTAG_Home", "accessCurrentLocation location permission granted");
            //Granted, attempt to get location
            client.getLastLocation().addOnCompleteListener(
                    task -> onLocationTaskComplete(task))
                    .addOnFailureListener(exception -> onLocationFailure(exception));
        } else {
            CustomMethods.log("MyTAG_Home", "accessCurrentLocation location permission not granted");
        }
    }

    /**
     * The app update wins: when both flags are set, only checkAppUpdate runs and the data download
     * waits. A data update alone finishes this activity and opens DataDownloadActivity with the
     * data version as a string. With neither flag set, the user stays on home.
     */
    private void handleAppOrDataUpdate(AppInfo appInfo) {
        CustomMethods.log("MyTAG_Home", "appOrDataUpdate start " +
                "appUpdate : " + appInfo.isAppUpdate() + " : " +
                "isForceUpdate " + appInfo.isForceUpdate() + " : " +
                "dataUpdate : " + appInfo.isDataUpdate());
        //check app update is available or not
        if (appInfo.isAppUpdate()) {
            CustomMethods.log("MyTAG_Home", "appOrDataUpdate appUpdate available");
            checkAppUpdate();
        } else {
            CustomMethods.log("MyTAG_Home", "appOrDataUpdate appUpdate not available");
            //Check data update available or not
            if (appInfo.isDataUpdate()) {
                CustomMethods.log("MyTAG_Home", "appOrDataUpdate dataUpdate available open update data");
                Intent download_data = new Intent(context, DataDownloadActivity.class);
                download_data.putExtra("dataVersionText",
                        String.valueOf(AppState.appInfo.getDataVersion()));
                startActivity(download_data);
                this.finish();
            }
        }
    }

    /**
     * Probes the server with checkConnection. Code "1" saves the URL for the next launch and
     * continues to readAppInfo. Any other code, an unsuccessful or empty response, or a failure
     * first refetches the URL from Firebase once; a second failure reports the error and shows the
     * dialog. Example: a stale saved URL fails, Firebase supplies a new one, and that one succeeds
     * and replaces the saved value.
     */
    private void createDatabaseConnection(String serverUrl) {
        CustomMethods.log("MyTAG_Home", "createDatabaseConnection start creating connection");
        RetrofitClient.getInstance(serverUrl).
                getApi().
                checkConnection()
                .enqueue(
                        new Callback() {
                            @Override
                            public void onResponse(
                                    Call call, Response response) {
                                CustomMethods.log("MyTAG_Home", "createDatabaseConnection onResponse");
                                //Check response
                                if (response.isSuccessful() && response.body() != null) {
                                    CustomMethods.log("MyTAG_Home", "createDatabaseConnection response found");
                                    CustomMethods.log("MyTAG_Home", "createDatabaseConnection response code : " +
                                            ((SQLResponse) response.body()).getCode());
                                    CustomMethods.log("MyTAG_Home", "createDatabaseConnection response message : " +
                                            ((SQLResponse) response.body()).getMessage());
                                    //Let's create connection
                                    if (((SQLResponse) response.body()).getCode().equals("1")) {
                                        CustomMethods.log("MyTAG_Home", "createDatabaseConnection connection build success");
                                        CustomMethods.log("MyTAG_Home", "createDatabaseConnection saveServerUrl to local database");
                                        //save serverUrl to local
                                        SessionUtils.setServerUrl(context, serverUrl);
                                        //Go and read server app and data info
                                        readAppInfo(
                                                AppState.uid,
                                                serverUrl,
                                                String.valueOf(CustomMethods.getAppVersion(context)),
                                                String.valueOf(SessionUtils.getDataVersion(context)));
                                    } else {
                                        CustomMethods.log("MyTAG_Home", "createDatabaseConnection error");
                                        // The flag is set right after the Firebase read starts.
                                        // That read is asynchronous, so the flag is already true
                                        // by the time its URL comes back to this method.
                                        if (!serverUrlRetried) {
                                            //Read server address from firebase again
                                            fetchServerUrlFromFirebase();
                                            serverUrlRetried = true;
                                            return;
                                        }
                                        ErrorReporter.report(context, "MyTAG_Home",
                                                "createDatabaseConnection",
                                                "response message : " + ((SQLResponse) response.body()).getMessage());
                                        //Show error dialog
                                        errorDialog.setMessage("Connection Error", "Connecting with server failed");
                                        if (isActivityVisible) {
                                            errorDialog.setVisible(true);
                                        }
                                    }
                                } else {
                                    CustomMethods.log("MyTAG_Home", "createDatabaseConnection response null");
                                    if (!serverUrlRetried) {
                                        //Read server address from firebase again
                                        fetchServerUrlFromFirebase();
                                        serverUrlRetried = true;
                                        return;
                                    }
                                    ErrorReporter.report(context, "MyTAG_Home", "createDatabaseConnection",
                                            "response null");
                                    //Show error dialog
                                    errorDialog.setMessage("Response null", "Server connection null");
                                    if (isActivityVisible) {
                                        errorDialog.setVisible(true);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(
                                    Call call, Throwable t) {
                                CustomMethods.log("MyTAG_Home", "createDatabaseConnection error :- " + t.getLocalizedMessage());
                                if (!serverUrlRetried) {
                                    //Read server address from firebase again
                                    fetchServerUrlFromFirebase();
                                    serverUrlRetried = true;
                                    return;
                                }
                                ErrorReporter.report(context, "MyTAG_Home", "createDatabaseConnection",
                                        "onFailure : " + t.getLocalizedMessage());
                                //Show error dialog
                                errorDialog.setMessage("On Failed", "Server connection failed");
                                if (isActivityVisible) {
                                    errorDialog.setVisible(true);
                                }
                            }
                        }
                );
    }

    /**
     * Three outcomes: if location is disabled, the GPS dialog is shown; if permission is missing,
     * CustomMethods asks for it; if both are in place, the location is read. Called from onStart
     * until a location is saved, and from onActivityResult for code 103.
     */
    private void fetchLocation() {
        CustomMethods.log("MyTAG_Home", "fetchLocation start");
        //check GPS access to access location
        if (CustomMethods.isLocationEnabled(this)) {
            CustomMethods.log("MyTAG_Home", "fetchLocation location enabled");
            //check permission
            if (CustomMethods.hasLocationPermission(this)) {
                CustomMethods.log("MyTAG_Home", "fetchLocation location granted");
                //Get current location
                requestCurrentLocation();
            } else {
                CustomMethods.log("MyTAG_Home", "fetchLocation request location permission");
                CustomMethods.checkLocationPermission(this);
            }
        } else {
            //GPS has no access
            CustomMethods.log("MyTAG_Home", "fetchLocation location disabled, show location setting");
            CustomMethods.showGpsDialog(this);
        }
    }

    /**
     * Geocodes the last known location twice: first to an Address, then that address's own
     * coordinates again to read the address line, locality, admin area, country and postal code.
     * Each lookup asks for at most one result.
     */
    private void onLocationTaskComplete(Task task) {
        CustomMethods.log("MyTAG_Home", "accessCurrentLocation location onComplete");
        //Check task is successful or not and get result
        if (task.isSuccessful()) {
            CustomMethods.log("MyTAG_Home", "accessCurrentLocation task isSuccessful");
            Location currentLocation = (Location) task.getResult();
            CustomMethods.log("MyTAG_Home", "accessCurrentLocation get location result");
            // A null location, as when the device has no recent fix, uses the one retry in the
            // else branch.
            if (currentLocation != null) {
                CustomMethods.log("MyTAG_Home", "accessCurrentLocation location found");
                //Convert location to address
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                // getFromLocation can throw IOException, for instance when the geocoding service
                // is unavailable; the catch below then uses the single retry.
                try {
                    //create location and convert to address
                    List<Address> addresses = geocoder.getFromLocation(
                            currentLocation.getLatitude(), currentLocation.getLongitude(), 1);
                    CustomMethods.log("MyTAG_Home", "accessCurrentLocation convert location to address");
                    //check address null or not
                    if (addresses != null && !addresses.isEmpty()) {
                        CustomMethods.log("MyTAG_Home", "accessCurrentLocation address found");
                        // Latitude and longitude are taken from the geocoded address and kept as
                        // strings for saveLocation.
                        String myLatitude = String.valueOf(addresses.get(0).getLatitude());
                        CustomMethods.log("MyTAG_Home", "accessCurrentLocation lat :- " + myLatitude);
                        String myLongitude = String.valueOf(addresses.get(0).getLongitude());
                        CustomMethods.log("MyTAG_Home", "accessCurrentLocation lon :- " + myLongitude);
                        //load address from location data
                        addresses = geocoder.getFromLocation(
                                addresses.get(0).getLatitude(), addresses.get(0).getLongitude(), 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            String fullAddress = addresses.get(0).getAddressLine(0);
                            CustomMethods.log("MyTAG_Home", "accessCurrentLocation fullAddress :- " + fullAddress);
                            String myArea = addresses.get(0).getLocality();
                            CustomMethods.log("MyTAG_Home", "accessCurrentLocation myCity :- " + myArea);
                            String myState = addresses.get(0).getAdminArea();
                            CustomMethods.log("MyTAG_Home", "accessCurrentLocation state :- " + myState);
                            String myCountry = addresses.get(0).getCountryName();
                            CustomMethods.log("MyTAG_Home", "accessCurrentLocation country :- " + myCountry);
                            String myZipCode = addresses.get(0).getPostalCode();
                            CustomMethods.log("MyTAG_Home", "accessCurrentLocation postalCode :- " + myZipCode);
                            CustomMethods.log("MyTAG_Home", "accessCurrentLocation save location to server");
                            // For a logged-out user the address is looked up but nothing is saved
                            // and locationSaved stays false, so each onStart repeats the lookup.
                            if (SessionUtils.isLoggedIn(context)) {
                                CustomMethods.log("MyTAG_Home", "accessCurrentLocation user logged in, save user details");
                                // Set before saveLocation is called, so later starts skip location
                                // regardless of how that save turns out.
                                locationSaved = true;
                                //Save location data to the server
                                ErrorReporter.saveLocation(
                                        context, AppState.uid, myZipCode, myArea, myState, myCountry,
                                        fullAddress, myLatitude, myLongitude);
                            }
                        } else {
                            CustomMethods.log("MyTAG_Home", "my address null set location recheck true");
                            // Only one retry is allowed per instance; once it has been used, a
                            // further failure on any path stops without another attempt.
                            if (!locationRetried) {
                                //Update (locationRetried) with true, and go again to get current location
                                locationRetried = true;
                                requestCurrentLocation();
                            }
                        }
                    }
                } catch (IOException e) {
                    CustomMethods.log("MyTAG_Home", "accessCurrentLocation catch set location recheck true");
                    if (!locationRetried) {
                        //Update (locationRetried) with true, and go again to get current location
                        locationRetried = true;
                        requestCurrentLocation();
                    }
                    e.fillInStackTrace();
                    //Catch error
                    CustomMethods.log("MyTAG_Home", "getLocation catch exception :- " + e.getLocalizedMessage());
                }
            } else {
                CustomMethods.log("MyTAG_Home", "accessCurrentLocation location null set location recheck true");
                if (!locationRetried) {
                    //Update (locationRetried) with true, and go again to get current location
                    locationRetried = true;
                    requestCurrentLocation();
                }
            }

        } else {
            // A task that did not succeed also uses the retry. onLocationFailure runs for the same
            // failure, and whichever of the two runs first takes the retry.
            CustomMethods.log("MyTAG_Home", "accessCurrentLocation task failed set location recheck true");
            if (!locationRetried) {
                //Update (locationRetried) with true, and go again to get current location
                locationRetried = true;
                requestCurrentLocation();
            }
        }
    }

    /**
     * The failure listener paired with the completion listener in requestCurrentLocation. The two
     * share locationRetried, so one failed task triggers at most one retry between them.
     */
    private void onLocationFailure(Exception exception) {
        CustomMethods.log("MyTAG_Home", "accessCurrentLocation onFailure set location recheck true");
        if (!locationRetried) {
            //Update (locationRetried) with true, and go again to get current location
            locationRetried = true;
            requestCurrentLocation();
        }
    }
}
