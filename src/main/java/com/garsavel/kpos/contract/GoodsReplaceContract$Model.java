/*
 * Declares exchange-gift requests for replacing goods, each returning an RxJava 1 Observable of a
 * bean. Some requests send typed request beans and others send plain strings. replaceGoodsItem and
 * validateExchangeGift return the generic BaseBean rather than a dedicated result type.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ExchangeGiftBean;
import com.garsavel.kpos.bean.ExchangeGiftConfirmBean;
import com.garsavel.kpos.bean.ExchangeGiftGroupBean;
import com.garsavel.kpos.bean.ExchangeGiftItemBean;
import com.garsavel.kpos.bean.ReqExchangeGiftItemBean;
import com.garsavel.kpos.bean.ReqExchangeGiftItemListQtyBean;

import app.base.BaseModel;

import rx.Observable;

public interface GoodsReplaceContract$Model extends BaseModel {
    Observable<ExchangeGiftBean> getExchangeGift(String itemsFlag, String orderId);

    Observable<ExchangeGiftItemBean> getExchangeGiftItem(ReqExchangeGiftItemBean body);

    Observable<BaseBean> replaceGoodsItem(String data, String method);

    Observable<ExchangeGiftGroupBean> getExchangeGiftGroup(String prevOrderId);

    Observable<ExchangeGiftConfirmBean> confirmExchangeGift(String requestData, String flag);

    Observable<BaseBean> validateExchangeGift(String requestData, String prevOrderId);

    /**
     * Sends a typed quantity request but returns the same ExchangeGiftBean type as
     * getExchangeGift.
     */
    Observable<ExchangeGiftBean> submitExchangeGiftItemQty(ReqExchangeGiftItemListQtyBean body);
}
