/*
 * Backs MainContract$Model with requests for cart loading, tab and item queries, paging, line
 * updates, and hanging, restoring and clearing orders, as well as credits exchange, gift cards and
 * sign-out. Every method except applyGiftCard builds one call on ApiClient.getInstance().service
 * that carries the static AppConfig.token, maps it with MiscUtils or TextViewUtils, and wraps it
 * with CommonUtils.composeObservable. Most calls pass the token as a separate argument. hangOrder
 * and updateItem instead turn their request bean into a map and add a token key. The class has no
 * fields, so no state carries over between calls.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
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
import com.garsavel.kpos.contract.MainContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class MainModel implements MainContract$Model {
    @Override
    public Observable<ShopCartBean> getShopCart() {
        return CommonUtils.composeObservable(MiscUtils.mapResponse(3, ApiClient.getInstance().service.getShopCart(AppConfig.token)));
    }

    @Override
    public Observable<QueryTabsItemResultBean> queryTabsItemResult(String tab_id, String tab_type, String keyword, String page_size, String page_no, String use_type) {
        // All six arguments are forwarded as strings after the token, in the order given, so
        // callers format paging values themselves, for example page_size "20" and page_no "1".
        return CommonUtils.composeObservable(MiscUtils.mapResult(4, ApiClient.getInstance().service.queryTabsItemResult(AppConfig.token, tab_id, tab_type, keyword, page_size, page_no, use_type)));
    }

    @Override
    public Observable<BaseBean> logout() {
        // Sign-out is carried out by the service's refreshOrderItems request with the current
        // token, and the reply is read only as a BaseBean.
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(3, ApiClient.getInstance().service.refreshOrderItems(AppConfig.token)));
    }

    /**
     * The same request as the shop cart screen's; ShopCartModel has no fields.
     */
    @Override
    public Observable<BaseBean> applyGiftCard(ReqGiftCardBean req) {
        return new ShopCartModel().applyGiftCard(req);
    }

    @Override
    public Observable<BaseBean> clearOrder(String order_no) {
        // The order number is passed through unchanged, and the reply is reduced to a BaseBean
        // status.
        return CommonUtils.composeObservable(TextViewUtils.mapResult(6, ApiClient.getInstance().service.clearOrder(AppConfig.token, order_no)));
    }

    @Override
    public Observable<OrderHangBean> hangOrder(ReqOrderHang requestBean) {  //挂单
        Map<String, Object> postData = JsonUtils.toMap(requestBean);
        // The token is added after the map conversion, so the current value replaces any token key
        // taken from the bean.
        postData.put("token", AppConfig.token);
        return CommonUtils.composeObservable(MiscUtils.mapResult(5, ApiClient.getInstance().service.hangOrder(postData)));
    }

    @Override
    public Observable<QueryTabsItemResultBean> queryTabsItemByKey(String key, String tab_id) {  //商品查询
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(2, ApiClient.getInstance().service.queryTabsItemByKey(AppConfig.token, key, tab_id)));
    }

    @Override
    public Observable<TabsResultBean> getTabsResult(String product_flag) {  //商品分组
        return CommonUtils.composeObservable(MiscUtils.mapResponse(4, ApiClient.getInstance().service.getTabsResult(AppConfig.token, product_flag)));
    }

    @Override
    public Observable<TabsItemResultBean> getTabsItemResult(String page_count,String product_flag, String tab_id) {
        // page_count is sent before product_flag and tab_id, the order that getTabsItem takes
        // here, which differs from the argument order of queryTabsItemResult.
        return CommonUtils.composeObservable(TextViewUtils.mapResult(7, ApiClient.getInstance().service.getTabsItem(AppConfig.token,page_count, product_flag, tab_id)));
    }

    @Override
    public Observable<OrderRestoreBean> restoreOrder() {  //还原最后一单
        return CommonUtils.composeObservable(MiscUtils.mapResponse(2, ApiClient.getInstance().service.restoreOrder(AppConfig.token)));
    }

    @Override
    public Observable<CreditsExchangeBean> getCreditsExchange() {  //积分兑换列表
        return CommonUtils.composeObservable(TextViewUtils.mapResult(8, ApiClient.getInstance().service.getCreditsExchange(AppConfig.token)));
    }

    @Override
    public Observable<TurnPageBean> getTurnPage(String pageNum) {  //翻页
        return CommonUtils.composeObservable(TextViewUtils.mapResult(5, ApiClient.getInstance().service.getTurnPage(AppConfig.token, pageNum)));
    }

    @Override
    public Observable<UpdateItemBean> updateItem(ReqUpdateItemBean requestBean) {  //修改行
        Map<String, Object> postData = JsonUtils.toMap(requestBean);
        postData.put("token", AppConfig.token);
        return CommonUtils.composeObservable(MiscUtils.mapResult(6, ApiClient.getInstance().service.updateItem(postData)));
    }

    @Override
    public Observable<TabsResultBean> getTabs() {  //标签组
        // Unlike getTabsResult, no product_flag is sent, so the tab list is requested with the
        // token alone.
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(4, ApiClient.getInstance().service.getTabsList(AppConfig.token)));
    }

}
