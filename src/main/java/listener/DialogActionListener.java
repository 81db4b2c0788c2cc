package listener;

import android.view.View;
import android.view.ViewGroup;

import com.garsavel.kpos.ui.CouponSelectActivity;

/**
 * Child-view taps of a list, sent by kind to the screen in target.
 */
public final class DialogActionListener implements ItemClickListener {
    public final int kind;
    public final Object target;

    public DialogActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemChildClick(int position, View childView, ViewGroup parent) {
        switch (this.kind) {
            default: {
                // A tap on a row's check icon selects that row and asks the server to toggle it,
                // as Enter does for the highlighted row.
                CouponSelectActivity activity = (CouponSelectActivity) this.target;
                activity.setSelectedPosition(position);
                activity.confirmSelectedItem();
            }
        }
    }
}
