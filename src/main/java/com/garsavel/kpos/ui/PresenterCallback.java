/*
 * After authorization succeeds, asks the inventory operate screen's presenter to query inventory
 * status again. It reaches the presenter through the delete action that owns this callback.
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

public final class PresenterCallback extends AuthorizeListener {
    public final InventoryOperateV2DeleteAction owner;

    public PresenterCallback(InventoryOperateV2DeleteAction inventoryOperateV2DeleteAction) {
        this.owner = inventoryOperateV2DeleteAction;
    }

    @Override
    public final void onAuthorized() {
        this.owner.inventoryOperateV2Activity.presenter.queryInventoryStatus();
    }
}
