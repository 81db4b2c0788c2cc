/*
 * Model interface with three RxJava 1 calls: query preset items, add one, and fetch stock for an
 * itemId.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.AddPresetItemBean;
import com.garsavel.kpos.bean.ItemStockBean;
import com.garsavel.kpos.bean.QueryPresetItemBean;

import app.base.BaseModel;

import rx.Observable;

public interface AddPresetItemContract$Model extends BaseModel {
    Observable<QueryPresetItemBean> queryPresetItem(String queryAllItem, String itemFilter, String isAi);

    /**
     * Quantity and the close and isAi flags are all passed as Strings.
     */
    Observable<AddPresetItemBean> addPresetItem(String itemId, String itemCode, String quantity, String close, String isAi);

    Observable<ItemStockBean> getItemStock(String itemId);
}
