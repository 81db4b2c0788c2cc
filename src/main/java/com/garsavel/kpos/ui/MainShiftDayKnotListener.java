/*
 * Once authorization passes, launches the shift/day-knot screen with the "type" extra set to "2",
 * through the main activity's activity field. It then posts close_more_function_delayed on the
 * event bus.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import auth.AuthorizeListener;

import com.welterex.common.basebean.EventBusMessageBean;
import app.ui.window.EventBusHelper;

public final class MainShiftDayKnotListener extends AuthorizeListener {
    public final MainActivity activity;

    public MainShiftDayKnotListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthorized() {
        MainActivity mainActivity = this.activity;
        Intent intent = new Intent();
        // The extra is the string "2", not an int.
        intent.putExtra("type", "2");
        intent.setClass(mainActivity.activity, ShiftDayKnotActivity.class);
        mainActivity.activity.startActivity(intent);
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
    }
}
