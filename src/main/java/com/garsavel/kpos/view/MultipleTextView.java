/*
 * An amount text view that shrinks its text for non-Chinese languages. The scale factor (default
 * 0.9) applies to the XML size and to every later setTextSize call, and in that case the line
 * spacing multiplier (default 0.85) is applied too.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.util.NumberUtils;

import com.garsavel.kpos.utils.AppThemeUtils;

import widget.AmountTextView;

public class MultipleTextView extends AmountTextView {
    public final float scale;

    public MultipleTextView(Context context) {
        this(context, null);
    }

    public MultipleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, NumberUtils.MULTIPLE_TEXT_VIEW);
        scale = typedArray.getFloat(1, 0.9F);
        float lineSpaceMult = typedArray.getFloat(0, 0.85F);
        typedArray.recycle();
        if (!AppThemeUtils.isChineseLanguage()) {
            // Scales the paint size already set from XML, in pixels, without going through the
            // overridden setTextSize.
            getPaint().setTextSize(getPaint().getTextSize() * scale);
            // 设置行间距
            setLineSpacing(0, lineSpaceMult);
        }
    }

    @Override
    public void setTextSize(float size) {
        if (!AppThemeUtils.isChineseLanguage()) {
            // For example, a size of 20 with scale 0.9 becomes 18, in the same unit the base
            // setTextSize takes.
            super.setTextSize(size * scale);
        } else {
            super.setTextSize(size);
        }
    }
}
