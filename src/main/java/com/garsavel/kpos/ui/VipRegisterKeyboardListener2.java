/*
 * Tracks whether the system keyboard is visible on the VIP register screen through pageVisible.
 * When the keyboard hides, window focus handling runs again. When it shows for a field outside the
 * allowed set, the system keyboard is hidden again.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.commonutils.KeyboardUtils;
import com.welterex.common.commonutils.SoftKeyboardWatcher;

public final class VipRegisterKeyboardListener2 implements SoftKeyboardWatcher.SoftKeyboardListener {
    public final VipRegisterActivity activity;

    @Override
    public final void onKeyboardHidden() {
        VipRegisterActivity vipRegisterActivity = activity;
        vipRegisterActivity.pageVisible = false;
        vipRegisterActivity.onWindowFocusChanged(true);
    }

    @Override
    public final void onKeyboardShown() {
        VipRegisterActivity vipRegisterActivity = activity;
        vipRegisterActivity.pageVisible = true;
        // only the name, id card and memo fields use the system keyboard
        if (vipRegisterActivity.hkvKeyboard.getCurrentEditText() != vipRegisterActivity.etVipName && vipRegisterActivity.hkvKeyboard.getCurrentEditText() != vipRegisterActivity.etVipIdCard && vipRegisterActivity.hkvKeyboard.getCurrentEditText() != vipRegisterActivity.etMemo) {
            // Any other field that becomes current on the custom keyboard loses the system
            // keyboard immediately.
            KeyboardUtils.hideKeyboard(vipRegisterActivity.hkvKeyboard.getCurrentEditText());
        }
    }

    public VipRegisterKeyboardListener2(VipRegisterActivity activity) {
        this.activity = activity;
    }
}
