package modules;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Banner source and executors; the builder must be given it.
 */
public final class CacheModule {
    public Object provideBannerSource() {
        return new Object();
    }

    public Executor provideMainExecutor() {
        // Posts each task to the main thread's queue, where it runs later, never inline.
        return new Handler(Looper.getMainLooper())::post;
    }

    public Executor provideIoExecutor() {
        return Executors.newSingleThreadExecutor();
    }
}
