/*
 * Checks three standalone screens: the web page screen, the update prompt in its forced and
 * optional forms, and the banner handling of four catalogue screens. The forced update prompt
 * hides skip, ignores back, and finishes after opening the store listing. The optional prompt
 * skips to home. For the banner check, each screen's ad listener is read by reflection and sent
 * two load events, and the banner container must end up holding one child.
 */
package bosch.price.list.pricelist.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bosch.price.list.pricelist.R;
import testing.AppTestHelper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        AppTestHelper.reset();
    }

    @Test
    public void webPageLoadsTheUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "http://127.0.0.1/privacy");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webActivity_webView);
        assertEquals("http://127.0.0.1/privacy", shadowOf(view).getLastLoadedUrl());
        // Besides loading the url extra, the web view is expected to have JavaScript turned on.
        assertTrue(view.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void updatePromptForcedOrSkippable() {
        Intent forced = new Intent(RuntimeEnvironment.getApplication(), UpdateAppActivity.class).putExtra("isForced", true);
        UpdateAppActivity blocking = Robolectric.buildActivity(UpdateAppActivity.class, forced).setup().get();
        assertEquals(View.GONE, blocking.findViewById(R.id.updateAppActivity_tv_skip).getVisibility());
        // With isForced set, back is swallowed: the activity is still not finishing afterwards.
        blocking.onBackPressed();
        assertFalse(blocking.isFinishing());
        blocking.findViewById(R.id.updateAppActivity_button).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The update button opens the store listing for this app's own package and then finishes
        // the prompt.
        assertEquals("market://details?id=bosch.price.list.pricelist", store.getDataString());
        assertTrue(blocking.isFinishing());

        // This prompt is built without an intent, so isForced is absent and the prompt behaves as
        // optional.
        UpdateAppActivity optional = Robolectric.buildActivity(UpdateAppActivity.class).setup().get();
        View skip = optional.findViewById(R.id.updateAppActivity_tv_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        assertEquals(HomeActivity.class.getName(), AppTestHelper.nextStarted().getComponent().getClassName());
        assertTrue(optional.isFinishing());
    }

    /** The screen's banner listener hears two loads, as on an ad refresh; the banner shows once. */
    static void bannerLoadedTwice(Object screen, View root, String listener, int container) throws Exception {
        // getDeclaredField only searches the concrete class and not its superclasses, so the
        // listener must be declared on the screen class itself.
        java.lang.reflect.Field field = screen.getClass().getDeclaredField(listener);
        // This lets the test read the field even when it is not public.
        field.setAccessible(true);
        com.google.android.gms.ads.AdListener ads = (com.google.android.gms.ads.AdListener) field.get(screen);
        ads.onAdLoaded();
        ads.onAdLoaded();
        // A count of one shows that the second load event did not add a second banner view.
        assertEquals(1, ((ViewGroup) root.findViewById(container)).getChildCount());
    }

    /**
     * Builds and sets up the activity, then passes its decor view to the general overload as the
     * root for the container lookup.
     */
    private static void bannerLoadedTwice(Class<? extends Activity> type, Intent intent, String listener, int container) throws Exception {
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        bannerLoadedTwice(screen, screen.getWindow().getDecorView(), listener, container);
    }

    @Test
    public void aRefreshedBannerShowsOnce() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The null intent is cast because both overloads could otherwise accept null as the second
        // argument, and the call would not compile.
        bannerLoadedTwice(RechargePlanListActivity.class, (Intent) null, "adListener", R.id.rechargeListActivity_banner_container);
        bannerLoadedTwice(ItemDetailsActivity.class, new Intent(app, ItemDetailsActivity.class).putExtra("itemId", "1"), "adListener", R.id.itemDetailsActivity_banner_container);
        // The category and items screens name their field bannerAdListener; the other two name it
        // adListener.
        bannerLoadedTwice(CategoryActivity.class, new Intent(app, CategoryActivity.class).putExtra("brand", "Bosch"), "bannerAdListener", R.id.categoryActivity_banner_container);
        bannerLoadedTwice(ItemsActivity.class, new Intent(app, ItemsActivity.class).putExtra("brand", "Bosch"), "bannerAdListener", R.id.itemsActivity_banner_container);
    }
}
