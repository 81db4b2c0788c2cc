/*
 * Declares one request that sends a ReqMsgListBean and emits the message list bean through an
 * RxJava 1 Observable.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.MsgListBean;
import com.garsavel.kpos.bean.ReqMsgListBean;

import app.base.BaseModel;

import rx.Observable;

public interface MessageListContract$Model extends BaseModel {

    Observable<MsgListBean> getMessageList(ReqMsgListBean body);
}
