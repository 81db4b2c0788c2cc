package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

/**
 * Once "order_delete" is authorized, the page's presenter cancels the count being edited.
 */
public final class RefreshCallback extends AuthorizeListener {

    public final InventoryDeleteAuthTask task;

    public RefreshCallback(InventoryDeleteAuthTask task) {
        this.task = task;
    }

    @Override
    public void onAuthorized() {
        // Reaches the presenter through task.activity, so both must be set when this fires.
        task.activity.presenter.queryInventoryStatus();
    }
}
