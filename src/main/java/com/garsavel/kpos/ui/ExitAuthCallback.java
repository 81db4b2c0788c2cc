/*
 * After authorization succeeds on the main screen, sets MainActivity's currentType to
 * "finish_exit" and then calls requestExit with "0", so the type is set before the exit request
 * runs.
 */
package com.garsavel.kpos.ui;

import app.auth.AuthCallback;

public final class ExitAuthCallback extends AuthCallback {
    public final MainActivity activity;

    public ExitAuthCallback(MainActivity mainActivity) {
        super(9);
        this.activity = mainActivity;
    }

    @Override // app.auth.AuthCallback
    public final void onAuthSuccess() {
        this.activity.currentType = "finish_exit";
        this.activity.requestExit("0");
    }
}
