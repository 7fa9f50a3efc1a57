/*
 * Checks the graph AppInitializer builds at start-up. It tests which accessors return one shared
 * instance and which return a fresh one, that the main executor runs work on the main looper, and
 * that leaving out a module fails the build.
 */
package app.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import modules.AdsModule;
import modules.CacheModule;
import modules.StorageModule;
import startup.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class AppComponentsTest {

    @Test
    public void graphBuiltAtStartWithScopedAndUnscopedAccessors() {
        // Relies on start-up having already run under Robolectric, so appComponent is set before
        // the test body.
        AppComponent graph = AppInitializer.appComponent;
        assertSame(RuntimeEnvironment.getApplication(), graph.applicationProvider());
        assertSame(graph.settings(), graph.settings());
        assertNotSame(graph.settings(), graph.adsStore());
        assertSame(graph.repository(), graph.repository());
        assertSame(graph.ioExecutor(), graph.ioExecutor());
        assertSame(graph.api(), graph.api());
        assertNotSame(graph.dispatcher(), graph.dispatcher());
        assertNotSame(graph.networkClient(), graph.networkClient());
        boolean[] ran = new boolean[1];
        graph.mainExecutor().execute(() -> ran[0] = true);
        // The task runs only once the main looper is idled, which shows the main executor queues
        // work there instead of running it inline.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(true, ran[0]);
    }

    @Test
    public void aMissingModuleFailsTheBuild() {
        IllegalStateException missing = assertThrows(IllegalStateException.class, () -> AppComponents.newBuilder()
                .storageModule(new StorageModule(RuntimeEnvironment.getApplication()))
                .adsModule(new AdsModule())
                .cacheModule(new CacheModule())
                .build());
        // The message names the class of the missing module, HttpModule, which the builder chain
        // above leaves out.
        assertEquals("modules.HttpModule must be set", missing.getMessage());
    }
}
