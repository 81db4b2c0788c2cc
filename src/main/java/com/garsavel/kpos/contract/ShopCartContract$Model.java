/*
 * Declares the server calls behind the cart screen. It covers reading, resetting and clearing the
 * cart, tabs and their items, and order actions such as hang, restore, reprint, confirm and
 * delete. It also covers pay info, gift card, coupon and member actions, take-out and printer
 * settings, login checks and socket info. Each call hands back an RxJava 1 Observable, and many
 * report only a generic BaseBean.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

import rx.Observable;

public interface ShopCartContract$Model extends BaseModel {
    rx.Observable<com.garsavel.kpos.bean.BaseBean> checkCanExit(com.garsavel.kpos.bean.ReqCanExit req);
    rx.Observable<com.garsavel.kpos.bean.ShopCartBean> getShopCart();

    rx.Observable<com.garsavel.kpos.bean.ErpInfoBean> getErpInfo();

    rx.Observable<com.garsavel.kpos.bean.XddInfoBean> getXddInfo();

    rx.Observable<com.garsavel.kpos.bean.RespReAddBean> getReAddInfo();

    /**
     * Has the same result type as queryTabsItems but takes six positional strings instead of two.
     * The compiler cannot catch swapped strings, so the argument order must match the
     * implementation.
     */
    rx.Observable<com.garsavel.kpos.bean.QueryTabsItemResultBean> queryTabsItemsWithParams(String str, String str2, String str3, String str4, String str5, String str6);

    /**
     * Shares the PayInfo result type with getPayInfo, so a submitted result and a later read come
     * back in one shape.
     */
    rx.Observable<com.garsavel.kpos.bean.PayInfo> submitPayInfo(com.garsavel.kpos.bean.ReqPayInfo req);
    rx.Observable<com.garsavel.kpos.bean.BaseBean> clearShopCart();

    rx.Observable<com.garsavel.kpos.bean.ReturnStatusBean> getReturnStatus(String str);

    rx.Observable<com.garsavel.kpos.bean.BaseBean> updateOrderInfo(String str, String str2);

    /**
     * Takes a single string key, like deleteCartItem, so the two calls differ only by name.
     */
    rx.Observable<com.garsavel.kpos.bean.BaseBean> deleteOrderItem(String str);

    rx.Observable<com.garsavel.kpos.bean.BaseBean> saveMessage(com.garsavel.kpos.bean.ReqMsgSaveBean req);

    rx.Observable<com.garsavel.kpos.bean.BaseBean> confirmOrder();

    rx.Observable<com.garsavel.kpos.bean.RespSecondarySelf> getSecondarySelf();

    rx.Observable<com.garsavel.kpos.bean.TakeOutNotPrintResultBean> getTakeOutNotPrint(String str);

    rx.Observable<com.garsavel.kpos.bean.BaseBean> cancelTakeOutOrder(String str);

    rx.Observable<com.garsavel.kpos.bean.SecondarySelfConfigInfoBean> getSecondarySelfConfig(String str, String str2);

    rx.Observable<com.garsavel.kpos.bean.BaseBean> resetCartState();

    rx.Observable<com.garsavel.kpos.bean.ReturnOrderBean> getReturnOrder(String str, String str2);

    rx.Observable<com.garsavel.kpos.bean.ICCardPasswordBean> getIcCardPassword();

    rx.Observable<com.garsavel.kpos.bean.ReprintBean> reprintOrder(com.garsavel.kpos.bean.ReqReprintBean req);
    rx.Observable<com.garsavel.kpos.bean.BaseBean> dealOrder(com.garsavel.kpos.bean.ReqOrderDeal req);

    rx.Observable<com.garsavel.kpos.bean.BaseBean> syncOrderStatus();

    /**
     * Tells the service the cashier has seen the stock notice, so the cart stops carrying it.
     */
    rx.Observable<com.garsavel.kpos.bean.BaseBean> resetItemStockMessage();

    /** Reports an app exception (its text and the failing method) to v1/system/alarm. */
    rx.Observable<com.garsavel.kpos.bean.BaseBean> reportException(String exception, String method);

    rx.Observable<com.garsavel.kpos.bean.BaseBean> resetDiscounts();

    rx.Observable<com.garsavel.kpos.bean.OrderHangBean> hangOrder(com.garsavel.kpos.bean.ReqOrderHang req);
    /**
     * getCartTemplate, getPayChannels and getOrderStatus return raw Observables, so subscribers
     * get untyped items and must cast them.
     */
    Observable getCartTemplate();

    rx.Observable<com.garsavel.kpos.bean.LoginValidBean> validateLogin();

    rx.Observable<com.garsavel.kpos.bean.BaseBean> deleteCartItem(String str);

    Observable getPayChannels();
    rx.Observable<com.garsavel.kpos.bean.OrderRemarkBean> submitOrderRemark(com.garsavel.kpos.bean.ReqOrderRemarkBean req);
    rx.Observable<com.garsavel.kpos.bean.PrinterSettingBean> getPrinterSetting(String str, String str2);
    rx.Observable<com.garsavel.kpos.bean.QueryTabsItemResultBean> queryTabsItems(String str, String str2);
    rx.Observable<com.garsavel.kpos.bean.WorkplaceBean> getWorkplace();
    rx.Observable<com.garsavel.kpos.bean.TabsResultBean> getTabs(String str);
    rx.Observable<com.garsavel.kpos.bean.BaseBean> updateCartItemRemark(String str, String str2);
    rx.Observable<com.garsavel.kpos.bean.TabsItemResultBean> getTabsItem(String str, String str2, String str3);
    rx.Observable<com.garsavel.kpos.bean.OrderRestoreBean> getOrderRestore();

    rx.Observable<com.garsavel.kpos.bean.CreditsExchangeBean> getCreditsExchange();

    rx.Observable<com.garsavel.kpos.bean.TurnPageBean> getTurnPage(String str);

    rx.Observable<com.garsavel.kpos.bean.BaseBean> applyGiftCard(com.garsavel.kpos.bean.ReqGiftCardBean req);

    rx.Observable<com.garsavel.kpos.bean.UpdateItemBean> updateItem(com.garsavel.kpos.bean.ReqUpdateItemBean req);

    /**
     * Unlike deleteOrderItem, this takes a request object and returns OderDeleteDataBean instead
     * of a bare BaseBean.
     */
    rx.Observable<com.garsavel.kpos.bean.OderDeleteDataBean> deleteWholeOrder(com.garsavel.kpos.bean.ReqWholeOrderDelete req);

    rx.Observable<com.garsavel.kpos.bean.ClearVipBean> clearVip();

    /**
     * Has the same signature as the method of this name in the single-item coupon contract.
     */
    rx.Observable<com.garsavel.kpos.bean.SingleItemCouponResponseBean> applySingleItemCoupon(com.garsavel.kpos.bean.ReqSingleItemCouponBean req);

    rx.Observable<com.garsavel.kpos.bean.PayInfo> getPayInfo();

    /**
     * Takes only the nested DataDTO part of the config but returns the whole AiCallConfigBean.
     */
    rx.Observable<com.garsavel.kpos.bean.AiCallConfigBean> updateAiCallConfig(com.garsavel.kpos.bean.AiCallConfigBean.DataDTO dataDTO);

    rx.Observable<com.garsavel.kpos.bean.OrderSettingBean> getOrderSetting(com.garsavel.kpos.bean.OrderSettingReqBean req);

    /**
     * Takes the login body as a ready-made String rather than a request bean, so the caller must
     * build its content.
     */
    rx.Observable<com.garsavel.kpos.bean.LoginBean> login(String body);

    rx.Observable<com.garsavel.kpos.bean.TabsResultBean> getTabsList();

    rx.Observable<com.garsavel.kpos.bean.WebSocketInfoBean> getWebSocketInfo();

    rx.Observable getOrderStatus();
}
