/*
 * Packs several small callbacks into one class whose type number, fixed at construction, selects
 * what each method does: a Hutool filter, matcher, editor and hash, an RxJava mapping, and a
 * switch listener. Each method reads only the type values it tests and sends all others to its
 * default branch, so one instance is meaningful only for the callbacks it was created for. The
 * single call method serves both Func1 interfaces, Hutool's and RxJava's, because they declare the
 * same signature.
 */
package com.symetor.core.collection;

import android.view.View;

import app.ui.window.EventBusHelper;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.SpUtils;
import cn.hutool.core.lang.Editor;
import cn.hutool.core.lang.Filter;
import cn.hutool.core.lang.Matcher;
import cn.hutool.core.lang.func.Func1;
import cn.hutool.core.lang.hash.Hash32;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.HashUtil;
import cn.hutool.core.util.StrUtil;
import com.garsavel.kpos.bean.AccountPayInfoBean;
import com.garsavel.kpos.bean.AuthorizeBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ChildItemResultBean;
import com.garsavel.kpos.bean.DownloadStudyListBean;
import com.garsavel.kpos.bean.ExchangeGiftConfirmBean;
import com.garsavel.kpos.bean.ExchangeGiftGroupBean;
import com.garsavel.kpos.bean.GoodsSearchBean;
import com.garsavel.kpos.bean.IncomeExpenditureDetailBean;
import com.garsavel.kpos.bean.IncomeExpenditureSecondBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.InventoryExitBean;
import com.garsavel.kpos.bean.InventoryNewBean;
import com.garsavel.kpos.bean.OperateWorkplaceBean;
import com.garsavel.kpos.bean.QueryPresetItemBean;
import com.garsavel.kpos.bean.RespFacePrePay;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.bean.VipGiftCouponBean;
import com.garsavel.kpos.v2.view.V2SwitchButton;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Map;

public final class SwitchFunctor implements Filter, Func1, Hash32, Editor, Matcher, V2SwitchButton.OnCheckedChangeListener, rx.functions.Func1 {

    /**
     * Read by edit, match, call and accept; hash32 and onCheckedChanged ignore it.
     */
    public final int type;

    @Override
    public final int hash32(Object obj) {
        // The hash ignores type: ConsistentHash's default, the FNV hash of the text.
        return HashUtil.fnvHash(obj.toString());
    }

    @Override
    public final Object edit(Object obj) {
        // Type 3 expects a Map.Entry and swaps its key and value (MapUtil.reverse), and every
        // other type expects a String and turns null into "" (ArrayUtil.nullToEmpty).
        switch (this.type) {
            case 3:
                // For example, the entry with key "a" and value 1 comes back as a new entry with
                // key 1 and value "a"; this code does not modify the entry it was given.
                return MapUtil.entry(((Map.Entry) obj).getValue(), ((Map.Entry) obj).getKey());
            default:
                // A null string becomes "", any other string is returned unchanged, and a
                // non-String argument throws ClassCastException.
                return StrUtil.nullToEmpty((String) obj);
        }
    }

    @Override
    public final boolean match(Object obj) {
        // Type 5 accepts any non-null object, while every other type expects text and rejects
        // null, empty and whitespace-only values, so "  " passes for type 5 but fails otherwise.
        switch (this.type) {
            case 5:
                return obj != null;
            default:
                return StrUtil.isNotBlank((CharSequence) obj);
        }
    }

    @Override // com.garsavel.kpos.v2.view.V2SwitchButton.OnCheckedChangeListener
    public final void onCheckedChanged(View view, boolean isChecked) {
        // The stored int and the posted string come from the same flag, so the persisted setting
        // and the event always agree; the view argument is not used.
        SpUtils.putInt2(isChecked ? 1 : 0, "auto_print_switch");
        EventBusHelper.post(new EventBusMessageBean<>("takeout_pause_auto_print", isChecked ? "1" : "0"));
    }

    @Override // rx.functions.Func1
    public final Object call(Object t) {
        // Type 1 passes the value through untouched; every other type only casts it to a response
        // bean class and returns the same object, so a mismatched value throws ClassCastException
        // and null passes any cast. Unlisted types, including 0, fall to the TabsResultBean cast.
        switch (this.type) {
            case 1:
                return t;
            case 9:
                return (BaseBean) t;
            case 10:
                return (BaseBean) t;
            case 11:
                return (AccountPayInfoBean) t;
            case 12:
                return (QueryPresetItemBean) t;
            case 13:
                return (AuthorizeBean) t;
            case 14:
                return (ChildItemResultBean) t;
            case 15:
                return (BaseBean) t;
            case 16:
                return (DownloadStudyListBean) t;
            case 17:
                return (BaseBean) t;
            case 18:
                return (RespFacePrePay) t;
            case 19:
                return (OperateWorkplaceBean) t;
            case 20:
                return (VipGiftCouponBean) t;
            case 21:
                return (GoodsSearchBean) t;
            case 22:
                return (ExchangeGiftGroupBean) t;
            case 23:
                return (ExchangeGiftConfirmBean) t;
            case 24:
                return (IncomeExpenditureDetailBean) t;
            case 25:
                return (IncomeExpenditureSecondBean) t;
            case 26:
                return (InputBean) t;
            case 27:
                return (InventoryNewBean) t;
            case 28:
                return (InventoryExitBean) t;
            default:
                return (TabsResultBean) t;
        }
    }

    @Override
    public final Object callWithRuntimeException(Object t) {
        // Calls this functor itself, so the switch in call decides the result.
        return Func1.super.callWithRuntimeException(t);
    }

    public SwitchFunctor(int type) {
        this.type = type;
    }

    @Override
    public final boolean accept(Object obj) {
        // Type 0 keeps non-empty text, and every other type expects an InetAddress and keeps a
        // non-loopback IPv4 address (NetUtil.getLocalhost's filter).
        switch (this.type) {
            case 0:
                return StrUtil.isNotEmpty((CharSequence) obj);
            default:
                // The cast runs before the instanceof test, so a non-InetAddress throws instead of
                // being rejected; an IPv6 address is rejected even when it is not loopback.
                return !((InetAddress) obj).isLoopbackAddress() && obj instanceof Inet4Address;
        }
    }
}
