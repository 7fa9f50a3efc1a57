/*
 * Follows a cold start from the launcher to a home screen that shows the server's catalogue. The
 * splash finishes and starts home, and home then starts the data download screen. That screen
 * stores the catalogue, its version and the banners, finishes and starts home again, and the test
 * then waits for two brands to appear.
 */
package bosch.price.list.pricelist.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bosch.price.list.pricelist.R;
import testing.AppTestHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesHomeWithTheServersCatalogue() {
        // The test server is touched before the splash is launched, so it exists before the app
        // starts making requests.
        AppTestHelper.server();
        Activity splash = AppTestHelper.start(new Intent(Intent.ACTION_MAIN).setClassName("bosch.price.list.pricelist", SplashActivity.class.getName()));
        assertTrue(splash.isFinishing());
        Intent home = AppTestHelper.nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Activity homeActivity = AppTestHelper.start(home);
        // One-element arrays let the lambdas keep the intent they polled, since a lambda can only
        // capture effectively final locals.
        Intent[] download = new Intent[1];
        AppTestHelper.waitFor("data download", () -> (download[0] = AppTestHelper.nextStarted()) != null);
        assertEquals(DataDownloadActivity.class.getName(), download[0].getComponent().getClassName());
        Activity downloadActivity = AppTestHelper.start(download[0]);
        Intent[] back = new Intent[1];
        AppTestHelper.waitFor("home after download", () -> (back[0] = AppTestHelper.nextStarted()) != null);
        // The catalogue and its version are stored
        assertEquals(8, app.helpers.SessionUtils.getDataList(downloadActivity).size());
        assertEquals(3, app.helpers.SessionUtils.getDataVersion(downloadActivity));
        assertEquals(2, app.helpers.SessionUtils.getBannerList(downloadActivity).size());
        assertTrue(downloadActivity.isFinishing());
        Activity home2 = AppTestHelper.start(back[0]);
        RecyclerView brands = home2.findViewById(R.id.homeFragment_recyclerView_brands);
        // The brand adapter is filled asynchronously, so the test polls for two items instead of
        // asserting once.
        AppTestHelper.waitFor("brands", () -> brands.getAdapter() != null && brands.getAdapter().getItemCount() == 2);
    }
}
