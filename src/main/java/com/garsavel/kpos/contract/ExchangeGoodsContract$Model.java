/*
 * Model interface with five exchange-goods calls, each returning an RxJava 1 Observable of a typed
 * bean; every argument is a String.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ExchangeGoodsDetailInfoBean;
import com.garsavel.kpos.bean.ExchangeGoodsInfoBean;
import com.garsavel.kpos.bean.ExchangeInputBean;
import com.garsavel.kpos.bean.RespExchangeCashConfirmBean;

import app.base.BaseModel;

import rx.Observable;

public interface ExchangeGoodsContract$Model extends BaseModel {
    Observable<ExchangeInputBean> getExchangeInput(String type, String statOrder);

    Observable<ExchangeGoodsInfoBean> getExchangeGoodsInfo(String statOrder, String goodsNo);

    /**
     * Takes no arguments, unlike getExchangeGoodsInfo, which is keyed by statOrder and goodsNo.
     */
    Observable<ExchangeGoodsDetailInfoBean> getExchangeGoodsDetail();

    Observable<RespExchangeCashConfirmBean> confirmExchangeCash(String amount);

    Observable<BaseBean> cancelExchangeGoods(String statOrder);
}
