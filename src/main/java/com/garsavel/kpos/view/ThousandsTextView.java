/*
 * TextView that reformats every text it is given through AppUtils.formatMoney, with decimal mode
 * off, after removing any commas. Null or empty text becomes "" first. getRawValue returns the
 * shown text with commas removed.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garsavel.kpos.utils.AppUtils;
import widget.AmountTextView;

public class ThousandsTextView extends AmountTextView {

    /**
     * While the superclass constructor runs, this field still holds false, so any setText made
     * during construction is shown unformatted.
     */
    public boolean supportThousands = true;

    public ThousandsTextView(Context context) {
        this(context, null);
    }

    public ThousandsTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThousandsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        // Null is mapped to "" so that the toString call below cannot fail on it.
        if (TextUtils.isEmpty(text)) {//防止显示null字符串
            text = "";
        }
        if (supportThousands) {
            text = AppUtils.formatMoney(text.toString().replaceAll(",", ""), false);
        }
        super.setText(text, type);
    }

    /**
     * 设置是否支持千分位处理
     *
     * @param supportThousands true:支持千分位(默认)，false:不支持千分位
     */
    public void setSupportThousands(boolean supportThousands) {
        // Takes effect at the next setText call. Text already shown is not reformatted.
        this.supportThousands = supportThousands;
    }

    public String getRawValue() {
        return getText().toString().replaceAll(",", "");
    }
}
