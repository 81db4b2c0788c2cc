/*
 * Stand-in for skin-support's skin.support.widget.SkinCompatTextHelper (not served here): remembers
 * a TextView's text colour, hint colour and compound drawable resources and sets the current skin's
 * values for them.
 */
package skin.support.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import skin.support.content.res.SkinCompatResources;
import skin.support.content.res.SkinCompatVectorResources;

public class SkinCompatTextHelper extends SkinCompatHelper {

    private static final int[] TEXT_ATTRS = {android.R.attr.textColor, android.R.attr.textColorHint};

    protected final TextView mView;

    private int mTextColorResId = INVALID_ID;
    private int mTextColorHintResId = INVALID_ID;
    protected int mDrawableBottomResId = INVALID_ID;
    protected int mDrawableLeftResId = INVALID_ID;
    protected int mDrawableRightResId = INVALID_ID;
    protected int mDrawableTopResId = INVALID_ID;
    protected int mDrawableStartResId = INVALID_ID;
    protected int mDrawableEndResId = INVALID_ID;

    public SkinCompatTextHelper(TextView view) {
        mView = view;
    }

    public static SkinCompatTextHelper create(TextView textView) {
        return new SkinCompatTextHelper(textView);
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = mView.getContext().obtainStyledAttributes(attrs, TEXT_ATTRS, defStyleAttr, 0);
        try {
            if (a.hasValue(0)) {
                mTextColorResId = a.getResourceId(0, INVALID_ID);
            }
            if (a.hasValue(1)) {
                mTextColorHintResId = a.getResourceId(1, INVALID_ID);
            }
        } finally {
            a.recycle();
        }
        applySkin();
    }

    public void onSetTextAppearance(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, TEXT_ATTRS);
        try {
            if (a.hasValue(0)) {
                mTextColorResId = a.getResourceId(0, INVALID_ID);
            }
            if (a.hasValue(1)) {
                mTextColorHintResId = a.getResourceId(1, INVALID_ID);
            }
        } finally {
            a.recycle();
        }
        applyTextColorResource();
        applyTextColorHintResource();
    }

    public void onSetCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) {
        mDrawableStartResId = start;
        mDrawableTopResId = top;
        mDrawableEndResId = end;
        mDrawableBottomResId = bottom;
        applyCompoundDrawablesRelativeResource();
    }

    public void onSetCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        mDrawableLeftResId = left;
        mDrawableTopResId = top;
        mDrawableRightResId = right;
        mDrawableBottomResId = bottom;
        applyCompoundDrawablesResource();
    }

    public int getTextColorResId() {
        return mTextColorResId;
    }

    private void applyTextColorResource() {
        mTextColorResId = checkResourceId(mTextColorResId);
        if (mTextColorResId != INVALID_ID) {
            ColorStateList color = SkinCompatResources.getColorStateList(mView.getContext(), mTextColorResId);
            mView.setTextColor(color);
        }
    }

    private void applyTextColorHintResource() {
        mTextColorHintResId = checkResourceId(mTextColorHintResId);
        if (mTextColorHintResId != INVALID_ID) {
            ColorStateList color = SkinCompatResources.getColorStateList(mView.getContext(), mTextColorHintResId);
            mView.setHintTextColor(color);
        }
    }

    private Drawable drawable(int resId) {
        resId = checkResourceId(resId);
        return resId == INVALID_ID ? null : SkinCompatVectorResources.getDrawableCompat(mView.getContext(), resId);
    }

    protected void applyCompoundDrawablesRelativeResource() {
        Drawable start = drawable(mDrawableStartResId);
        Drawable end = drawable(mDrawableEndResId);
        Drawable top = drawable(mDrawableTopResId);
        Drawable bottom = drawable(mDrawableBottomResId);
        if (start != null || end != null || top != null || bottom != null) {
            mView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
        }
    }

    protected void applyCompoundDrawablesResource() {
        Drawable left = drawable(mDrawableLeftResId);
        Drawable right = drawable(mDrawableRightResId);
        Drawable top = drawable(mDrawableTopResId);
        Drawable bottom = drawable(mDrawableBottomResId);
        if (left != null || right != null || top != null || bottom != null) {
            mView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
    }

    @Override
    public void applySkin() {
        applyCompoundDrawablesRelativeResource();
        applyCompoundDrawablesResource();
        applyTextColorResource();
        applyTextColorHintResource();
    }
}
