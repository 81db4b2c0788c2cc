/*
 * Declares the member-account operations a VIP presenter can run: card verification, points
 * changes and transfers, list search, card opening and returning, loss reporting and card
 * replacement. Each call except getCardInfo returns an RxJava Observable that carries a typed
 * response bean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqVipChangeIntegralBean;
import com.garsavel.kpos.bean.ReqVipIntegralDumpBean;
import com.garsavel.kpos.bean.ReqVipLossOrReactivateCardBean;
import com.garsavel.kpos.bean.ReqVipOpenCardBean;
import com.garsavel.kpos.bean.ReqVipReturnCardBean;
import com.garsavel.kpos.bean.VipCategoryInfoBean;
import com.garsavel.kpos.bean.VipChangeIntegralBean;
import com.garsavel.kpos.bean.VipIntegralDumpBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.bean.VipOpenCardBean;
import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;

import app.base.BaseModel;

import rx.Observable;

/**
 * vip操作 Model 层定义
 */
public interface VipOperateContract$Model extends BaseModel {

    Observable<BaseBean> verifyVipCard(String vipId, String payId, String payType);

    /**
     * changeIntegral and changeIntegralRecord share the same request and response types, so the
     * caller picks the operation by method, not by bean.
     */
    Observable<VipChangeIntegralBean> changeIntegral(ReqVipChangeIntegralBean req);

    Observable<BaseBean> getOperateInfo();

    Observable<VipCategoryInfoBean> getCategoryInfo(String onlineFlag);

    Observable<VipIntegralDumpBean> getIntegralDump();

    Observable<VipSearchListBean> searchVipList(VipListReqBean req);

    Observable<VipReturnCardBean> returnCard(ReqVipReturnCardBean req);

    /**
     * This is a raw Observable, so emitted items arrive as Object and the caller must cast them to
     * the bean it expects.
     */
    Observable getCardInfo(String vipTypeId);

    Observable<VipOpenCardBean> openCard(ReqVipOpenCardBean req);

    Observable<BaseBean> lossOrReactivateCard(ReqVipLossOrReactivateCardBean req);

    Observable<VipSearchDetail> changeCard(String vipID, String showCardNo);

    Observable<VipIntegralDumpBean> dumpIntegral(ReqVipIntegralDumpBean req);

    Observable<VipChangeIntegralBean> changeIntegralRecord(ReqVipChangeIntegralBean req);

    /**
     * Takes only an order id, unlike returnCard, which needs a full request bean.
     */
    Observable<VipReturnCardBean> reprintReturnCard(String orderId);

}
