package com.garsavel.kpos.ui;

/**
 * 后退到登录页面的回调
 */
public final class MainLogoutCallback extends android.support.v4.media.a_2 {
    public final MainActivity activity;

    public MainLogoutCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void k() {
        // The exit is marked as a return to login before the exit request is made.
        activity.currentType = "finish_to_login";
        activity.requestExit("2");
        activity.cache.put("ShowStatus", "1");
    }
}
