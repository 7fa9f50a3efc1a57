/*
 * Drives the catalogue screens under Robolectric against the data each setUp downloads: the home
 * screen's search tab, the item list opened by category or by brand, a brand's category grid, and
 * item details. Each test builds activities directly. It then reads which screen a tapped row
 * would open from the next started intent, so list contents and routing are checked without
 * leaving the JVM. The private helpers scroll a row into place and run the main looper in 100 ms
 * steps until its view holder exists, because RecyclerView lays out rows only when the looper
 * runs.
 */
package bosch.price.list.pricelist.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.helpers.AppState;
import app.helpers.SessionUtils;
import app.home.SearchFragment;
import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitModel.HomeBrand;
import bosch.price.list.pricelist.RetrofitModel.HomeCategory;
import bosch.price.list.pricelist.RetrofitModel.Items;
import testing.AppTestHelper;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @Before
    public void setUp() {
        // Shared app and server state is cleared before the catalogue is downloaded, so the
        // download fills an empty store and every test starts from the same eight items.
        AppTestHelper.reset();
        AppTestHelper.downloadData();
    }

    private static void idle() {
        // Advances the paused main looper by 100 ms, running posted layout passes, handler
        // messages and delayed tasks due in that window; the waitFor loops call this so async work
        // can land between checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Returns the short class name of the screen the tap starts, or null when nothing starts. The
     * holder stays null until a layout pass after scrollToPosition, hence the wait. A short name
     * such as ".Activity.LoginActivity" loses ".Activity." and becomes "LoginActivity".
     */
    private static String clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppTestHelper.waitFor("row " + position, () -> {
            idle();
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        Intent next = AppTestHelper.nextStarted();
        return next == null ? null : next.getComponent().getShortClassName().replace(".Activity.", "");
    }

    /**
     * Returns the drawable resource the row's lock image was created from, which tells a free row
     * (R.drawable.ic_next) from a locked one (R.drawable.ic_lock) without comparing bitmaps.
     */
    private static int lockIcon(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppTestHelper.waitFor("row " + position, () -> {
            idle();
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        ImageView icon = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_img_lock);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void searchTabFiltersAllItemsWithFreeAndLockedRows() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.menu_search).performClick();
        idle();
        SearchFragment search = (SearchFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeActivity_container);
        RecyclerView list = search.getView().findViewById(R.id.searchFragment_recyclerView);
        EditText input = search.getView().findViewById(R.id.searchFragment_searchBar);
        // Before any filter, all eight downloaded items are listed and the search hint counts
        // them.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("Search 8 Items", input.getHint().toString());

        // Logged out: three free rows, then login
        assertEquals(R.drawable.ic_next, lockIcon(list, 0));
        assertEquals(R.drawable.ic_lock, lockIcon(list, 3));
        // Typing "0445 11" narrows the list to two rows; position 0 now opens login, although
        // position 0 of the full list showed the free icon, so a filtered row takes its lock state
        // from its item, not its position.
        input.setText("0445 11");
        AppTestHelper.waitFor("filter", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("LoginActivity", clickRow(list, 0));
        input.setText("");
        // The test waits for the count instead of asserting it at once, because the adapter may
        // update after setText returns.
        AppTestHelper.waitFor("all rows", () -> list.getAdapter().getItemCount() == 8);

        // Position 3, shown locked, opens login, while position 2, still among the free rows,
        // opens the details.
        assertEquals("LoginActivity", clickRow(list, 3));
        assertEquals("ItemDetailsActivity", clickRow(list, 2));
    }

    @Test
    public void freeAndLockedRowsByPlan() {
        // Opening by category lists that category's three items under its title, and row 0 opens
        // details even while logged out.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemsActivity.class).putExtra("category", "Common Rail Injector");
        ItemsActivity items = Robolectric.buildActivity(ItemsActivity.class, intent).setup().get();
        RecyclerView list = items.findViewById(R.id.itemsActivity_recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Common Rail Injector", ((TextView) items.findViewById(R.id.itemsActivity_tv_category)).getText().toString());
        assertEquals("ItemDetailsActivity", clickRow(list, 0));

        // Logged in without a plan: the plan list; with the server's paid plan: details
        String uid = AppTestHelper.logIn("catalogue");
        // Opening by brand lists that brand's six items; row 4 needs a plan, so a logged-in user
        // without one is sent to the plan list.
        Intent brand = new Intent(RuntimeEnvironment.getApplication(), ItemsActivity.class).putExtra("brand", "Bosch");
        ItemsActivity bosch = Robolectric.buildActivity(ItemsActivity.class, brand).setup().get();
        RecyclerView boschList = bosch.findViewById(R.id.itemsActivity_recyclerView);
        assertEquals(6, boschList.getAdapter().getItemCount());
        assertEquals("RechargePlanListActivity", clickRow(boschList, 4));
        // After the server records the paid plan, a HomeActivity is built and the test waits on
        // AppState.isPlanActive before tapping again.
        AppTestHelper.payPlan(uid);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestHelper.waitFor("plan", () -> AppState.isPlanActive);
        // The list built before payment is reused, yet the same row 4 now opens details.
        assertEquals("ItemDetailsActivity", clickRow(boschList, 4));

        // After a purchase the list is rebuilt once, each row still once
        ItemsActivity.isPlanActive = true;
        // The static flag is set by hand, as a purchase would set it; a second screen is then
        // built for the same category and must still show exactly three rows, so the rebuild adds
        // none twice.
        Robolectric.buildActivity(ItemsActivity.class, intent).setup().get();
        ItemsActivity again = Robolectric.buildActivity(ItemsActivity.class, intent).create().start().resume().get();
        assertEquals(3, ((RecyclerView) again.findViewById(R.id.itemsActivity_recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void brandCategoriesGridWithSearch() {
        // A category with no name is listed, and a search passes over it
        java.util.List<HomeBrand> brands = SessionUtils.getHomeBrandList(RuntimeEnvironment.getApplication());
        // Appends an empty HomeCategory to the saved list of the brand named in the intent below
        // and saves the list back, so CategoryActivity reads it from the session store.
        for (HomeBrand brand : brands) if (brand.getTitle().equals("Bosch")) brand.getCategories().add(new HomeCategory());
        SessionUtils.saveHomeBrandList(RuntimeEnvironment.getApplication(), brands);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("brand", "Bosch").putExtra("Image", "");
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        RecyclerView grid = category.findViewById(R.id.categoryActivity_recyclerView);
        // The four cells include the appended nameless category.
        assertEquals(4, grid.getAdapter().getItemCount());
        EditText input = category.findViewById(R.id.categoryActivity_view_searchBar);
        // Filtering on "noz" leaves one cell, and tapping it passes "Nozzle" to ItemsActivity, so
        // the filter matches part of a name regardless of case.
        input.setText("noz");
        AppTestHelper.waitFor("filter", () -> grid.getAdapter().getItemCount() == 1);
        AppTestHelper.waitFor("row", () -> {
            idle();
            return grid.findViewHolderForAdapterPosition(0) != null;
        });
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent items = AppTestHelper.nextStarted();
        assertEquals(ItemsActivity.class.getName(), items.getComponent().getClassName());
        assertEquals("Nozzle", items.getStringExtra("category"));
    }

    @Test
    public void itemDetailsFromTheServerAndViewsRecorded() {
        // Opened with only an id, the screen loads the item from the server; the price text stays
        // empty until the answer arrives, so its length is the wait signal.
        Intent byId = new Intent(RuntimeEnvironment.getApplication(), ItemDetailsActivity.class).putExtra("itemId", "2");
        ItemDetailsActivity fetched = Robolectric.buildActivity(ItemDetailsActivity.class, byId).setup().get();
        TextView price = fetched.findViewById(R.id.itemDetailsActivity_tv_price);
        AppTestHelper.waitFor("details", () -> price.getText().length() > 0);
        assertTrue(price.getText().toString().contains("3120"));
        RecyclerView rows = fetched.findViewById(R.id.itemDetailsActivity_recyclerView_details);
        // This item yields more than five detail rows.
        assertTrue(rows.getAdapter().getItemCount() > 5);

        // An id of "99", for which the server has no item, ends in the not-found alert.
        Intent missing = new Intent(RuntimeEnvironment.getApplication(), ItemDetailsActivity.class).putExtra("itemId", "99");
        ItemDetailsActivity notFound = Robolectric.buildActivity(ItemDetailsActivity.class, missing).setup().get();
        AppTestHelper.waitFor("not found", () -> AppTestHelper.alert(notFound) != null);
        assertEquals("Empty / Item Details not found.", AppTestHelper.alert(notFound));

        // Logged in and opened with a whole Items object, the screen reports the view. Each server
        // record is an array of user id, then item number, and index "before" is the first record
        // added after the count was taken.
        String uid = AppTestHelper.logIn("viewer");
        Items item = app.helpers.SessionUtils.getDataList(RuntimeEnvironment.getApplication()).get(0);
        Intent withItem = new Intent(RuntimeEnvironment.getApplication(), ItemDetailsActivity.class).putExtra("item", item);
        int before = AppTestHelper.server().itemViews().size();
        ItemDetailsActivity shown = Robolectric.buildActivity(ItemDetailsActivity.class, withItem).setup().get();
        AppTestHelper.waitFor("view recorded", () -> AppTestHelper.server().itemViews().size() > before);
        assertEquals(uid, AppTestHelper.server().itemViews().get(before)[0]);
        assertEquals("0445110183", AppTestHelper.server().itemViews().get(before)[1]);

        // Share starts a chooser that wraps the real intent; its text spells the item number in
        // groups of 1, 3, 3 and 3 digits, so "0445110183" appears as "0 445 110 183".
        shown.findViewById(R.id.itemDetailsActivity_fab_share).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("0 445 110 183"));
    }
}
