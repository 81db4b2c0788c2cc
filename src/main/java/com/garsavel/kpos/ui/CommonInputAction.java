/*
 * Connects a keypad to CommonInputContentActivity: the backspace callback calls confirmInput and
 * the submit callback calls finishSafely on the held activity.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class CommonInputAction extends KeypadAdapter {
    public final CommonInputContentActivity activity;

    public CommonInputAction(CommonInputContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackspace() {
        activity.confirmInput();
    }

    @Override
    public final void onSubmit() {
        activity.finishSafely();
    }
}
