package com.garsavel.kpos.ui;

public final class VipSearchKeyboardListener extends android.support.v4.media.a_2 {
    public final VipSearchActivity activity;

    public VipSearchKeyboardListener(VipSearchActivity vipSearchActivity) {
        this.activity = vipSearchActivity;
    }

    @Override
    public final void a() {
        VipSearchActivity activity = this.activity;
        activity.ivKeyboard.setSelected(activity.hkvKeyboard.isKeyboardShown());
        // While the keyboard view is shown the mode is forced to "3"; otherwise the activity's
        // stored inputMode is restored.
        activity.updateInputMode(activity.hkvKeyboard.isKeyboardShown() ? "3" : activity.inputMode);
    }

    @Override
    public final void b() {
        this.activity.doSearch("0");
    }
}
