/*
 * On each amount change in VipInputActivity, clears the cached inputCode, hides tvError and moves
 * the cursor to the end of the new text.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

/**
 * 会员输入文本监听器
 *
 * 当编辑框文字变化时，清除内部输入码缓存和错误提示，
 * 并将光标定位到文字末尾。
 */
public final class VipInputTextListener extends ThousandsInputAdapter {

    public final VipInputActivity activity;

    public VipInputTextListener(VipInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAmountChanged(ThousandsEditText editText, String s) {
        activity.inputCode = "";
        activity.tvError.setVisibility(View.INVISIBLE);
        // The selection is set on activity.editText from the length of s, so "123" puts the cursor
        // at 3.
        activity.editText.setSelection(s.length());
    }
}
