/*
 * Drives an inventory count. It reads exit, info and turn-page data; submits the count or a draft;
 * cancels it; updates or deletes counted items; and reads the cart, the tabs and the tab items.
 * Every method takes the ApiClient singleton and calls one service endpoint with AppConfig.token
 * as its first argument. It wraps the observable with a MiscUtils or TextViewUtils helper that
 * takes an integer argument and returns it through CommonUtils.observableIO2Main. The model has no
 * fields, so it neither tracks nor enforces the order of these calls.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.InventoryExitBean;
import com.garsavel.kpos.bean.InventoryInfoBean;
import com.garsavel.kpos.bean.InventorySubmitBean;
import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.bean.TurnPageBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.contract.InventoryOperateContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class InventoryOperateModel implements InventoryOperateContract$Model {

    @Override
    public final Observable<InventoryExitBean> getInventoryExit() {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(TextViewUtils.convert(28, apiClient
                .service
                .getInventoryExit(AppConfig.token)));
    }

    @Override
    public final Observable<InventorySubmitBean> submitInventory() {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(TextViewUtils.transform(0, apiClient
                .service
                .submitInventory(AppConfig.token)));
    }

    @Override
    public final Observable<InventoryInfoBean> getInventoryInfo(String id) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(app.log.layout.MiscUtils.wrapObservable(25, apiClient
                .service
                .getInventoryInfo(AppConfig.token, id)));
    }

    @Override
    public final Observable<InventorySubmitBean> submitInventoryDraft() {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.transform(27, apiClient
                .service
                .submitInventoryDraft(AppConfig.token)));
    }

    @Override
    public final Observable<BaseBean> cancelInventory() {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.convert(27, apiClient
                .service
                .cancelInventory(AppConfig.token)));
    }

    @Override
    public final Observable<TurnPageBean> getInventoryTurnPage(String type) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.transform(24, apiClient
                .service
                .getInventoryTurnPage(AppConfig.token, type)));
    }

    @Override
    public final Observable<UpdateItemBean> updateInventoryItem(String id, String qty, String batchId) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.transform(25, apiClient
                .service
                .updateInventoryItem(AppConfig.token, id, qty, batchId)));
    }

    @Override
    public final Observable<BaseBean> deleteInventoryItem(String id) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.convert(29, apiClient
                .service
                .deleteInventoryItem(AppConfig.token, id)));
    }

    @Override
    public final Observable<ShopCartBean> getShopCart() {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.convert(26, apiClient
                .service
                .queryShopCart(AppConfig.token)));
    }

    @Override
    public final Observable<TabsResultBean> getTabs() {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.transform(26, apiClient
                .service
                .getTabsList(AppConfig.token)));
    }

    @Override
    public final Observable<QueryTabsItemResultBean> queryTabsItemResult(String tabsId, String itemCode, String skip, String take, String timestamp) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(app.log.layout.MiscUtils.wrapObservable(26, apiClient
                .service
                .queryTabsItemResult(AppConfig.token, tabsId, itemCode, skip, take, timestamp, "")));
    }

    @Override
    public final Observable<QueryTabsItemResultBean> queryTabsItemByKey(String tabsId, String key) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.convert(28, apiClient
                .service
                .queryTabsItemByKey(AppConfig.token, tabsId, key)));
    }

    @Override
    public final Observable<TabsItemResultBean> getTabsItemResult(String tabsId, String status, String searchKey) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(app.log.layout.MiscUtils.wrapObservable(24, apiClient
                .service
                .getTabsItem(AppConfig.token, tabsId, status, searchKey)));
    }

    @Override
    public final Observable<TabsResultBean> getTabsResult(String warehouseId) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(TextViewUtils.convert(29, apiClient
                .service
                .getTabsResult(AppConfig.token, warehouseId)));
    }


}
