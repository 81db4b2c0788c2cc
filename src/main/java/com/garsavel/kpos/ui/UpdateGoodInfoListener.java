package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;
import android.widget.EditText;

import com.garsavel.kpos.bean.UpdateGoodInfoBean;

/**
 * b submits the current input, and g refreshes the input box's focus for any field.
 */
public final class UpdateGoodInfoListener extends a_2 {
    public final UpdateGoodInfoActivity outer;

    public UpdateGoodInfoListener(UpdateGoodInfoActivity updateGoodInfoActivity) {
        this.outer = updateGoodInfoActivity;
    }

    @Override
    public final void b() {
        UpdateGoodInfoBean currentBean = UpdateGoodInfoActivity.currentBean;
        this.outer.submitInput();
    }

    @Override
    public final void g(EditText editText) {
        this.outer.ibvInput.refreshFocus();
    }
}
