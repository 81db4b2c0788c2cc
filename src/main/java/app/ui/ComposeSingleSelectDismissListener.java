/*
 * Runs when the single-select popup closes.
 */
package app.ui;

import android.widget.PopupWindow;

import com.garsavel.kpos.view.ComposeSingleSelectView;

public final class ComposeSingleSelectDismissListener implements PopupWindow.OnDismissListener {
    public final ComposeSingleSelectView selectView;

    public ComposeSingleSelectDismissListener(ComposeSingleSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public final void onDismiss() {
        // A view in state 1 has its inner row background removed and goes back to state 0. The
        // arrow is refreshed whatever the state.
        ComposeSingleSelectView view = selectView;
        if (view.state == 1) {
            view.innerSelectRow.setBackground(null);
            view.state = 0;
        }
        view.updateArrow();
    }
}
