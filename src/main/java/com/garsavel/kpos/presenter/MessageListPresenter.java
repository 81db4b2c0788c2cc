package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.MessageListContract$Presenter;

/**
 * 消息
 */
public class MessageListPresenter extends MessageListContract$Presenter {



}
