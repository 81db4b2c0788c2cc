/*
 * Routes keypad events from the activity's hkvKeyboard into CouponSelectActivity by reading and
 * driving its public view fields directly. It holds no state besides the activity reference.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;
import android.widget.EditText;

import app.log.layout.MiscUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

public final class CouponSelectKeyboardListener extends KeypadAdapter {
    public final CouponSelectActivity couponSelectActivity;

    public CouponSelectKeyboardListener(CouponSelectActivity couponSelectActivity) {
        this.couponSelectActivity = couponSelectActivity;
    }

    @Override
    public void clearInput() {
        // The selected state of ivKeyboard follows whether hkvKeyboard is showing at the moment
        // this callback fires.
        couponSelectActivity.ivKeyboard.setSelected(couponSelectActivity.hkvKeyboard.isKeyboardShowing());
    }

    @Override
    public void onBackspace() {
        // A backspace event becomes a click on tkTvConfirm, so that view's click handler runs
        // instead of any text deletion.
        couponSelectActivity.tkTvConfirm.performClick();
    }

    @Override
    public void onKeyPress(int pageMode) {
        // When AppUtils.isLFlagZeroOrTwo() holds, the numeric confirm key gets "Enter\n" followed
        // by R.string.bt_ok as formatted by MiscUtils.appendFormattedInt; otherwise it gets the
        // plain string. The letter and symbol keys always get the plain string, and pageMode is
        // not used.
        couponSelectActivity.hkvKeyboard.setNumConfirmStr(AppUtils.isLFlagZeroOrTwo() ? MiscUtils.appendFormattedInt(R.string.bt_ok, new StringBuilder("Enter\n")) : AppUtils.getString(R.string.bt_ok));
        couponSelectActivity.hkvKeyboard.setLetterConfirmStr(AppUtils.getString(R.string.bt_ok));
        couponSelectActivity.hkvKeyboard.setSymbolConfirmStr(AppUtils.getString(R.string.bt_ok));
    }

    @Override
    public void onEditFocus(EditText editText) {
        couponSelectActivity.ibvSearch.refreshState();
    }
}
