/*
 * Once authorization succeeds, opens ShiftDayKnotActivity from the main activity and then posts
 * the close_more_function_delayed event.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import auth.AuthorizeListener;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;

public final class MainShiftKnotListener extends AuthorizeListener {
    public final MainActivity outer;

    public MainShiftKnotListener(MainActivity mainActivity) {
        this.outer = mainActivity;
    }

    @Override
    public final void onAuthorized() {
        Intent intent = new Intent();
        // The extra is the String "1", not an int, so the receiving screen must read it as a
        // string.
        intent.putExtra("type", "1");
        intent.setClass(this.outer.activity, ShiftDayKnotActivity.class);
        this.outer.activity.startActivity(intent);
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
    }
}
