/*
 * Handles goods replacement for take-out orders. It reads replacement results for one order, for a
 * price range, or for a keyword search, and submits a replacement. Each of these is one service
 * call that carries the current AppConfig.token, and each reply is returned through
 * CommonUtils.wrap.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.TakeOutGoodsReplacePriceRangeResultBean;
import com.garsavel.kpos.bean.TakeOutGoodsReplaceResultBean;
import com.garsavel.kpos.bean.TakeOutQueryGoodsResultBean;
import com.garsavel.kpos.contract.TakeOutGoodsReplaceContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class TakeOutGoodsReplaceModel implements TakeOutGoodsReplaceContract$Model {
    /**
     * Sends takeOutID after the token; the reply goes through mapResult into a
     * TakeOutGoodsReplaceResultBean.
     */
    @Override
    public final Observable<TakeOutGoodsReplaceResultBean> getReplaceGoodsResult(String takeOutID) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResult(23, client.service.getReplaceGoodsResult(AppConfig.token, takeOutID)));
    }

    /**
     * priceFrom and priceTo are sent as text in that order, unparsed, so their format is up to the
     * caller.
     */
    @Override
    public final Observable<TakeOutGoodsReplacePriceRangeResultBean> getReplacePriceRange(String priceFrom, String priceTo) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(TextViewUtils.mapResponse(23, client.service.getReplacePriceRange(AppConfig.token, priceFrom, priceTo)));
    }

    /**
     * Sends the search key as given after the token; the reply is a TakeOutQueryGoodsResultBean.
     */
    @Override
    public final Observable<TakeOutQueryGoodsResultBean> queryReplaceGoods(String key) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResponse(26, client.service.queryReplaceGoods(AppConfig.token, key)));
    }

    /**
     * data is a single String sent as given after the token; it is built by the caller, not here.
     */
    @Override
    public final Observable<BaseBean> submitGoodsReplace(String data) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(app.log.layout.MiscUtils.mapResponse(25, client.service.submitGoodsReplace(AppConfig.token, data)));
    }
}
