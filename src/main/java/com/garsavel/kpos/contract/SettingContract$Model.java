/*
 * Declares one model query that loads settings for a given query mode.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.SettingBean;

import app.base.BaseModel;

import rx.Observable;

public interface SettingContract$Model extends BaseModel{
  Observable<SettingBean> querySettingInfo(String queryMode);
}
