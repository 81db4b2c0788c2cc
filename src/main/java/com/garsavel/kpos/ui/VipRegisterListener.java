package com.garsavel.kpos.ui;

import app.reader.CardReaderHelper;

public final class VipRegisterListener extends CardReaderHelper {
    public final VipRegisterActivity activity;

    public VipRegisterListener(VipRegisterActivity activity) {
        super(11);
        this.activity = activity;
    }

    @Override
    public final void onClose() {
        // Closing finishes the activity through finishSafely.
        activity.finishSafely();
    }

    @Override
    public final void onCancel() {
        int i = VipRegisterActivity.MODE_NEW_MEMBER;
        // The cancel callback submits the registration.
        activity.submitRegistration();
    }

}
