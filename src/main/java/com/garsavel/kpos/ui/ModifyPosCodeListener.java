package com.garsavel.kpos.ui;

import app.reader.CardReaderHelper;

/**
 * Cancel submits the pos code, and dismiss closes the screen.
 */
public final class ModifyPosCodeListener extends CardReaderHelper {
    public final ModifyPosCodeActivity activity;

    @Override
    public void onDismiss() {
        activity.finishSafely();
    }

    @Override
    public void onCancel() {
        // Cancel submits here; it does not abort.
        activity.submitPosCode();
    }

    public ModifyPosCodeListener(ModifyPosCodeActivity activity) {
        super(11);
        this.activity = activity;
    }
}
