/*
 * Binds logo_iv from the layout to SplashActivity and clears it on unbind, which throws if it is
 * called a second time.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garsavel.kpos.R;

/**
 * SplashActivity 的 view 绑定类
 */

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // findRequiredView fails when logo_iv is absent from source, and castView fails unless the
        // view is an ImageView.
        target.logo_iv = Utils.castView(Utils.findRequiredView(source, R.id.logo_iv, "field 'logo_iv'"), R.id.logo_iv, "field 'logo_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.logo_iv = null;
    }
}
