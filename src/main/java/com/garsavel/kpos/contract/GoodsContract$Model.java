/*
 * Declares goods lookup requests, each returning an RxJava 1 Observable. The three searches share
 * GoodsSearchBean as their result, while the stock and promotion queries for one item return their
 * own bean types.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.GoodsItemPromote;
import com.garsavel.kpos.bean.GoodsSearchBean;
import com.garsavel.kpos.bean.ItemStockBean;

import app.base.BaseModel;

import rx.Observable;

public interface GoodsContract$Model extends BaseModel {
    Observable<GoodsSearchBean> searchGoods(String searchData, String searchType);

    Observable<ItemStockBean> getItemStock(String item);

    Observable<GoodsSearchBean> searchGoodsByKeyword(String searchData);

    Observable<GoodsSearchBean> searchGoodsByBarcode(String barcode);

    Observable<GoodsItemPromote> getGoodsPromotion(String itemId);
}
