/*
 * Dialog callback on the V2 inventory screen. On the second button it asks notifyHelper to check
 * authorisation of type "order_delete", passing a PresenterCallback that wraps this object so the
 * follow-up runs there.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqAuthBean;

import callback.NotifyCallback;

public final class InventoryOperateV2DeleteAction extends NotifyCallback {
    public final InventoryOperateV2Activity inventoryOperateV2Activity;

    public InventoryOperateV2DeleteAction(InventoryOperateV2Activity inventoryOperateV2Activity) {
        super(9);
        this.inventoryOperateV2Activity = inventoryOperateV2Activity;
    }

    @Override
    public void onSecondButtonClick() {
        ReqAuthBean reqAuthBean = new ReqAuthBean();
        // Only the type is set on the request before it goes to checkAuth.
        reqAuthBean.type = "order_delete";
        inventoryOperateV2Activity.notifyHelper.checkAuth(reqAuthBean, new PresenterCallback(this));
    }
}
