package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

/**
 * 回调触发时让页面的 presenter 重新请求数据。
 */
public final class RefreshCallback extends AuthorizeListener {

    public final InventoryDeleteAuthTask task;

    public RefreshCallback(InventoryDeleteAuthTask task) {
        this.task = task;
    }

    @Override
    public void onAuthorized() {
        // Reaches the presenter through task.activity, so both must be set when this fires.
        task.activity.presenter.requestData();
    }
}
