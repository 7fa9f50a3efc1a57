package auth.user;

import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;

/**
 * Fetches a reCAPTCHA token for an action; refreshConfig asks for the tenant's settings again.
 */
public interface RecaptchaClient {
    /**
     * refreshConfig is a Boolean, so callers may pass null as well.
     */
    Task fetchToken(String tenantId, Boolean refreshConfig, RecaptchaAction action);
}
