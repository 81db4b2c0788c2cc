/*
 * Declares inventory list requests returning RxJava 1 Observables. Both methods take the same
 * typeCode and blindInventory strings; one yields the list bean and the other a new-inventory
 * bean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.InventoryListBean;
import com.garsavel.kpos.bean.InventoryNewBean;

import app.base.BaseModel;

import rx.Observable;

public interface InventoryListContract$Model extends BaseModel {
    Observable<InventoryListBean> getInventoryList(String typeCode, String blindInventory);

    Observable<InventoryNewBean> getInventoryNew(String typeCode, String blindInventory);
}
