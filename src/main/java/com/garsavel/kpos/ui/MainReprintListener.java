/*
 * After authorization on the main screen, posts the "close_more_function" event and then opens
 * ReprintActivity, always in that order.
 */
package com.garsavel.kpos.ui;

import app.log.layout.MiscUtils;
import auth.AuthorizeListener;

public final class MainReprintListener extends AuthorizeListener {

    public final MainActivity activity;

    public MainReprintListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthorized() {
        MiscUtils.postEventMessage("close_more_function");
        activity.navigateTo(ReprintActivity.class);
    }

}
