/*
 * Task continuation that retries a reCAPTCHA-protected call once. When the incoming task failed
 * with an exception that zzadg.zzc accepts, it fetches a fresh token for the tenant with
 * Boolean.TRUE passed to fetchToken and runs the wrapped continuation on that result. Any other
 * outcome is returned unchanged.
 */
package auth.user;

import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.zzadg;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;

final class RecaptchaRetryContinuation implements Continuation {
    private final String tenantId;
    private final RecaptchaClient recaptchaClient;
    private final RecaptchaAction action;
    private final Continuation continuation;

    RecaptchaRetryContinuation(
            String tenantId, RecaptchaClient recaptchaClient,
            RecaptchaAction action, Continuation continuation
    ) {
        this.tenantId = tenantId;
        this.recaptchaClient = recaptchaClient;
        this.action = action;
        this.continuation = continuation;
    }

    @Override
    public final Object then(Task task) {
        // The short-circuit means successful tasks never reach getException; a failed task must
        // carry an exception or checkNotNull throws.
        if (!task.isSuccessful() && zzadg.zzc((Exception)
                Preconditions.checkNotNull(task.getException()))) {
            // The isLoggable check skips building the message when INFO logging is off for this
            // tag.
            if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                Log.i("RecaptchaCallWrapper",
                        "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " +
                                this.tenantId
                );
            }

            // The wrapped continuation is chained directly and not wrapped in this class again, so
            // a second failure is not retried.
            return this.recaptchaClient
                    .fetchToken(this.tenantId, Boolean.TRUE, this.action)
                    .continueWithTask(this.continuation);
        }

        return task;
    }
}
