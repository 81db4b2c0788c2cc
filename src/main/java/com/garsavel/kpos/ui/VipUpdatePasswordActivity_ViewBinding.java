/*
 * Connects the activity's layout to its fields and click handlers. The constructor finds each
 * required view by id, casts it into the activity's field, and attaches debounced listeners; the
 * three keyboard-icon listeners forward to onViewClicked. unbind reverses this by clearing the
 * activity's fields and every stored listener, and may run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import butterknife.internal.Utils;

public class VipUpdatePasswordActivity_ViewBinding implements Unbinder {
    /**
     * This is nulled by unbind, and that null serves as the marker that the bindings were already
     * cleared.
     */
    public VipUpdatePasswordActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the activity's
     * own references are gone.
     */
    public View oldPwdKeyboardView;

    public View newPwdKeyboardView;

    public View confirmPwdKeyboardView;

    public View cancelView;

    public View confirmView;

    /**
     * findRequiredView fails fast when the layout lacks an id, and castView fails on a wrong view
     * type. The text passed with each call names the field or method tied to that id in the error.
     */
    public VipUpdatePasswordActivity_ViewBinding(final VipUpdatePasswordActivity target, View source) {
        this.target = target;

        // This single local is reused for every clickable view, so each one is saved to its field
        // before the local is reassigned.
        View view;
        target.tvOldPwd = Utils.castView(Utils.findRequiredView(source, R.id.tv_old_pwd, "field 'tvOldPwd'"), R.id.tv_old_pwd, "field 'tvOldPwd'", TextView.class);
        target.ibvOldPwd = Utils.castView(Utils.findRequiredView(source, R.id.ibv_old_pwd, "field 'ibvOldPwd'"), R.id.ibv_old_pwd, "field 'ibvOldPwd'", InputBoxView.class);
        target.tvOldError = Utils.castView(Utils.findRequiredView(source, R.id.tv_old_error, "field 'tvOldError'"), R.id.tv_old_error, "field 'tvOldError'", TextView.class);
        // Each keyboard icon fills an activity field and also gets a click listener, so one lookup
        // serves both.
        view = Utils.findRequiredView(source, R.id.iv_keyboard_old_pwd, "field 'ivKeyboardOldPwd' and method 'onViewClicked'");
        target.ivKeyboardOldPwd = Utils.castView(view, R.id.iv_keyboard_old_pwd, "field 'ivKeyboardOldPwd'", ImageView.class);
        oldPwdKeyboardView = view;
        view.setOnClickListener(new OldPwdKeyboardClickListener(target));
        target.tvNewPwd = Utils.castView(Utils.findRequiredView(source, R.id.tv_new_pwd, "field 'tvNewPwd'"), R.id.tv_new_pwd, "field 'tvNewPwd'", TextView.class);
        target.ibvNewPwd = Utils.castView(Utils.findRequiredView(source, R.id.ibv_new_pwd, "field 'ibvNewPwd'"), R.id.ibv_new_pwd, "field 'ibvNewPwd'", InputBoxView.class);
        view = Utils.findRequiredView(source, R.id.iv_keyboard_new_pwd, "field 'ivKeyboardNewPwd' and method 'onViewClicked'");
        target.ivKeyboardNewPwd = Utils.castView(view, R.id.iv_keyboard_new_pwd, "field 'ivKeyboardNewPwd'", ImageView.class);
        newPwdKeyboardView = view;
        view.setOnClickListener(new NewPwdKeyboardClickListener(target));
        target.tvNewError = Utils.castView(Utils.findRequiredView(source, R.id.tv_new_error, "field 'tvNewError'"), R.id.tv_new_error, "field 'tvNewError'", TextView.class);
        target.tvConfirmPwd = Utils.castView(Utils.findRequiredView(source, R.id.tv_confirm_pwd, "field 'tvConfirmPwd'"), R.id.tv_confirm_pwd, "field 'tvConfirmPwd'", TextView.class);
        target.ibvConfirmPwd = Utils.castView(Utils.findRequiredView(source, R.id.ibv_confirm_pwd, "field 'ibvConfirmPwd'"), R.id.ibv_confirm_pwd, "field 'ibvConfirmPwd'", InputBoxView.class);
        view = Utils.findRequiredView(source, R.id.iv_keyboard_confirm_pwd, "field 'ivKeyboardConfirmPwd' and method 'onViewClicked'");
        target.ivKeyboardConfirmPwd = Utils.castView(view, R.id.iv_keyboard_confirm_pwd, "field 'ivKeyboardConfirmPwd'", ImageView.class);
        confirmPwdKeyboardView = view;
        view.setOnClickListener(new ConfirmPwdKeyboardClickListener(target));
        target.tvConfirmError = Utils.castView(Utils.findRequiredView(source, R.id.tv_confirm_error, "field 'tvConfirmError'"), R.id.tv_confirm_error, "field 'tvConfirmError'", TextView.class);
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
        // Cancel and confirm have no field in the activity. They are looked up only to attach
        // their click listeners.
        view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new VipUpdatePasswordActivity_ViewBinding$CancelClickListener(target));
        view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new VipUpdatePasswordActivity_ViewBinding$ConfirmClickListener(target));
    }

    @Override
    public final void unbind() {
        VipUpdatePasswordActivity target = this.target;
        // A second unbind throws here instead of running over views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means any later call into the activity sees null views.
        // toggleKeyboard's null check on hkvKeyboard covers that case.
        target.tvOldPwd = null;
        target.ibvOldPwd = null;
        target.tvOldError = null;
        target.ivKeyboardOldPwd = null;
        target.tvNewPwd = null;
        target.ibvNewPwd = null;
        target.ivKeyboardNewPwd = null;
        target.tvNewError = null;
        target.tvConfirmPwd = null;
        target.ibvConfirmPwd = null;
        target.ivKeyboardConfirmPwd = null;
        target.tvConfirmError = null;
        target.hkvKeyboard = null;
        target.llFunctionK = null;

        // Each listener is removed before its view reference is dropped, so a late click cannot
        // reach an activity whose fields are now null.
        oldPwdKeyboardView.setOnClickListener(null);
        oldPwdKeyboardView = null;
        newPwdKeyboardView.setOnClickListener(null);
        newPwdKeyboardView = null;
        confirmPwdKeyboardView.setOnClickListener(null);
        confirmPwdKeyboardView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
