package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.HoverKeyboardView;
import com.garsavel.kpos.view.TitleView;

public class AccountUpdatePasswordActivity_ViewBinding implements Unbinder {
  public AccountUpdatePasswordActivity target;

  public AccountUpdatePasswordActivity_ViewBinding(AccountUpdatePasswordActivity target,
      View source) {
    this.target = target;

    target.tvOldPswLabel = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_old_psw_label, source, "field 'tvOldPswLabel'"), R.id.tv_old_psw_label, "field 'tvOldPswLabel'", TextView.class);
    target.oldPwdEt = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.old_pwd_et, source, "field 'oldPwdEt'"), R.id.old_pwd_et, "field 'oldPwdEt'", EditText.class);
    target.tvOldPwdKey = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_old_pwd_key, source, "field 'tvOldPwdKey'"), R.id.tv_old_pwd_key, "field 'tvOldPwdKey'", TextView.class);
    target.clRootLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.cl_root_layout, source, "field 'clRootLayout'"), R.id.cl_root_layout, "field 'clRootLayout'", ViewGroup.class);
    target.tvNewPswLabel = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_new_psw_label, source, "field 'tvNewPswLabel'"), R.id.tv_new_psw_label, "field 'tvNewPswLabel'", TextView.class);
    target.newPwdEt = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.new_pwd_et, source, "field 'newPwdEt'"), R.id.new_pwd_et, "field 'newPwdEt'", EditText.class);
    target.tvNewPwdKey = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_new_pwd_key, source, "field 'tvNewPwdKey'"), R.id.tv_new_pwd_key, "field 'tvNewPwdKey'", TextView.class);
    target.tvConfirmPswLabel = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_confirm_psw_label, source, "field 'tvConfirmPswLabel'"), R.id.tv_confirm_psw_label, "field 'tvConfirmPswLabel'", TextView.class);
    target.confirmPwdEt = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.confirm_pwd_et, source, "field 'confirmPwdEt'"), R.id.confirm_pwd_et, "field 'confirmPwdEt'", EditText.class);
    target.tvConfirmPwdKey = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_confirm_pwd_key, source, "field 'tvConfirmPwdKey'"), R.id.tv_confirm_pwd_key, "field 'tvConfirmPwdKey'", TextView.class);
    target.oldErrorTv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.old_error_tv, source, "field 'oldErrorTv'"), R.id.old_error_tv, "field 'oldErrorTv'", TextView.class);
    target.newErrorTv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.new_error_tv, source, "field 'newErrorTv'"), R.id.new_error_tv, "field 'newErrorTv'", TextView.class);
    target.confirmErrorTv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.confirm_error_tv, source, "field 'confirmErrorTv'"), R.id.confirm_error_tv, "field 'confirmErrorTv'", TextView.class);
    target.oldPwdLl = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.old_pwd_ll, source, "field 'oldPwdLl'"), R.id.old_pwd_ll, "field 'oldPwdLl'", LinearLayout.class);
    target.newPwdLl = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.new_pwd_ll, source, "field 'newPwdLl'"), R.id.new_pwd_ll, "field 'newPwdLl'", LinearLayout.class);
    target.confirmPwdLl = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.confirm_pwd_ll, source, "field 'confirmPwdLl'"), R.id.confirm_pwd_ll, "field 'confirmPwdLl'", LinearLayout.class);
    target.titleView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.titleView, source, "field 'titleView'"), R.id.titleView, "field 'titleView'", TitleView.class);
    target.hkvKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
  }

  @Override
  public final void unbind() {
    AccountUpdatePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
