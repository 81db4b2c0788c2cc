/*
 * Binds the two message views and two buttons of NotifyPayErrorActivity from the layout and routes
 * clicks on both buttons into onViewClicked; unbind reverses every step. Utils.findRequiredView
 * fails when an id is absent, using the description string in its message.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class NotifyPayErrorActivity_ViewBinding implements Unbinder {
    public NotifyPayErrorActivity target;
    public View viewCancel;
    public View viewContinue;

    /**
     * The button views are kept in fields so unbind can detach their listeners after the
     * activity's fields are cleared.
     */
    public NotifyPayErrorActivity_ViewBinding(final NotifyPayErrorActivity activity, View view) {
        target = activity;
        activity.tvPayTitleError = Utils.castView(Utils.findRequiredView(view, R.id.tv_pay_title_error, "field 'tvPayTitleError'"),
                R.id.tv_pay_title_error, "field 'tvPayTitleError'", TextView.class);
        activity.tvPayTipsError = Utils.castView(Utils.findRequiredView(view, R.id.tv_pay_tips_error, "field 'tvPayTipsError'"),
                R.id.tv_pay_tips_error, "field 'tvPayTipsError'", TextView.class);

        viewCancel = Utils.findRequiredView(view, R.id.bt_cancel, "field 'tvCancel' and method 'onViewClicked'");
        activity.tvCancel = Utils.castView(viewCancel, R.id.bt_cancel, "field 'tvCancel'", TextView.class);

        // DebouncingOnClickListener drops clicks that repeat in quick succession, so a double tap
        // sends one request.
        viewCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        viewContinue = Utils.findRequiredView(view, R.id.bt_continue, "field 'tvContinue' and method 'onViewClicked'");
        activity.tvContinue = Utils.castView(viewContinue, R.id.bt_continue, "field 'tvContinue'", TextView.class);

        viewContinue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    /**
     * It may run only once: a second call finds target null and throws IllegalStateException.
     */
    @Override
    public final void unbind() {
        NotifyPayErrorActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            activity.tvPayTitleError = null;
            activity.tvPayTipsError = null;
            activity.tvCancel = null;
            activity.tvContinue = null;
            // Listeners are removed so the views no longer hold a reference to the activity.
            viewCancel.setOnClickListener(null);
            viewCancel = null;
            viewContinue.setOnClickListener(null);
            viewContinue = null;
        }
    }
}
