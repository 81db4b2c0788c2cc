package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.TakeoutCatalogue;

import app.base.BaseModel;

import rx.Observable;

/**
 * Takeout order list: the catalogue (platforms, order states and their counts), a change of one
 * order's state, and a page of orders.
 */
public interface TakeOutOrderListContract$Model extends BaseModel {
    Observable<TakeoutCatalogue> loadTakeoutCatalogues();

    Observable<TakeoutCatalogue> loadTakeoutCatalogueDetails();

    Observable<BaseBean> saveTakeoutOrderInfo(String orderId, String operate, String expressCode, String deliveryType, String refundType);

    /**
     * Raw Observable: subscribers receive the TakeoutOrderListBean as Object.
     */
    Observable submitTakeoutOrder(String platformId, String orderStatusId, String printTypeId, String keyword, String startTime,
                                  String endTime, String page, String pageSize, String searchStatus, String itemCode);
}
