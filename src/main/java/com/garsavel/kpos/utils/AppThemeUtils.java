/*
 * Maps stored settings and config fields to UI resources: drawables, pixel sizes, grid shapes and
 * skin packages. Theme and language choices live in two shared static lists. getThemeList and
 * getLanguageList fill them lazily with labels resolved at fill time, and switchLanguage empties
 * both after changing the locale so the next read rebuilds them in the new language.
 * getCurrentTheme reads the stored color tag and feeds isNewThemeStyle, which switches the column
 * and offset math between two layouts. Many of the trailing methods are plain aliases that route
 * named UI slots to the shared size and lookup getters.
 */
package com.garsavel.kpos.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import api.AppConfig;
import app.base.AppContextHolder;
import app.text.SkinLoadListener;
import app.util.NumberUtils;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.ScreenUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.hjq.language.LocaleContract;
import com.hjq.language.MultiLanguages;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.RegisterPosInfoBean;
import com.garsavel.kpos.bean.SettingLanguageBean;
import com.garsavel.kpos.bean.SettingThemeBean;

import java.util.ArrayList;
import java.util.Locale;

import skin.support.SkinCompatManager;

/**
 * @desc 主题工具类
 */
public final class AppThemeUtils {

    /**
     * Shared, mutable cache of theme entries. It is empty until getThemeList fills it and is
     * emptied again by switchLanguage, so reading the field directly instead of through the getter
     * can see an empty list.
     */
    public static final ArrayList<SettingThemeBean> themeList = new ArrayList<>();
    /**
     * Shared, mutable cache of language entries. getLanguageList fills it lazily and
     * switchLanguage empties it, just as it does for themeList.
     */
    public static final ArrayList<SettingLanguageBean> languageList = new ArrayList<>();

    public static boolean isChineseLanguage() {
        // Locale.CHINESE.getLanguage() is "zh". It serves both as the expected value and as the
        // default, so a device with nothing saved under "sp_lang" counts as Chinese.
        return TextUtils.equals(Locale.CHINESE.getLanguage(), SpUtils.getStringOrDefault("sp_lang", Locale.CHINESE.getLanguage()));
    }
    public static boolean switchLanguage(String langId) {
        String logTag = "loadLanguage";
        LogUtils2.logWithTag(logTag, "langId:" + langId);
        boolean isSuccess;
        // "auto" clears the app-level override through MultiLanguages instead of picking an entry
        // from the list, so no list lookup happens on this path.
        if(TextUtils.equals("auto", langId)) {
            isSuccess = MultiLanguages.clearAppLanguage(AppContextHolder.instance);
        } else {
            if(TextUtils.isEmpty(langId)) {
                // An empty or null id falls back to the Chinese code, so it resolves to the first
                // entry of the language list.
                langId = Locale.CHINESE.getLanguage();
            }
            SettingLanguageBean target = null;
            // This is a linear scan by langId, and the first match wins. With the two built-in
            // entries, "zh" selects the simplified Chinese locale and "en" selects the English
            // one.
            for (SettingLanguageBean languageBean : getLanguageList()) {
                if (TextUtils.equals(langId, languageBean.langId)) {
                    target = languageBean;
                    break;
                }
            }
            isSuccess = MultiLanguages.setAppLanguage(AppContextHolder.instance, target.locale);
        }
        // The lists are cleared after every switch attempt, whether or not it succeeded, because
        // their labels come from getStringRes at fill time. The next getLanguageList or
        // getThemeList call rebuilds them with strings for the active locale.
        getLanguageList().clear();
        getThemeList().clear();
        return isSuccess;
    }

    public static @DrawableRes int getLogoRes() {
        @DrawableRes int res = R.mipmap.icon_login;
        // The registration info is stored as JSON under "sp_register_pos_info". A missing or
        // unparsable entry, or an empty erpNo, leaves erpNo as "", which matches no case and keeps
        // the icon_login fallback.
        RegisterPosInfoBean bean = (RegisterPosInfoBean) JsonUtils.fromJson(SpUtils.getString("sp_register_pos_info"), RegisterPosInfoBean.class);
        // Starting from "" instead of the bean value keeps the string switch below from ever
        // receiving null, which would throw.
        String erpNo = "";
        if (bean != null && !TextUtils.isEmpty(bean.erpNo)) {
            erpNo = bean.erpNo;
        }
        switch (erpNo) {
            case "zhihaijing":
                res = R.drawable.ic_logo_zhihaijing;
                break;

            case "yuyun":
                res = R.drawable.ic_logo_yuyun;
                break;

            case "yunfan":
                res = R.drawable.ic_logo_yunfan;
                break;

            case "kmadv":
                res = R.drawable.ic_logo_yushang;
                break;

            case "yunjing":
                res = R.drawable.ic_logo_yunjing;
                break;
        }
        return res;
    }

    public static @DrawableRes int getNightLogoRes() {
        @DrawableRes int res = R.mipmap.icon_login;
        // This uses the same registration lookup and fallback as getLogoRes, but each of the five
        // matched erpNo values maps to its night-variant drawable instead.
        RegisterPosInfoBean bean = (RegisterPosInfoBean) JsonUtils.fromJson(SpUtils.getString("sp_register_pos_info"), RegisterPosInfoBean.class);
        String erpNo = "";
        if (bean != null && !TextUtils.isEmpty(bean.erpNo)) {
            erpNo = bean.erpNo;
        }
        switch (erpNo) {
            case "zhihaijing":
                res = R.drawable.ic_logo_zhihaijing_night;
                break;

            case "yuyun":
                res = R.drawable.ic_logo_yuyun_night;
                break;

            case "yunfan":
                res = R.drawable.ic_logo_yunfan_night;
                break;

            case "kmadv":
                res = R.drawable.ic_logo_yushang_night;
                break;

            case "yunjing":
                res = R.drawable.ic_logo_yunjing_night;
                break;
        }
        return res;
    }

    public static @DrawableRes int getPayIcon(String tcTraMain, boolean isSelected) {
        // Codes not listed return 0, which is not a valid drawable id, so callers have to treat 0
        // as "no icon". tcTraMain must be non-null, because a Java switch on a null String throws
        // NullPointerException.
        @DrawableRes int resId = 0;
        switch (tcTraMain) {
            case "05":
            case "25": // 现金
                resId = R.drawable.v2_icon_cash_pay;
                break;
            case "50":
            case "51":
            case "52":
            case "56":
            case "50.2":
                resId = R.drawable.v2_icon_ying_pay;
                break;
            case "31":
                resId = R.drawable.v2_ic_groupon;
                break;
            case "32":
                resId = R.drawable.ic_vip_union_pay;
                break;
            case "70":
                resId = R.drawable.v2_icon_zp;
                break;
            case "40": // 会员支付
                resId = R.drawable.v2_icon_vip_pay;
                break;
            case "45":
                resId = R.drawable.v2_ic_coupon_ticket;
                break;
            case "60":
                resId = R.drawable.v2_icon_quan;
                break;
            case "90":
                resId = R.drawable.v2_ic_vip_hang;
                break;
            case "100": // 多币种
                resId = R.drawable.v2_ic_multi_currency;
                break;
            // isSelected only matters for the five "31.x" codes, which each have a selected and an
            // unselected drawable. Every other code ignores it and returns the same icon in both
            // states.
            case "31.1"://团购  抖音
                resId = isSelected ? R.drawable.v2_ic_tiktok_selected : R.drawable.v2_ic_tiktok;
                break;
            case "31.2"://团购  美团大众
                resId = isSelected ? R.drawable.v2_ic_meitu_dazhong_selected : R.drawable.v2_ic_meitu_dazhong;
                break;
            case "31.3"://团购  口碑
                resId = isSelected ? R.drawable.v2_ic_koubei_selected : R.drawable.v2_ic_koubei;
                break;
            case "31.4"://团购  快手
                resId = isSelected ? R.drawable.v2_ic_kuaishou_selected : R.drawable.v2_ic_kuaishou;
                break;
            case "31.5"://团购  道尊
                resId = isSelected ? R.drawable.v2_ic_daozong_selected : R.drawable.v2_ic_daozong;
                break;
            case "21"://支付宝
            case "22":
            case "23":
                resId = R.drawable.v2_icon_aili_pay;
                break;
            case "26"://微信
            case "27":
            case "28":
                resId = R.drawable.v2_icon_wx_pay;
                break;
            case "2":
            case "20":
                resId = R.drawable.v2_icon_xdd_pay;
                break;
        }
        return resId;
    }

    public static @DrawableRes int getFunctionIcon(String functionKey) {
        // An unknown key, including the explicit default branch, yields 0. functionKey must be
        // non-null for the string switch.
        int icon = 0;
        switch (functionKey) {
            case "BatchInventory":
                icon = R.drawable.v2_ic_inventory;
                break;

            case "ReWeight":
                icon = R.drawable.v2_ic_re_weight;
                break;

            case "Shelling":
                icon = R.drawable.v2_ic_tare;
                break;

            case "BusinessBill":
                icon = R.drawable.v2_ic_function_business;
                break;

            case "SpecialBusiness":
                icon = R.drawable.v2_ic_function_special;
                break;

            case "OrderQuery":
                icon = R.drawable.v2_ic_order_query;
                break;

            case "VipManager":
                icon = R.drawable.v2_ic_vip;
                break;

            case "StoreOrder":
                icon = R.drawable.v2_ic_store_order;
                break;

            case "SettleDay":
                icon = R.drawable.v2_ic_settle_day;
                break;

            case "OrderRemark":
                icon = R.drawable.v2_ic_order_remark;
                break;

            case "CashBox":
                icon = R.drawable.v2_ic_open_cash;
                break;

            case "ClearZero":
                icon = R.drawable.v2_ic_zero;
                break;

            case "SystemFunction":
                icon = R.drawable.v2_ic_function_system;
                break;

            case "TransportWeigh":
                icon = R.drawable.v2_ic_transport_weigh;
                break;

            case "CartDiscount":
                icon = R.drawable.v2_ic_cart_discount;
                break;

            case "OrderDiscount":
                icon = R.drawable.v2_ic_order_discount;
                break;

            case "Practice":
                icon = R.drawable.v2_ic_practice;
                break;

            case "InvoiceManager":
                icon = R.drawable.v2_ic_invoice_manage;
                break;

            case "TakeOut":
                icon = R.drawable.v2_ic_take_out;
                break;

            case "CardChange":
                icon = R.drawable.v2_ic_function_card;
                break;

            case "VipRecharge":
                icon = R.drawable.v2_ic_vip_charge;
                break;

            case "OrderDelete":
                icon = R.drawable.v2_ic_order_delete;
                break;

            case "OrderReturn":
                icon = R.drawable.v2_ic_order_return;
                break;

            case "OrderReprint":
                icon = R.drawable.v2_ic_order_reprint;
                break;

            case "AccountsPayable":
                icon = R.drawable.v2_ic_accounts_payable;
                break;

            case "VipRegister":
                icon = R.drawable.v2_ic_vip_register;
                break;

            case "VipCard":
                icon = R.drawable.v2_ic_vip_open_card;
                break;

            case "VipQuery":
                icon = R.drawable.v2_ic_vip_query;
                break;

            case "VipIntegralChange":
                icon = R.drawable.v2_ic_vip_integral_change;
                break;

            case "VipIntegralBalance":
                icon = R.drawable.v2_ic_vip_integral_balance;
                break;

            case "VipRefundCard":
                icon = R.drawable.v2_ic_vip_return_card;
                break;

            case "VipReplaceCard":
                icon = R.drawable.v2_ic_vip_replace_card;
                break;

            case "VipLossCard":
                icon = R.drawable.v2_ic_vip_loss_card;
                break;

            case "VipCreditSettle":
                icon = R.drawable.v2_ic_vip_credit_settle;
                break;

            case "VipModify":
                icon = R.drawable.v2_ic_vip_modify;
                break;

            case "VipReactivateCard":
                icon = R.drawable.v2_ic_vip_reactivate_card;
                break;

            case "FunctionButton":
                icon = R.drawable.v2_ic_menu;
                break;

            case "ExchangeOrder":
                icon = R.drawable.v2_ic_exchange_order;
                break;

            case "OrderBargain":
                icon = R.drawable.v2_ic_order_bargain;
                break;

            case "OrderAllowance":
                icon = R.drawable.v2_ic_order_allowance;
                break;

            case "XddExchangeCoupon":
                icon = R.drawable.v2_ic_voucher;
                break;

            case "SettleDuty":
                icon = R.drawable.v2_ic_settle_duty;
                break;

            case "ClosePrint":
                // The print state is read from ACache on every call instead of being cached here.
                // A stored "1" under "print_status" gives the closed-printer icon, and any other
                // value or a missing entry gives the open one, so the icon follows the latest
                // toggle.
                boolean isUnprintable = TextUtils.equals("1", ACache.get(AppContextHolder.instance).getAsString("print_status"));
                icon = isUnprintable ? R.drawable.v2_ic_print_close : R.drawable.v2_ic_print_open;
                break;

            case "SecondarySelf":
                icon = R.drawable.v2_ic_secondary_self;
                break;

            case "TempOutStore":
                icon = R.drawable.v2_ic_temp_out_store;
                break;

            case "GiftCoupon":
                icon = R.drawable.v2_ic_gift_coupon;
                break;

            default:
                break;
        }
        return icon;
    }

    public static @DrawableRes int getPaymentLogo(@NonNull String tCtra) {
        // Only three codes have a logo, and anything else returns 0.
        int res = 0;
        switch (tCtra) {
            case "40":
                res = R.drawable.ic_vip_logo;
                break;

            case "31":
                res = R.drawable.ic_group_coupon_logo;
                break;

            case "33":
                // For code "33", the drawable depends on AppConfig.facePayType at call time: 1
                // picks one face-pay logo, and any other value picks the other.
                res = AppConfig.facePayType == 1 ? R.drawable.ic_alipay_face : R.drawable.ic_wx_face;
                break;
        }
        return res;
    }

    public static int getScaledSize72(Context mContext) {
        // AppConfig.zeroAmountText picks a size step, where "0" is the base size and "1" and "2"
        // are larger steps. Any other value keeps the base size read here, and a null value throws
        // in the switch. getDimension returns pixels as a float, and the int cast truncates it.
        // For example, "1" gives R80 instead of R72.
        int res = (int) mContext.getResources().getDimension(R.dimen.R72);
        switch (AppConfig.zeroAmountText) {
            case "0":
                res = (int) mContext.getResources().getDimension(R.dimen.R72);
                break;
            case "1":
                res = (int) mContext.getResources().getDimension(R.dimen.R80);
                break;
            case "2":
                res = (int) mContext.getResources().getDimension(R.dimen.R88);
                break;
        }
        return res;
    }

    public static int getScaledSize48Step(Context mContext) {
        // This uses the same three-step rule as getScaledSize72 over R48, R56 and R64, each 8
        // units apart. For example, "2" gives R64, and an unrecognized value stays at R48.
        int res = (int) mContext.getResources().getDimension(R.dimen.R48);
        switch (AppConfig.zeroAmountText) {
            case "0":
                res = (int) mContext.getResources().getDimension(R.dimen.R48);
                break;
            case "1":
                res = (int) mContext.getResources().getDimension(R.dimen.R56);
                break;
            case "2":
                res = (int) mContext.getResources().getDimension(R.dimen.R64);
                break;
        }
        return res;
    }

    public static int getScaledSize32(Context mContext) {
        // Unlike the "Step" variants, steps "1" and "2" both give R40 here, so only two distinct
        // sizes come out.
        int res = (int) mContext.getResources().getDimension(R.dimen.R32);
        switch (AppConfig.zeroAmountText) {
            case "0":
                res = (int) mContext.getResources().getDimension(R.dimen.R32);
                break;
            case "1":
                res = (int) mContext.getResources().getDimension(R.dimen.R40);
                break;
            case "2":
                res = (int) mContext.getResources().getDimension(R.dimen.R40);
                break;
        }
        return res;
    }

    public static int getScaledSize32Step(Context mContext) {
        // This steps by 4 units: "0" gives R32, "1" gives R36 and "2" gives R40. Unknown values
        // stay at R32.
        int res = (int) mContext.getResources().getDimension(R.dimen.R32);
        switch (AppConfig.zeroAmountText) {
            case "0":
                res = (int) mContext.getResources().getDimension(R.dimen.R32);
                break;
            case "1":
                res = (int) mContext.getResources().getDimension(R.dimen.R36);
                break;
            case "2":
                res = (int) mContext.getResources().getDimension(R.dimen.R40);
                break;
        }
        return res;
    }

    public static int getScaledSize28Step(Context mContext) {
        // This steps by 4 units from R28: "1" gives R32 and "2" gives R36.
        int res = (int) mContext.getResources().getDimension(R.dimen.R28);
        switch (AppConfig.zeroAmountText) {
            case "0":
                res = (int) mContext.getResources().getDimension(R.dimen.R28);
                break;
            case "1":
                res = (int) mContext.getResources().getDimension(R.dimen.R32);
                break;
            case "2":
                res = (int) mContext.getResources().getDimension(R.dimen.R36);
                break;
        }
        return res;
    }

    public static int getScaledSize24Step(Context mContext) {
        // This steps by 4 units from R24: "1" gives R28 and "2" gives R32.
        int res = (int) mContext.getResources().getDimension(R.dimen.R24);
        switch (AppConfig.zeroAmountText) {
            case "0":
                res = (int) mContext.getResources().getDimension(R.dimen.R24);
                break;
            case "1":
                res = (int) mContext.getResources().getDimension(R.dimen.R28);
                break;
            case "2":
                res = (int) mContext.getResources().getDimension(R.dimen.R32);
                break;
        }
        return res;
    }

    public static int getScaledSize24(Context mContext) {
        // This is the two-size variant of the R24 base: "1" and "2" both give R28.
        int res = (int) mContext.getResources().getDimension(R.dimen.R24);
        switch (AppConfig.zeroAmountText) {
            case "0":
                res = (int) mContext.getResources().getDimension(R.dimen.R24);
                break;
            case "1":
            case "2":
                res = (int) mContext.getResources().getDimension(R.dimen.R28);
                break;
        }
        return res;
    }

    public static int getScaledSize20(Context mContext) {
        // This steps by 4 units from R20: "1" gives R24 and "2" gives R28.
        int res = (int) mContext.getResources().getDimension(R.dimen.R20);
        switch (AppConfig.zeroAmountText) {
            case "0":
                res = (int) mContext.getResources().getDimension(R.dimen.R20);
                break;
            case "1":
                res = (int) mContext.getResources().getDimension(R.dimen.R24);
                break;
            case "2":
                res = (int) mContext.getResources().getDimension(R.dimen.R28);
                break;
        }
        return res;
    }

    public static @DrawableRes int getTypeIcon(@NonNull String type) {
        // v2_ic_hui is the result for type "1" and for any unmatched type. Types "2", "3" and "4"
        // get their own tags.
        int res = R.drawable.v2_ic_hui;
        switch (type) {
            case "2":
                res = R.drawable.v2_ic_dui;
                break;

            case "3":
                res = R.drawable.v2_ic_tui;
                break;

            case "4":
                res = R.drawable.v2_ic_zeng;
                break;
        }
        return res;
    }

    public static @DrawableRes int getDiscountIcon(@NonNull String discountType) {
        // This shares the v2_ic_hui default with getTypeIcon, but the codes differ. Here "5" maps
        // to v2_ic_zeng and "6" to v2_ic_dui, while getTypeIcon uses "4" and "2" for those same
        // drawables.
        int res = R.drawable.v2_ic_hui;
        switch (discountType) {
            case "3":
                res = R.drawable.v2_ic_tiao;
                break;

            case "4":
                res = R.drawable.v2_ic_zhe;
                break;

            case "5":
                res = R.drawable.v2_ic_zeng;
                break;

            case "6":
                res = R.drawable.v2_ic_dui;
                break;
        }
        return res;
    }

    public static boolean isNewThemeStyle() {
        // The current theme comes from the stored color tag, so the answer changes as soon as a
        // new tag is saved. Only a themeStyle of exactly "2" counts as the new style.
        return TextUtils.equals("2", getCurrentTheme().themeStyle);
    }

    public static int getSpanCount(int direction) {
        // direction selects the grid column count: 3 gives 4 columns, 5 gives 7 and 6 gives 9. Any
        // other value also gives 4.
        int spanCount = 4;
        switch (direction) {
            case 3:
                spanCount = 4;
                break;

            case 5:
                spanCount = 7;
                break;

            case 6:
                spanCount = 9;
                break;
        }
        return spanCount;
    }

    public static int getCellSize(int direction, Context mContext) {
        // The base R178 is read through an int cast, so it is truncated before the float is
        // rounded, while the matched cases keep the float. 6 selects R182, 5 selects R181, and 3
        // or any other value stays at R178.
        float defaultSize = (int) mContext.getResources().getDimension(R.dimen.R178);
        switch (direction) {
            case 6:
                defaultSize = mContext.getResources().getDimension(R.dimen.R182);
                break;

            case 5:
                defaultSize = mContext.getResources().getDimension(R.dimen.R181);
                break;

            case 3:
                defaultSize = mContext.getResources().getDimension(R.dimen.R178);
                break;
        }
        return Math.round(defaultSize);
    }

    public static int getCardHeight(int direction, Context mContext) {
        // 6 and 7 share the tallest height R1176, 5 gives R978, and everything else gives R582.
        // The final cast truncates any fractional pixel.
        float defaultSize = (int) mContext.getResources().getDimension(R.dimen.R582);
        switch (direction) {
            case 6:
            case 7:
                defaultSize = mContext.getResources().getDimension(R.dimen.R1176);
                break;

            case 5:
                defaultSize = mContext.getResources().getDimension(R.dimen.R978);
                break;

            case 3:
                defaultSize = mContext.getResources().getDimension(R.dimen.R582);
                break;
        }
        return (int) defaultSize;
    }

    public static int getPanelWidth(int direction, Context mContext) {
        // Only directions 6 and 7 narrow the panel from R600 to R512. That value is read from the
        // app-wide context in AppContextHolder, not from mContext.
        int defaultSize = (int) mContext.getResources().getDimension(R.dimen.R600);
        switch (direction) {
            case 6:
            case 7:
                defaultSize = (int) AppContextHolder.instance.getResources().getDimension(R.dimen.R512);
                break;
        }
        return defaultSize;
    }

    public static int getItemOffset(int position, Context mContext) {
        int result = 0;
        if (position > 0) {
            // Offsets are cumulative. The first column has a fixed width (R730 in the new style,
            // R400 otherwise) and each later column adds one getColumnWidth. For example, position
            // 3 in the new style gives R730 + 2 × columnWidth, and position 0 or any negative
            // position gives 0.
            result = (int) mContext.getResources().getDimension(isNewThemeStyle() ? R.dimen.R730 : R.dimen.R400) + (position - 1) * getColumnWidth(mContext);
        }
        return result;
    }

    public static int getColumnWidth(Context mContext) {
        // Outside the new style, every column is a fixed R250 wide.
        int defaultSize = (int) mContext.getResources().getDimension(R.dimen.R250);
        if (isNewThemeStyle()) {
            // 屏幕宽度减去边距、固定宽度与间隙后三等分
            float newDefaultSize = (ScreenUtils2.getScreenWidth(mContext)
                    - mContext.getResources().getDimension(R.dimen.R20) * 2
                    - mContext.getResources().getDimension(R.dimen.R730)
                    - mContext.getResources().getDimension(R.dimen.R400)
                    - mContext.getResources().getDimension(R.dimen.R1) * 3
            ) / 3;
            // The width is rounded, not truncated, so three columns can together differ from the
            // space left over by a pixel or two. For example, if the dimensions were 20, 730, 400
            // and 1 px on a 1920 px screen, the result would be (1920 − 40 − 730 − 400 − 3) / 3 =
            // 249.
            defaultSize = Math.round(newDefaultSize);
        }
        return defaultSize;
    }

    public static boolean isLargeScreen(Context mContext) {
        // Both aspect ratios are divided to 3 decimals and then compared. The result is true when
        // compare reports the fixed 1920/1080 ratio, about 1.778, as the larger one, such as for a
        // 1280×1024 screen at 1.25.
        return NumberUtils.compare(NumberUtils.divide(3, "1920", "1080"),
                NumberUtils.divide(3, "" + ScreenUtils2.getScreenWidth(mContext), "" + ScreenUtils2.getScreenHeight(mContext))) > 0;
    }

    public static int getAmountTextSizeSmall(Context context, String amount) {
        // Thresholds are checked from smallest to largest, so smaller amounts get larger text.
        // "88.5" gives R40, "250" gives R32, and "2500" and any value of 10000 or more give R24.
        // Negative amounts fall under 100 and get R40.
        double value = NumberUtils.toDouble(amount);
        float size = context.getResources().getDimension(R.dimen.R24);
        if (value < 100) {
            size = context.getResources().getDimension(R.dimen.R40);
        } else if (value < 1000) {
            size = context.getResources().getDimension(R.dimen.R32);
        } else if (value < 10000) {
            size = context.getResources().getDimension(R.dimen.R24);
        }
        return (int) size;
    }

    public static int getAmountTextSizeLarge(Context context, String amount) {
        // This follows the same bands as getAmountTextSizeSmall, one step larger: below 100 gives
        // R56, below 1000 gives R48, and anything else gives R40.
        double value = NumberUtils.toDouble(amount);
        float size = context.getResources().getDimension(R.dimen.R40);
        if (value < 100) {
            size = context.getResources().getDimension(R.dimen.R56);
        } else if (value < 1000) {
            size = context.getResources().getDimension(R.dimen.R48);
        } else if (value < 10000) {
            size = context.getResources().getDimension(R.dimen.R40);
        }
        return (int) size;
    }

    public static String getSuffixAfterDot(String versionName) {
        // The split happens at the first dot, so "3.2.1" gives "2.1". Both "3" and "3." give "",
        // and a null versionName throws.
        int firstIndex = versionName.indexOf('.');
        String suffix = "";
        if (firstIndex != -1 && firstIndex != versionName.length() - 1) {
            suffix = versionName.substring(firstIndex + 1);
        }
        return suffix;
    }

    public static void loadThemeSkin(String colorTag, SkinLoadListener listener) {
        SettingThemeBean curSkinBean = findThemeByName(colorTag);
        // A tag with no theme entry yields an empty skin name. curSkinName is only logged and does
        // not affect what gets loaded.
        String skinName = curSkinBean == null ? "" : curSkinBean.skinPkgName;
        String curSkinName = SkinCompatManager.getInstance().getCurSkinName();
        LogUtils2.logWithTag("loadThemeSkin", "curSkinName:" + curSkinName + " skinName:" + skinName);
        boolean needLoad = true;
        // colorTag must be non-null for the switch. Tags outside the listed set return before
        // anything is loaded, so the listener is never called for them.
        switch (colorTag) {
            case "v2_dark":
                // v2_dark is the theme without a skin package. Instead of loading a named skin, it
                // calls loadSkin with an empty name and strategy -1, which the skin library treats
                // as going back to the app's built-in resources.
                needLoad = false;
                skinName = "";
                break;
            case "dark":
            case "white":
            case "v2_white":
            case "v2_fresh":
            case "v2_fresh_white":
                break;
            default:
                return;
        }
        if (needLoad) {
            // The five listed tags load their entry's skinPkgName with strategy 0, the library's
            // assets-based loader. For example, "v2_white" loads "wh.skin".
            SkinCompatManager.getInstance().loadSkin(skinName, listener, 0);
        } else {
            SkinCompatManager.getInstance().loadSkin("", listener, -1);
        }
    }

    public static SettingThemeBean findThemeByName(String curThemeName) {
        // An empty or null name defaults to "v2_dark". The lookup is an exact, case-sensitive
        // match against themeStr, and the result is null when nothing matches.
        curThemeName = TextUtils.isEmpty(curThemeName) ?  "v2_dark" : curThemeName;
        SettingThemeBean curSkinBean = null;
        for (SettingThemeBean bean : AppThemeUtils.getThemeList()) {
            if (TextUtils.equals(curThemeName, bean.themeStr)) {
                curSkinBean = bean;
                break;
            }
        }
        return curSkinBean;
    }

    public static SettingThemeBean findThemeByType(String curThemeType) {
        // An empty or null type defaults to "2". Several entries can share a themeType, and the
        // scan returns the first one in list order.
        curThemeType = TextUtils.isEmpty(curThemeType) ?  "2" : curThemeType;
        SettingThemeBean curSkinBean = null;
        for (SettingThemeBean bean : AppThemeUtils.getThemeList()) {
            if (TextUtils.equals(curThemeType, bean.themeType)) {
                curSkinBean = bean;
                break;
            }
        }
        return curSkinBean;
    }

    public static ArrayList<SettingThemeBean> getThemeList() {
        // The list is filled only when empty, so repeated calls reuse the same six entries until
        // switchLanguage clears them. The labels are looked up as each entry is created, which is
        // why clearing is enough to pick up the new locale.
        if (AppUtils.isEmpty(themeList)) {
            themeList.add(new SettingThemeBean("0", "dark", "bl.skin", AppUtils.getStringRes(R.string.label_dark_orange), "1", R.drawable.ic_theme_dark_orange, "2"));
            themeList.add(new SettingThemeBean("1", "white", "night.skin", AppUtils.getStringRes(R.string.label_light_orange), "1", R.drawable.ic_theme_light_orange, "1"));
            themeList.add(new SettingThemeBean("2", "v2_dark", "", AppUtils.getStringRes(R.string.label_dark_blue), "2", R.drawable.ic_theme_dark_blue, "2"));
            themeList.add(new SettingThemeBean("3", "v2_white", "wh.skin", AppUtils.getStringRes(R.string.label_light_blue), "2", R.drawable.ic_theme_light_blue, "1"));
            themeList.add(new SettingThemeBean("4", "v2_fresh", "sxbl.skin", AppUtils.getStringRes(R.string.label_dark_green), "2", R.drawable.ic_theme_dark_green, "2"));
            themeList.add(new SettingThemeBean("5", "v2_fresh_white", "sxwh.skin", AppUtils.getStringRes(R.string.label_light_green), "2", R.drawable.ic_theme_light_green, "1"));
        }
        return themeList;
    }

    public static SettingThemeBean getCurrentTheme() {
        // Reads the color tag saved under "color_tag". An empty value resolves to the v2_dark
        // entry, and an unknown tag returns null.
        String colorTag = SpUtils.getString("color_tag");
        return findThemeByName(colorTag);
    }

    public static ArrayList<SettingLanguageBean> getLanguageList() {
        // The two entries are Chinese, with the simplified Chinese locale, and English. Their
        // order sets what a settings list shows first.
        if (AppUtils.isEmpty(languageList)) {
            languageList.add(new SettingLanguageBean(Locale.CHINESE.getLanguage(), AppUtils.getStringRes(R.string.label_lang_chinese), LocaleContract.getSimplifiedChineseLocale()));
            languageList.add(new SettingLanguageBean(Locale.ENGLISH.getLanguage(), AppUtils.getStringRes(R.string.label_lang_english), LocaleContract.getEnglishLocale()));
        }
        return languageList;
    }

    public static SettingThemeBean getConfig() {
        // This is an alias for getCurrentTheme and returns the same bean, or null when the stored
        // tag is unknown.
        return getCurrentTheme();
    }

    public static SettingThemeBean getThemeByKey(String curThemeName) {
        return findThemeByName(curThemeName);
    }

    public static SettingThemeBean themeOf(String curThemeType) {
        // This is an alias for findThemeByType, including its "2" default and first-match rule.
        return findThemeByType(curThemeType);
    }

    public static boolean isNewStyle() {
        return isNewThemeStyle();
    }

    /**
     * Chinese labels are short, so the setting dropdowns get the narrow width.
     */
    public static boolean isCompactLayout() {
        // Delegates directly to isChineseLanguage, so the result follows the saved "sp_lang"
        // value.
        return isChineseLanguage();
    }

    public static void switchSkin(String colorTag, SkinLoadListener listener) {
        // This is an alias for loadThemeSkin, with the same silent return for unknown tags.
        loadThemeSkin(colorTag, listener);
    }

    public static @DrawableRes int getDiscountTagIcon(@NonNull String discountType) {
        return getDiscountIcon(discountType);
    }

    public static int getRightRootWidth(int direction, Context mContext) {
        // getRightRootWidth and getLastOrderWidth both return getPanelWidth, so the two widths
        // always stay equal.
        return getPanelWidth(direction, mContext);
    }

    public static int getLastOrderWidth(int direction, Context mContext) {
        return getPanelWidth(direction, mContext);
    }

    public static int getAllTabWidth(int direction, Context mContext) {
        // Tab width uses the same direction-based cell size as the grid, rounded from R178, R181
        // or R182.
        return getCellSize(direction, mContext);
    }

    public static int getQtyLabelTextSize(Context mContext) {
        // The quantity label and quantity value read different scales: R32/R40/R40 here and
        // R48/R56/R64 for the value.
        return getScaledSize32(mContext);
    }

    public static int getQtyTextSize(Context mContext) {
        return getScaledSize48Step(mContext);
    }

    public static int getSmallLabelTextSize(Context mContext) {
        return getScaledSize28Step(mContext);
    }

    public static int getSmallTextSize(Context mContext) {
        return getScaledSize32Step(mContext);
    }

    public static int getTotalPriceTextSize(Context mContext) {
        // The total price uses the largest scale, R72, R80 or R88, depending on zeroAmountText.
        return getScaledSize72(mContext);
    }

    // Cart row text sizes (the same as ShopCartGoodDelegate's).

    public static int getMainTextSize(Context mContext) {
        // The cart row's main text shares the R28 step scale with getSmallLabelTextSize, so the
        // two always match.
        return getScaledSize28Step(mContext);
    }

    public static int getSecondaryTextSize(Context mContext) {
        // The secondary text follows the R24, R28, R32 step scale.
        return getScaledSize24Step(mContext);
    }

    public static int getAmountTextSize(Context mContext) {
        // The amount text shares the R32 step scale with getSmallTextSize.
        return getScaledSize32Step(mContext);
    }

    public static int getOrgPriceTextSize(Context mContext) {
        // The original price gets the smallest scale, R20, R24 or R28.
        return getScaledSize20(mContext);
    }

    public static int getCompactTextSize(Context mContext) {
        // The compact text uses the two-size R24/R28 scale, so steps "1" and "2" look the same.
        return getScaledSize24(mContext);
    }

    public static boolean isCompactText(Context mContext) {
        // This reports compact text whenever isLargeScreen is true, meaning the screen's aspect
        // ratio compares as narrower than 1920/1080.
        return isLargeScreen(mContext);
    }
}
