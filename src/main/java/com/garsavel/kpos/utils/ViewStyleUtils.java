/*
 * Static helpers for text views and edit fields: cursor and focus handling, bold text,
 * language-dependent alignment and text size, and key listeners. Language checks go through
 * AppThemeUtils.isChineseLanguage, and in Chinese, sizes and gravity stay as given. The last four
 * methods are aliases that forward to moveCursorToEnd or focusAndSelectAll.
 */
package com.garsavel.kpos.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavel.kpos.ui.EnterKeyListener;
import com.garsavel.kpos.ui.KeyCodeFilterListener;

/***************************************************************************
 * 类介绍：控件设置相关工具类
 *
 **************************************************************************/
public final class ViewStyleUtils {

    /**
     * 输入框有选中内容时，将光标移动到输入框最后边
     */
    public static void moveCursorToEnd(EditText editText) {
        // With no selection, the cursor and focus are left as they are.
        if (editText.hasSelection()) {
            editText.setSelection(editText.getText().length());
            editText.requestFocus();
        }
    }

    /**
     * 设置控件文字加粗
     */
    public static void setBold(TextView textView, boolean bold) {
        TextPaint textPaint = textView.getPaint();
        // Either way, the paint's typeface becomes the platform default family, replacing any
        // other font set on the view.
        textPaint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }


    /**
     * 非中文环境下文字靠起始端对齐
     */
    public static void setLeftGravity(TextView text) {
        // In Chinese the view keeps whatever gravity it already has; nothing is reset.
        if (!AppThemeUtils.isChineseLanguage()) {
            text.setGravity(Gravity.START);
        }
    }

    /**
     * 设置文字大小，非中文环境下按 0.75 倍缩放
     */
    public static void setScaledTextSize(TextView textView, float baseTextSize) {
        setScaledTextSizeWithRatio(textView, baseTextSize, 0.75f);
    }

    /**
     * 设置文字大小的适配：baseTextSize 是中文界面上的控件字号，非中文环境下按 zoomRatio 缩放
     */
    public static void setScaledTextSizeWithRatio(TextView textView,
                                                  float baseTextSize,
                                                  float zoomRatio) {
        // Sizes are in pixels. For example, base 20px with ratio 0.75 becomes 15px outside Chinese
        // and stays 20px in Chinese.
        if (!AppThemeUtils.isChineseLanguage()) {
            // 非中文版字号根据缩放比例调整
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize*zoomRatio);
        } else {
            // 中文版根据标准字号设置
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
        }
    }


    /**
     * 设置键盘字符输入事件监听
     */
    public static void setKeyEventListener(EditText editText) {
        KeyCodeFilterListener inputListener = new KeyCodeFilterListener(1);
        // A view holds one key listener, so this and setEnterKeyListener replace each other on the
        // same field.
        editText.setOnKeyListener(inputListener);
    }

    /**
     * 设置键盘回车的监听
     */
    public static void setEnterKeyListener(EditText editText) {
        EnterKeyListener enterKeyListener = new EnterKeyListener(3);
        editText.setOnKeyListener(enterKeyListener);
    }

    public static void focusAndSelectAll(EditText editText) {
        // Only this helper, and the aliases that call it, accept a null field.
        if (editText != null) {
            editText.requestFocus();
            editText.selectAll();
        }
    }

    public static void refreshEditText(EditText editText) {
        moveCursorToEnd(editText);
    }

    public static void requestEditFocus(EditText editText) {
        focusAndSelectAll(editText);
    }

    public static void requestFocusInput(EditText editText) {
        focusAndSelectAll(editText);
    }

    public static void selectAll(EditText editText) {
        focusAndSelectAll(editText);
    }
}
