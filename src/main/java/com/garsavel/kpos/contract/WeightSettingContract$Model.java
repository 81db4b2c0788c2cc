/*
 * Declares one call that fetches weight settings as an untyped Observable.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

import rx.Observable;

public interface WeightSettingContract$Model extends BaseModel {

    Observable getWeightSetting(String onlineFlag);
}
