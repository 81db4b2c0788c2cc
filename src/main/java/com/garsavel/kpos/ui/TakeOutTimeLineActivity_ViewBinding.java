/*
 * Connects the timeline activity's fields to views in its layout by id and sends clicks on the
 * close icon to onViewClicked through ClickListener. unbind undoes this: it nulls every bound
 * field, removes the close listener and drops its own activity reference, and it may run only
 * once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.garsavel.kpos.R;

public class TakeOutTimeLineActivity_ViewBinding implements Unbinder {
    public TakeOutTimeLineActivity activity;
    public View closeView;

    public TakeOutTimeLineActivity_ViewBinding(final TakeOutTimeLineActivity takeOutTimeLineActivity, View view) {
        this.activity = takeOutTimeLineActivity;
        takeOutTimeLineActivity.llRoot = Utils.castView(Utils.findRequiredView(view, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        // The description names both the field and the click method, so the error for a missing
        // iv_close mentions both uses of that view.
        View closeButton = Utils.findRequiredView(view, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        takeOutTimeLineActivity.ivClose = Utils.castView(closeButton, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // The close view is kept here as well because unbind nulls ivClose on the activity but
        // must still remove the listener from the view.
        closeView = closeButton;
        // ClickListener holds the activity, so the view keeps the activity reachable until unbind
        // clears the listener.
        closeButton.setOnClickListener(new ClickListener(takeOutTimeLineActivity));
        takeOutTimeLineActivity.llOrderRider = Utils.castView(Utils.findRequiredView(view, R.id.ll_order_rider, "field 'llOrderRider'"), R.id.ll_order_rider, "field 'llOrderRider'", LinearLayout.class);
        takeOutTimeLineActivity.ivRiderType = Utils.castView(Utils.findRequiredView(view, R.id.iv_rider_type, "field 'ivRiderType'"), R.id.iv_rider_type, "field 'ivRiderType'", ImageView.class);
        takeOutTimeLineActivity.tvRiderNamePhone = Utils.castView(Utils.findRequiredView(view, R.id.tv_rider_name_phone, "field 'tvRiderNamePhone'"), R.id.tv_rider_name_phone, "field 'tvRiderNamePhone'", TextView.class);
        takeOutTimeLineActivity.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        TakeOutTimeLineActivity takeOutTimeLineActivity = this.activity;
        if (takeOutTimeLineActivity == null) {
            // Null means an earlier unbind has already cleared the bindings.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        takeOutTimeLineActivity.llRoot = null;
        takeOutTimeLineActivity.ivClose = null;
        takeOutTimeLineActivity.llOrderRider = null;
        takeOutTimeLineActivity.ivRiderType = null;
        takeOutTimeLineActivity.tvRiderNamePhone = null;
        takeOutTimeLineActivity.recyclerView = null;
        // Removing the listener drops the view's reference to the activity through ClickListener.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
