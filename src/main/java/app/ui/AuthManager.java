package app.ui;

import android.content.Context;

import dialogs.LoadingDialog;

/**
 * Shows that a sign-out is under way while the caller clears the session.
 */
public class AuthManager {
    private final LoadingDialog loadingDialog;

    public AuthManager(Context context) {
        // One dialog per manager, bound to the given context.
        loadingDialog = new LoadingDialog(context);
    }

    public void start(boolean showProgress) {
        // The flag is passed straight to the dialog.
        loadingDialog.setVisible(showProgress);
    }
}
