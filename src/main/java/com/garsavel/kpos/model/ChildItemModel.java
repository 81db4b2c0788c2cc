/*
 * Loads the child items of the item with the given id, sending the current AppConfig.token, and
 * returns the service reply wrapped by TextViewUtils and composed by CommonUtils.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.ChildItemResultBean;
import com.garsavel.kpos.contract.ChildItemContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class ChildItemModel implements ChildItemContract$Model {

    @Override
    public final Observable<ChildItemResultBean> getChildItems(String id) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(TextViewUtils.wrapObservable(14, client.service.getChildItems(AppConfig.token,id)));
    }
}
