package com.garsavel.kpos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.garsavel.kpos.R;

import skin.support.content.res.SkinCompatResources;

/**
 * On/off switch drawn with the skin's switch images. A tap flips it and tells the listener;
 * setChecked changes the state without telling it.
 */
public class SwitchButton extends ImageView implements View.OnClickListener {

    public boolean checked;
    public SwitchChangeListener listener;

    public interface SwitchChangeListener {
        void onSwitchChanged(SwitchButton button, boolean checked);
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshImage();
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        toggle(!checked, true);
    }

    /**
     * Sets the state; the listener is told only when notify is true.
     */
    public final void toggle(boolean checked, boolean notify) {
        this.checked = checked;
        refreshImage();
        if (notify && listener != null) {
            listener.onSwitchChanged(this, checked);
        }
    }

    public void setChecked(boolean checked) {
        toggle(checked, false);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckedChangeListener(SwitchChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1.0f : 0.5f);
    }

    public final void refreshImage() {
        setImageDrawable(SkinCompatResources.getDrawable(getContext(), checked ? R.drawable.v2_ic_switch_on : R.drawable.v2_ic_switch_off));
    }
}
