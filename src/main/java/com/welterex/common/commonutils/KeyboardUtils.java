/*
 * Hides or shows the soft keyboard for a given view through the system InputMethodManager.
 */
package com.welterex.common.commonutils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardUtils {

    /**
     * isActive() with no argument is true when the input method is active for any view, so hiding
     * is skipped only when no input is active at all. The view only supplies the context and the
     * window token, and a null view does nothing.
     */
    public static void hideKeyboard(View view) {
        // 如果view为null，直接返回
        if (view == null) return;

        // 获取输入法管理器
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);

        // 如果输入法管理器为null，视为未激活
        // 如果输入法管理器不为null，使用isActive方法判断输入法是否处于激活状态
        boolean isActive = inputMethodManager == null ? false : inputMethodManager.isActive();

        // 如果输入法处于激活状态
        if (isActive) {
            // 使用输入法管理器隐藏输入法
            ((InputMethodManager) view.getContext().getSystemService(Context
                    .INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(EditText editText) {
        // 获取输入法管理器
        InputMethodManager manager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // 设置editText可聚焦，可触摸时聚焦，并请求聚焦
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus is requested before showSoftInput because the input method shows only for the view
        // that currently has focus.
        editText.requestFocus();

        manager.showSoftInput(editText, 2);
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
