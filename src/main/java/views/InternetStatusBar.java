/*
 * Styles one TextView as a status strip, setting the background colour, the text and the text
 * colour together from resource ids. It switches the strip between VISIBLE and GONE.
 */
package views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The connectivity strip: a coloured bar with one line of text.
 */
public class InternetStatusBar {
    private final Context context;
    private final TextView bar;

    public InternetStatusBar(Context context, View root) {
        this.context = context;
        // Any other view type throws ClassCastException here.
        this.bar = (TextView) root;
    }

    public void setStatus(int backgroundColorRes, String text, int textColorRes) {
        bar.setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes));
        bar.setText(text);
        bar.setTextColor(ContextCompat.getColor(context, textColorRes));
    }

    public void setVisible(boolean visible) {
        bar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
