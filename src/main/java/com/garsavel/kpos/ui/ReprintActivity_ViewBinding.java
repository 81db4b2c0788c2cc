/*
 * Looks up the close container, close icon and close key label of ReprintActivity by id with
 * ButterKnife utilities, failing if a view is missing or of the wrong type. unbind clears them
 * again.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import butterknife.internal.Utils;

public class ReprintActivity_ViewBinding implements Unbinder
{

    public ReprintActivity target;

    public ReprintActivity_ViewBinding(ReprintActivity target, View source)
    {
        this.target = target;
        target.llClose = Utils.castView(Utils.findRequiredView(source, R.id.ll_close, "field 'llClose'"), R.id.ll_close, "field 'llClose'", LinearLayout.class);
        target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvCloseKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_close_key, "field 'tvCloseKey'"), R.id.tv_close_key, "field 'tvCloseKey'", TextView.class);
    }

    @Override
    public void unbind()
    {
        ReprintActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llClose = null;
        target.ivClose = null;
        target.tvCloseKey = null;
    }
}
