/*
 * Once authorization succeeds, sends the main screen back to login: it sets currentType to
 * "finish_to_login", requests exit with "2" and caches ShowStatus "1".
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

/**
 * 后退到登录页面的回调
 */
public final class MainLogoutCallback extends AuthorizeListener {
    public final MainActivity activity;

    public MainLogoutCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAuthorized() {
        activity.currentType = "finish_to_login";
        activity.requestExit("2");
        activity.cache.put("ShowStatus", "1");
    }
}
