/*
 * Shows an on or off drawable for a boolean checked state, resolved through SkinCompatResources.
 * The constructor reads the initial state and both images from attributes and installs a
 * ClickHandler. updateState is where state and image change together: toggle notifies the listener
 * and setChecked does not.
 */
package com.garsavel.kpos.v2.view;

import app.util.NumberUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.garsavel.kpos.R;

import display.ClickHandler;

import skin.support.content.res.SkinCompatResources;

public class V2SwitchButton extends ImageView {
    public boolean checked; // 开关状态
    public final int onImageRes; // 开状态图片
    public final int offImageRes; // 关状态图片
    public OnCheckedChangeListener listener; // 状态变化监听器

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View view, boolean isChecked);
    }

    public V2SwitchButton(Context ctx) {
        this(ctx, null);
    }

    public V2SwitchButton(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        TypedArray must = ctx.obtainStyledAttributes(attrs, NumberUtils.V2SwitchButton);
        checked = must.getBoolean(0, false);
        // Attribute index 2 is the on image, 1 the off image, and index 0 the initial state.
        onImageRes = must.getResourceId(2, R.drawable.v2_ic_switch_on);
        offImageRes = must.getResourceId(1, R.drawable.v2_ic_switch_off);
        must.recycle();
        int i = checked ? onImageRes : offImageRes;
        setImageDrawable(SkinCompatResources.getDrawable(getContext(), i));

        setOnClickListener(new ClickHandler(this, 10)); // 使用 ClickHandler
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * Sets the state and image; the listener hears of it only when triggerListener is true and one
     * is set, and it is called even if the state did not change.
     */
    public final void updateState(boolean checked2, boolean triggerListener) {
        checked = checked2;
        int i = checked ? onImageRes : offImageRes;
        setImageDrawable(SkinCompatResources.getDrawable(getContext(), i));
        if (triggerListener && listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public final void toggle() {
        updateState(!checked, true);
    }

    public void setChecked(boolean checked2) {
        updateState(checked2, false);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener2) {
        listener = listener2;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selection and enabled share one alpha, so whichever was set last decides the opacity.
        setAlpha(selected ? 1.0f : 0.5f);
    }
}
