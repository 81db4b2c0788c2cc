/*
 * Looks up goods by code pair, keyword or barcode, and reads an item's stock and promotion. Each
 * method takes the ApiClient singleton and calls one service endpoint, passing AppConfig.token
 * first and the caller's strings after it. The observable is wrapped by a MiscUtils or
 * TextViewUtils helper with an integer argument and returned through
 * CommonUtils.observableIO2Main. No state is kept between calls. The three search methods share
 * the GoodsSearchBean result type, so one handler can take any of them.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.GoodsItemPromote;
import com.garsavel.kpos.bean.GoodsSearchBean;
import com.garsavel.kpos.bean.ItemStockBean;
import com.garsavel.kpos.contract.GoodsContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

/**
 * 商品的数据处理
 */
public class GoodsModel implements GoodsContract$Model {
    @Override
    public final Observable<GoodsSearchBean> searchGoods(String c, String g) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(app.log.layout.MiscUtils.wrapObservable(17, apiClient
                .service
                .searchGoods(AppConfig.token, c, g)));
    }

    @Override
    public final Observable<ItemStockBean> getItemStock(String itemId) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.convert(19, apiClient
                .service
                .getItemStock(AppConfig.token, itemId)));
    }

    @Override
    public final Observable<GoodsSearchBean> searchGoodsByKeyword(String keyword) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(TextViewUtils.convert(21, apiClient
                .service
                .searchGoodsByKeyword(AppConfig.token, keyword)));
    }

    @Override
    public final Observable<GoodsSearchBean> searchGoodsByBarcode(String barcode) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.convert(20, apiClient
                .service
                .searchGoodsByBarcode(AppConfig.token, barcode)));
    }

    @Override
    public final Observable<GoodsItemPromote> getGoodsPromotion(String itemId) {
        ApiClient apiClient = ApiClient.getInstance();
        return CommonUtils.observableIO2Main(MiscUtils.transform(18, apiClient
                .service
                .getGoodsPromotion(AppConfig.token, itemId)));
    }
}
