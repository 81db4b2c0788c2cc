/*
 * Finds the fl_contain frame in the order-detail activity's layout and stores it in the activity's
 * flContain field, then clears that field on unbind; each binding can be unbound once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.garsavel.kpos.R;

public class TakeOutOrderDetailActivity_ViewBinding implements Unbinder {
    public TakeOutOrderDetailActivity activity;

    public TakeOutOrderDetailActivity_ViewBinding(TakeOutOrderDetailActivity takeOutOrderDetailActivity, View view) {
        this.activity = takeOutOrderDetailActivity;
        // findRequiredView throws if the layout has no fl_contain, and castView throws if that
        // view is not a FrameLayout, so a layout mismatch fails here at once.
        takeOutOrderDetailActivity.flContain = Utils.castView(Utils.findRequiredView(view, R.id.fl_contain, "field 'flContain'"), R.id.fl_contain, "field 'flContain'", FrameLayout.class);
    }

    @Override
    public final void unbind() {
        TakeOutOrderDetailActivity takeOutOrderDetailActivity = this.activity;
        // A null activity means unbind has already run, so a second call throws.
        if (takeOutOrderDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        takeOutOrderDetailActivity.flContain = null;
    }
}
