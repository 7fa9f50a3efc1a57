/*
 * Dagger factory for the main Executor. Each get forwards to the CacheModule given to create, so
 * whether callers share one executor is decided by that module's provideMainExecutor.
 */
package modules;

import java.util.concurrent.Executor;

import dagger.internal.Factory;

public final class MainExecutorFactory implements Factory<Executor> {
    private final CacheModule module;

    private MainExecutorFactory(CacheModule module) {
        this.module = module;
    }

    public static MainExecutorFactory create(CacheModule module) {
        return new MainExecutorFactory(module);
    }

    @Override
    public Executor get() {
        return module.provideMainExecutor();
    }
}
