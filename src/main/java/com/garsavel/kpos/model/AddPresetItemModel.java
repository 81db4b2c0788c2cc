/*
 * Queries preset items by tag, adds a preset item and looks up an item's stock through ApiClient's
 * service, returning each reply as an Observable.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.AddPresetItemBean;
import com.garsavel.kpos.bean.ItemStockBean;
import com.garsavel.kpos.bean.QueryPresetItemBean;
import com.garsavel.kpos.contract.AddPresetItemContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class AddPresetItemModel implements AddPresetItemContract$Model{
    @Override
    public final Observable<QueryPresetItemBean> queryPresetItem(String tagId, String tagName, String tagCode) {
        ApiClient client = ApiClient.getInstance();
        // Unlike getItemStock, the preset query sends only the tag id, name and code, with no
        // AppConfig.token.
        return CommonUtils.composeObservable(TextViewUtils.wrapObservable(12, client.service.queryPresetItem(tagId,tagName,tagCode)));
    }

    @Override
    public final Observable<AddPresetItemBean> addPresetItem(String tagName, String itemName, String itemPrice, String itemCode, String itemDesc) {
        ApiClient client = ApiClient.getInstance();
        // The five strings, including the price, go through as given; no token is attached here
        // either.
        return CommonUtils.composeObservable(app.log.layout.MiscUtils.wrapObservable(8, client.service.addPresetItem(tagName,itemName,itemPrice,itemCode,itemDesc)));
    }

    @Override
    public final Observable<ItemStockBean> getItemStock(String itemId) {
        ApiClient client = ApiClient.getInstance();
        // Stock lookup is the one call in this class that sends AppConfig.token, ahead of the item
        // id.
        return CommonUtils.composeObservable(MiscUtils.wrapRequest(9, client.service.getItemStock(AppConfig.token,itemId)));
    }
}
