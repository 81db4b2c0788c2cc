/*
 * Reads the inventory batch list and the new-inventory data for a warehouse. Each call uses the
 * ApiClient singleton with AppConfig.token, a MiscUtils helper with an integer argument, and
 * CommonUtils.observableIO2Main. The class keeps no state.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.InventoryBatchListBean;
import com.garsavel.kpos.bean.InventoryNewBean;
import com.garsavel.kpos.contract.InventoryBatchListContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class InventoryBatchListModel implements InventoryBatchListContract$Model {

    @Override
    public final Observable<InventoryBatchListBean> getInventoryBatchList() {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(app.log.layout.MiscUtils.wrapObservable(23, apiClient
                .service
                .getInventoryBatchList(AppConfig.token)));
    }

    @Override
    public final Observable<InventoryNewBean> getInventoryNew(String tabsWarehouseId, String keyword) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.convert(25, apiClient
                .service
                .getInventoryNew(AppConfig.token, tabsWarehouseId, "")));
    }
}
