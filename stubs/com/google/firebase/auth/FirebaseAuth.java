/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves.
 * Phone sign-in only: PhoneAuthProvider "sends" a 6-digit code that it keeps, and sign-in
 * succeeds only with that code.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final FirebaseApp app;
    private FirebaseUser currentUser;

    /**
     * Only app is kept; the real class uses the other arguments.
     */
    public FirebaseAuth(FirebaseApp app, Provider appCheckProvider, Provider heartBeatProvider, Executor backgroundExecutor,
                        Executor blockingExecutor, Executor lightweightExecutor,
                        ScheduledExecutorService scheduledExecutor, Executor uiExecutor) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new auth.user.FirebaseAuthInstance(FirebaseApp.getInstance(), null, null, null, null, null, null, null);
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs in the phone number that the credential's code was sent to; a wrong code fails.
     */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        // The code is checked locally against the one kept; the real SDK asks the server.
        String phone = PhoneAuthProvider.verify(credential);
        if (phone == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        // One phone number is always the same user.
        String uid = UUID.nameUUIDFromBytes(phone.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        FirebaseUser user = new auth.user.FirebaseUserImpl(app, Collections.singletonList(
                new auth.user.ProviderUserInfo("firebase", uid, null, null, null, phone, false, null)));
        synchronized (this) {
            currentUser = user;
        }
        return Tasks.forResult(() -> user);
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
