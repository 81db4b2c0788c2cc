/*
 * Abstract presenter pairing OtherDeviceCallback with the other device model; subclasses implement
 * loadOtherDevice.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.OtherDeviceCallback;

import app.base.BasePresenter;

public abstract class OtherDeviceContract$Presenter extends BasePresenter<OtherDeviceCallback, OtherDeviceContract$Model>{
    public abstract void loadOtherDevice(String operate, String reqData);
}
