/*
 * Watches the member category field of the registration screen. Before each change it hides the
 * soft keyboard for that field, and after each change it updates the save button.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;

import com.welterex.common.commonutils.KeyboardUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;

import app.text.SimpleTextWatcher;

public final class VipRegisterTextWatcher2 extends SimpleTextWatcher {
    public final VipRegisterActivity vipRegisterActivity;

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        KeyboardUtils.hideKeyboard(this.vipRegisterActivity.etVipCategory);
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        VipRegisterActivity activity = this.vipRegisterActivity;
        // Empty text skips the cursor and error handling, but the save button is still updated at
        // the end.
        if(!TextUtils.isEmpty(text)) {
            ViewStyleUtils.moveCursorToEnd(activity.etVipCategory);
            // A category was entered, so clear a previously shown error
            if(activity.tvVipCategoryError.getVisibility() == View.VISIBLE) {
                activity.tvVipCategoryError.setVisibility(View.INVISIBLE);
                // Once the error is hidden, the field is passed to onFieldFocusChanged with true,
                // as if it had just gained focus.
                activity.onFieldFocusChanged(activity.etVipCategory, true);
            }
        }
        activity.updateSaveButton();
    }

    public VipRegisterTextWatcher2(VipRegisterActivity activity) {
        super();
        this.vipRegisterActivity = activity;
    }
}
