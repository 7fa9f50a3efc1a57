/*
 * Sets the search box's hint, hint colour and text colour from resource ids. Callers attach
 * listeners and read input through getEditText.
 */
package views;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

/**
 * A search input; its root is the EditText itself.
 */
public class SearchBarView {
    private final Context context;
    private final EditText editText;

    public SearchBarView(Context context, View root) {
        this.context = context;
        // A root of any other type throws ClassCastException at construction.
        this.editText = (EditText) root;
    }

    public void setHint(String hint, int hintColorRes, int textColorRes) {
        editText.setHint(hint);
        editText.setHintTextColor(ContextCompat.getColor(context, hintColorRes));
        editText.setTextColor(ContextCompat.getColor(context, textColorRes));
    }

    public EditText getEditText() {
        return editText;
    }
}
