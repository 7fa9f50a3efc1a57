/*
 * Thin FirebaseAuth subclass whose public constructor passes its app, two providers, three
 * executors, a scheduled executor service and one more executor straight to the superclass
 * constructor without adding any state.
 */
package auth.user;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class FirebaseAuthInstance extends FirebaseAuth {
    public FirebaseAuthInstance(
            FirebaseApp app,
            com.google.firebase.inject.Provider appCheckProvider,
            com.google.firebase.inject.Provider internalAuthProvider,
            Executor liteTaskExecutor,
            Executor uiScheduledExecutor,
            Executor betaTaskExecutor,
            ScheduledExecutorService scheduledExecutorService,
            Executor executors
    ) {
        // Several parameters share the Executor type, so the argument order here must match the
        // superclass parameter order; a swap would still compile.
        super(
                app,
                appCheckProvider, internalAuthProvider,
                liteTaskExecutor, uiScheduledExecutor, betaTaskExecutor,
                scheduledExecutorService,
                executors
        );
    }
}
