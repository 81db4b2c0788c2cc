/*
 * Reruns the VIP category search whenever the search field becomes empty, so clearing the text
 * reloads the categories; non-empty text triggers no search from this listener.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class VipCateSearchTextListener extends ThousandsInputAdapter {
    public final VipCateSearchActivity activity;

    public VipCateSearchTextListener(VipCateSearchActivity vipCateSearchActivity) {
        this.activity = vipCateSearchActivity;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText thousandsEditText, String text) {
        if (TextUtils.isEmpty(text)) {
            this.activity.searchCategories();
        }
    }
}
