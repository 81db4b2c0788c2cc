/*
 * Sends gift-certificate requests to the service and returns each result as an RxJava observable.
 * The class has no fields, so every call reads AppConfig.token at the moment it runs.
 * getVipGiftCoupons passes the token and bill number as separate arguments. The select and prepay
 * methods turn their request bean into a map with JsonUtils.toMap and add the token under the key
 * "token". Each service observable is wrapped by a MiscUtils or TextViewUtils helper called with
 * an integer argument, then returned through CommonUtils.observableIO2Main.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.bean.ReqOrderPrepayBean;
import com.garsavel.kpos.bean.ReqVipGiftSelectBean;
import com.garsavel.kpos.bean.VipGiftCouponBean;
import com.garsavel.kpos.contract.GiftCertificateContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class GiftCertificateModel implements GiftCertificateContract$Model {
    @Override
    public final Observable<VipGiftCouponBean> getVipGiftCoupons(String billNo) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(app.log.layout.MiscUtils.wrapObservable(16, apiClient
                .service
                .getVipGiftCoupons(AppConfig.token, billNo)));
    }

    @Override
    public final Observable<VipGiftCouponBean> selectVipGiftCoupons(ReqVipGiftSelectBean reqVipGiftSelectBean) {
        // The token is put after the conversion, so it replaces any "token" entry that came from
        // the bean's fields.
        Map<String, Object> options = JsonUtils.toMap(reqVipGiftSelectBean);
        options.put("token", AppConfig.token);
        return CommonUtils.observableIO2Main(TextViewUtils.convert(20, ApiClient.getInstance()
                .service
                .selectVipGiftCoupons(options)));
    }

    @Override
    public final Observable<GiftInfoBean> prepayGiftOrder(ReqOrderPrepayBean reqOrderPrepayBean) {
        // This builds the map the same way as selectVipGiftCoupons, but the result type is
        // GiftInfoBean rather than VipGiftCouponBean.
        Map<String, Object> options = JsonUtils.toMap(reqOrderPrepayBean);
        options.put("token", AppConfig.token);
        return CommonUtils.observableIO2Main(MiscUtils.transform(17, ApiClient.getInstance()
                .service
                .fetchGiftInfo(options)));
    }
}
