/*
 * Presenter base type that binds ShareDeviceCallback as the view and the device-sharing Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.ShareDeviceCallback;

import app.base.BasePresenter;

public abstract class ShareDeviceInfoContract$Presenter extends BasePresenter<ShareDeviceCallback, ShareDeviceInfoContract$Model> {
}
