/*
 * Declares the requests behind the main sales screen, each returning an RxJava 1 Observable of a
 * bean. The requests load the cart, the tabs and their items, look items up from typed or scanned
 * input, page through results and update items. They also hang and restore orders, clear the
 * order, apply gift cards, fetch credit exchange data and log out.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.bean.OrderHangBean;
import com.garsavel.kpos.bean.OrderRestoreBean;
import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.bean.ReqGiftCardBean;
import com.garsavel.kpos.bean.ReqOrderHang;
import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.bean.TurnPageBean;
import com.garsavel.kpos.bean.UpdateItemBean;

import app.base.BaseModel;

import rx.Observable;

public interface MainContract$Model extends BaseModel {

    Observable<ShopCartBean> getShopCart();

    /**
     * All six inputs are strings, including quantity and discount, so numeric values must be
     * formatted as text before the call.
     */
    Observable<QueryTabsItemResultBean> queryTabsItemResult(String inputValue, String weightFlag, String inputType, String quantityFlag, String quantity, String discount);

    Observable<QueryTabsItemResultBean> queryTabsItemByKey(String index, String outletId);

    /**
     * This request takes a name, whereas getTabs takes nothing; both return TabsResultBean.
     */
    Observable<TabsResultBean> getTabsResult(String name);

    Observable<TabsItemResultBean> getTabsItemResult(String id, String outletId, String tabId);

    Observable<OrderHangBean> hangOrder(ReqOrderHang body);

    Observable<OrderRestoreBean> restoreOrder();

    Observable<CreditsExchangeBean> getCreditsExchange();

    Observable<TurnPageBean> getTurnPage(String pageNumber);

    Observable<UpdateItemBean> updateItem(ReqUpdateItemBean body);

    Observable<BaseBean> clearOrder(String method);

    Observable<BaseBean> logout();

    Observable<BaseBean> applyGiftCard(ReqGiftCardBean req);

    Observable<TabsResultBean> getTabs();

}
