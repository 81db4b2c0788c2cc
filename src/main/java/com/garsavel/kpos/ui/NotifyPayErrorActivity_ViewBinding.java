package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;

import binding.ButterKnifeUtils;
import binding.DebouncingClickListener;

/**
 * Fills the activity's view fields and sends clicks on both buttons to onViewClicked through
 * DebouncingClickListener. Key presses reach the same path, because performClick calls these
 * listeners.
 */
public class NotifyPayErrorActivity_ViewBinding implements Unbinder {
    public NotifyPayErrorActivity target;
    public View viewCancel;
    public View viewContinue;

    public NotifyPayErrorActivity_ViewBinding(final NotifyPayErrorActivity activity, View view) {
        target = activity;
        activity.tvPayTitleError = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_pay_title_error, view, "field 'tvPayTitleError'"),
                R.id.tv_pay_title_error, "field 'tvPayTitleError'", TextView.class);
        activity.tvPayTipsError = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_pay_tips_error, view, "field 'tvPayTipsError'"),
                R.id.tv_pay_tips_error, "field 'tvPayTipsError'", TextView.class);

        viewCancel = ButterKnifeUtils.findRequiredView(R.id.bt_cancel, view, "field 'tvCancel' and method 'onViewClicked'");
        activity.tvCancel = ButterKnifeUtils.castView(viewCancel, R.id.bt_cancel, "field 'tvCancel'", TextView.class);

        viewCancel.setOnClickListener(new DebouncingClickListener() {
            @Override
            public final void onDebouncingClick(View v) {
                activity.onViewClicked(v);
            }
        });
        viewContinue = ButterKnifeUtils.findRequiredView(R.id.bt_continue, view, "field 'tvContinue' and method 'onViewClicked'");
        activity.tvContinue = ButterKnifeUtils.castView(viewContinue, R.id.bt_continue, "field 'tvContinue'", TextView.class);

        viewContinue.setOnClickListener(new DebouncingClickListener() {
            @Override
            public final void onDebouncingClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    public final void unbind() {
        NotifyPayErrorActivity activity = target;
        // A second unbind throws, because target is cleared on the first call.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            activity.tvPayTitleError = null;
            activity.tvPayTipsError = null;
            activity.tvCancel = null;
            activity.tvContinue = null;
            // The listeners are removed so the views no longer refer to the activity.
            viewCancel.setOnClickListener(null);
            viewCancel = null;
            viewContinue.setOnClickListener(null);
            viewContinue = null;
        }
    }
}
