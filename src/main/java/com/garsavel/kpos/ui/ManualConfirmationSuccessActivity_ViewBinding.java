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

import s3.b_2;
import s3.c_2;

/**
 * Fills the activity's view fields from source and routes the cancel and confirm clicks to
 * onViewClicked. unbind undoes all of it.
 */
public class ManualConfirmationSuccessActivity_ViewBinding implements Unbinder {
    public View cancelView;
    public View confirmView;
    public ManualConfirmationSuccessActivity target;

    /**
     * Keeps a reference to the activity until unbind detaches this listener from its view.
     */
    public static final class CancelClickListener extends b_2 {
        public final ManualConfirmationSuccessActivity activity;

        public CancelClickListener(ManualConfirmationSuccessActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void a(View view) {
            this.activity.onViewClicked(view);
        }
    }

    public static final class ConfirmClickListener extends b_2 {
        public final ManualConfirmationSuccessActivity activity;

        public ConfirmClickListener(ManualConfirmationSuccessActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void a(View view) {
            this.activity.onViewClicked(view);
        }
    }

    public ManualConfirmationSuccessActivity_ViewBinding(ManualConfirmationSuccessActivity target, View source) {
        this.target = target;
        target.ibvInput = c_2.a(c_2.b(R.id.ibv_input, source, "field 'ibvInput'"), R.id.ibv_input, "field 'ibvInput'", InputBoxView.class);
        target.hkvKeyboard = c_2.a(c_2.b(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        target.llFunctionK = c_2.a(c_2.b(R.id.ll_function_k, source, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
        // The cancel and confirm views are kept in fields so that unbind can remove their
        // listeners later.
        View view = c_2.b(R.id.tk_tv_cancel, source, "field 'tkTvCancel' and method 'onViewClicked'");
        target.tkTvCancel = c_2.a(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
        this.cancelView = view;
        // Both listeners call the same onViewClicked, which branches on view id. The ids bound
        // here must match the ones checked there.
        view.setOnClickListener(new CancelClickListener(target));
        view = c_2.b(R.id.tk_tv_confirm, source, "field 'tkTvConfirm' and method 'onViewClicked'");
        target.tkTvConfirm = c_2.a(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        this.confirmView = view;
        view.setOnClickListener(new ConfirmClickListener(target));
        target.tvTotalAmount = c_2.a(c_2.b(R.id.tv_total_amount, source, "field 'tvTotalAmount'"), R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvErrorMsg = c_2.a(c_2.b(R.id.tv_error_msg, source, "field 'tvErrorMsg'"), R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
        target.dtvTitle = c_2.a(c_2.b(R.id.dtv_title, source, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    }

    @Override
    public final void unbind() {
        ManualConfirmationSuccessActivity manualConfirmationSuccessActivity = this.target;
        // Unbinding works once. A second call finds target null and throws IllegalStateException.
        if (manualConfirmationSuccessActivity != null) {
            this.target = null;
            manualConfirmationSuccessActivity.ibvInput = null;
            manualConfirmationSuccessActivity.hkvKeyboard = null;
            manualConfirmationSuccessActivity.llFunctionK = null;
            manualConfirmationSuccessActivity.tkTvCancel = null;
            manualConfirmationSuccessActivity.tkTvConfirm = null;
            manualConfirmationSuccessActivity.tvTotalAmount = null;
            manualConfirmationSuccessActivity.tvErrorMsg = null;
            manualConfirmationSuccessActivity.dtvTitle = null;
            // Clearing the listeners drops the views' references to the activity through the
            // listener objects.
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
