/*
 * Timer task that, on each tick of its Timer thread, formats the current time plus the stored
 * offset plus one millisecond, and hands the text to the activity's UI thread through
 * UiDispatchTask; showTime writes such text into tvTime.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.commonutils.DateUtils;

import app.ai2.UiDispatchTask;

import java.util.TimerTask;

public final class ClockTask extends TimerTask {
    public final InventoryOperateActivity activity;
    public final long offset;

    public static void showTime(ClockTask task, String time) {
        task.activity.tvTime.setText(time);
    }

    public ClockTask(InventoryOperateActivity activity, long offset) {
        this.activity = activity;

        this.offset = offset;
    }

    @Override
    public final void run() {
        final String timeString = DateUtils.formatDateTime(System.currentTimeMillis() + offset + 1L);
        activity.runOnUiThread(new UiDispatchTask(10, this, timeString));
    }
}
