package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;

import com.garsavel.kpos.view.ThousandsEditText;

public final class VipInputWithDateTextWatcher extends a_2 {
    public final VipInputWithDateActivity activity;

    public VipInputWithDateTextWatcher(VipInputWithDateActivity activity) {
        this.activity = activity;
    }

    /**
     * Each run clears the pending input code and hides the error. INVISIBLE keeps its layout
     * space.
     */
    @Override
    public final void d(ThousandsEditText thousandsEditText, String str) {
        VipInputWithDateActivity vipInputWithDateActivity = this.activity;
        vipInputWithDateActivity.inputCode = "";
        vipInputWithDateActivity.tvError.setVisibility(4);
        // Puts the cursor at the end of the new text.
        vipInputWithDateActivity.inputEdit.setSelection(str.length());
    }
}
