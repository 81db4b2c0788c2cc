package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class VipSearchKeyboardListener extends KeypadAdapter {
    public final VipSearchActivity activity;

    public VipSearchKeyboardListener(VipSearchActivity vipSearchActivity) {
        this.activity = vipSearchActivity;
    }

    @Override
    public final void clearInput() {
        VipSearchActivity activity = this.activity;
        activity.ivKeyboard.setSelected(activity.hkvKeyboard.isKeyboardShown());
        // While the keyboard view is shown the mode is forced to "3"; otherwise the activity's
        // stored inputMode is restored.
        activity.updateInputMode(activity.hkvKeyboard.isKeyboardShown() ? "3" : activity.inputMode);
    }

    @Override
    public final void onBackspace() {
        this.activity.doSearch("0");
    }
}
