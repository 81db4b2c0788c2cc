/*
 * A title bar whose click actions go either to a registered StatusCallback or, when no callback is
 * set, to finishing the hosting activity. The constructor reads the title text and color from
 * styled attributes before any child exists. onFinishInflate then inflates view_title into this
 * view, binds the child views and applies the title. Until onFinishInflate runs, the view fields
 * and their getters hold null, and setTitle cannot be used. handleEscKey follows the same path as
 * a tap on the back area, keyed by a string tag.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.StatusCallback;
import app.util.NumberUtils;
import cardui.BaseNfcActivity;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.TkTextView;

import skin.support.content.res.SkinCompatResources;

public class TitleView extends FrameLayout implements View.OnClickListener {

    public final CharSequence title;
    public final int titleColor;
    public TextView tvCenterTitle;
    public TkTextView tkTvRightTip;
    public StatusCallback operateListener;
    public View leftView;

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Indices 0 and 1 are positions in the TITLE_VIEW_ATTRS array. If the color attribute is
        // absent, the color falls back to txt_main80.
        TypedArray ta = context.obtainStyledAttributes(attrs, NumberUtils.TITLE_VIEW_ATTRS);
        title = ta.getText(1);
        titleColor = ta.getResourceId(0, R.color.txt_main80);
        // The TypedArray must be recycled once both values are read; it must not be read after
        // this call.
        ta.recycle();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Children are inflated here rather than in the constructor, so every lookup below must
        // follow this call.
        View.inflate(getContext(), R.layout.view_title, this);
        tvCenterTitle = findViewById(R.id.tv_center_title);
        tkTvRightTip = (TkTextView) findViewById(R.id.tk_tv_right_tip);
        View preTv = findViewById(R.id.tv_title_pre);
        leftView = findViewById(R.id.ll_title_back);

        tvCenterTitle.setText(title);
        // Going through SkinCompatResources lets the skin-support library pick the active skin's
        // variant of the stored color id.
        tvCenterTitle.setTextColor(SkinCompatResources.getColor(getContext(), titleColor));
        preTv.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        // The right tip starts with null content until a caller fills it through getTkTvRightTip.
        tkTvRightTip.updateContent(null, null);

        leftView.setOnClickListener(this);
        tkTvRightTip.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_title_back) {
            // A registered listener takes precedence. Without one, the view finishes the host only
            // if it is a BaseNfcActivity that is not already finishing; any other context ignores
            // the tap.
            if (operateListener != null) operateListener.onDone();
            else {
                Context context = getContext();
                if (context instanceof BaseNfcActivity baseNfcActivity
                        && !baseNfcActivity.isFinishing()) {
                    baseNfcActivity.finishSafely();
                }
            }
        } else if (id == R.id.tk_tv_right_tip) {
            // The right tip has no fallback: without a listener, the tap does nothing.
            if (operateListener != null) operateListener.onCancel();
        }
    }

    /**
     * Returns true for the exact tag "Esc", even when neither a listener nor a finishable activity
     * exists. Any other tag, including null, returns false and leaves the key unhandled.
     */
    public final boolean handleEscKey(String tag) {
        if ("Esc".equals(tag)) {
            if (operateListener != null) operateListener.onDone();
            else {
                Context context = getContext();
                if (context instanceof BaseNfcActivity baseNfcActivity
                        && !baseNfcActivity.isFinishing()) {
                    baseNfcActivity.finishSafely();
                }
            }
            return true;
        } else return false;
    }

    public TextView getTvCenterTitle() {
        return tvCenterTitle;
    }

    public TkTextView getTkTvRightTip() {
        return tkTvRightTip;
    }

    public void setOperateListener(StatusCallback operateListener) {
        this.operateListener = operateListener;
    }

    public void setTitle(String title) {
        tvCenterTitle.setText(title);
    }

    public View getLeftView() {
        return leftView;
    }
}
