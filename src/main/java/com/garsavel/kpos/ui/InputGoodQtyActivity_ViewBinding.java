/*
 * Connects InputGoodQtyActivity's annotated fields to the views in its layout and routes the
 * cancel and confirm buttons to onViewClicked. The constructor looks up each view by id with
 * Butterknife's findRequiredView, which fails instead of leaving a field null. It keeps the two
 * clickable views so that unbind can detach their listeners and clear every field.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class InputGoodQtyActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses the null value to reject a second unbind.
     */
    public InputGoodQtyActivity target;
    public View cancelView;
    public View confirmView;

    /**
     * Assignment order matters only for the two buttons, whose found views are stored before their
     * listeners are attached.
     */
    public InputGoodQtyActivity_ViewBinding(final InputGoodQtyActivity target, View source) {
        this.target = target;

        target.tvGoodName = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'"), R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        target.etGoodQty = Utils.castView(Utils.findRequiredView(source, R.id.et_good_qty, "field 'etGoodQty'"), R.id.et_good_qty, "field 'etGoodQty'", EditText.class);
        target.tvGoodUnit = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_unit, "field 'tvGoodUnit'"), R.id.tv_good_unit, "field 'tvGoodUnit'", TextView.class);
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        target.llFunctionK =  Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);

        View view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
        target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
        // Stored separately from the target's field because unbind nulls that field before it
        // detaches this view's listener.
        cancelView = view;
        view.setOnClickListener(new CancelClickListener(target));

        view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
        target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        confirmView = view;
        view.setOnClickListener(new ConfirmClickListener(target));

        target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title,"field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'",DialogTitleView.class);
    }

    @Override
    public void unbind() {
        InputGoodQtyActivity target = this.target;
        // unbind works once; a second call throws instead of reaching a null cancelView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoodName = null;
        target.etGoodQty = null;
        target.tvGoodUnit = null;
        target.hkvKeyboard = null;
        target.llFunctionK = null;
        target.tkTvCancel = null;
        target.tkTvConfirm = null;
        target.dtvTitle = null;

        // Removing the listeners releases their references to the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }

    /**
     * Butterknife's debouncing base collapses rapid repeated taps into one, so one burst of taps
     * gives one finish or one submission.
     */
    public static final class CancelClickListener extends DebouncingOnClickListener {
        public final InputGoodQtyActivity target;

        public CancelClickListener(InputGoodQtyActivity target) {
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onViewClicked(view);
        }
    }

    /**
     * Forwards to the same onViewClicked as cancel; the method tells the two apart by view id.
     */
    public static final class ConfirmClickListener extends DebouncingOnClickListener {
        public final InputGoodQtyActivity target;

        public ConfirmClickListener(InputGoodQtyActivity target) {
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onViewClicked(view);
        }
    }


}
