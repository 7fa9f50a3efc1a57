/*
 * Wraps a Material bottom sheet whose whole content is one vertical RecyclerView; callers fill the
 * list through getRecyclerView and open or close the sheet with setShowing.
 */
package dialogs;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A bottom sheet holding one list.
 */
public class BottomSheetDialog {
    private final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    private final RecyclerView recyclerView;

    public BottomSheetDialog(Context context) {
        dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(context);
        recyclerView = new RecyclerView(context);
        // A RecyclerView with no layout manager lays out no rows; this one stacks them vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dialog.setContentView(recyclerView);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setShowing(boolean showing) {
        if (showing) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }
}
