/*
 * Shared focus handler for two fields of VipRegisterActivity, picked by viewType: 0 is the memo
 * field and any other value is the VIP phone field. On every focus change it re-enables the
 * cursor, toggles that field's keyboard icon and reports to onFieldFocusChanged. On gaining focus
 * it schedules a select task after 5 ms and runs validations, hiding the cursor again when a check
 * fails.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.welterex.common.commonutils.KeyboardUtils;
import com.garsavel.kpos.utils.AppUtils;

public final class RegisterFocusListener implements View.OnFocusChangeListener {
    public final int viewType;
    public final VipRegisterActivity activity;

    public RegisterFocusListener(VipRegisterActivity vipRegisterActivity, int viewType) {
        this.viewType = viewType;
        this.activity = vipRegisterActivity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int type = this.viewType;
        // INVISIBLE is the default, so a hidden keyboard icon keeps its space; it becomes VISIBLE
        // only when isLFlagSet returns true and the field has focus.
        int visibility = View.INVISIBLE;
        VipRegisterActivity activity = this.activity;
        switch (type) {
            case 0:
                ((EditText) v).setCursorVisible(true);
                ImageView imageView = activity.ivKeyboardMemo;
                if (AppUtils.isLFlagSet() && hasFocus) {
                    visibility = View.VISIBLE;
                }
                imageView.setVisibility(visibility);
                activity.onFieldFocusChanged(v, hasFocus);
                activity.tkTvMemoSysKeyboard.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                if (hasFocus) {
                    activity.etMemo.postDelayed(new VipRegisterSelectAllRunnable(activity, 1), 5L);
                    // The checks short-circuit in the order category, phone, name, ID card; the
                    // first failure skips the rest and leaves the memo cursor hidden.
                    if (!activity.validateCategory() || !activity.validatePhone() || !activity.validateName() || !activity.validateIdCard()) {
                        ((EditText) v).setCursorVisible(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((EditText) v).setCursorVisible(true);
                ImageView vipPhoneKeyboardIcon = activity.ivKeyboardVipPhone;
                if (AppUtils.isLFlagSet() && hasFocus) {
                    visibility = View.VISIBLE;
                }
                vipPhoneKeyboardIcon.setVisibility(visibility);
                activity.onFieldFocusChanged(v, hasFocus);
                if (hasFocus) {
                    // The phone field also hides the soft keyboard on focus, and only the category
                    // check applies to it.
                    KeyboardUtils.hideKeyboard(v);
                    activity.etVipPhone.postDelayed(new VipRegisterSelectTask(activity, 1), 5L);
                    if (!activity.validateCategory()) {
                        ((EditText) v).setCursorVisible(false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
