/*
 * Connects the activity's view fields to the inflated layout by looking up each id in source,
 * casting it to the field's type and assigning it to the target. Each lookup is required, so a
 * missing id or a wrong view type throws during construction instead of leaving a null field.
 * unbind sets every one of those fields back to null and can run only once per instance.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.HoverKeyboardView;
import com.garsavel.kpos.view.TitleView;

public class AccountUpdatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and is null afterwards; unbind uses that null to detect a
   * second call.
   */
  public AccountUpdatePasswordActivity target;

  /**
   * source is the root view that contains the layout ids. The fields are assigned in declaration
   * order, and the first failing lookup stops construction with the fields before it already set.
   */
  public AccountUpdatePasswordActivity_ViewBinding(AccountUpdatePasswordActivity target,
      View source) {
    this.target = target;

    // The field-name string is used only in the error message, so a failure names the activity
    // field that could not be bound.
    target.tvOldPswLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_old_psw_label, "field 'tvOldPswLabel'"), R.id.tv_old_psw_label, "field 'tvOldPswLabel'", TextView.class);
    target.oldPwdEt = Utils.castView(Utils.findRequiredView(source, R.id.old_pwd_et, "field 'oldPwdEt'"), R.id.old_pwd_et, "field 'oldPwdEt'", EditText.class);
    target.tvOldPwdKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_old_pwd_key, "field 'tvOldPwdKey'"), R.id.tv_old_pwd_key, "field 'tvOldPwdKey'", TextView.class);
    target.clRootLayout = Utils.castView(Utils.findRequiredView(source, R.id.cl_root_layout, "field 'clRootLayout'"), R.id.cl_root_layout, "field 'clRootLayout'", ViewGroup.class);
    target.tvNewPswLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_new_psw_label, "field 'tvNewPswLabel'"), R.id.tv_new_psw_label, "field 'tvNewPswLabel'", TextView.class);
    target.newPwdEt = Utils.castView(Utils.findRequiredView(source, R.id.new_pwd_et, "field 'newPwdEt'"), R.id.new_pwd_et, "field 'newPwdEt'", EditText.class);
    target.tvNewPwdKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_new_pwd_key, "field 'tvNewPwdKey'"), R.id.tv_new_pwd_key, "field 'tvNewPwdKey'", TextView.class);
    target.tvConfirmPswLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_confirm_psw_label, "field 'tvConfirmPswLabel'"), R.id.tv_confirm_psw_label, "field 'tvConfirmPswLabel'", TextView.class);
    target.confirmPwdEt = Utils.castView(Utils.findRequiredView(source, R.id.confirm_pwd_et, "field 'confirmPwdEt'"), R.id.confirm_pwd_et, "field 'confirmPwdEt'", EditText.class);
    target.tvConfirmPwdKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_confirm_pwd_key, "field 'tvConfirmPwdKey'"), R.id.tv_confirm_pwd_key, "field 'tvConfirmPwdKey'", TextView.class);
    target.oldErrorTv = Utils.castView(Utils.findRequiredView(source, R.id.old_error_tv, "field 'oldErrorTv'"), R.id.old_error_tv, "field 'oldErrorTv'", TextView.class);
    target.newErrorTv = Utils.castView(Utils.findRequiredView(source, R.id.new_error_tv, "field 'newErrorTv'"), R.id.new_error_tv, "field 'newErrorTv'", TextView.class);
    target.confirmErrorTv = Utils.castView(Utils.findRequiredView(source, R.id.confirm_error_tv, "field 'confirmErrorTv'"), R.id.confirm_error_tv, "field 'confirmErrorTv'", TextView.class);
    target.oldPwdLl = Utils.castView(Utils.findRequiredView(source, R.id.old_pwd_ll, "field 'oldPwdLl'"), R.id.old_pwd_ll, "field 'oldPwdLl'", LinearLayout.class);
    target.newPwdLl = Utils.castView(Utils.findRequiredView(source, R.id.new_pwd_ll, "field 'newPwdLl'"), R.id.new_pwd_ll, "field 'newPwdLl'", LinearLayout.class);
    target.confirmPwdLl = Utils.castView(Utils.findRequiredView(source, R.id.confirm_pwd_ll, "field 'confirmPwdLl'"), R.id.confirm_pwd_ll, "field 'confirmPwdLl'", LinearLayout.class);
    target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'", TitleView.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
  }

  @Override
  public final void unbind() {
    AccountUpdatePasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing again, because target was cleared
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a binding that fails partway through clearing
    // still counts as unbound.
    this.target = null;

    // Clearing every field drops the activity's references to the view tree; any use of a field
    // after this sees null.
    target.tvOldPswLabel = null;
    target.oldPwdEt = null;
    target.tvOldPwdKey = null;
    target.clRootLayout = null;
    target.tvNewPswLabel = null;
    target.newPwdEt = null;
    target.tvNewPwdKey = null;
    target.tvConfirmPswLabel = null;
    target.confirmPwdEt = null;
    target.tvConfirmPwdKey = null;
    target.oldErrorTv = null;
    target.newErrorTv = null;
    target.confirmErrorTv = null;
    target.oldPwdLl = null;
    target.newPwdLl = null;
    target.confirmPwdLl = null;
    target.titleView = null;
    target.hkvKeyboard = null;
  }
}
