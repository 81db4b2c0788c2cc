package com.garsavel.kpos.fragment;

import android.text.TextUtils;
import android.util.TypedValue;

import app.text.SimpleTextWatcher;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.ViewStyleUtils;

/**
 * Watcher for the IP field of {@link WifiDeviceFragment}; resets the text size and
 * applies the hint size while the field is empty.
 */
public final class IpTextWatcher extends SimpleTextWatcher {
    public final WifiDeviceFragment fragment;

    public IpTextWatcher(WifiDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Restores the normal size on every change, so the empty-state size does not stay once
        // text is typed.
        this.fragment.etIp.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.fragment.textSize);
        if (TextUtils.isEmpty(s)) {
            // While the field is empty, the size is scaled from R32 for the hint.
            ViewStyleUtils.setScaledTextSize(this.fragment.etIp, this.fragment.getContext().getResources().getDimension(R.dimen.R32));
        }
    }
}
