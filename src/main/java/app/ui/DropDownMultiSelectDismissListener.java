/*
 * Refreshes the multi-select view's arrow when its popup is dismissed, so the arrow matches the
 * closed state.
 */
package app.ui;

import android.widget.PopupWindow;

import com.garsavel.kpos.view.DropDownMultiSelectView;

public final class DropDownMultiSelectDismissListener implements PopupWindow.OnDismissListener {
    public final DropDownMultiSelectView selectView;

    public DropDownMultiSelectDismissListener(DropDownMultiSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public final void onDismiss() {
        selectView.updateArrow();
    }
}
