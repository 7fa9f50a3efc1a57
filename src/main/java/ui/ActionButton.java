/*
 * Wraps a TextView-based button and sets its text, colours, a right-hand icon and its enabled
 * look, resolving each resource id through the stored Context.
 */
package ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A screen's main button; its root is the Button itself. Colours are resource ids.
 */
public class ActionButton {
    private final Context context;
    private final TextView button;

    public ActionButton(Context context, View root) {
        this.context = context;
        // A root that is not a TextView throws ClassCastException here, at construction.
        this.button = (TextView) root;
    }

    public void setText(String text) {
        button.setText(text);
    }

    public void setTextColor(int colorRes) {
        button.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public void setBackgroundColor(int colorRes) {
        button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
    }

    public void setIcon(int drawableRes, int tintColorRes) {
        // mutate gives this drawable its own state, so the tint below does not spread to other
        // users of the same resource.
        Drawable icon = ContextCompat.getDrawable(context, drawableRes).mutate();
        icon.setTint(ContextCompat.getColor(context, tintColorRes));
        // The icon goes in the right-hand slot; the left, top and bottom slots are cleared to
        // null.
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }

    public void setEnabled(boolean enabled) {
        button.setEnabled(enabled);
        // A disabled button is drawn at half opacity as a visual cue, and enabling it restores
        // full opacity.
        button.setAlpha(enabled ? 1f : 0.5f);
    }

    public View getButton() {
        return button;
    }
}
