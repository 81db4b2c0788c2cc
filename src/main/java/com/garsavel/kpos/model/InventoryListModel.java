/*
 * Serves the paged inventory list and the new-inventory lookup through the ApiClient singleton and
 * AppConfig.token, and returns each observable through CommonUtils.observableIO2Main. No state is
 * kept.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.InventoryListBean;
import com.garsavel.kpos.bean.InventoryNewBean;
import com.garsavel.kpos.contract.InventoryListContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class InventoryListModel implements InventoryListContract$Model {

    @Override
    public final Observable<InventoryListBean> getInventoryList(String pageIndex, String pageSize) {
        ApiClient apiClient = ApiClient.getInstance();
        // The list goes through InventoryListBeanMapper instead of a helper with an integer
        // argument, and that mapper passes each bean on unchanged. pageIndex and pageSize stay
        // strings and are not range-checked.
        return CommonUtils.observableIO2Main(apiClient
                .service
                .getInventoryList(AppConfig.token, pageIndex, pageSize)
                .map(new InventoryListBeanMapper()));
    }

    @Override
    public final Observable<InventoryNewBean> getInventoryNew(String tabsWarehouseId, String keyword) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(TextViewUtils.convert(27, apiClient
                .service
                .getInventoryNew(AppConfig.token, tabsWarehouseId, keyword)));
    }

}
