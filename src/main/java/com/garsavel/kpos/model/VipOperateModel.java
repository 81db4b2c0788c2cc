/*
 * Sends member-card operations to the server: info and category lookups, opening, returning,
 * reactivating, points exchange and dump, member search and receipt reprint, each as one call on
 * the shared ApiClient service. Every method reads AppConfig.token and sends it either as a plain
 * argument or as a "token" entry added to a map made from a request bean. The response is mapped
 * by a fresh mapper instance, and the chain is passed to CommonUtils.composeObservable. No state
 * is kept between calls, so they can run in any order, but the token must be set first.
 */
package com.garsavel.kpos.model;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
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
import com.garsavel.kpos.contract.VipOperateContract$Model;

import java.util.Map;

import app.casting.ResponseMapperOne;
import app.casting.LimitedQueue;
import app.casting.ResponseMapperThree;
import app.casting.ResponseMapperFour;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

/**
 * 会员操作类
 */
public class VipOperateModel implements VipOperateContract$Model {
    /**
     * 获取充值信息
     */
    @Override
    public final Observable<BaseBean> getOperateInfo() {
        // AppConfig.token is read when this method runs, not when the Observable is subscribed, so
        // an Observable built before the token changes still carries the old value.
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .refundChange(AppConfig.token).map(new ResponseMapperThree(6)));
    }

    /**
     * 积分播报
     */
    @Override
    public final Observable<VipIntegralDumpBean> getIntegralDump() {
        // Apart from the token, no request data is sent. The result is mapped by
        // ResponseMapperFour(5) into a VipIntegralDumpBean.
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .vipIntegralReprint(AppConfig.token).map(new ResponseMapperFour(5)));
    }

    /**
     * 退卡
     */
    @Override
    public final Observable<VipReturnCardBean> returnCard(ReqVipReturnCardBean reqVipReturnCardBean) {
        Map<String, Object> params = JsonUtils.toMap(reqVipReturnCardBean);
        // This put comes after toMap, so the session token replaces any "token" entry the bean
        // produced. Swapping the two lines would let the bean's value win.
        params.put("token", AppConfig.token);
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .returnVipCard(params).map(new ResponseMapperOne(9)));
    }

    /**
     * 积分兑奖
     */
    @Override
    public final Observable<VipChangeIntegralBean> changeIntegral(ReqVipChangeIntegralBean reqVipChangeIntegralBean) {
        Map<String, Object> params = JsonUtils.toMap(reqVipChangeIntegralBean);
        params.put("token", AppConfig.token);
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .changeIntegral(params).map(new ResponseMapperFour(8)));
    }

    /**
     * 操作权限认证
     */
    @Override
    public final Observable<BaseBean> verifyVipCard(String bindCode, String cardCode, String operateCode) {
        // The three caller-given codes are sent as separate arguments after the token, not as a
        // bean map. Null or empty codes are not checked here.
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .swipeValidate(AppConfig.token, bindCode, cardCode, operateCode).map(new LimitedQueue(9)));
    }

    /**
     * 挂失/反挂失
     */
    @Override
    public final Observable<BaseBean> lossOrReactivateCard(ReqVipLossOrReactivateCardBean reqVipLossOrReactivateCardBean) {
        Map<String, Object> params = JsonUtils.toMap(reqVipLossOrReactivateCardBean);
        params.put("token", AppConfig.token);
        // A single endpoint serves both loss and reactivation. This method has no branch, so the
        // request bean's contents alone decide which one happens.
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .lossOrReactivateCard(params).map(new ResponseMapperOne(10)));
    }

    /**
     * 获取卡类型
     */
    @Override
    public final Observable<VipCategoryInfoBean> getCategoryInfo(String status) {
        // status is passed through unchanged. Null or empty values are not checked.
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .queryVipCategory(AppConfig.token, status).map(new LimitedQueue(10)));
    }

    /**
     * 会员列表查找
     */
    @Override
    public final Observable<VipSearchListBean> searchVipList(VipListReqBean reqBean) {
        // This uses the same searchVip endpoint as VipSearchModel.searchVipList, but maps with
        // LimitedQueue(8) instead of LimitedQueue(13).
        Map<String, Object> map = JsonUtils.toMap(reqBean);
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .searchVip(map).map(new LimitedQueue(8)));
    }

    /**
     * 积分兑奖
     */
    @Override
    public final Observable<VipIntegralDumpBean> dumpIntegral(ReqVipIntegralDumpBean reqIntegralDumpBean) {
        Map<String, Object> params = JsonUtils.toMap(reqIntegralDumpBean);
        params.put("token", AppConfig.token);
        // The request goes to vipIntegralDump, not changeIntegral's endpoint. The result has the
        // same type as getIntegralDump but is mapped by ResponseMapperThree(8).
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .vipIntegralDump(params).map(new ResponseMapperThree(8)));
    }

    /**
     * 获取会员详情
     *
     * @param bindCode 绑卡子码
     * @param phone    电话号码
     */
    @Override
    public final Observable<VipSearchDetail> changeCard(String bindCode, String phone) {
        // The request goes to replaceCard with the bind code and phone, and the result is emitted
        // as a VipSearchDetail.
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .replaceCard(AppConfig.token, bindCode, phone).map(new ResponseMapperFour(6)));
    }

    /**
     * 根据刷卡信息获取卡片的绑卡子码，得到会员信息
     */
    @Override
    public final Observable getCardInfo(String cardCode) {
        // The third argument is fixed at "1". The return type is raw, so subscribers get whatever
        // ResponseMapperOne(11) emits with no compile-time element type.
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .vipConfirm(AppConfig.token, cardCode,"1").map(new ResponseMapperOne(11)));
    }

    /**
     * 第一次开卡
     */
    @Override
    public final Observable<VipOpenCardBean> openCard(ReqVipOpenCardBean openVipBean) {
        Map<String, Object> map = JsonUtils.toMap(openVipBean);
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .openCard(map).map(new ResponseMapperThree(7)));
    }

    /**
     * 会员积分兑奖列表
     */
    @Override
    public final Observable<VipChangeIntegralBean> changeIntegralRecord(ReqVipChangeIntegralBean changeIntegralBean) {
        Map<String, Object> map = JsonUtils.toMap(changeIntegralBean);
        map.put("token", AppConfig.token);
        // This takes the same request bean type as changeIntegral but posts to integralReprint,
        // with a different mapper argument.
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .integralReprint(map).map(new ResponseMapperFour(7)));
    }

    /**
     * 退卡补打小票
     */
    @Override
    public final Observable<VipReturnCardBean> reprintReturnCard(String orderId) {
        // The reprint goes through fetchOrderInfo with the order id and a fixed "0". Like
        // returnCard, it maps with ResponseMapperOne(9) into VipReturnCardBean.
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .fetchOrderInfo(AppConfig.token, orderId, "0").map(new ResponseMapperOne(9)));
    }
}
