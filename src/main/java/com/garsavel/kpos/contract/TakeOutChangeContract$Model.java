/*
 * Declares two update calls for take-out orders: one for a whole order with five string arguments
 * and one for an item with four.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

public interface TakeOutChangeContract$Model extends BaseModel {
    rx.Observable<com.garsavel.kpos.bean.BaseBean> changeTakeOutOrder(String str, String str2, String str3, String str4, String str5);
    rx.Observable<com.garsavel.kpos.bean.BaseBean> changeTakeOutItem(String str, String str2, String str3, String str4);
}
