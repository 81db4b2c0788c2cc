/*
 * Declares the broad set of requests used by the settings and middle layer, each returning an
 * RxJava 1 Observable. Reads cover ERP, printer, shortcut, web socket, order setting and call
 * configuration. Other requests check login state, look up returns and payment info, save
 * messages, remarks and settings, and delete order data. Many parameters are plain strings, and
 * most writes answer with the generic BaseBean rather than a dedicated bean.
 */
package com.garsavel.kpos.contract;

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

import app.base.BaseModel;

import rx.Observable;

public interface MiddleContract$Model extends BaseModel {

    Observable<RespReAddBean> getReAddInfo();

    /**
     * fetchData declares a raw Observable, so emitted items are untyped Objects that subscribers
     * must cast, and subscribing with a typed Observer produces unchecked warnings.
     */
    Observable fetchData();

    Observable<ErpInfoBean> getErpInfo();

    Observable<XddInfoBean> getXddInfo();

    Observable<ReturnStatusBean> getReturnStatus(String returnType, String orderId);

    /**
     * This request filters PayInfo by a ReqPayInfo body, while getPayInfoList takes no arguments;
     * both emit the same bean type.
     */
    Observable<PayInfo> getPayInfo(ReqPayInfo body);

    Observable<OtherDeviceBean> getOtherDevice(String method, String code);

    Observable<WorkplaceBean> getWorkplace();

    Observable<ICCardPasswordBean> getICCardPassword();

    Observable<PrinterSettingBean> getPrinterSetting(String printerName, String method);

    Observable<ShortcutKeyBean> getShortcutKey(String menuType, String flag);

    /**
     * isReload is passed as a string, not a boolean, so its text form is up to the implementation.
     */
    Observable<LoginBean> getLogin(String isReload);

    Observable<LoginValidBean> getLoginValid();

    Observable<OrderSettingBean> getOrderSetting(OrderSettingReqBean req);

    Observable<WebSocketInfoBean> getWebSocketInfo(String ddUrl);

    Observable<TakeOutNotPrintResultBean> getTakeOutNotPrintResult(String boxSet);

    Observable<BaseBean> saveMessage(ReqMsgSaveBean msgTitle);

    Observable<OrderRemarkBean> saveOrderRemark(ReqOrderRemarkBean body);

    /**
     * deleteData removes data by one string and answers with BaseBean, whereas deleteWholeOrder
     * takes a typed request and returns the dedicated OderDeleteDataBean.
     */
    Observable<BaseBean> deleteData(String saleMenuOrder);

    Observable<OderDeleteDataBean> deleteWholeOrder(ReqWholeOrderDelete deleteReq);

    Observable<ClearVipBean> clearVip();

    Observable<SingleItemCouponResponseBean> getSingleItemCoupon(ReqSingleItemCouponBean body);

    Observable<BaseBean> saveMiddleData(String printer1, String printer2);

    Observable<ReturnOrderBean> getReturnOrder(String orderNo, String returnType);

    Observable<BaseBean> checkMiddle();

    Observable<PayInfo> getPayInfoList();

    /**
     * Takes the nested DataDTO of AiCallConfigBean as its request and returns the enclosing bean
     * type.
     */
    Observable<AiCallConfigBean> getAiCallConfig(AiCallConfigBean.DataDTO data);

    Observable<BaseBean> checkCanExit(ReqCanExit body);

    Observable<BaseBean> updateData(String first, String second, String third);

    /**
     * Switches the signed-in POS into practice mode (or back out of it).
     */
    Observable<BaseBean> requestPracticeMode();
}
