/*
 * Timer task for the contribution screen's date-time label: each run builds the text off the UI
 * thread and posts it through runOnUiThread in a UiDispatchTask built with code 9. The static
 * updateDateTimeText puts the label resource in front of the text.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.R;

import java.util.TimerTask;

import app.ai2.UiDispatchTask;
import com.welterex.common.commonutils.DateUtils;
import com.garsavel.kpos.utils.AppUtils;

public final class ContributionClockTask extends TimerTask {
    public final long interval;
    public final ContributionActivity activity;

    @Override
    public void run() {
        // The device clock is shifted by interval plus 1 ms, e.g. an interval of 1000 shows a time
        // 1001 ms ahead.
        String timeText = DateUtils.formatDateTime(System.currentTimeMillis() + interval + 1L);
        UiDispatchTask updateTask = new UiDispatchTask(9, this, timeText);
        activity.runOnUiThread(updateTask);
    }

    public static void updateDateTimeText(ContributionClockTask task, String timeText) {
        task.activity.tvDateTime.setText(AppUtils.getStringRes(R.string.label_date_and_time_) + timeText);
    }

    public ContributionClockTask(ContributionActivity activity, long interval) {
        this.activity = activity;
        this.interval = interval;
    }
}
