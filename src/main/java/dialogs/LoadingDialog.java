/*
 * Shows a plain Dialog holding only a spinning ProgressBar; setVisible(true) shows it and
 * setVisible(false) dismisses it.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A progress dialog that cannot be cancelled while work runs.
 */
public class LoadingDialog {
    private final Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // Back presses and outside taps cannot close it, so only setVisible(false) does.
        dialog.setCancelable(false);
    }

    public void setVisible(boolean visible) {
        if (visible) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }
}
