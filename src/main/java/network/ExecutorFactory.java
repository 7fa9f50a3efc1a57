/*
 * Stateless singleton factory: create always returns the one INSTANCE, yet every get starts a new
 * single-thread executor, so a caller that wants one shared executor must keep it.
 */
package network;

import dagger.internal.Factory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A background executor.
 */
public final class ExecutorFactory implements Factory<Executor> {
    private static final ExecutorFactory INSTANCE = new ExecutorFactory();

    public static ExecutorFactory create() {
        return INSTANCE;
    }

    @Override
    public Executor get() {
        return Executors.newSingleThreadExecutor();
    }
}
