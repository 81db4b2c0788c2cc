package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;

import com.garsavel.kpos.view.ThousandsEditText;

public final class VipConfirmTextWatcher extends android.support.v4.media.a_2 {

    public final VipUpdatePasswordActivity activity;

    public VipConfirmTextWatcher(VipUpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(ThousandsEditText editText, String text) {
        // Hides the confirm error once any text is typed. INVISIBLE keeps its space, so the layout
        // does not shift.
        if (!TextUtils.isEmpty(text) && activity.tvConfirmError.getVisibility() == View.VISIBLE) {
            activity.tvConfirmError.setVisibility(View.INVISIBLE);
        }
    }
}
