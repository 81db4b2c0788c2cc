/*
 * Abstract presenter base that pairs MainSettingCallback with the middle model interface.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.MainSettingCallback;

import app.base.BasePresenter;

public abstract class MiddleContract$Presenter
        extends BasePresenter<MainSettingCallback, MiddleContract$Model> {
}
