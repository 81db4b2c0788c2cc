package com.garsavel.kpos.ui;

/**
 * 回调触发时让页面的 presenter 重新请求数据。
 */
public final class RefreshCallback extends android.support.v4.media.a_2 {

    public final InventoryDeleteAuthTask task;

    public RefreshCallback(InventoryDeleteAuthTask task) {
        this.task = task;
    }

    @Override
    public void k() {
        // Reaches the presenter through task.activity, so both must be set when this fires.
        task.activity.presenter.requestData();
    }
}
