/*
 * Sends member lookups, payments, gift-coupon and top-item queries, and password resets through
 * the shared ApiClient service. Six methods flatten a request bean with JsonUtils.toMap and add
 * AppConfig.token. getGiftCoupon passes the token and card code as arguments. getSureInfo reads no
 * token at all and forwards its three strings as given. Each result is mapped by its own mapper
 * instance and wrapped by CommonUtils.composeObservable, with no state shared between calls.
 */
package com.garsavel.kpos.model;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqFullPayBean;
import com.garsavel.kpos.bean.ReqResetVipPwdBean;
import com.garsavel.kpos.bean.ReqTopItemBean;
import com.garsavel.kpos.bean.ReqVipDetailBean;
import com.garsavel.kpos.bean.ReqVipPayBean;
import com.garsavel.kpos.bean.RespTopItemBean;
import com.garsavel.kpos.bean.VipGiftCouponBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.bean.VipSureBean;
import com.garsavel.kpos.contract.VipSearchContract$Model;

import java.util.Map;

import app.casting.ResponseMapperOne;
import app.casting.LimitedQueue;
import app.casting.ResponseMapperThree;
import app.casting.ResponseMapperFour;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class VipSearchModel implements VipSearchContract$Model {
    /**
     * 全额抵扣
     */
    @Override
    public final Observable fullPay(ReqFullPayBean bean) {
        // The return type is raw, so subscribers get whatever ResponseMapperOne(15) emits with no
        // compile-time element type.
        Map<String, Object> map = JsonUtils.toMap(bean);
        // This put comes after toMap so the session token replaces any "token" the bean produced.
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .postFullPay(map).map(new ResponseMapperOne(15)));
    }

    /**
     * 会员POS卡确认
     */
    @Override
    public final Observable<VipSureBean> getSureInfo(String bindCode, String sfbStr, String uId) {
        // The three values go out as token, code and scene; callers pass AppConfig.token first.
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .vipConfirm(bindCode, sfbStr, uId).map(new ResponseMapperOne(14)));
    }

    /**
     * 获取赠送券信息
     *
     * @return observable
     */
    @Override
    public final Observable<VipGiftCouponBean> getGiftCoupon(String vipCardCode) {
        // The token and card code are sent as two arguments, not as a map. An empty card code is
        // not checked here.
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .getVipGiftCoupons(AppConfig.token, vipCardCode).map(new ResponseMapperFour(11)));
    }

    /**
     * Posts a member payment built from the request bean plus the token, mapped by
     * ResponseMapperFour(10) into a VipPayBean.
     */
    @Override
    public final Observable<VipPayBean> vipPay(ReqVipPayBean bean) {
        Map<String, Object> map = JsonUtils.toMap(bean);
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .payOrder(map).map(new ResponseMapperFour(10)));
    }

    /**
     * 查询单笔详情
     */
    @Override
    public final Observable<VipSearchDetail> getVipDetail(ReqVipDetailBean reqBean) {
        Map<String, Object> map = JsonUtils.toMap(reqBean);
        map.put("token", AppConfig.token);
        // This maps with ResponseMapperThree(11), while editVipInfo and changeCard use other
        // mappers for the same VipSearchDetail type.
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .vipDetail(map).map(new ResponseMapperThree(11)));
    }

    /**
     * 获取推荐订单
     */
    @Override
    public final Observable<RespTopItemBean> getTopItems(ReqTopItemBean reqItemBean) {
        Map<String, Object> map = JsonUtils.toMap(reqItemBean);
        map.put("token", AppConfig.token);
        // The bean map goes to addVipTopItems, and the result is emitted as a RespTopItemBean.
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .addVipTopItems(map).map(new LimitedQueue(12)));
    }

    /**
     * 会员信息查询/顾客信息查询
     */
    @Override
    public final Observable<VipSearchListBean> searchVipList(VipListReqBean reqBean) {
        Map<String, Object> map = JsonUtils.toMap(reqBean);
        map.put("token", AppConfig.token);
        // This uses the same endpoint as VipOperateModel.searchVipList but a different mapper,
        // LimitedQueue(13).
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .searchVip(map).map(new LimitedQueue(13)));
    }

    /**
     * 重置密码
     */
    @Override
    public final Observable<BaseBean> resetPassword(ReqResetVipPwdBean reqResetVipPwdBean) {
        Map<String, Object> map = JsonUtils.toMap(reqResetVipPwdBean);
        map.put("token", AppConfig.token);
        // The reset request goes to resetPassword, and its result is emitted as a BaseBean.
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .resetPassword(map).map(new ResponseMapperThree(10)));
    }
}
