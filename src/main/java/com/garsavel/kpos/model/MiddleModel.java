/*
 * Gathers the mixed requests behind MiddleContract$Model: exit and return checks, settings for
 * devices, printers, shortcuts and the workplace, payment and ERP configuration, order remarks,
 * deletion and coupons, logins and status polling. Each method makes one call on
 * ApiClient.getInstance().service, maps it with MiscUtils or TextViewUtils, and returns the
 * observable from CommonUtils.composeObservable. Most calls read the static AppConfig.token when
 * the method runs. getReturnStatus, updateData, getWebSocketInfo, getLoginValid, getShortcutKey,
 * getLogin and fetchData send no token. Bean-based posts build their map with JsonUtils.toMap and
 * add the token key afterwards. The class holds no fields.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ClearVipBean;
import com.garsavel.kpos.bean.ErpInfoBean;
import com.garsavel.kpos.bean.ICCardPasswordBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.LoginValidBean;
import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.bean.OrderRemarkBean;
import com.garsavel.kpos.bean.OrderSettingBean;
import com.garsavel.kpos.bean.OrderSettingReqBean;
import com.garsavel.kpos.bean.OtherDeviceBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.PrinterSettingBean;
import com.garsavel.kpos.bean.ReqCanExit;
import com.garsavel.kpos.bean.ReqMsgSaveBean;
import com.garsavel.kpos.bean.ReqOrderRemarkBean;
import com.garsavel.kpos.bean.ReqPayInfo;
import com.garsavel.kpos.bean.ReqSingleItemCouponBean;
import com.garsavel.kpos.bean.ReqWholeOrderDelete;
import com.garsavel.kpos.bean.RespReAddBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.bean.ReturnStatusBean;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.bean.SingleItemCouponResponseBean;
import com.garsavel.kpos.bean.TakeOutNotPrintResultBean;
import com.garsavel.kpos.bean.WebSocketInfoBean;
import com.garsavel.kpos.bean.WorkplaceBean;
import com.garsavel.kpos.bean.XddInfoBean;
import com.garsavel.kpos.contract.MiddleContract$Model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class MiddleModel implements MiddleContract$Model {

    @Override
    public Observable<BaseBean> checkCanExit(ReqCanExit bean) {  //退出登录数据校验
        Map<String, Object> postData = new HashMap<>();
        postData.put("token", AppConfig.token);
        return CommonUtils.composeObservable(MiscUtils.mapResult(12, ApiClient.getInstance().service.checkCanExit(postData)));
    }


    @Override
    public Observable<ReturnStatusBean> getReturnStatus(String order_no, String order_type) {  //订单退货校验
        // No token is sent: the order is identified only by order_no and order_type, both passed
        // through unchanged.
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(6, ApiClient.getInstance().service.getReturnStatus(order_no, order_type)));
    }

    @Override
    public Observable<OtherDeviceBean> getOtherDevice(String page_num, String page_count) {  //获取第三方设备信息
        return CommonUtils.composeObservable(MiscUtils.mapResponse(11, ApiClient.getInstance().service.getOtherDevice(AppConfig.token, "100", "")));
    }

    @Override
    public Observable<PayInfo> getPayInfo(ReqPayInfo requestBean) {  //支付信息
        // The token is put after the conversion, so the current AppConfig.token replaces any token
        // entry derived from the bean.
        Map<String, Object> postData = JsonUtils.toMap(requestBean);
        postData.put("token", AppConfig.token);
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(7, ApiClient.getInstance().service.getPayInfo(postData)));
    }

    @Override
    public Observable<ErpInfoBean> getErpInfo() {  //ERP配置信息
        // Needs only the token, and the mapped reply is typed as ErpInfoBean.
        return CommonUtils.composeObservable(MiscUtils.mapResponse(7, ApiClient.getInstance().service.getErpInfo(AppConfig.token)));
    }

    @Override
    public Observable<XddInfoBean> getXddInfo() {
        return CommonUtils.composeObservable(MiscUtils.mapResult(14, ApiClient.getInstance().service.getXddInfo(AppConfig.token)));
    }


    @Override
    public Observable<BaseBean> requestPracticeMode() {
        // The practice-mode switch is requested through the service's queryChangePractice call,
        // which sends only the token, and the reply is read as a BaseBean.
        return CommonUtils.composeObservable(MiscUtils.mapResult(8, ApiClient.getInstance().service.queryChangePractice(AppConfig.token)));
    }

    @Override
    public Observable<RespReAddBean> getReAddInfo() {
        return CommonUtils.composeObservable(MiscUtils.mapResult(7, ApiClient.getInstance().service.getReAddInfo(AppConfig.token)));
    }

    @Override
    public Observable<BaseBean> saveMiddleData(String type, String data) {  //保存中间数据
        // type and data go unchanged to the service's xddSettingSet call alongside the token; this
        // class does not encode data, so callers pass it ready to send.
        return CommonUtils.composeObservable(MiscUtils.mapResult(13, ApiClient.getInstance().service.xddSettingSet(AppConfig.token, type, data)));
    }

    @Override
    public Observable<BaseBean> saveMessage(ReqMsgSaveBean requestBean) {  //保存消息
        Map<String, Object> postData = JsonUtils.toMap(requestBean);
        postData.put("token", AppConfig.token);
        // Saved messages follow the same bean-to-map pattern, and the result is reduced to a
        // BaseBean status.
        return CommonUtils.composeObservable(TextViewUtils.mapResult(11, ApiClient.getInstance().service.saveMessage(postData)));
    }

    @Override
    public Observable<BaseBean> checkMiddle() {  //校验中间数据
        // The check is done by the service's confirmOrder request with the current token, and the
        // reply is read back as a BaseBean.
        return CommonUtils.composeObservable(MiscUtils.mapResponse(6, ApiClient.getInstance().service.confirmOrder(AppConfig.token)));
    }

    @Override
    public Observable<BaseBean> updateData(String type, String order_no, String order_from) {   //异常上报
        // The report goes to the service's alarm call with type, order_no and order_from only, in
        // that order, and no token is attached.
        return CommonUtils.composeObservable(MiscUtils.mapResult(9, ApiClient.getInstance().service.alarm(type, order_no, order_from)));
    }

    @Override
    public Observable<TakeOutNotPrintResultBean> getTakeOutNotPrintResult(String order_no) {
        return CommonUtils.composeObservable(TextViewUtils.mapResult(15, ApiClient.getInstance().service.getTakeOutNotPrint(AppConfig.token, order_no)));
    }

    @Override
    public Observable<WebSocketInfoBean> getWebSocketInfo(String pos_no) {
        // Keyed by pos_no alone, without the token, so the result does not depend on
        // AppConfig.token.
        return CommonUtils.composeObservable(TextViewUtils.mapResult(13, ApiClient.getInstance().service.getWebSocketInfo(pos_no)));
    }

    @Override
    public Observable<ReturnOrderBean> getReturnOrder(String page_num, String page_count) {
        // page_num and page_count are forwarded after the token as the caller's strings.
        return CommonUtils.composeObservable(TextViewUtils.mapResult(10, ApiClient.getInstance().service.getReturnOrder(AppConfig.token, page_num, page_count)));
    }

    @Override
    public Observable<ICCardPasswordBean> getICCardPassword() {  //获取IC密码
        return CommonUtils.composeObservable(MiscUtils.mapResult(8, ApiClient.getInstance().service.getIcCardPassword(AppConfig.token)));
    }


    @Override
    public Observable<LoginValidBean> getLoginValid() {
        // Takes no arguments and sends no token, so nothing from AppConfig affects this request.
        return CommonUtils.composeObservable(TextViewUtils.mapResult(14, ApiClient.getInstance().service.getLoginValid()));
    }

    @Override
    public Observable<BaseBean> deleteData(String order_no) {
        // Only the order number and the token are sent, and the reply is read as a plain BaseBean.
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(10, ApiClient.getInstance().service.deleteData(AppConfig.token, order_no)));
    }


    @Override
    public Observable<OrderRemarkBean> saveOrderRemark(ReqOrderRemarkBean requestBean) {
        Map<String, Object> postData = JsonUtils.toMap(requestBean);
        postData.put("token", AppConfig.token);
        return CommonUtils.composeObservable(MiscUtils.mapResult(11, ApiClient.getInstance().service.saveOrderRemark(postData)));
    }

    @Override
    public Observable<PrinterSettingBean> getPrinterSetting(String page, String pageCount) {  //打印机设置
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(12, ApiClient.getInstance().service.getPrinterSetting(AppConfig.token, "100", "")));
    }

    @Override
    public Observable<WorkplaceBean> getWorkplace() {  //工作台信息
        return CommonUtils.composeObservable(TextViewUtils.mapResult(12, ApiClient.getInstance().service.getWorkplace(AppConfig.token)));
    }

    @Override
    public Observable<ShortcutKeyBean> getShortcutKey(String page_num, String page_count) {  //获取快捷键配置
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(9, ApiClient.getInstance().service.getShortcutKey(page_num, "")));
    }


    @Override
    public Observable<LoginBean> getLogin(String send_no) {
        // Forwards send_no to the same service getLogin call that LoginModel.getLastLogin makes
        // with "0", and no token is sent.
        return CommonUtils.composeObservable(MiscUtils.mapResponse(5, ApiClient.getInstance().service.getLogin(send_no)));
    }

    @Override
    public Observable<OderDeleteDataBean> deleteWholeOrder(ReqWholeOrderDelete requestBean) {
        Map<String, Object> postData = JsonUtils.toMap(requestBean);
        postData.put("token", AppConfig.token);
        // Whole-order deletion posts the full converted bean plus the token, whereas deleteData
        // sends only an order number.
        return CommonUtils.composeObservable(MiscUtils.mapResponse(8, ApiClient.getInstance().service.deleteWholeOrder(postData)));
    }

    @Override
    public Observable<ClearVipBean> clearVip() {  //清除会员
        return CommonUtils.composeObservable(MiscUtils.mapResponse(10, ApiClient.getInstance().service.clearVip(AppConfig.token)));
    }

    @Override
    public Observable<SingleItemCouponResponseBean> getSingleItemCoupon(ReqSingleItemCouponBean requestBean) {  //查询单商品券
        Map<String, Object> postData = JsonUtils.toMap(requestBean);
        postData.put("token", AppConfig.token);
        // Although the method reads as a query, the call made is the service's
        // applySingleItemCoupon post, carrying the bean's fields and the token.
        return CommonUtils.composeObservable(TextViewUtils.mapResult(9, ApiClient.getInstance().service.applySingleItemCoupon(postData)));
    }

    @Override
    public Observable<PayInfo> getPayInfoList() {
        // Unlike getPayInfo, no request bean is needed, and the list is fetched with the token
        // alone.
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(8, ApiClient.getInstance().service.getPayInfoList(AppConfig.token)));
    }

    @Override
    public Observable<AiCallConfigBean> getAiCallConfig(AiCallConfigBean.DataDTO body) {
        // The body is a nested AiCallConfigBean.DataDTO, converted the same way as the request
        // beans elsewhere before the token is added.
        Map<String, Object> postData = JsonUtils.toMap(body);
        postData.put("token", AppConfig.token);
        return CommonUtils.composeObservable(MiscUtils.mapResponse(12, ApiClient.getInstance().service.getAiCallConfig(postData)));
    }

    @Override
    public Observable<OrderSettingBean> getOrderSetting(OrderSettingReqBean body) {
        Map<String, Object> postData = JsonUtils.toMap(body);
        postData.put("token", AppConfig.token);
        // Same pattern as getAiCallConfig: the OrderSettingReqBean fields plus the token form the
        // posted map.
        return CommonUtils.composeObservable(MiscUtils.mapResult(10, ApiClient.getInstance().service.getOrderSetting(postData)));
    }

    @Override
    public Observable fetchData() {
        // Returns a raw Observable, so subscribers must cast each emitted item; the status query
        // sends the fixed value "1" and no token.
        return CommonUtils.composeObservable(MiscUtils.mapResponse(9, ApiClient.getInstance().service.getOrderStatus("1")));
    }
}
