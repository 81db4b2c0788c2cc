/*
 * Carries one clock tick from a timer task to the UI thread and writes time, date and weekday into
 * the owning screen's clock views. The type field selects which ClockTimerTask class the task is
 * cast to, to reach its outer activity, so the type given must match the task's real class or the
 * cast throws.
 */
package com.garsavel.kpos.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

import loader.ImageLoader;

public final class ClockUpdateRunnable implements Runnable {
    public final long time;
    public final TimerTask task;
    public final int type;
    public final long weekTime;

    @Override
    public void run() {
        // type 0 refreshes the inventory screen clock, any other the shop cart clock
        switch (type) {
        case 0:
            InventoryOperateV2Activity.ClockTimerTask invTask = (InventoryOperateV2Activity.ClockTimerTask) task;
            InventoryOperateV2Activity activity = invTask.outer;
            // time is epoch millis formatted in the default time zone, e.g. a quarter past two in
            // the afternoon on 7 March shows "14:15" and "03-07"; the weekday comes from the
            // separate weekTime argument.
            activity.tvTime.setText((new SimpleDateFormat("HH:mm")).format(new Date(time)));
            activity.tvDate.setText((new SimpleDateFormat("MM-dd")).format(new Date(time)));
            activity.tvWeek.setText(ImageLoader.formatWeek(weekTime));
            break;
        default:
            ShopCartActivity shopActivity = ((ShopCartActivity.ClockTimerTask) task).outer;
            shopActivity.tvTime.setText((new SimpleDateFormat("HH:mm")).format(new Date(time)));
            shopActivity.tvDate.setText((new SimpleDateFormat("MM-dd")).format(new Date(time)));
            shopActivity.tvWeek.setText(ImageLoader.formatWeek(weekTime));
        }
    }

    public ClockUpdateRunnable(TimerTask task, long time, long weekTime, int type) {
        this.type = type;
        this.task = task;
        this.time = time;
        this.weekTime = weekTime;
    }
}
