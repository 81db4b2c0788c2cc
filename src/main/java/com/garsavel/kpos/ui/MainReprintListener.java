package com.garsavel.kpos.ui;

import app.log.layout.MiscUtils;

public final class MainReprintListener extends android.support.v4.media.a_2 {

    public final MainActivity activity;

    public MainReprintListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void k() {
        // The more-function panel is closed before the reprint page opens.
        MiscUtils.postEventMessage("close_more_function");
        activity.navigateTo(ReprintActivity.class);
    }

}
