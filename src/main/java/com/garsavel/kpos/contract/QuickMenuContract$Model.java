/*
 * Declares one model query that takes a quick menu request bean and emits the quick menu result.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.QuickMenuBean;
import com.garsavel.kpos.bean.ReqQuickMenuBean;

import app.base.BaseModel;

import rx.Observable;

public interface QuickMenuContract$Model extends BaseModel{
  Observable<QuickMenuBean> queryQuickMenu(ReqQuickMenuBean queryQuickMenuBean);
}
