package com.garsavel.kpos.ui;

public final class PresenterCallback extends android.support.v4.media.a_2 {
    public final InventoryOperateV2DeleteAction owner;

    public PresenterCallback(InventoryOperateV2DeleteAction inventoryOperateV2DeleteAction) {
        this.owner = inventoryOperateV2DeleteAction;
    }

    @Override
    public final void k() {
        this.owner.inventoryOperateV2Activity.presenter.deleteInventory();
    }
}
