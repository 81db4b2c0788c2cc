/*
 * Wraps the shop cart's server calls. Each method turns its arguments, and in most cases the
 * current AppConfig.token, into one call on the ApiClient service. It passes the result through
 * one of three mappers that also take an int, then returns the mapped Observable through
 * CommonUtils.wrap. Methods that take a request bean first flatten it with JsonUtils.toMap and
 * then add a "token" key, so the token written last replaces any token entry the bean produced.
 * The token is read when a method runs, so the request keeps that value even if AppConfig.token
 * changes before anyone subscribes. The spelled-out app.log.layout.MiscUtils is the same class as
 * the imported MiscUtils, so both spellings call the same code.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ClearVipBean;
import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.bean.ErpInfoBean;
import com.garsavel.kpos.bean.ICCardPasswordBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.LoginValidBean;
import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.bean.OrderHangBean;
import com.garsavel.kpos.bean.OrderRemarkBean;
import com.garsavel.kpos.bean.OrderRestoreBean;
import com.garsavel.kpos.bean.OrderSettingBean;
import com.garsavel.kpos.bean.OrderSettingReqBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.PrinterSettingBean;
import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReqCanExit;
import com.garsavel.kpos.bean.ReqGiftCardBean;
import com.garsavel.kpos.bean.ReqMsgSaveBean;
import com.garsavel.kpos.bean.ReqOrderDeal;
import com.garsavel.kpos.bean.ReqOrderHang;
import com.garsavel.kpos.bean.ReqOrderRemarkBean;
import com.garsavel.kpos.bean.ReqPayInfo;
import com.garsavel.kpos.bean.ReqReprintBean;
import com.garsavel.kpos.bean.ReqSingleItemCouponBean;
import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.bean.ReqWholeOrderDelete;
import com.garsavel.kpos.bean.RespReAddBean;
import com.garsavel.kpos.bean.RespSecondarySelf;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.bean.ReturnStatusBean;
import com.garsavel.kpos.bean.SecondarySelfConfigInfoBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.SingleItemCouponResponseBean;
import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.bean.TakeOutNotPrintResultBean;
import com.garsavel.kpos.bean.TurnPageBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.bean.WebSocketInfoBean;
import com.garsavel.kpos.bean.WorkplaceBean;
import com.garsavel.kpos.bean.XddInfoBean;
import com.garsavel.kpos.contract.ShopCartContract$Model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

/**
 * Requests behind the shop cart screen. The class has no fields. Each method builds a new request
 * through ApiClient.getInstance() and returns it through CommonUtils.wrap, so one instance can be
 * shared. No two calls in these models pass the same number to the same one of
 * TextViewUtils.mapResponse, MiscUtils.mapResponse or MiscUtils.mapResult. Check what that call
 * does with the number before reusing one.
 */
public class ShopCartModel implements ShopCartContract$Model {
    /**
     * The token is the only value sent, so the result depends entirely on which session value
     * AppConfig.token holds when this method runs.
     */
    @Override
    public final Observable<ShopCartBean> getShopCart() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(app.log.layout.MiscUtils.mapResponse(13, client.service.getShopCart(AppConfig.token)));
    }

    /**
     * Sends key and then filterType after the token to queryTabsItemByKey; this method checks
     * neither, so null or empty strings are passed on as given.
     */
    @Override
    public final Observable<QueryTabsItemResultBean> queryTabsItems(String key, String filterType) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(app.log.layout.MiscUtils.mapResponse(12, client.service.queryTabsItemByKey(AppConfig.token, key, filterType)));
    }

    /**
     * All six parameters are Strings and go to queryTabsItemResult in declared order after the
     * token, so two swapped arguments at a call site still compile; pageSize, lastSort and
     * lastRowID are sent as text, not numbers.
     */
    @Override
    public final Observable<QueryTabsItemResultBean> queryTabsItemsWithParams(String key, String queryID, String pageSize, String coverType, String lastSort, String lastRowID) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(app.log.layout.MiscUtils.mapResponse(14, client.service.queryTabsItemResult(AppConfig.token, key, queryID, pageSize, coverType, lastSort, lastRowID)));
    }

    /**
     * Sends cartId and remark with the token through the service's queryOrderDiscount and reads
     * the reply as a bare BaseBean, so no cart data beyond what BaseBean declares comes back.
     */
    @Override
    public final Observable<BaseBean> updateCartItemRemark(String cartId, String remark) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(TextViewUtils.mapResponse(18, client.service.queryOrderDiscount(AppConfig.token, cartId, remark)));
    }

    /**
     * Removes by cartId through the service's deleteData; the id is sent as given and the reply is
     * a bare BaseBean.
     */
    @Override
    public final Observable<BaseBean> deleteCartItem(String cartId) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(TextViewUtils.mapResponse(10, client.service.deleteData(AppConfig.token, cartId)));
    }

    /**
     * Sends only the token, so no item ids are needed to empty the cart.
     */
    @Override
    public final Observable<BaseBean> clearShopCart() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(app.log.layout.MiscUtils.mapResponse(15, client.service.clearShopCart(AppConfig.token)));
    }

    /**
     * Like clearShopCart it sends nothing but the token, but it goes to resetCartState and uses a
     * different mapper number.
     */
    @Override
    public final Observable<BaseBean> resetCartState() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResponse(18, client.service.resetCartState(AppConfig.token)));
    }

    /**
     * Confirms with the token alone; the reply goes through MiscUtils.mapResult rather than
     * mapResponse.
     */
    @Override
    public final Observable<BaseBean> confirmOrder() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResult(15, client.service.confirmOrder(AppConfig.token)));
    }

    @Override
    public final Observable<BaseBean> syncOrderStatus() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(TextViewUtils.mapResponse(15, client.service.clearShopCart(AppConfig.token)));
    }

    /**
     * Calls refreshOrderItems with only the token; no item or row id is passed.
     */
    @Override
    public final Observable<BaseBean> resetItemStockMessage() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResult(15, client.service.refreshOrderItems(AppConfig.token)));
    }

    /**
     * Both values are Strings sent to alarm with exception first, so a caller holding a Throwable
     * must turn it into text before calling.
     */
    @Override
    public final Observable<BaseBean> reportException(String exception, String method) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResult(15, client.service.alarm(AppConfig.token, exception, method)));
    }

    /**
     * Reads ERP info with the token alone, mapped through TextViewUtils.mapResponse into an
     * ErpInfoBean.
     */
    @Override
    public final Observable<ErpInfoBean> getErpInfo() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(TextViewUtils.mapResponse(7, client.service.getErpInfo(AppConfig.token)));
    }

    @Override
    public final Observable<SecondarySelfConfigInfoBean> getSecondarySelfConfig(String deviceID, String coverType) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(app.log.layout.MiscUtils.mapResponse(9, client.service.getSecondarySelfConfig(AppConfig.token, "100", "")));
    }

    /**
     * Token-only read whose reply is a RespSecondarySelf.
     */
    @Override
    public final Observable<RespSecondarySelf> getSecondarySelf() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(app.log.layout.MiscUtils.mapResponse(19, client.service.getSecondarySelf(AppConfig.token)));
    }

    @Override
    public final Observable<PrinterSettingBean> getPrinterSetting(String deviceID, String coverType) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResponse(11, client.service.getPrinterSetting(AppConfig.token, "100", "")));
    }

    /**
     * Token-only read; the reply goes through MiscUtils.mapResult into a CreditsExchangeBean.
     */
    @Override
    public final Observable<CreditsExchangeBean> getCreditsExchange() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResult(17, client.service.getCreditsExchange(AppConfig.token)));
    }

    /**
     * Sends deviceID as given after the token to getTakeOutNotPrint.
     */
    @Override
    public final Observable<TakeOutNotPrintResultBean> getTakeOutNotPrint(String deviceID) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResponse(19, client.service.getTakeOutNotPrint(AppConfig.token, deviceID)));
    }

    /**
     * Sends queryID after the token to getTurnPage; the reply is a TurnPageBean.
     */
    @Override
    public final Observable<TurnPageBean> getTurnPage(String queryID) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResponse(20, client.service.getTurnPage(AppConfig.token, queryID)));
    }

    /**
     * Sends takeOutID with the token to the service's clearOrder and reads the reply as a bare
     * BaseBean.
     */
    @Override
    public final Observable<BaseBean> cancelTakeOutOrder(String takeOutID) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(TextViewUtils.mapResponse(19, client.service.clearOrder(AppConfig.token, takeOutID)));
    }

    /**
     * Flattens reqBean with JsonUtils.toMap, then puts the current token under "token", which
     * replaces any "token" entry from the bean because Map.put overwrites by key; the whole map
     * goes to getOrderSetting.
     */
    @Override
    public final Observable<OrderSettingBean> getOrderSetting(OrderSettingReqBean reqBean) {
        Map<String, Object> map = JsonUtils.toMap(reqBean);
        map.put("token", AppConfig.token);
        return CommonUtils.wrap(MiscUtils.mapResponse(13, ApiClient.getInstance().service.getOrderSetting(map)));
    }

    /**
     * Same map pattern as getOrderSetting: bean fields first, then the token, sent to updateItem;
     * the reply is an UpdateItemBean.
     */
    @Override
    public final Observable<UpdateItemBean> updateItem(ReqUpdateItemBean reqUpdateItemBean) {
        Map<String, Object> map = JsonUtils.toMap(reqUpdateItemBean);
        map.put("token", AppConfig.token);
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResponse(21, client.service.updateItem(map)));
    }

    /**
     * Same map pattern for ReqOrderDeal, sent to dealOrder; the reply is read as BaseBean through
     * mapResult.
     */
    @Override
    public final Observable<BaseBean> dealOrder(ReqOrderDeal deal) {
        Map<String, Object> map = JsonUtils.toMap(deal);
        map.put("token", AppConfig.token);
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResult(13, client.service.dealOrder(map)));
    }

    /**
     * Sends no token at all, since getLoginValid takes no arguments.
     */
    @Override
    public final Observable<LoginValidBean> validateLogin() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(TextViewUtils.mapResponse(9, client.service.getLoginValid()));
    }

    /**
     * Sends itemRowID with the token to the service's queryOrderRow and reads the reply as a bare
     * BaseBean.
     */
    @Override
    public final Observable<BaseBean> deleteOrderItem(String itemRowID) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(app.log.layout.MiscUtils.mapResponse(21, client.service.queryOrderRow(AppConfig.token, itemRowID)));
    }

    /**
     * Sends only the token, to queryChangePractice; no item or discount ids are passed.
     */
    @Override
    public final Observable<BaseBean> resetDiscounts() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResult(8, client.service.queryChangePractice(AppConfig.token)));
    }

    /**
     * Sets one key/value pair per call through xddSettingSet, so changing several settings takes
     * one call per pair.
     */
    @Override
    public final Observable<BaseBean> updateOrderInfo(String key, String value) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResponse(14, client.service.xddSettingSet(AppConfig.token, key, value)));
    }

    /**
     * Builds its own HashMap instead of using JsonUtils.toMap, so only "token" and "operate" are
     * sent and nothing else ReqCanExit holds is included. A null reqCanExit or a null operate
     * throws NullPointerException here, before any request is made.
     */
    @Override
    public final Observable<BaseBean> checkCanExit(ReqCanExit reqCanExit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", AppConfig.token);
        map.put("operate", reqCanExit.operate.getValue());
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResult(11, client.service.checkCanExit(map)));
    }

    /**
     * Same bean-to-map pattern as getOrderSetting, for ReqOrderHang, sent to hangOrder; the reply
     * goes through mapResult into an OrderHangBean.
     */
    @Override
    public final Observable<OrderHangBean> hangOrder(ReqOrderHang reqOrderHang) {
        Map<String, Object> map = JsonUtils.toMap(reqOrderHang);
        map.put("token", AppConfig.token);
        return CommonUtils.wrap(MiscUtils.mapResult(14, ApiClient.getInstance().service.hangOrder(map)));
    }

    /**
     * The raw Observable return type leaves the element type to the caller.
     */
    @Override
    public final Observable getCartTemplate() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(app.log.layout.MiscUtils.mapResponse(11, client.service.queryShortcutKeys(AppConfig.token, "")));
    }

    /**
     * Sends barCode alone, with no token, to getLogin; the reply is a LoginBean.
     */
    @Override
    public final Observable<LoginBean> login(String barCode) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResult(10, client.service.getLogin(barCode)));
    }

    /**
     * The parameter is named baseBean but is a ReqMsgSaveBean; it is flattened, given the token,
     * and sent to saveMessage.
     */
    @Override
    public final Observable<BaseBean> saveMessage(ReqMsgSaveBean baseBean) {
        Map<String, Object> map = JsonUtils.toMap(baseBean);
        map.put("token", AppConfig.token);
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(TextViewUtils.mapResponse(17, client.service.saveMessage(map)));
    }

    /**
     * Token-only read whose reply is a WebSocketInfoBean.
     */
    @Override
    public final Observable<WebSocketInfoBean> getWebSocketInfo() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResponse(22, client.service.getWebSocketInfo(AppConfig.token)));
    }

    /**
     * Differs from submitPayInfo: this reads through getPayInfoList with only the token, while
     * submitPayInfo posts a bean map to the service's getPayInfo; both return PayInfo.
     */
    @Override
    public final Observable<PayInfo> getPayInfo() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(TextViewUtils.mapResponse(12, client.service.getPayInfoList(AppConfig.token)));
    }

    /**
     * Token-only read, mapped through TextViewUtils.mapResponse into a WorkplaceBean.
     */
    @Override
    public final Observable<WorkplaceBean> getWorkplace() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(TextViewUtils.mapResponse(13, client.service.getWorkplace(AppConfig.token)));
    }

    /**
     * tabID, queryID and pageSize follow the token in that order; pageSize is passed as text.
     */
    @Override
    public final Observable<TabsItemResultBean> getTabsItem(String tabID, String queryID, String pageSize) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResponse(16, client.service.getTabsItem(AppConfig.token, tabID, queryID, pageSize)));
    }

    /**
     * Filters by businessPlatform, whereas getTabsList returns the same TabsResultBean type
     * without any filter argument.
     */
    @Override
    public final Observable<TabsResultBean> getTabs(String businessPlatform) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResponse(17, client.service.getTabsResult(AppConfig.token, businessPlatform)));
    }

    /**
     * Token-only counterpart of getTabs.
     */
    @Override
    public final Observable<TabsResultBean> getTabsList() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResponse(10, client.service.getTabsList(AppConfig.token)));
    }

    /**
     * Flattens ReqGiftCardBean, adds the token, and sends the map to applyGiftCard; the reply is a
     * bare BaseBean.
     */
    @Override
    public final Observable<BaseBean> applyGiftCard(ReqGiftCardBean req) {
        Map<String, Object> map = JsonUtils.toMap(req);
        map.put("token", AppConfig.token);
        return CommonUtils.wrap(app.log.layout.MiscUtils.mapResponse(17, ApiClient.getInstance().service.applyGiftCard(map)));
    }

    /**
     * orderID comes before orderNumber and both are Strings, so a caller must keep that order;
     * getReturnStatus takes only orderNumber.
     */
    @Override
    public final Observable<ReturnOrderBean> getReturnOrder(String orderID, String orderNumber) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResult(16, client.service.getReturnOrder(AppConfig.token, orderID, orderNumber)));
    }

    /**
     * Flattens ReqReprintBean and adds the token; the map goes to postReprintBill and the reply is
     * a ReprintBean.
     */
    @Override
    public final Observable<ReprintBean> reprintOrder(ReqReprintBean reqReprintBean) {
        Map<String, Object> map = JsonUtils.toMap(reqReprintBean);
        map.put("token", AppConfig.token);
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(TextViewUtils.mapResponse(14, client.service.postReprintBill(map)));
    }

    /**
     * Token-only read; the reply goes through mapResult into an XddInfoBean.
     */
    @Override
    public final Observable<XddInfoBean> getXddInfo() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResult(7, client.service.getXddInfo(AppConfig.token)));
    }

    /**
     * Posts a flattened ReqPayInfo with the token to the service's getPayInfo; see getPayInfo for
     * the token-only read.
     */
    @Override
    public final Observable<PayInfo> submitPayInfo(ReqPayInfo reqPayInfo) {
        Map<String, Object> map = JsonUtils.toMap(reqPayInfo);
        map.put("token", AppConfig.token);
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResult(9, client.service.getPayInfo(map)));
    }

    /**
     * Flattens ReqWholeOrderDelete, adds the token, and sends the map to deleteWholeOrder; the
     * reply is an OderDeleteDataBean.
     */
    @Override
    public final Observable<OderDeleteDataBean> deleteWholeOrder(ReqWholeOrderDelete reqWholeOrder) {
        Map<String, Object> map = JsonUtils.toMap(reqWholeOrder);
        map.put("token", AppConfig.token);
        return CommonUtils.wrap(TextViewUtils.mapResponse(16, ApiClient.getInstance().service.deleteWholeOrder(map)));
    }

    /**
     * Token-only read whose reply is a RespReAddBean.
     */
    @Override
    public final Observable<RespReAddBean> getReAddInfo() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResponse(15, client.service.getReAddInfo(AppConfig.token)));
    }

    /**
     * Returns a raw Observable, like getCartTemplate and getOrderStatus, so the caller decides the
     * element type.
     */
    @Override
    public final Observable getPayChannels() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(app.log.layout.MiscUtils.mapResponse(16, client.service.getOtherDevice(AppConfig.token, "100", "")
));
    }

    /**
     * Token-only read; the reply goes through mapResult into an ICCardPasswordBean.
     */
    @Override
    public final Observable<ICCardPasswordBean> getIcCardPassword() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResult(18, client.service.getIcCardPassword(AppConfig.token)));
    }

    /**
     * Sends only the token; the reply is a ClearVipBean rather than a bare BaseBean.
     */
    @Override
    public final Observable<ClearVipBean> clearVip() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(app.log.layout.MiscUtils.mapResponse(10, client.service.clearVip(AppConfig.token)));
    }

    /**
     * Needs only orderNumber, unlike getReturnOrder, which also takes orderID.
     */
    @Override
    public final Observable<ReturnStatusBean> getReturnStatus(String orderNumber) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(TextViewUtils.mapResponse(11, client.service.getReturnStatus(AppConfig.token, orderNumber)));
    }

    /**
     * Makes the same service call with the same kind of map as
     * SingleItemCouponModel.applySingleItemCoupon; only the int given to the mapper differs.
     */
    @Override
    public final Observable<SingleItemCouponResponseBean> applySingleItemCoupon(ReqSingleItemCouponBean reqSingleItemCouponBean) {
        Map<String, Object> map = JsonUtils.toMap(reqSingleItemCouponBean);
        map.put("token", AppConfig.token);
        return CommonUtils.wrap(app.log.layout.MiscUtils.mapResponse(20, ApiClient.getInstance().service.applySingleItemCoupon(map)));
    }

    /**
     * Sends only the token, to restoreOrder; the reply is an OrderRestoreBean.
     */
    @Override
    public final Observable<OrderRestoreBean> getOrderRestore() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(TextViewUtils.mapResponse(8, client.service.restoreOrder(AppConfig.token)));
    }

    /**
     * Flattens the AiCallConfigBean.DataDTO, adds the token, and sends it to the service's
     * getAiCallConfig; the reply is a whole AiCallConfigBean, not just the DTO.
     */
    @Override
    public final Observable<AiCallConfigBean> updateAiCallConfig(AiCallConfigBean.DataDTO dataDTO) {
        Map<String, Object> map = JsonUtils.toMap(dataDTO);
        map.put("token", AppConfig.token);
        return CommonUtils.wrap(MiscUtils.mapResult(12, ApiClient.getInstance().service.getAiCallConfig(map)));
    }

    /**
     * Flattens ReqOrderRemarkBean, adds the token, and sends it to saveOrderRemark; compare
     * updateCartItemRemark, which remarks one cart item by cartId.
     */
    @Override
    public final Observable<OrderRemarkBean> submitOrderRemark(ReqOrderRemarkBean orderRemarkBean) {
        Map<String, Object> map = JsonUtils.toMap(orderRemarkBean);
        map.put("token", AppConfig.token);
        return CommonUtils.wrap(app.log.layout.MiscUtils.mapResponse(18, ApiClient.getInstance().service.saveOrderRemark(map)));
    }

    /**
     * Sends no token; its only argument is a fixed string literal, and the raw Observable leaves
     * the element type to the caller.
     */
    @Override
    public final Observable getOrderStatus() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResponse(12, client.service.getOrderStatus("1")));
    }
}
