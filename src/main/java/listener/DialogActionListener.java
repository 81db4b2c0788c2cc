package listener;

import android.view.View;
import android.view.ViewGroup;

import app.log.layout.MiscUtils;
import app.text.ViewListener;
import com.garsavel.kpos.ui.CouponSelectActivity;
import com.garsavel.kpos.ui.ReturnUpdateGoodActivity;

/**
 * Child-view taps of a list and taps on a box's text, sent by kind to the screen in target.
 */
public final class DialogActionListener implements ItemClickListener, ViewListener {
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

    @Override
    public final void onViewClick(View view) {
        switch (this.kind) {
            default: {
                // Kind 27, the return line's amount box. As for the price: a pending edit is
                // committed, then the amount dialog opens.
                ReturnUpdateGoodActivity activity = (ReturnUpdateGoodActivity) this.target;
                if (activity.orderDetail != null) {
                    if (activity.ibvGoodPrice.getEditText().hasFocus() || activity.etGoodQty.hasFocus() || activity.ibvGoodAmt.getEditText().hasFocus()) {
                        activity.commitEdit();
                    }
                    if (activity.canEdit) {
                        activity.editMode = 0;
                        activity.etGoodQty.clearFocus();
                        activity.ibvGoodPrice.getEditText().clearFocus();
                        activity.ibvGoodAmt.getEditText().clearFocus();
                        activity.ibvGoodAmt.getEditText().selectAll();
                        activity.showUpdateDialog(MiscUtils.getInputText(activity.ibvGoodAmt), activity.orderDetail.org_amt, 3, false);
                        activity.refreshEditState();
                    }
                }
            }
        }
    }
}
