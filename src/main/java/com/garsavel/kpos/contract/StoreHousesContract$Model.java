/*
 * Single call that fetches store houses for the given request as an Observable.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

public interface StoreHousesContract$Model extends BaseModel {
    rx.Observable<com.garsavel.kpos.bean.StoreHousesBean> getStoreHouses(com.garsavel.kpos.bean.ReqStoreHouseBean req);
}
