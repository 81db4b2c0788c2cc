/*
 * Declares inventory batch requests as RxJava 1 Observables. The batch list takes no arguments,
 * and the new-inventory call takes a type code and a blindInventory string.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.InventoryBatchListBean;
import com.garsavel.kpos.bean.InventoryNewBean;

import app.base.BaseModel;

import rx.Observable;

public interface InventoryBatchListContract$Model extends BaseModel {
    Observable<InventoryBatchListBean> getInventoryBatchList();

    Observable<InventoryNewBean> getInventoryNew(String typeCode, String blindInventory);
}
