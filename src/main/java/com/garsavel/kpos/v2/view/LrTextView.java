/*
 * Shows a key and value pair as two ThousandsTextViews inside one row. The constructor reads
 * sizes, colors, texts, an optional left max width and thousands flags, rounds the sizes to whole
 * pixels, inflates the row and passes the texts to refreshTexts. Sizes and color ids are kept in
 * fields so refreshTexts can reapply them. Enabling or disabling the row carries over to both
 * texts.
 */
package com.garsavel.kpos.v2.view;


import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.view.ThousandsTextView;

import skin.support.content.res.SkinCompatResources;

public class LrTextView extends LinearLayout {

    public LinearLayout root;
    public ThousandsTextView leftTextView;
    public ThousandsTextView rightTextView;

    public float leftTextSize;
    public float rightTextSize;
    /**
     * TypedArray.getText returns null for an unset attribute, so after construction these can be
     * null rather than the empty initial value.
     */
    public CharSequence rightText = "";
    public CharSequence leftText = "";
    /**
     * Color resource ids that are resolved when applied. They are not color values.
     */
    public int rightTextColor;
    public int leftTextColor;

    public LrTextView(Context context) {
        this(context, null);
    }

    public LrTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The indices are positions in R.styleable.LrTextView.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LrTextView);
        leftTextSize = array.getDimension(7, context.getResources().getDimension(R.dimen.R24));
        rightTextSize = array.getDimension(8, context.getResources().getDimension(R.dimen.R22));
        // The default is R0, and the width is applied only when greater than zero.
        float maxWidth = array.getDimension(0, context.getResources().getDimension(R.dimen.R0));
        rightText = array.getText(6);
        leftText = array.getText(5);
        rightTextColor = array.getResourceId(4, R.color.txt_sec60);
        leftTextColor = array.getResourceId(3, R.color.txt_sec60);
        boolean supportLeftThousands = array.getBoolean(1, false);
        boolean supportRightThousands = array.getBoolean(2, false);
        array.recycle();
        // For example 22.4 px becomes 22.0, so both texts render at whole-pixel sizes.
        leftTextSize = Math.round(leftTextSize);
        rightTextSize = Math.round(rightTextSize);
        View.inflate(getContext(), R.layout.view_lr_text, this);
        root = this.findViewById(R.id.ll_root);
        leftTextView = this.findViewById(R.id.tv_key);
        rightTextView = this.findViewById(R.id.tv_text);
        leftTextView.setSupportThousands(supportLeftThousands);
        rightTextView.setSupportThousands(supportRightThousands);
        if (maxWidth > 0) {
            leftTextView.setMaxWidth((int) maxWidth);
        }
        ViewStyleUtils.setLeftGravity(rightTextView);
        this.refreshTexts(leftText, rightText);
        // LinearLayout.getGravity needs API 24, so on older devices the inner root keeps the
        // gravity from its layout.
        if (Build.VERSION.SDK_INT >= 24) {
            this.setLrTextGravity(this.getGravity());
        }
    }

    /**
     * Stores both texts and reapplies the stored sizes and colors. Edit mode resolves colors from
     * plain resources, while runtime resolves them through SkinCompatResources.
     */
    public final void refreshTexts(CharSequence leftText, CharSequence rightText) {
        this.leftText = leftText;
        this.rightText = rightText;
        leftTextView.setText(leftText);
        rightTextView.setText(this.rightText);
        // The preview and the runtime branch both apply the stored sizes in px.
        if (isInEditMode()) {
            leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
            leftTextView.setTextColor(this.getContext().getResources().getColorStateList(leftTextColor));
            rightTextView.setTextColor(this.getContext().getResources().getColorStateList(rightTextColor));
        } else {
            leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
            leftTextView.setTextColor(SkinCompatResources.getColorStateList(this.getContext(), leftTextColor));
            rightTextView.setTextColor(SkinCompatResources.getColorStateList(this.getContext(), rightTextColor));
        }
    }

    /**
     * Stores the ids so that a later refreshTexts keeps these colors.
     */
    public final void setTextColors(int leftTextTextColor, int rightTextTextColor) {
        this.leftTextColor = leftTextTextColor;
        this.rightTextColor = rightTextTextColor;
        leftTextView.setTextColor(SkinCompatResources.getColorStateList(this.getContext(), leftTextColor));
        rightTextView.setTextColor(SkinCompatResources.getColorStateList(this.getContext(), rightTextColor));
    }

    /**
     * Values are px, as callers take them from getDimension. They are rounded and stored, for
     * example 13.5 becomes 14.0, so a later refreshTexts keeps them.
     */
    public final void setTextSizes(float leftPx, float rightPx) {
        leftTextSize = Math.round(leftPx);
        rightTextSize = Math.round(rightPx);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
    }

    public ThousandsTextView getLeftTextView() {
        return leftTextView;
    }

    public ThousandsTextView getRightTextView() {
        return rightTextView;
    }

    @Override
    public final boolean performClick() {
        if (this.isEnabled()) {
            return super.performClick();
        }
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        leftTextView.setEnabled(enabled);
        rightTextView.setEnabled(enabled);
    }

    /**
     * Sets gravity on the inner root row, not on this outer layout.
     */
    public void setLrTextGravity(int gravity) {
        root.setGravity(gravity);
    }
}
