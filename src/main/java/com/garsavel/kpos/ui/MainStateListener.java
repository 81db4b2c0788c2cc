/*
 * Notify-dialog callback for the main screen: its first button requests the overlay permission and
 * then logs out with status "3".
 */
package com.garsavel.kpos.ui;

import callback.NotifyCallback;

public final class MainStateListener extends NotifyCallback {
    public final MainActivity activity;

    public MainStateListener(MainActivity mainActivity) {
        super(9);
        this.activity = mainActivity;
    }

    @Override
    public final void onFirstButtonClick() {
        MainActivity mainActivity = this.activity;
        mainActivity.requestOverlayPermission();
        this.activity.logoutWithStatus("3");
    }
}
