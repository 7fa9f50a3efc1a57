/*
 * Checks the home screen under Robolectric after each setUp clears state and downloads the
 * catalogue. Covered here are its reaction to the server's user-details answer, the catalogue
 * shown on its home tab, switching tabs and the double back press that leaves, the offline bar
 * with its queue of item views, and the order of the app and data update checks. Screens it would
 * open are read from the next started intent, and what reached the server is read from
 * AppTestHelper.server().
 */
package bosch.price.list.pricelist.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.adapter.HomeBrandAdapter;
import app.helpers.AppState;
import app.helpers.ErrorReporter;
import app.helpers.SessionUtils;
import app.home.HomeFragment;
import app.home.ProfileFragment;
import app.home.SearchFragment;
import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitModel.HomeBrand;
import testing.AppTestHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        AppTestHelper.reset();
        AppTestHelper.downloadData();
    }

    private static HomeActivity home() {
        // Runs create, start, resume and visible, but network answers may land later, which is why
        // callers wait.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void userDetailsCodes() {
        // "1", this device: the user and plan state come from the server
        String uid = AppTestHelper.logIn("home1");
        home();
        // AppState.user is filled by the server's answer after the screen is up, so the test polls
        // it; the session then keeps the uid from login, and a new user has no active plan.
        AppTestHelper.waitFor("user details", () -> AppState.user.getUserDetails() != null);
        assertEquals("home1", AppState.user.getUserDetails().getUserName());
        assertEquals(uid, SessionUtils.getUser(RuntimeEnvironment.getApplication()).getUid());
        assertFalse(AppState.isPlanActive);

        // "1", another device: logged out, asked to log in again
        AppTestHelper.post("saveDevice", "uid", uid, "androidId", "another-phone");
        // With another device id saved for this uid, the next home screen logs the user out and
        // shows the re-login alert.
        HomeActivity other = home();
        AppTestHelper.waitFor("re-login", () -> AppTestHelper.alert(other) != null);
        assertEquals("Re-login again / Device Id not matched, re-login again", AppTestHelper.alert(other));
        assertFalse(SessionUtils.isLoggedIn(other));
        // The alert's button leads to the splash screen.
        other.findViewById(R.id.alertView_button).performClick();
        assertEquals(SplashActivity.class.getName(), AppTestHelper.nextStarted().getComponent().getClassName());

        // "304", no profile yet: the profile screen for a new user
        AppTestHelper.settle();
        // Drains every intent still queued, so the wait below sees only what the next home screen
        // starts.
        while (AppTestHelper.nextStarted() != null) {
            // screens the re-login case still opened
        }
        AppTestHelper.reset();
        AppTestHelper.downloadData();
        // After a fresh reset and download, a uid the server does not know is marked logged in
        // without going through the login screen.
        SessionUtils.setUid(RuntimeEnvironment.getApplication(), "uid-unknown");
        SessionUtils.setLoginStatus(RuntimeEnvironment.getApplication(), true);
        home();
        // A one-element array lets the lambda store the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] profile = new Intent[1];
        AppTestHelper.waitFor("profile", () -> (profile[0] = AppTestHelper.nextStarted()) != null);
        assertEquals(ProfileActivity.class.getName(), profile[0].getComponent().getClassName());
        // The profile screen is opened with isNewUser set.
        assertTrue(profile[0].getBooleanExtra("isNewUser", false));
    }

    @Test
    public void homeTabShowsTheCatalogueAndOpensItsScreens() {
        HomeActivity home = home();
        Fragment fragment = home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        assertTrue(fragment instanceof HomeFragment);
        View view = fragment.getView();
        RecyclerView brands = view.findViewById(R.id.homeFragment_recyclerView_brands);
        // Rows exist only after layout, so the test waits until both brand rows are children
        // before reaching into them.
        AppTestHelper.waitFor("brands", () -> brands.getChildCount() == 2);

        RecyclerView boschCategories = brands.getChildAt(0).findViewById(R.id.homeBrand_recyclerView);
        // Child 1 of the first brand's category row opens the item list for "Nozzle".
        boschCategories.getChildAt(1).performClick();
        Intent items = AppTestHelper.nextStarted();
        assertEquals(ItemsActivity.class.getName(), items.getComponent().getClassName());
        assertEquals("Nozzle", items.getStringExtra("category"));

        // Tapping the second brand's header opens its category grid.
        brands.getChildAt(1).findViewById(R.id.homeBrand_layout_header).performClick();
        Intent category = AppTestHelper.nextStarted();
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("Delphi", category.getStringExtra("brand"));

        RecyclerView fixed = view.findViewById(R.id.homeFragment_recyclerView_fixed);
        // The third fixed shortcut opens the item list for "Pump".
        fixed.getChildAt(2).performClick();
        assertEquals("Pump", AppTestHelper.nextStarted().getStringExtra("category"));

        ViewPager banners = view.findViewById(R.id.homeFragment_viewPager_banner);
        ((View) banners.getChildAt(banners.getChildCount() - 1)).findViewById(R.id.layoutBanners_img).performClick();
        Intent details = AppTestHelper.nextStarted();
        assertEquals(ItemDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("itemId"));

        // A brand row rebound to a brand with no categories keeps none of the last brand's
        java.util.List<HomeBrand> list = new java.util.ArrayList<>(SessionUtils.getHomeBrandList(home));
        list.add(new com.google.gson.Gson().fromJson("{\"title\":\"Empty\",\"categories\":[]}", HomeBrand.class));
        // The adapter is built by hand, outside the screen's list, so one holder can be bound
        // twice: first to the first brand, then to the appended brand with no categories.
        HomeBrandAdapter adapter = new HomeBrandAdapter(home, list, (brandPosition, categoryPosition) -> { }, R.drawable.design_gradient_button);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(brands, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, list.size() - 1);
        RecyclerView grid = row.itemView.findViewById(R.id.homeBrand_recyclerView);
        // After rebinding, the inner grid must have no adapter or an empty one, so no categories
        // carry over from the first binding.
        assertTrue(grid.getAdapter() == null || grid.getAdapter().getItemCount() == 0);
    }

    @Test
    public void tabsAndBackTwiceToExit() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.menu_search).performClick();
        // Running the main looper lets the fragment transaction started by the tab tap complete.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment search = home.getSupportFragmentManager().findFragmentById(R.id.homeActivity_container);
        assertTrue(search instanceof SearchFragment);
        // Hands the search fragment, its view, the listener field's name and its banner container
        // id to ScreensTest.bannerLoadedTwice.
        ScreensTest.bannerLoadedTwice(search, search.getView(), "bannerAdListener", R.id.searchFragment_banner_container);
        home.findViewById(R.id.menu_profile).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.homeActivity_container) instanceof ProfileFragment);

        // Back from another tab returns to the home tab instead of leaving; on the home tab the
        // first back keeps the activity and the second finishes it.
        home.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.homeActivity_container) instanceof HomeFragment);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void connectivityBarAndOfflineItemViewsFlush() {
        String uid = AppTestHelper.logIn("offline");
        HomeActivity home = home();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo active = connectivity.getActiveNetworkInfo();
        // The shadow swaps the active network for a disconnected Wi-Fi one, and the old one is
        // kept to restore later; the connectivity broadcast is sent by hand so the screen notices.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView bar = home.findViewById(R.id.homeActivity_internet);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("No Internet", bar.getText().toString());

        // A view while offline is queued
        ErrorReporter.saveItemView(home, uid, "0445110183");
        // With no connection, the view goes into the offline list in the session store.
        assertEquals(1, SessionUtils.getItemViewOfflineList(home).size());
        int before = AppTestHelper.server().itemViews().size();

        // Restoring the network and broadcasting again starts the flush; the queue emptying is the
        // signal it has finished, and by then the bar is hidden.
        shadowOf(connectivity).setActiveNetworkInfo(active);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTestHelper.waitFor("flush", () -> SessionUtils.getItemViewOfflineList(home).isEmpty());
        assertEquals(View.GONE, bar.getVisibility());
        // Each server record holds uid, item number, then a third value that must be set.
        String[] view = AppTestHelper.server().itemViews().get(before);
        assertEquals(uid, view[0]);
        assertEquals("0445110183", view[1]);
        assertNotNull(view[2]);
    }

    @Test
    public void appUpdateGoesBeforeDataUpdate() {
        // The server's app info is edited in place, and the finally block puts back appVersion "1"
        // and dataVersion "3", so later tests see those versions again.
        AppTestHelper.server().appInfo().addProperty("dataVersion", "4");
        try {
            // A newer app: the update check, and no data download
            AppTestHelper.server().appInfo().addProperty("appVersion", "2");
            // With a newer app version, all work settles without any screen starting, so no data
            // download is offered.
            home();
            AppTestHelper.settle();
            assertEquals(null, AppTestHelper.nextStarted());

            // Same app, newer data: the download of that version
            AppTestHelper.server().appInfo().addProperty("appVersion", "1");
            HomeActivity home = home();
            Intent[] download = new Intent[1];
            // With the same app version and dataVersion "4", the download screen receives "4" as
            // dataVersionText and the home screen finishes.
            AppTestHelper.waitFor("download", () -> (download[0] = AppTestHelper.nextStarted()) != null);
            assertEquals(DataDownloadActivity.class.getName(), download[0].getComponent().getClassName());
            assertEquals("4", download[0].getStringExtra("dataVersionText"));
            assertTrue(home.isFinishing());
        } finally {
            AppTestHelper.server().appInfo().addProperty("appVersion", "1");
            AppTestHelper.server().appInfo().addProperty("dataVersion", "3");
        }
    }
}
