/*
 * Requests one page of the message list as an Rx observable, building the posted map by hand from
 * the paging fields and the current AppConfig.token.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.MsgListBean;
import com.garsavel.kpos.bean.ReqMsgListBean;
import com.garsavel.kpos.contract.MessageListContract$Model;

import java.util.HashMap;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class MessageListModel implements MessageListContract$Model {
    @Override
    public Observable<MsgListBean> getMessageList(ReqMsgListBean requestBean) {
        // Only current_page and page_count are read from the bean, and a null requestBean throws a
        // NullPointerException before any request is built.
        HashMap<String, Object> postData = new HashMap<>();
        postData.put("token", AppConfig.token);
        postData.put("current_page", requestBean.current_page);
        postData.put("page_count", requestBean.page_count);
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(5, ApiClient.getInstance().service.getMessageList(postData)));
    }

}
