/*
 * Refreshes the drop-down select view's arrow when its popup is dismissed, so the arrow shows the
 * closed state.
 */
package app.ui;

import android.widget.PopupWindow;

import com.garsavel.kpos.view.DropDownSelectView;

public final class DropDownSelectDismissListener implements PopupWindow.OnDismissListener {
    public final DropDownSelectView selectView;

    public DropDownSelectDismissListener(DropDownSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public final void onDismiss() {
        selectView.updateArrow();
    }
}
