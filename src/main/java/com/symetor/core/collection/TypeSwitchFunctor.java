/*
 * Combines a Hutool filter, matcher and editor with an RxJava mapping in one class whose type
 * number, fixed at construction, selects each method's behaviour. The accept and match methods
 * test text, characters or addresses, call only casts a value to a response bean class, and edit
 * ignores type altogether. Each method uses a default branch for every type it does not list, so
 * the same number can mean different things in different methods.
 */
package com.symetor.core.collection;

import cn.hutool.core.lang.Editor;
import cn.hutool.core.lang.Filter;
import cn.hutool.core.lang.Matcher;
import cn.hutool.core.util.StrUtil;
import com.garsavel.kpos.bean.AccountPayInfoBean;
import com.garsavel.kpos.bean.AccountPayInfoConfirmBean;
import com.garsavel.kpos.bean.AiDownloadBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.CreditQueryListBean;
import com.garsavel.kpos.bean.ExchangeGoodsDetailInfoBean;
import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.bean.GoodsItemPromote;
import com.garsavel.kpos.bean.IncomeExpenditureFirstListBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.InventorySubmitBean;
import com.garsavel.kpos.bean.InvoiceHistoryOrderListBean;
import com.garsavel.kpos.bean.ItemStockBean;
import com.garsavel.kpos.bean.OrderAllowanceBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.bean.TurnPageBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.bean.WorkplaceBean;

import java.net.Inet4Address;

import rx.functions.Func1;

public final class TypeSwitchFunctor implements Filter, Matcher, Editor, Func1 {

    /**
     * Read by accept, match and call; edit does not use it.
     */
    public final int type;

    @Override
    public final Object edit(Object obj) {
        // The edit method ignores type and keeps the element as it is (ArrayUtil.removeNull).
        return obj;
    }

    @Override
    public final boolean accept(Object obj) {
        // Type 0 keeps non-blank text and type 2 keeps IPv4 addresses (NetUtil.localIpv4s). Every
        // other type expects a Character and keeps one that EscapeUtil escapes: not a letter, a
        // digit or one of *@-_+./. The position of default does not stop type 2 from reaching
        // its own case.
        switch (this.type) {
            case 0:
                return StrUtil.isNotBlank((CharSequence) obj);
            default:
                // Unboxing the Character throws ClassCastException for other objects and
                // NullPointerException for null.
                char c = (Character) obj;
                // For example, '%' and a space are kept, while 'a', '7' and '.' are not.
                return !(Character.isDigit(c) || Character.isLowerCase(c) || Character.isUpperCase(c) || StrUtil.contains("*@-_+./", c));
            case 2:
                // Only the class is checked, so loopback IPv4 addresses are kept too and any IPv6
                // address is dropped.
                return obj instanceof Inet4Address;
        }
    }

    @Override // rx.functions.Func1
    public final Object call(Object t) {
        // Each listed type casts to its bean class and returns the same object; a wrong value
        // throws ClassCastException and null passes. Types 0 to 5 and any number above 28 fall to
        // the BaseBean cast.
        switch (this.type) {
            case 6:
                return (BaseBean) t;
            case 7:
                return (AccountPayInfoConfirmBean) t;
            case 8:
                return (AccountPayInfoBean) t;
            case 9:
                return (ItemStockBean) t;
            case 10:
                return (BaseBean) t;
            case 11:
                return (GiftInfoBean) t;
            case 12:
                return (CreditQueryListBean) t;
            case 13:
                return (AiDownloadBean) t;
            case 14:
                return (ExchangeGoodsDetailInfoBean) t;
            case 15:
                return (OrderAllowanceBean) t;
            case 16:
                return (WorkplaceBean) t;
            case 17:
                return (GiftInfoBean) t;
            case 18:
                return (GoodsItemPromote) t;
            case 19:
                return (BaseBean) t;
            case 20:
                return (BaseBean) t;
            case 21:
                return (IncomeExpenditureFirstListBean) t;
            case 22:
                return (InputBean) t;
            case 23:
                return (InputBean) t;
            case 24:
                return (TurnPageBean) t;
            case 25:
                return (UpdateItemBean) t;
            case 26:
                return (TabsResultBean) t;
            case 27:
                return (InventorySubmitBean) t;
            case 28:
                return (InvoiceHistoryOrderListBean) t;
            default:
                return (BaseBean) t;
        }
    }

    public TypeSwitchFunctor(int type) {
        this.type = type;
    }

    @Override
    public final boolean match(Object obj) {
        switch (this.type) {
            case 1:
                // Type 1 tests a single Character with isLetter, which also accepts non-Latin
                // letters; a non-Character throws ClassCastException.
                return Character.isLetter(((Character) obj).charValue());
            default:
                // Other types accept any non-empty text, so " " matches but "" and null do not.
                return StrUtil.isNotEmpty((CharSequence) obj);
        }
    }
}
