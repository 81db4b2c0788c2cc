/*
 * Static helpers for the point-of-sale screens: amount input filtering, popup placement, activity
 * stack cleanup, navigation to the cart, settlement and inventory screens, sound and icon lookups,
 * money and card-number formatting, and feature switches read from AppConfig string fields.
 * Several switches compare one AppConfig field with "1", so a null or unexpected value reads as
 * off. The keyboard checks all reduce to isLFlagSet or isLFlagZeroOrTwo on AppConfig.amountFlag.
 * Many later methods are one-line aliases of earlier ones, so changing the target changes every
 * alias. The navigation methods read ActivityStack.activities, which finishActivities and
 * refreshActivityStack rewrite.
 */
package com.garsavel.kpos.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import api.AppConfig;
import com.welterex.common.commonutils.ScreenUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ParamSettleBean;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.ShopCartParams;
import com.garsavel.kpos.ui.InventoryOperateActivity;
import com.garsavel.kpos.ui.InventoryOperateV2Activity;
import com.garsavel.kpos.ui.MainActivity;
import com.garsavel.kpos.ui.SettlementActivity;
import com.garsavel.kpos.ui.SettlementShopActivity;
import com.garsavel.kpos.ui.ShopCartActivity;
import app.base.AppContextHolder;
import activity.ActivityStack;
import logging.AppLogger;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import skin.support.content.res.SkinCompatResources;

/**
 * 工具类
 */

public final class AppUtils {


    /**
     * 小数位数 输入限制
     * @param amount    小数位数
     * @param dot_begin 小数点前的位数
     */
    public static void filterDecimalInput(EditText editText, CharSequence source, int amount, int dot_begin) {

        //含小数点
        if (source.toString().contains(".")) {

            // Counts the dots in the whole text; with more than one, the text is cut at the last
            // dot, so "1.2.3" becomes "1.2" and the method stops there.
            int count = 0;
            String charString = source.toString();
            for (int i = 0; i < charString.length(); i++) {
                char c = charString.charAt(i);
                if (c == ".".charAt(0)) {
                    count = count + 1;
                }
            }
            if (count > 1) {
                //如果点重复就删除
                source = source.subSequence(0, source.toString().lastIndexOf("."));
                editText.setText(source);
                editText.setSelection(source.length());
                return;
            }

            //小数位数
            if (amount > 0) {
                // Digits after the dot are length minus 1 minus the dot index; with amount 2,
                // "1.234" gives 5 - 1 - 1 = 3 > 2, so it is cut at 1 + 2 + 1 = 4, giving "1.23".
                if (source.length() - 1 - source.toString().indexOf(".") > amount) {
                    source = source.toString().subSequence(0, source.toString().indexOf(".") + amount + 1);
                    editText.setText(source);
                    editText.setSelection(source.length());
                }
            } else {
                //没有小数
                editText.setText(source.toString().subSequence(0, source.toString().indexOf(".")));
                // With amount 0 or less the text is cut just before the dot, so "12." becomes
                // "12"; source is not reassigned here, so the checks below still see the uncut
                // text.
                editText.setSelection(editText.getText().length());
            }
        } else if (source.toString().length() > dot_begin) {

            //不含点时限制位数
            editText.setText(source.toString().subSequence(0, dot_begin));
            // Without a dot, dot_begin caps the number of digits: with 4, "12345" becomes "1234".
            editText.setSelection(editText.getText().length());
        }

        //输入点 自动补0
        if (source.toString().trim().equals(".")) {
            // A lone "." becomes "0." with the cursor placed after the dot.
            source = "0" + source;
            editText.setText(source);
            editText.setSelection(2);
        }

        //以0开头时后面只能跟小数点
        if (source.toString().startsWith("0") && source.toString().trim().length() > 1) {
            // A leading 0 may only be followed by a dot, so "05" is cut to "0" while "0.5" is left
            // alone.
            if (source.toString().charAt(1) != '.') {
                editText.setText(source.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }
    }

    /**
     * 计算popup超出屏幕的高度，传入的view需要onMeasure过，不然取不到宽高
     */
    public static int getOverflowHeight(Context mContext, ViewGroup mViewGroup) {

        // Only the lower half of the screen counts as room: on a 1920-pixel screen visibleHeight
        // is 960, and a view whose top is at 800 with a measured height of 300 ends at 1100,
        // giving 140; a view ending at or above 960 gives 0.
        int realHeight = ScreenUtils2.getScreenHeight(mContext) / 2;
        int[] location = new int[2];
        mViewGroup.getLocationInWindow(location);
        int viewHeight = location[1] + mViewGroup.getMeasuredHeight();
        int visibleHeight = ScreenUtils2.getScreenHeight(mContext) - realHeight;
        if (viewHeight > visibleHeight) {
            return viewHeight - visibleHeight;
        }
        return 0;
    }


    /**
     * 关闭所有Activity
     */
    public static void finishActivities() {

        // Walks the shared stack: null entries and those already finishing are skipped and stay in
        // it, the cart and main activities get their own exitApp instead of finish, and each
        // handled entry is dropped through the iterator, which keeps the loop valid while the list
        // shrinks.
        Iterator<Activity> iterator = ActivityStack.activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity != null) {
                if (!activity.isFinishing()) {
                    if (activity instanceof ShopCartActivity) {
                        ((ShopCartActivity) activity).exitApp();
                    } else if (activity instanceof MainActivity) {
                        ((MainActivity) activity).exitApp();
                    } else {
                        activity.finish();
                    }

                    iterator.remove();
                }
            }
        }

        // Clearing afterwards also empties out the skipped entries, so the stack ends empty.
        ActivityStack.activities.clear();
    }


    /**
     * 删除之前页面Activity堆栈, 只保留最后一个Activity
     */
    public static void refreshActivityStack() {

        Activity alertActivity = null;

        // With one entry or none, nothing is set aside, so that entry is finished along with the
        // rest.
        if (ActivityStack.activities.size() > 1) {
            alertActivity = ActivityStack.activities.get(ActivityStack.activities.size()-1);
            if (alertActivity != null) {
                if (!alertActivity.isFinishing()) {
                    // Taking the top activity out first keeps finishActivities from finishing it;
                    // it is added back to the emptied stack at the end.
                    ActivityStack.activities.remove(alertActivity);
                }
            }
        }

        //关闭ActivityStack
        finishActivities();

        //新建 并 添加 最后Activity
        ActivityStack.getInstance();
        if (ActivityStack.activities == null) {
            ActivityStack.activities = new Stack<>();
        }
        if (alertActivity != null) {
            ActivityStack.activities.add(alertActivity);
        }
    }


    /**
     * Resolves through AppContextHolder.appContext, so no caller context is needed; getString
     * below is the same call.
     */
    public static String getStringRes(int strId) {

        return AppContextHolder.appContext.getString(strId);
    }

    public static void tintImage(Context context, ImageView image, int colorRes) {

        // The color is looked up through the skin support resources, so it follows the active
        // skin; SRC_IN paints that color only over the image's opaque pixels.
        image.setColorFilter(SkinCompatResources.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
    }


    public static String joinLines(List<String> data) {

        // A newline goes between items but not after the last, so ["a", "b", "c"] gives "a\nb\nc";
        // a null or empty list gives an empty string.
        String data_lines = "";
        if (isNotEmpty(data)) {
            for (int data_i = 0; data_i < data.size(); data_i++) {
                data_lines = AppLogger.newBuilder(data_lines).append(data.get(data_i)).toString();

                if (data_i != data.size() - 1) {
                    data_lines = TextViewUtils.concat(data_lines, "\n");
                }
            }
        }

        return data_lines;
    }

    public static void openInventoryOperate(Context context, String order_no) {

        // The theme setting picks the V2 screen or the older one; both get the order number under
        // the "order_no" extra.
        if (AppThemeUtils.isNewThemeStyle()) {
            Intent intent = new Intent(context, InventoryOperateV2Activity.class);
            intent.putExtra("order_no", order_no);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, InventoryOperateActivity.class);
            intent.putExtra("order_no", order_no);
            context.startActivity(intent);
        }
    }

    public static void openSettlement(Context context, ParamSettleBean param_settle) {

        // Self checkout goes straight to SettlementActivity; otherwise the shop settlement screen
        // is used only when AppConfig.shopAddress is "1" and the scene is "0" or empty, so scene
        // "1" still lands on SettlementActivity.
        if (AppUtils.isSelfCheckoutEnabled()) {
            Intent intent = new Intent(context, SettlementActivity.class);
            intent.putExtra("extra_param_settle", param_settle);
            // With isSingTask, CLEAR_TOP plus SINGLE_TOP makes Android reuse an instance already
            // in the task, closing the screens above it and handing it the new intent, instead of
            // stacking a second copy.
            if (param_settle.isSingTask) intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } else {
            if (TextUtils.equals("1", AppConfig.shopAddress) && (TextUtils.equals("0", param_settle.scene) || TextUtils.isEmpty(param_settle.scene))) {
                Intent intent = new Intent(context, SettlementShopActivity.class);
                intent.putExtra("extra_param_settle", param_settle);
                if (param_settle.isSingTask) intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, SettlementActivity.class);
                intent.putExtra("extra_param_settle", param_settle);
                if (param_settle.isSingTask) intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        }
    }

    public static void openShopCartSelfCancel(Context context) {

        // The cancel event is posted only in self-checkout mode, before the cart opens with
        // default parameters.
        if (AppUtils.isSelfCheckoutEnabled()) MiscUtils.postEventMessage("self_cancel_deal");
        openShopCartWithParams(context, new ShopCartParams());
    }

    public static void openShopCartWithParams(Context context, ShopCartParams param_shop_cart) {

        Intent intent = new Intent();
        intent.putExtra("ShopCartParams", param_shop_cart);
        // For a shift, the cart screen opens only if an instance is already in ActivityStack,
        // matched by exact class so subclasses do not count; otherwise MainActivity opens. Without
        // a shift the theme decides.
        if (param_shop_cart.is_shift) {
            //判断购物车页面是否存在
            ActivityStack.getInstance();
            boolean isContains = false;
            for (Activity activity : ActivityStack.activities) {
                if (activity.getClass().equals(ShopCartActivity.class)) {
                    isContains = true;
                    break;
                }
            }
            if (!isContains) {
                intent.setClass(context, MainActivity.class);
            } else {
                intent.setClass(context, ShopCartActivity.class);
            }
        } else {
            if (!AppThemeUtils.isNewThemeStyle()) {
                intent.setClass(context, MainActivity.class);
            } else {
                intent.setClass(context, ShopCartActivity.class);
            }
        }
        context.startActivity(intent);
    }

    public static int getOrderSoundRes(String order_sound) {

        // Codes "2" and "4" share one sound; any other code returns 0, which names no resource,
        // and a null code throws NullPointerException from the string switch.
        int sound_res = 0;
        switch (order_sound) {
            case "1":
                sound_res = R.raw.order_new;
                break;
            case "2":
            case "4":
                sound_res = R.raw.order_refunded;
                break;
            case "3":
                sound_res = R.raw.order_refund;
                break;
            case "5":
                sound_res = R.raw.order_exception;
                break;
        }
        return sound_res;
    }

    public static String formatMoney(String money, boolean isForeignMoney) {

        // Domestic amounts come back untouched unless AppConfig.shopName is "1"; in that case, or
        // for foreign money, the string is reformatted.
        if (!isForeignMoney && !TextUtils.equals("1", AppConfig.shopName)) return money;
        try {
            //正负号
            String positive = "";
            // A leading "+" is set aside and put back after the symbol; with symbol "$", "+1234.5"
            // gives "+1,234.50" and "$1234.5" gives "$1,234.50", the symbol coming first.
            if (money.startsWith("+")) positive = money.substring(0, 1);

            //带有符号
            String amountSymbol = "";
            if (money.contains(AppConfig.currencySymbol)) {
                amountSymbol = AppConfig.currencySymbol;
                money = money.replace(amountSymbol, "");
            }

            // BigDecimal accepts a leading "+" or "-", but any other stray text makes it throw;
            // the catch then returns money as it stands, already without the symbol.
            BigDecimal amount = new BigDecimal(money);
            //使用美国的格式化
            DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            df.applyPattern("#,##0.00");
            //外国流程
            money = amountSymbol + positive + df.format(amount);
        } catch (Exception ignored) {
        }
        return money;
    }

    public static String[] getOrderTypeCodes() {

        // A new array is built on each call, so a caller that changes it does not affect other
        // callers.
        return new String[] {
                "2",
                "20",
                "21",
                "22",
                "31",
                "32",
                "32",
                "33",
                "27",
                "40",
                "50",
                "50.2",
                "51",
                "52",
                "54",
                "56",
                "60",
                "70",
                "90",
                "99"
        };
    }

    public static int getDeliveryIcon(String expect_types) {

        // An unknown type falls back to the same icon as the first case, so the result cannot tell
        // the two apart; a null argument throws from the string switch.
        int logo_res = R.mipmap.icon_mei_tuan_pei_song;
        switch (expect_types) {
            case "MEITUAN":
                logo_res = R.mipmap.icon_mei_tuan_pei_song;
                break;
            case "MAIYATIAN":
                logo_res = R.mipmap.icon_myt_pei_song;
                break;
            case "DADA":
                logo_res = R.mipmap.icon_dada;
                break;
            case "SHUNFENG":
                logo_res = R.mipmap.icon_shun_feng;
                break;
            case "FENGNIAO":
                logo_res = R.mipmap.icon_feng_nian;
                break;
        }
        return logo_res;
    }

    public static int getPlatformIcon(String expect_platform) {

        // Any code not listed gets the default icon; a null code throws from the string switch.
        int logo_res = R.mipmap.icon_zi_ying;
        switch (expect_platform) {
            case "1":
                logo_res = R.mipmap.icon_mei_tuan;
                break;
            case "8":
                logo_res = R.mipmap.icon_mei_tuan_shan_song;
                break;
            case "2":
                logo_res = R.mipmap.icon_eleme;
                break;
            case "3":
                logo_res = R.mipmap.icon_jd_dj;
                break;
            case "4":
                logo_res = R.mipmap.icon_e_bai;
                break;
            case "12":
                logo_res = R.mipmap.ic_tictok_hour;
                break;
        }
        return logo_res;
    }


    public static boolean isMagneticCard(ReadCardBean readCardBean) {

        // Kind "1" with a card type other than "0" counts as magnetic; a type of "0", another kind
        // or a null bean gives false.
        return readCardBean != null && TextUtils.equals("1", readCardBean.currentCardKind.id) && !TextUtils.equals("0", readCardBean.currentCardType.id);
    }

    public static boolean isIcCard(ReadCardBean readCardBean) {

        // Same test as isMagneticCard, for kind "2".
        return readCardBean != null && TextUtils.equals("2", readCardBean.currentCardKind.id) && !TextUtils.equals("0", readCardBean.currentCardType.id);
    }

    public static boolean isRfidCard(ReadCardBean readCardBean) {

        // Unlike the two checks above, kind "3" needs no card type check.
        return readCardBean != null && TextUtils.equals("3", readCardBean.currentCardKind.id);
    }

    /**
     * Example: "1234567890" becomes "1234 5678 90", and "12345678" becomes "1234 5678" with no
     * space at the end.
     */
    public static String formatCardNumber(String cardNumber) {

        // 如果输入为null或者为空字符串，则直接返回输入
        if (cardNumber == null || cardNumber.isEmpty()) return cardNumber;

        // 创建一个StringBuilder来构建格式化后的卡号字符串
        StringBuilder formattedCardNumber = new StringBuilder();

        // 遍历输入的卡号字符串，每隔四个字符插入一个空格
        for (int i = 0; i < cardNumber.length(); i++) {
            // 将字符添加到StringBuilder中
            formattedCardNumber.append(cardNumber.charAt(i));

            // 如果当前位置是每四个字符的结束且不是字符串的结尾，则添加一个空格
            if ((i + 1) % 4 == 0 && i < cardNumber.length() - 1) formattedCardNumber.append(" ");
        }
        // 返回格式化后的卡号字符串
        return formattedCardNumber.toString();
    }

    public static boolean isNotEmpty(List<?> items) {

        // Null counts as empty, so isNotEmpty and isEmpty are exact opposites for every input.
        return items != null && !items.isEmpty();
    }

    public static boolean isEmpty(List<?> items) {

        return items == null || items.isEmpty();
    }

    public static boolean isPosModeEnabled() {

        // POS mode is AppConfig.printMode equal to "1"; isBusinessAllowed and isPracticeMode both
        // rest on it.
        return TextUtils.equals("1", AppConfig.printMode);
    }

    public static boolean isBusinessAllowed(String business) {

        // Outside POS mode every name passes; in POS mode only the listed names are refused,
        // matched exactly and case-sensitively, and any other name, null included, returns true.
        if (AppUtils.isPosModeEnabled()) {
            if (TextUtils.equals("VipRecharge", business)) return false;
            if (TextUtils.equals("VipRegister", business)) return false;
            if (TextUtils.equals("VipModify", business)) return false;
            if (TextUtils.equals("BatchInventory", business)) return false;
            if (TextUtils.equals("TakeOut", business)) return false;
            if (TextUtils.equals("VipIntegralChange", business)) return false; //会员积分修改
            if (TextUtils.equals("AccountsPayable", business)) return false;
            if (TextUtils.equals("VipReplaceCard", business)) return false; //卡片补办
            if (TextUtils.equals("VipRefundCard", business)) return false; //销卡退款
            if (TextUtils.equals("VipLossCard", business)) return false; //挂失
            if (TextUtils.equals("VipReactivateCard", business)) return false; //解除挂失
            if (TextUtils.equals("ExchangeOrder", business)) return false;
            if (TextUtils.equals("VipCard", business)) return false; //会员卡信息
            if (TextUtils.equals("XddExchangeCoupon", business)) return false;
            if (TextUtils.equals("SecondarySelf", business)) return false;
        }
        return true;
    }

    public static boolean isSelfCheckoutEnabled() {

        // Self checkout is AppConfig.changeAmount equal to "1"; openSettlement and
        // openShopCartSelfCancel branch on it.
        return TextUtils.equals("1", AppConfig.changeAmount);
    }


    public static boolean isDiscountModeEnabled() {

        return TextUtils.equals("1", AppConfig.discountMode);
    }

    public static boolean isLFlagSet() {

        // A flag of "2" passes both this check and isLFlagZeroOrTwo.
        return TextUtils.equals("1", AppConfig.amountFlag) || TextUtils.equals("2", AppConfig.amountFlag);
    }

    public static boolean isLFlagZeroOrTwo() {

        // An amountFlag other than "0", "1" or "2", null included, fails both this and isLFlagSet,
        // so no keyboard check is on and isNavigationKeyDisabled returns true.
        return TextUtils.equals("0", AppConfig.amountFlag) || TextUtils.equals("2", AppConfig.amountFlag);
    }

    // Operation mode (AppConfig.amountFlag): "0" keys, "1" touch screen, "2" both. Key hints
    // and shortcut labels follow the keys, the hover keyboard follows the touch screen.

    public static boolean hasPhysicalKeyboard() {
        // This and the six checks below are the same test, so they all change together when
        // amountFlag changes.
        return isLFlagZeroOrTwo();
    }

    public static boolean isPhysicalKeyMode() {
        return isLFlagZeroOrTwo();
    }

    public static boolean isKStyle() {
        return isLFlagZeroOrTwo();
    }

    public static boolean isShowKeyHint() {
        return isLFlagZeroOrTwo();
    }

    public static boolean isShowQuickKey() {
        return isLFlagZeroOrTwo();
    }

    public static boolean isShowShortcutHint() {
        return isLFlagZeroOrTwo();
    }

    public static boolean isShowShortcutKey() {
        return isLFlagZeroOrTwo();
    }

    /**
     * Touch-screen only: no keys, so key navigation is off.
     */
    public static boolean isNavigationKeyDisabled() {
        return !isLFlagZeroOrTwo();
    }

    public static boolean isHoverKeyboardEnabled() {
        // These three keyboard checks return the same value for every flag.
        return isLFlagSet();
    }

    public static boolean isTouchKeyboardEnabled() {
        return isLFlagSet();
    }

    public static boolean isVirtualKeyboardEnabled() {
        return isLFlagSet();
    }

    /**
     * Practice (demo) restrictions apply in POS mode, as isBusinessAllowed does.
     */
    public static boolean isPracticeMode() {
        return isPosModeEnabled();
    }

    /**
     * Changing the password always goes through authorization.
     */
    public static boolean canSkipAuth() {
        return false;
    }

    /**
     * Take-out orders are always queried from the service first.
     */
    public static boolean isLocalTakeOut() {
        return false;
    }

    public static void limitDecimalInput(EditText editText, CharSequence source, int amount, int dot_begin) {
        filterDecimalInput(editText, source, amount, dot_begin);
    }

    public static void hideKeyboard(Activity activity) {
        android.view.View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view still supplies a window token, so the hide
        // request targets this activity's window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and then nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void startShopCart(Context context, ShopCartParams param_shop_cart) {
        openShopCartWithParams(context, param_shop_cart);
    }

    /**
     * Back to the home screen with a fresh cart.
     */
    public static void backToMain(Context context) {
        openShopCartWithParams(context, new ShopCartParams());
    }

    public static String getString(int strId) {
        return getStringRes(strId);
    }

    public static boolean isOperateAllowed(String business) {
        return isBusinessAllowed(business);
    }

    public static String joinMessages(List<String> data) {
        return joinLines(data);
    }

    public static void setImageTint(Context context, ImageView image, int colorRes) {
        tintImage(context, image, colorRes);
    }

    public static void startSettle(Context context, ParamSettleBean param_settle) {
        openSettlement(context, param_settle);
    }

    public static void startSettlement(Context context, ParamSettleBean param_settle) {
        openSettlement(context, param_settle);
    }

    /**
     * Member fast pay ("F"), switched on by the cached login's pos_pay_vip_fast "1".
     */
    public static boolean isFlagFEnabled() {
        // The LoginBean cached under "LoginBean" is read again on each call; no cached entry, no
        // data, or any value other than "1" means off.
        com.garsavel.kpos.bean.LoginBean loginBean = (com.garsavel.kpos.bean.LoginBean) com.welterex.common.commonutils.ACache
                .get(AppContextHolder.appContext).getAsObject("LoginBean", com.garsavel.kpos.bean.LoginBean.class);
        return loginBean != null && loginBean.data != null && TextUtils.equals("1", loginBean.data.pos_pay_vip_fast);
    }
}
