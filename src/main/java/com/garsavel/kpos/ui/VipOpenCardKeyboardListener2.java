/*
 * Drives the open-card form of YSVipOpenCardActivity from keypad events. clearInput scrolls the
 * form to suit the keyboard's state and marks five keyboard icons to match it, and the backspace
 * callback runs onConfirm. onEditFocus gates each focus change: a typed but unsearched phone is
 * looked up first, and the category and password checks can stop the change. Only a box that
 * passes every gate gets the styles reset, its keyboard icon shown and its highlight.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.utils.AppUtils;
import app.text.KeypadAdapter;

/**
 * 会员开卡键盘监听器
 *
 * 处理键盘显示状态变化、确认键点击，以及编辑框获取焦点时的界面同步。
 */
public final class VipOpenCardKeyboardListener2 extends KeypadAdapter {

    public final YSVipOpenCardActivity activity;

    public VipOpenCardKeyboardListener2(YSVipOpenCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clearInput() {
        // 键盘显示时：密码或确认密码输入时滚动到底部
        if (activity.hkvKeyboard.isKeyboardShowing()) {
            // Only the two password boxes scroll the form to the bottom; other boxes leave the
            // scroll as it is.
            if (activity.hkvKeyboard.getCurrentEditText() == activity.ibvVipPassword.getEditText()
                    || activity.hkvKeyboard.getCurrentEditText() == activity.ibvVipConfirmPassword.getEditText()) {
                activity.scrollView.smoothScrollTo(0, activity.scrollView.getHeight());
            }
        } else {
            // A hidden keyboard returns the form to the top.
            activity.scrollView.smoothScrollTo(0, 0);
        }
        // All five icons share one selected state.
        activity.ivKeyboardSelectVip.setSelected(activity.hkvKeyboard.isKeyboardShowing());
        activity.ivKeyboardPassword.setSelected(activity.hkvKeyboard.isKeyboardShowing());
        activity.ivKeyboardConfirmPassword.setSelected(activity.hkvKeyboard.isKeyboardShowing());
        activity.ivKeyboardPhone.setSelected(activity.hkvKeyboard.isKeyboardShowing());
        activity.ivKeyboardName.setSelected(activity.hkvKeyboard.isKeyboardShowing());
    }

    @Override
    public void onBackspace() {
        activity.onConfirm();
    }

    @Override
    public void onEditFocus(EditText editText) {
        editText.setCursorVisible(true);
        // Selecting everything lets the next keystroke replace the whole value.
        editText.selectAll();
        // The gates below apply to every box except the phone box.
        if (editText != activity.etVipPhone) {
            // Until phoneLookupDone is set, every focus move away from a filled phone box triggers
            // this search and ends the event.
            if (!activity.phoneLookupDone
                    && !TextUtils.isEmpty(activity.etVipPhone.getPhoneText().toString().trim())) {
                // 手机号已填写但尚未查询时，先按手机号查询会员
                editText.clearFocus();
                activity.presenter.searchVipForOperate(new VipListReqBean(activity.etVipPhone.getPhoneText().toString(), "5", "0", "1", "1"));
                return;
            }
            // A failed category check ends the event before any visibility changes.
            if (!activity.checkCategory()) {
                return;
            }
        }
        // The category icon shows only for the category box, and its key label also needs the flag
        // check.
        activity.ivVipCate.setVisibility(editText == activity.etVipCate ? View.VISIBLE : View.GONE);
        activity.tvVipCategoryKey.setVisibility((AppUtils.isLFlagZeroOrTwo()
                && activity.ivVipCate.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
        // Focusing the birth box swaps the birth icon for the birth chooser.
        activity.ivBirth.setVisibility(editText == activity.etVipBirth ? View.GONE : View.VISIBLE);
        activity.llVipBirthChoose.setVisibility(editText == activity.etVipBirth ? View.VISIBLE : View.GONE);
        activity.tvVipBirthKey.setVisibility((AppUtils.isLFlagZeroOrTwo()
                && activity.llVipBirthChoose.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
        // Non-phone boxes reach this point only after passing the category check once, so this
        // check mainly guards the phone box; on failure the cursor is hidden.
        if (editText != activity.etVipCate && !activity.checkCategory()) {
            editText.setCursorVisible(false);
            return;
        }
        // While the password section is visible, moving to a non-password box requires matching
        // passwords.
        if (activity.llVipPsd.getVisibility() == View.VISIBLE
                && editText != activity.ibvVipPassword.getEditText()
                && editText != activity.ibvVipConfirmPassword.getEditText()
                && !activity.checkPasswordsMatch()) {
            return;
        }
        activity.resetInputStyles();
        // Each keyboard icon shows only beside the box that now has focus, judged by hasFocus
        // rather than by the editText argument.
        activity.ivKeyboardSelectVip.setVisibility(activity.etVipCate.hasFocus() ? View.VISIBLE : View.INVISIBLE);
        activity.ivKeyboardPassword.setVisibility(activity.ibvVipPassword.getEditText().hasFocus() ? View.VISIBLE : View.INVISIBLE);
        activity.ivKeyboardConfirmPassword.setVisibility(activity.ibvVipConfirmPassword.getEditText().hasFocus() ? View.VISIBLE : View.INVISIBLE);
        activity.ivKeyboardPhone.setVisibility(activity.etVipPhone.hasFocus() ? View.VISIBLE : View.INVISIBLE);
        activity.ivKeyboardName.setVisibility(activity.ibvVipName.getEditText().hasFocus() ? View.VISIBLE : View.INVISIBLE);
        activity.highlightInput(editText);
    }
}
