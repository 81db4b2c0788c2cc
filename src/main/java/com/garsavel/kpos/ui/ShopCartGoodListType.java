/*
 * Gson type token that keeps the element type of an ArrayList of ShopCartGoodBean.
 */
package com.garsavel.kpos.ui;

import com.google.gson.reflect.TypeToken;
import com.garsavel.kpos.bean.ShopCartGoodBean;

import java.util.ArrayList;

class ShopCartGoodListType extends TypeToken<ArrayList<ShopCartGoodBean>> {
    public ShopCartGoodListType() {}
}
