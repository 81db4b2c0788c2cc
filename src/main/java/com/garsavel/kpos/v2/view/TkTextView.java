/*
 * Shows an optional key label beside a content text, using two TextViews inflated from
 * view_tk_text. The constructor reads sizes, texts and color resource ids from attributes. Outside
 * edit mode, updateContent, setSizes and updateColors then apply one shared rule: the key counts
 * as present only when keyText is non-empty and AppUtils.isLFlagZeroOrTwo() is true. In that case
 * the content takes textSize and activeTextColor; otherwise it takes keyTextSize and
 * defaultTextColor. Colors are resource ids, resolved through SkinCompatResources each time they
 * are applied.
 */
package com.garsavel.kpos.v2.view;

import app.util.NumberUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

import skin.support.content.res.SkinCompatResources;

public class TkTextView extends LinearLayout {
    // 属性字段
    public float keyTextSize; // 关键字文本的尺寸
    public float textSize; // 内容文本的尺寸
    public CharSequence contentText = ""; // 内容文本
    public CharSequence keyText = ""; // 关键字文本
    /**
     * Both colors hold color resource ids, not color values.
     */
    public int activeTextColor; // 激活状态文本颜色
    public int defaultTextColor; // 默认状态文本颜色
    public TextView tvKey;
    public TextView tvText;

    public final void updateContent(CharSequence keyText, CharSequence contentText) {
        this.keyText = keyText;
        this.contentText = contentText;
        // Null and empty inputs become "", so the concatenation below never shows "null".
        if (TextUtils.isEmpty(this.keyText)) {
            this.keyText = "";
        }
        if (TextUtils.isEmpty(this.contentText)) {
            this.contentText = "";
        }
        // A space separates the key from the content, e.g. "Total" shows as "Total ".
        this.tvKey.setText(this.keyText + " ");
        this.tvText.setText(this.contentText);
        // In the layout-preview branch, plain Resources replace SkinCompatResources, tvKey
        // visibility is left alone, and the content size ignores the flag.
        if (isInEditMode()) {
            this.tvKey.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.keyTextSize);
            this.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextUtils.isEmpty(this.keyText) ? this.keyTextSize : this.textSize);
            this.tvKey.setTextColor(getContext().getResources().getColorStateList(this.defaultTextColor));
            this.tvText.setTextColor(getContext().getResources().getColorStateList(AppUtils.isLFlagZeroOrTwo() && !TextUtils.isEmpty(this.keyText) ? this.activeTextColor : this.defaultTextColor));
            return;
        }
        // 0 is VISIBLE and 8 is GONE; the key shows only under the shared rule.
        this.tvKey.setVisibility(!TextUtils.isEmpty(this.keyText) && AppUtils.isLFlagZeroOrTwo() ? 0 : 8);
        this.tvKey.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.keyTextSize);
        this.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (TextUtils.isEmpty(this.keyText) || !AppUtils.isLFlagZeroOrTwo()) ? this.keyTextSize : this.textSize);
        this.tvKey.setTextColor(SkinCompatResources.getColorStateList(getContext(), this.defaultTextColor));
        TextView textView = this.tvText;
        Context context = getContext();
        int i = (!TextUtils.isEmpty(this.keyText) && AppUtils.isLFlagZeroOrTwo()) ? this.activeTextColor : this.defaultTextColor;
        ColorStateList colorStateList = SkinCompatResources.getColorStateList(context, i);
        textView.setTextColor(colorStateList);
    }

    public final void setSizes(float keyTextSize2, float textSize2) {
        // Sizes are in px, as from getDimension, and rounded to whole values, e.g. 23.6 becomes
        // 24.0.
        this.keyTextSize = (float) Math.round(keyTextSize2);
        this.textSize = (float) Math.round(textSize2);
        this.tvKey.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.keyTextSize);
        this.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (TextUtils.isEmpty(this.keyText) || !AppUtils.isLFlagZeroOrTwo()) ? this.keyTextSize : this.textSize);
    }

    public final void updateColors(int defaultTextColor2, int activeTextColor2) {
        this.defaultTextColor = defaultTextColor2;
        this.activeTextColor = activeTextColor2;
        this.tvKey.setTextColor(SkinCompatResources.getColorStateList(getContext(), this.defaultTextColor));
        this.tvText.setTextColor(SkinCompatResources.getColorStateList(getContext(), (TextUtils.isEmpty(this.keyText) || !AppUtils.isLFlagZeroOrTwo()) ? this.defaultTextColor : this.activeTextColor));
    }

    /**
     * Every invalidate re-resolves both colors through SkinCompatResources, after the superclass
     * call.
     */
    @Override
    public final void invalidate() {
        super.invalidate();
        updateColors(this.defaultTextColor, this.activeTextColor);
    }

    public TextView getTvTextR() {
        return this.tvText;
    }

    public TkTextView(Context context) {
        this(context, null);
    }

    public TkTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TkTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        TypedArray must = context.obtainStyledAttributes(attributeSet, NumberUtils.TkTextView);
        // Attribute indexes are 4 for key size, 5 for content size, 3 for content text, 2 for key
        // text, 1 for active color and 0 for default color; both colors default to txt_sec60.
        keyTextSize = must.getDimension(4, context.getResources().getDimension(R.dimen.R24));
        textSize = must.getDimension(5, context.getResources().getDimension(R.dimen.R22));
        // getText can return null when the attribute is absent, and updateContent turns that into
        // "".
        contentText = must.getText(3);
        keyText = must.getText(2);
        activeTextColor = must.getResourceId(1, R.color.txt_sec60);
        defaultTextColor = must.getResourceId(0, R.color.txt_sec60);
        must.recycle();
        keyTextSize = (float) Math.round(keyTextSize);
        textSize = (float) Math.round(textSize);
        // The layout must be inflated before the lookups, and both TextViews must be set before
        // updateContent uses them.
        View.inflate(getContext(), R.layout.view_tk_text, this);
        this.tvKey = (TextView) findViewById(R.id.tv_key);
        this.tvText = (TextView) findViewById(R.id.tv_text);
        updateContent(keyText, contentText);
    }

    @Override
    public final boolean performClick() {
        // A disabled view returns false without running its click listener.
        if (isEnabled()) {
            return super.performClick();
        }
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled views are drawn at half opacity, and the inner TextViews are disabled too.
        setAlpha(enabled ? 1.0f : 0.5f);
        tvKey.setEnabled(enabled);
        tvText.setEnabled(enabled);
    }

    @Override
    public void setSelected(boolean selected) {
        // Selection drives the same alpha and inner enabled state, so setSelected(false) dims the
        // text and disables the inner TextViews even while this view stays enabled.
        super.setSelected(selected);
        setAlpha(selected ? 1.0f : 0.5f);
        tvKey.setEnabled(selected);
        tvText.setEnabled(selected);
    }
}
