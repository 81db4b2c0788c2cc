package com.garsavel.kpos.ui;

import android.view.View;

import com.garsavel.kpos.view.ThousandsEditText;

/**
 * 会员输入文本监听器
 *
 * 当编辑框文字变化时，清除内部输入码缓存和错误提示，
 * 并将光标定位到文字末尾。
 */
public final class VipInputTextListener extends android.support.v4.media.a_2 {

    public final VipInputActivity activity;

    public VipInputTextListener(VipInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(ThousandsEditText editText, String s) {
        // Any edit drops the stored inputCode. The cursor goes to s.length(), which must fit the
        // text in activity.editText.
        activity.inputCode = "";
        activity.tvError.setVisibility(View.INVISIBLE);
        activity.editText.setSelection(s.length());
    }
}
