/*
 * Dagger factory for an Executor: each get() calls CacheModule.provideIoExecutor, which creates a
 * new single-thread executor, each with its own thread.
 */
package modules;

import java.util.concurrent.Executor;

import dagger.internal.Factory;

public final class IoExecutorFactory implements Factory<Executor> {
    private final CacheModule module;

    private IoExecutorFactory(CacheModule module) {
        this.module = module;
    }

    public static IoExecutorFactory create(CacheModule module) {
        return new IoExecutorFactory(module);
    }

    @Override
    public Executor get() {
        return module.provideIoExecutor();
    }
}
