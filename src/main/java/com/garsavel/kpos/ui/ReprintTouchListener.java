/*
 * One touch listener shared by three screens, with the mode given at construction deciding how the
 * target is cast and handled: 0 for reprint, 1 for return good editing, anything else for the
 * takeout order list. Each branch returns true, so the touch is consumed and the view's own touch
 * handling does not run.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.v2.view.HoverKeyboardView;

public final class ReprintTouchListener implements View.OnTouchListener {
    public ReprintTouchListener(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    public final int mode;

    public final KeyEvent.Callback target;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The target must be the activity type that matches the mode, or the cast throws
        // ClassCastException.
        switch (this.mode) {
            case 0: {
                ReprintActivity reprintActivity = (ReprintActivity) this.target;
                // Acts only on finger down; with no keyboard nothing happens, and a keyboard
                // already showing is left as it is.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    HoverKeyboardView hoverKeyboardView = reprintActivity.keyboard;
                    if (!(hoverKeyboardView == null || hoverKeyboardView.isKeyboardShowing())) {
                        reprintActivity.keyboard.show();
                        reprintActivity.searchEdit.requestFocus();
                    }
                }
                return true;
            }
            case 1: {
                ReturnUpdateGoodActivity returnUpdateGoodActivity = (ReturnUpdateGoodActivity) this.target;
                // Nothing happens without an order detail or for events other than finger down.
                if (returnUpdateGoodActivity.orderDetail != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // A value still being typed into price, quantity or amount is committed before
                    // the quantity dialog opens.
                    if (returnUpdateGoodActivity.ibvGoodPrice.getEditText().hasFocus() || returnUpdateGoodActivity.etGoodQty.hasFocus() || returnUpdateGoodActivity.ibvGoodAmt.getEditText().hasFocus()) {
                        returnUpdateGoodActivity.commitEdit();
                    }
                    if (returnUpdateGoodActivity.canEdit) {
                        // editMode is reset to 0 and focus is cleared from all three fields, so no
                        // field is left mid-edit while the quantity dialog is open.
                        returnUpdateGoodActivity.editMode = 0;
                        returnUpdateGoodActivity.ibvGoodPrice.getEditText().clearFocus();
                        returnUpdateGoodActivity.ibvGoodAmt.getEditText().clearFocus();
                        returnUpdateGoodActivity.etGoodQty.clearFocus();
                        returnUpdateGoodActivity.etGoodQty.selectAll();
                        String qtyText = returnUpdateGoodActivity.etGoodQty.getText().toString();
                        ReturnOrderBean.DataBean.OrderCurrDetailBean orderCurrDetails = returnUpdateGoodActivity.orderDetail;
                        // The dialog receives the current quantity text, the original quantity, 1,
                        // and a flag that is true only when qty_flag is the string 0.
                        returnUpdateGoodActivity.showUpdateDialog(qtyText, orderCurrDetails.org_qty, 1, TextUtils.equals("0", orderCurrDetails.qty_flag));
                        returnUpdateGoodActivity.refreshEditState();
                    }
                }
                return true;
            }
            default: {
                // Unlike the other modes, this runs on every touch event, not only finger down,
                // and sets focus type 2 for the search field.
                TakeoutOrderListActivity takeoutOrderListActivity = (TakeoutOrderListActivity) this.target;
                takeoutOrderListActivity.etSearchItem.requestFocus();
                takeoutOrderListActivity.focusType = "2";
                takeoutOrderListActivity.refreshFocusState();
                return true;
            }
        }
    }
}
