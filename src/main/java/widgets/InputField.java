/*
 * Binds the four child views of an input-field layout and styles them in one setup call. It shows
 * or hides the error line depending on the message it is given.
 */
package widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bosch.price.list.pricelist.R;

/**
 * A labelled input with an icon and an error line (layout_input_field).
 */
public class InputField {
    private final Context context;
    private final TextView label;
    private final ImageView icon;
    private final EditText editText;
    private final TextView error;

    public InputField(Context context, View root) {
        this.context = context;
        // Views are looked up under root rather than the whole window, so several fields on one
        // screen don't clash over the shared ids.
        this.label = root.findViewById(R.id.inputField_tv_label);
        this.icon = root.findViewById(R.id.inputField_img_icon);
        this.editText = root.findViewById(R.id.inputField_et_input);
        this.error = root.findViewById(R.id.inputField_tv_error);
    }

    /**
     * All colour and icon arguments are resource ids. inputType takes the flags
     * EditText.setInputType accepts, for example a password or number type.
     */
    public void setup(String labelText, int labelColorRes, String hint, int hintColorRes, int textColorRes,
                      int iconRes, int iconTintRes, int inputType) {
        label.setText(labelText);
        label.setTextColor(ContextCompat.getColor(context, labelColorRes));
        editText.setHint(hint);
        editText.setHintTextColor(ContextCompat.getColor(context, hintColorRes));
        editText.setTextColor(ContextCompat.getColor(context, textColorRes));
        editText.setInputType(inputType);
        icon.setImageResource(iconRes);
        // The tint is a single colour used for every view state.
        icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, iconTintRes)));
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * "" clears the error.
     */
    public void setError(String message) {
        error.setText(message);
        // A null or empty message hides the line with GONE so it takes no space; any other text
        // makes it visible.
        error.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
