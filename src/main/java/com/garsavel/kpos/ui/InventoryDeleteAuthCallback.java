package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

/**
 * Once "order_delete" is authorized, the count being edited on the old-theme stock-count screen is
 * deleted.
 */
public final class InventoryDeleteAuthCallback extends AuthorizeListener {
    public final InventoryDeleteAuthTask owner;

    public InventoryDeleteAuthCallback(InventoryDeleteAuthTask inventoryDeleteAuthTask) {
        this.owner = inventoryDeleteAuthTask;
    }

    @Override
    public final void onAuthorized() {
        this.owner.activity.presenter.queryInventoryStatus();
    }
}
