package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.view.ThousandsEditText;

/**
 * Clears the stored vipNo once the search text differs from it.
 */
public final class VipChargeSearchTextListener extends android.support.v4.media.a_2 {
    public final VipChargeSearchActivity activity;

    @Override
    public void d(ThousandsEditText view, String input) {
        // Empty input keeps vipNo. So does text equal to vipNo.
        if (!TextUtils.isEmpty(input) && !TextUtils.equals(input, activity.vipNo)) {
            activity.vipNo = "";
        }
    }

    public VipChargeSearchTextListener(VipChargeSearchActivity activity) {
        this.activity = activity;
    }
}
