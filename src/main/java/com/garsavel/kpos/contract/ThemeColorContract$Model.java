/*
 * Single call that fetches theme colour data as a raw, untyped Observable.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

import rx.Observable;

public interface ThemeColorContract$Model extends BaseModel {
    Observable getThemeColor(String str);
}
