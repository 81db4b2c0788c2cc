/*
 * Passes cart navigation options between screens; is_shift is a boolean that defaults to false,
 * and the rest are Strings that default to null.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class ShopCartParams implements Serializable {
    public boolean is_shift;//是否跳转带动画效果
    public String is_return_re_add_cart;//下一个界面回来是否需要重新调用购物车接口
    public String now;//是否现在跳转还是x秒
    public String payWarnStr;//支付预警信息
}
