/*
 * Declares the requests behind an inventory-counting screen, each returning an RxJava 1 Observable
 * of a bean. The requests load tabs and their items, look items up by key or by scanned input,
 * update and delete counted lines, page through results, and finish with submit, draft submit,
 * cancel or exit. Every argument is a string, so values such as quantity and page number are
 * passed as text.
 */
package com.garsavel.kpos.contract;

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

import app.base.BaseModel;

import rx.Observable;

public interface InventoryOperateContract$Model extends BaseModel {
    Observable<TabsResultBean> getTabs();

    Observable<TabsItemResultBean> getTabsItemResult(String tabId, String key, String value);

    Observable<QueryTabsItemResultBean> queryTabsItemByKey(String key, String value);

    /**
     * Every lookup option, including weight and the scan settings, is passed as a string, so
     * callers must format these values as text before the call.
     */
    Observable<QueryTabsItemResultBean> queryTabsItemResult(String keyOrBarcode, String weight, String inventoryWay, String scans, String autoScan);

    Observable<InventoryInfoBean> getInventoryInfo(String id);

    Observable<UpdateItemBean> updateInventoryItem(String tabId, String quantity, String scanGoodsId);

    Observable<BaseBean> deleteInventoryItem(String remoteId);

    Observable<TabsResultBean> getTabsResult(String id);

    Observable<InventorySubmitBean> submitInventory();

    Observable<BaseBean> cancelInventory();

    Observable<InventoryExitBean> getInventoryExit();

    Observable<TurnPageBean> getInventoryTurnPage(String pageNumber);

    Observable<InventorySubmitBean> submitInventoryDraft();

    Observable<ShopCartBean> getShopCart();
}
