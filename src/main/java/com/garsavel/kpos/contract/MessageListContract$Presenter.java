/*
 * Abstract presenter base that pairs MsgListCallback with the message-list model interface.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.MsgListCallback;

import app.base.BasePresenter;

public abstract class MessageListContract$Presenter
        extends BasePresenter<MsgListCallback, MessageListContract$Model> {
}
