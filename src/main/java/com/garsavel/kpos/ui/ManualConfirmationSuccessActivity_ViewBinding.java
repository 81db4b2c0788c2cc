/*
 * Connects the activity's fields to the views of its layout, routes cancel and confirm clicks to
 * onViewClicked, and undoes all of this in unbind. The constructor looks up each required view by
 * id and casts it to the field's type. It keeps the two clickable views so unbind can detach their
 * listeners. A binding is used once: after unbind clears the fields and listeners, a second unbind
 * throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ManualConfirmationSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    public View cancelView;
    public View confirmView;
    public ManualConfirmationSuccessActivity target;

    /**
     * Both listener classes pass the clicked view to onViewClicked, which branches on its id.
     * Butter Knife's debouncing drops a repeat click that arrives before the previous one is
     * re-enabled, so a double tap, or a key press followed by a tap, sends one confirmation.
     */
    public static final class CancelClickListener extends DebouncingOnClickListener {
        public final ManualConfirmationSuccessActivity activity;

        public CancelClickListener(ManualConfirmationSuccessActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            this.activity.onViewClicked(view);
        }
    }

    public static final class ConfirmClickListener extends DebouncingOnClickListener {
        public final ManualConfirmationSuccessActivity activity;

        public ConfirmClickListener(ManualConfirmationSuccessActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            this.activity.onViewClicked(view);
        }
    }

    /**
     * Each lookup throws IllegalStateException naming the field if the layout lacks the id, and
     * castView throws if the view has another type. A layout change therefore fails here at bind
     * time rather than later.
     */
    public ManualConfirmationSuccessActivity_ViewBinding(ManualConfirmationSuccessActivity target, View source) {
        this.target = target;
        target.ibvInput = Utils.castView(Utils.findRequiredView(source, R.id.ibv_input, "field 'ibvInput'"), R.id.ibv_input, "field 'ibvInput'", InputBoxView.class);
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
        // Cancel and confirm are each found once, stored for unbind and given their listener. The
        // description names the method too, so a missing view reports both of its uses.
        View view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
        target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
        this.cancelView = view;
        view.setOnClickListener(new CancelClickListener(target));
        view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
        target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        this.confirmView = view;
        view.setOnClickListener(new ConfirmClickListener(target));
        target.tvTotalAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'"), R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvErrorMsg = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_msg, "field 'tvErrorMsg'"), R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
        target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    }

    @Override
    public final void unbind() {
        ManualConfirmationSuccessActivity manualConfirmationSuccessActivity = this.target;
        if (manualConfirmationSuccessActivity != null) {
            // Clearing target first makes any later unbind call fall through to the exception
            // below.
            this.target = null;
            manualConfirmationSuccessActivity.ibvInput = null;
            manualConfirmationSuccessActivity.hkvKeyboard = null;
            manualConfirmationSuccessActivity.llFunctionK = null;
            manualConfirmationSuccessActivity.tkTvCancel = null;
            manualConfirmationSuccessActivity.tkTvConfirm = null;
            manualConfirmationSuccessActivity.tvTotalAmount = null;
            manualConfirmationSuccessActivity.tvErrorMsg = null;
            manualConfirmationSuccessActivity.dtvTitle = null;
            // Listeners are removed so the views no longer hold the activity through them.
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
