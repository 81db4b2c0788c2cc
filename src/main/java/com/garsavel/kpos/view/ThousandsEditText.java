/*
 * EditText for money amounts that strips thousands separators while the user types and shows text
 * formatted by AppUtils.formatMoney otherwise. Focus changes and changes in the all-selected state
 * both lead to formatText. While focused and not fully selected, it only removes commas.
 * Unfocused, or fully selected, it formats and, when fully selected, selects all again. The
 * formatting flag stops formatText from running inside itself, since its setText and selection
 * calls fire the same callbacks again.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.garsavel.kpos.ui.MainRunnable;
import com.garsavel.kpos.utils.AppUtils;

import widget.BaseEditText;

public class ThousandsEditText extends BaseEditText {

    /**
     * When false, formatText returns at once and the text is left exactly as typed.
     */
    public boolean thousandsEnabled = true; //是否支持千分位显示
    public boolean allSelected;//是否全选
    /**
     * Passed through to AppUtils.formatMoney as its second argument.
     */
    public boolean decimalMode = false;

    /**
     * Set true only while formatText runs. Selection and text callbacks fired from inside it then
     * see the flag and do not format again.
     */
    public boolean formatting = false;

    public ThousandsEditText(Context context) {
        super(context);
    }

    public ThousandsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThousandsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Cleared before formatting, so a flag left true by an interrupted call cannot block the
        // formatting on this focus change.
        formatting = false;
        //全选状态下需要千分位显示并保持全选
        formatText(allSelected);
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // True when the selection spans the whole text, for example 0 to 5 on "12345". Empty text
        // with the cursor at 0 also counts.
        boolean nowAllSelected = selStart == 0 && selEnd == getText().length();
        if (allSelected != nowAllSelected) {
            allSelected = nowAllSelected;
            //全选状态变化后稍微延迟处理
            postDelayed(new MainRunnable(this, 8), 2);
        }
    }

    /**
     * Example: focused with "1,234" and append false, the text becomes "1234" and the cursor moves
     * to the end. Unfocused, the comma-free text goes through formatMoney. With append true, the
     * text is formatted even while focused, and then all of it is selected.
     */
    public final void formatText(boolean append) {
        if (!thousandsEnabled || formatting) {
            return;
        }
        formatting = true;
        try {
            if (hasFocus() && !append) {//获得输入焦点不需要千分位显示
                String removeChar = getText().toString().replaceAll(",", "");
                if (!TextUtils.equals(removeChar, getText().toString())) {//千分位已经处理过直接返回
                    setText(removeChar);
                    setSelection(removeChar.length());
                }
            } else {//使用千分位显示
                String money = AppUtils.formatMoney(getText().toString().replaceAll(",", ""), decimalMode);
                if (!TextUtils.equals(money, getText().toString())) {//千分位已经处理过直接返回
                    setText(money);
                }
                if (append) {
                    selectAll();
                }
            }

        } finally {
            // Runs even if setText or formatMoney throws, so the field is never left locked in the
            // formatting state.
            formatting = false;
        }
    }

    public String getRawValue() {
        return getText().toString().replaceAll(",", "");
    }
}
