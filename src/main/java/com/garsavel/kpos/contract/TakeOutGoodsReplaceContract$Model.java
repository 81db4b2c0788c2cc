/*
 * Declares the steps for replacing goods in a take-out order. It reads the replace result, a price
 * range and candidate goods, then submits the replacement, and every call takes only plain
 * strings.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

public interface TakeOutGoodsReplaceContract$Model extends BaseModel {
    rx.Observable<com.garsavel.kpos.bean.TakeOutGoodsReplaceResultBean> getReplaceGoodsResult(String str);

    rx.Observable<com.garsavel.kpos.bean.TakeOutGoodsReplacePriceRangeResultBean> getReplacePriceRange(String str, String str2);

    rx.Observable<com.garsavel.kpos.bean.TakeOutQueryGoodsResultBean> queryReplaceGoods(String str);

    rx.Observable<com.garsavel.kpos.bean.BaseBean> submitGoodsReplace(String str);
}
