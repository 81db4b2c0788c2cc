/*
 * When the confirm-password field changes, a non-empty value hides its error label and focuses the
 * field. The cursor is then placed after the last character.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

/**
 * 会员开卡确认密码输入监听 — 密码输入后隐藏错误提示并聚焦输入框。
 */
public final class VipOpenCardPasswordListener extends ThousandsInputAdapter {

    private final VipOpenCardActivity activity;

    public VipOpenCardPasswordListener(VipOpenCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAmountChanged(ThousandsEditText editText, String password) {
        if (!TextUtils.isEmpty(password)) {
            activity.tvVipConfirmPasswordError.setVisibility(View.INVISIBLE);
            activity.focusInput(activity.ibvVipConfirmPassword.getEditText());
        }
        // This also runs for empty input, e.g. length 0 puts the cursor at the start; password
        // must not be null here.
        activity.ibvVipConfirmPassword.getEditText().setSelection(password.length());
    }
}
