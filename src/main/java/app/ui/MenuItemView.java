/*
 * Wraps one inflated menu row, looking up its icon and title once in the constructor. bind then
 * colours and fills them. getRoot exposes the row view itself.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bosch.price.list.pricelist.R;

/**
 * One row of the profile menu (layout_menu_item): a tinted icon on a coloured circle and a title.
 */
public class MenuItemView {
    private final Context context;
    private final View root;
    private final ImageView icon;
    private final TextView title;

    public MenuItemView(Context context, View root) {
        this.context = context;
        this.root = root;
        this.icon = root.findViewById(R.id.menuItem_img_icon);
        this.title = root.findViewById(R.id.menuItem_tv_title);
    }

    public void bind(int iconBackgroundColorRes, int iconRes, int iconTintColorRes, String titleText, int titleColorRes) {
        // Every argument except titleText is a resource id resolved to a colour through
        // ContextCompat. The background tint colours the icon's backing shape, and the image tint
        // colours the glyph.
        icon.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, iconBackgroundColorRes)));
        icon.setImageResource(iconRes);
        icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, iconTintColorRes)));
        title.setText(titleText);
        title.setTextColor(ContextCompat.getColor(context, titleColorRes));
    }

    public View getRoot() {
        return root;
    }
}
