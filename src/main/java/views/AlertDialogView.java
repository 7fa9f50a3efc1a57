/*
 * Finds the alert bar's four views in an Activity once. A screen then styles them with setup,
 * fills in content with setMessage and setButtonText, and shows or hides the whole bar.
 */
package views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bosch.price.list.pricelist.R;

/**
 * The alert bar every screen's layout includes (layout_alert): a title, a message and one button.
 */
public class AlertDialogView {
    private final View root;
    private final TextView title;
    private final TextView message;
    private final TextView button;

    public AlertDialogView(Context context) {
        // The context must be an Activity whose content includes the alert layout; any other
        // Context throws ClassCastException.
        Activity activity = (Activity) context;
        root = activity.findViewById(R.id.alertView_layout);
        title = activity.findViewById(R.id.alertView_tv_title);
        message = activity.findViewById(R.id.alertView_tv_message);
        button = activity.findViewById(R.id.alertView_button);
    }

    public void setup(int textColorRes, int accentColorRes, String buttonText) {
        Context context = root.getContext();
        // The accent colour is used for both the title text and the button background, so the two
        // always match.
        title.setTextColor(ContextCompat.getColor(context, accentColorRes));
        message.setTextColor(ContextCompat.getColor(context, textColorRes));
        button.setBackgroundColor(ContextCompat.getColor(context, accentColorRes));
        button.setText(buttonText);
    }

    public void setMessage(String titleText, String messageText) {
        title.setText(titleText);
        message.setText(messageText);
    }

    public void setButtonText(String text) {
        button.setText(text);
    }

    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden bar takes no layout space.
        root.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public View getButton() {
        return button;
    }
}
