/*
 * Binds CommonInputContentActivity's view fields to the views with matching ids in the inflated
 * layout and hooks the four buttons to click listeners. findRequiredView fails if an id is
 * missing, and castView fails if the view has the wrong type. The button views are also kept in
 * this object so unbind can detach their listeners; unbind then clears the activity's fields and
 * can run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

public class CommonInputContentActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    public CommonInputContentActivity target;
    public View cancelView;
    public View confirmView;
    public View readCardView;
    public View systemKeyboardView;

    public CommonInputContentActivity_ViewBinding(final CommonInputContentActivity target, View source) {
        this.target = target;
        target.ibvGoodQty = Utils.castView(Utils.findRequiredView(source, R.id.ibv_good_qty, "field 'ibvGoodQty'"), R.id.ibv_good_qty, "field 'ibvGoodQty'", InputBoxView.class);
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
        // Each button view is found once, cast into the activity field, kept here for unbind and
        // given its click listener; the read-card and system-keyboard listeners forward to
        // onViewClicked.
        View view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
        target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
        cancelView = view;
        view.setOnClickListener(new CommonInputContentActivity_ViewBinding$CancelClickListener(target));
        view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
        target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        confirmView = view;
        view.setOnClickListener(new CommonInputContentActivity_ViewBinding$ConfirmClickListener(target));
        view = Utils.findRequiredView(source, R.id.tk_tv_read_card, "field 'tkTvReadCard' and method 'onViewClicked'");
        target.tkTvReadCard = Utils.castView(view, R.id.tk_tv_read_card, "field 'tkTvReadCard'", TkTextView.class);
        readCardView = view;
        view.setOnClickListener(new ReadCardClickListener(target));
        target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
        target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
        view = Utils.findRequiredView(source, R.id.tk_tv_system_keyboard, "field 'tkTvSystemKeyboard' and method 'onViewClicked'");
        target.tkTvSystemKeyboard = Utils.castView(view, R.id.tk_tv_system_keyboard, "field 'tkTvSystemKeyboard'", TkTextView.class);
        systemKeyboardView = view;
        view.setOnClickListener(new SystemKeyboardClickListener(target));
    }

    @Override
    public final void unbind() {
        CommonInputContentActivity target = this.target;
        // A second call throws, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target = null;
            target.ibvGoodQty = null;
            target.hkvKeyboard = null;
            target.llFunctionK = null;
            target.tkTvCancel = null;
            target.tkTvConfirm = null;
            target.tkTvReadCard = null;
            target.tvError = null;
            target.dtvTitle = null;
            target.tkTvSystemKeyboard = null;
            // Detaching each listener drops the view's path to the activity, which the listener
            // holds.
            cancelView.setOnClickListener(null);
            cancelView = null;
            confirmView.setOnClickListener(null);
            confirmView = null;
            readCardView.setOnClickListener(null);
            readCardView = null;
            systemKeyboardView.setOnClickListener(null);
            systemKeyboardView = null;
        }
    }
}
