/*
 * Binds the password screen's annotated fields to the views in its layout and routes both buttons
 * to onViewClicked. The constructor finds each id with Butterknife's findRequiredView, so a
 * missing view fails binding instead of leaving a null field. The cancel and confirm views are
 * kept so that unbind can remove their listeners after clearing every bound field, and it refuses
 * to run twice.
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

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class InputPasswordActivity_ViewBinding implements Unbinder {
    public InputPasswordActivity target;
    public View cancelView;
    public View confirmView;

    /**
     * All nine fields are set here. The two buttons are also stored and given debouncing
     * listeners, and each field has a matching null assignment in unbind.
     */
    public InputPasswordActivity_ViewBinding(InputPasswordActivity target, View source) {
        this.target = target;

        target.ibvInput = Utils.castView(Utils.findRequiredView(source, R.id.ibv_input, "field 'ibvInput'"), R.id.ibv_input, "field 'ibvInput'", InputBoxView.class);
        target.tvPaidInAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_paid_in_amount, "field 'tvPaidInAmount'"), R.id.tv_paid_in_amount, "field 'tvPaidInAmount'", TextView.class);
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        target.llFunctionK =  Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);

        View view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
        target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
        cancelView = view;
        // The listener holds the activity and forwards to onViewClicked, so this view must keep it
        // until unbind removes it.
        view.setOnClickListener(new CancelClickListener(target));

        view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
        target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        confirmView = view;
        view.setOnClickListener(new ConfirmClickListener(target));

        target.tvTotalAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_amount,"field 'tvTotalAmount'"), R.id.tv_total_amount, "field 'tvTotalAmount'",TextView.class);
        target.tvErrorMsg = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_msg,"field 'tvErrorMsg'"), R.id.tv_error_msg, "field 'tvErrorMsg'",TextView.class);
        target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title,"field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'",DialogTitleView.class);
    }

    @Override
    public void unbind() {
        InputPasswordActivity target = this.target;
        // The stored target doubles as the bound flag: null means unbind already ran, so a second
        // call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibvInput = null;
        target.tvPaidInAmount = null;
        target.hkvKeyboard = null;
        target.llFunctionK = null;
        target.tkTvCancel = null;
        target.tkTvConfirm = null;
        target.tvTotalAmount = null;
        target.tvErrorMsg = null;
        target.dtvTitle = null;

        // The listeners are removed from the saved views rather than the target's fields, because
        // those fields were nulled just above.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }

    /**
     * Butterknife's debouncing base collapses rapid repeated taps, so a burst of cancel taps
     * finishes the screen once.
     */
    public static final class CancelClickListener extends DebouncingOnClickListener {
        public final InputPasswordActivity target;

        public CancelClickListener(InputPasswordActivity target) {
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onViewClicked(view);
        }
    }

    /**
     * Debouncing keeps a double tap on confirm from posting the input_password event twice.
     */
    public static final class ConfirmClickListener extends DebouncingOnClickListener {
        public final InputPasswordActivity target;

        public ConfirmClickListener(InputPasswordActivity target) {
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onViewClicked(view);
        }
    }
}
