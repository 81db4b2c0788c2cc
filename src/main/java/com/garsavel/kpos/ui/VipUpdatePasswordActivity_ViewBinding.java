package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;

/**
 * Binds the activity's views by id and sends every click to onViewClicked. unbind reverses both
 * steps.
 */
public class VipUpdatePasswordActivity_ViewBinding implements Unbinder {
    public VipUpdatePasswordActivity target;

    /**
     * The clickable views are kept here only so unbind can detach their listeners.
     */
    public View oldPwdKeyboardView;

    public View newPwdKeyboardView;

    public View confirmPwdKeyboardView;

    public View cancelView;

    public View confirmView;

    public VipUpdatePasswordActivity_ViewBinding(final VipUpdatePasswordActivity target, View source) {
        this.target = target;

        View view;
        target.tvOldPwd = s3.c_2.a(s3.c_2.b(R.id.tv_old_pwd, source, "field 'tvOldPwd'"), R.id.tv_old_pwd, "field 'tvOldPwd'", TextView.class);
        target.ibvOldPwd = s3.c_2.a(s3.c_2.b(R.id.ibv_old_pwd, source, "field 'ibvOldPwd'"), R.id.ibv_old_pwd, "field 'ibvOldPwd'", InputBoxView.class);
        target.tvOldError = s3.c_2.a(s3.c_2.b(R.id.tv_old_error, source, "field 'tvOldError'"), R.id.tv_old_error, "field 'tvOldError'", TextView.class);
        // Each keyboard icon is both a field and a click target, so one looked-up view is stored,
        // cast, kept and given a listener.
        view = s3.c_2.b(R.id.iv_keyboard_old_pwd, source, "field 'ivKeyboardOldPwd' and method 'onViewClicked'");
        target.ivKeyboardOldPwd = s3.c_2.a(view, R.id.iv_keyboard_old_pwd, "field 'ivKeyboardOldPwd'", ImageView.class);
        oldPwdKeyboardView = view;
        view.setOnClickListener(new OldPwdKeyboardClickListener(target));
        target.tvNewPwd = s3.c_2.a(s3.c_2.b(R.id.tv_new_pwd, source, "field 'tvNewPwd'"), R.id.tv_new_pwd, "field 'tvNewPwd'", TextView.class);
        target.ibvNewPwd = s3.c_2.a(s3.c_2.b(R.id.ibv_new_pwd, source, "field 'ibvNewPwd'"), R.id.ibv_new_pwd, "field 'ibvNewPwd'", InputBoxView.class);
        view = s3.c_2.b(R.id.iv_keyboard_new_pwd, source, "field 'ivKeyboardNewPwd' and method 'onViewClicked'");
        target.ivKeyboardNewPwd = s3.c_2.a(view, R.id.iv_keyboard_new_pwd, "field 'ivKeyboardNewPwd'", ImageView.class);
        newPwdKeyboardView = view;
        view.setOnClickListener(new NewPwdKeyboardClickListener(target));
        target.tvNewError = s3.c_2.a(s3.c_2.b(R.id.tv_new_error, source, "field 'tvNewError'"), R.id.tv_new_error, "field 'tvNewError'", TextView.class);
        target.tvConfirmPwd = s3.c_2.a(s3.c_2.b(R.id.tv_confirm_pwd, source, "field 'tvConfirmPwd'"), R.id.tv_confirm_pwd, "field 'tvConfirmPwd'", TextView.class);
        target.ibvConfirmPwd = s3.c_2.a(s3.c_2.b(R.id.ibv_confirm_pwd, source, "field 'ibvConfirmPwd'"), R.id.ibv_confirm_pwd, "field 'ibvConfirmPwd'", InputBoxView.class);
        view = s3.c_2.b(R.id.iv_keyboard_confirm_pwd, source, "field 'ivKeyboardConfirmPwd' and method 'onViewClicked'");
        target.ivKeyboardConfirmPwd = s3.c_2.a(view, R.id.iv_keyboard_confirm_pwd, "field 'ivKeyboardConfirmPwd'", ImageView.class);
        confirmPwdKeyboardView = view;
        view.setOnClickListener(new ConfirmPwdKeyboardClickListener(target));
        target.tvConfirmError = s3.c_2.a(s3.c_2.b(R.id.tv_confirm_error, source, "field 'tvConfirmError'"), R.id.tv_confirm_error, "field 'tvConfirmError'", TextView.class);
        target.hkvKeyboard = s3.c_2.a(s3.c_2.b(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        target.llFunctionK = s3.c_2.a(s3.c_2.b(R.id.ll_function_k, source, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
        // Cancel and confirm have no field in the activity. They are bound only for clicks and
        // kept for unbind.
        view = s3.c_2.b(R.id.tk_tv_cancel, source, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new CancelClickListener(target));
        view = s3.c_2.b(R.id.tk_tv_confirm, source, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new ConfirmClickListener(target));
    }

    @Override
    public final void unbind() {
        VipUpdatePasswordActivity target = this.target;
        // A second unbind throws, because target is cleared before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Detaching the listeners drops the views' references to the activity through the listener
        // objects.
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
