/*
 * Captures List<TakeoutPrintContentBean> as a Gson TypeToken, so getType() keeps the element type.
 */
package com.garsavel.kpos.utils;

import com.google.gson.reflect.TypeToken;
import com.garsavel.kpos.bean.TakeoutPrintContentBean;

import java.util.List;

// 匿名内部类继承 TypeToken，只用于 Gson 的泛型解析
class TakeoutPrintContentListType extends TypeToken<List<TakeoutPrintContentBean>> {
    public TakeoutPrintContentListType() {}
}
