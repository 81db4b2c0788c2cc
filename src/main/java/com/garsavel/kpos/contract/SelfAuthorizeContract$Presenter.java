/*
 * Abstract presenter pairing BaseNotifyCallback as its view with the self authorize model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.BaseNotifyCallback;

import app.base.BasePresenter;

public abstract class SelfAuthorizeContract$Presenter extends BasePresenter<BaseNotifyCallback, SelfAuthorizeContract$Model>{
}
