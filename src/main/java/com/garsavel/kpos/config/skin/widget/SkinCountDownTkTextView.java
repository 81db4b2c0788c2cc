/*
 * Count-down text view that takes part in skin switching. A background helper and a
 * LinearLayoutSkinHelper load skin attributes when the view is constructed, then re-apply them
 * when applySkin runs or the background resource changes.
 */
package com.garsavel.kpos.config.skin.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.garsavel.kpos.v2.view.CountDownTkTextView;

import app.skin.LinearLayoutSkinHelper;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinCountDownTkTextView extends CountDownTkTextView implements SkinCompatSupportable {
    public final SkinCompatBackgroundHelper backgroundHelper;
    public final LinearLayoutSkinHelper textHelper;

    public SkinCountDownTkTextView(Context context) {
        this(context, null);
    }

    public SkinCountDownTkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCountDownTkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        backgroundHelper = new SkinCompatBackgroundHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyle);
        textHelper = new LinearLayoutSkinHelper(this);
        textHelper.loadFromAttributes(attrs, defStyle);
    }


    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);
        // These null checks matter when this method is reached from inside the superclass
        // constructor, before the final helper fields are assigned and while they still read as
        // null.
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resId);
        }
        if (textHelper != null){
            // The background resource id is also handed to textHelper as its dividerResId before
            // it re-applies.
            textHelper.dividerResId = resId;
            textHelper.applySkin();
        }
    }

    @Override
    public final void applySkin() {
        if (backgroundHelper != null) {
            backgroundHelper.applySkin();
        }
        if (textHelper != null){
            textHelper.applySkin();
        }
    }
}
