/*
 * Focus-change handler for VipRegisterActivity whose mode picks one of two boxes. Mode 0 treats
 * the view as the birth box: it reports the change, swaps the birth icon with the birth chooser,
 * and on gaining focus hides the system keyboard and hkvKeyboard. Any other mode treats the view
 * as the name box: it shows the cursor and toggles the name keyboard icon and system-keyboard
 * hint. On gaining focus, the name box also posts a short delayed task and validates the category
 * and phone fields.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;

import com.welterex.common.commonutils.KeyboardUtils;
import com.garsavel.kpos.utils.AppUtils;

/**
 * 会员注册焦点监听器
 *
 * mode=0：生日输入框焦点变化时切换生日选择区域，获得焦点时隐藏系统键盘和悬浮键盘。
 * 其他：姓名输入框焦点变化时更新键盘图标与提示，并校验前置字段。
 */
public final class VipRegisterFocusListener implements View.OnFocusChangeListener {

    /**
     * Fixed per instance, so each box needs its own listener.
     */
    public final int mode; // 0 = 生日输入框，其他 = 姓名输入框

    public final VipRegisterActivity activity;

    public VipRegisterFocusListener(VipRegisterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (mode) {
            case 0:
                activity.onFieldFocusChanged(v, hasFocus);
                activity.ivBirth.setVisibility(hasFocus
                        ? View.GONE :
                        View.VISIBLE);
                activity.llVipBirthChoose.setVisibility(
                        hasFocus
                                ? View.VISIBLE :
                                View.GONE);
                if (hasFocus) {
                    // Both the system keyboard and hkvKeyboard are closed; hide() is called only
                    // while it is showing.
                    KeyboardUtils.hideKeyboard(v);
                    if (activity.hkvKeyboard.isKeyboardShowing()) {
                        activity.hkvKeyboard.hide();
                    }
                }
                break;
            default:
                // The cast assumes the view is an EditText; any other view type throws
                // ClassCastException.
                EditText editText = (EditText) v;
                // The cursor starts visible on every change and is hidden again below only if
                // validation fails.
                editText.setCursorVisible(true);
                // The icon needs both the flag and focus; otherwise INVISIBLE keeps its space.
                activity.ivKeyboardVipName.setVisibility(
                        AppUtils.isLFlagSet()
                                && hasFocus ?
                                View.VISIBLE :
                                View.INVISIBLE);
                activity.onFieldFocusChanged(v, hasFocus);
                activity.tkTvVipNameSysKeyboard.setVisibility(
                        hasFocus
                                ?
                                View.VISIBLE :
                                View.GONE);
                if (hasFocus) {
                    // The delayed task is posted on etVipName, not necessarily on v.
                    activity.etVipName.postDelayed(
                            new MainRunnable(activity, 4), 5L);
                    // 前置字段校验未通过时隐藏光标
                    if (!activity.validateCategory() ||
                            !activity.validatePhone()) {
                        editText.setCursorVisible(false);
                    }
                }
                break;
        }
    }
}
