package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DialogTitleView;

public class ChangePwdTypeActivity_ViewBinding implements Unbinder {
  public ChangePwdTypeActivity activity;

  public View updateVipPwdView;

  public View resetVipPwdView;

  public ChangePwdTypeActivity_ViewBinding(ChangePwdTypeActivity activity, View source) {
    this.activity = activity;
    View view;
    view = s3.c_2.b(R.ViewIds.ll_update_vip_pwd, source, "field 'llUpdateVipPwd' and method 'onViewClicked'");
    activity.llUpdateVipPwd = s3.c_2.a(view, R.ViewIds.ll_update_vip_pwd, "field 'llUpdateVipPwd'", LinearLayout.class);
    updateVipPwdView = view;
    view.setOnClickListener(new UpdateVipPwdClickListener(activity));
    activity.tvUpdateVipPwd = s3.c_2.a(s3.c_2.b(R.ViewIds.tv_update_vip_pwd, source, "field 'tvUpdateVipPwd'"), R.ViewIds.tv_update_vip_pwd, "field 'tvUpdateVipPwd'", TextView.class); 
    activity.tvUpdateVipPwdKey = s3.c_2.a(s3.c_2.b(R.ViewIds.tv_update_vip_pwd_key, source, "field 'tvUpdateVipPwdKey'"), R.ViewIds.tv_update_vip_pwd_key, "field 'tvUpdateVipPwdKey'", TextView.class); 
    view = s3.c_2.b(R.ViewIds.ll_reset_vip_pwd, source, "field 'llResetVipPwd' and method 'onViewClicked'");
    activity.llResetVipPwd = s3.c_2.a(view, R.ViewIds.ll_reset_vip_pwd, "field 'llResetVipPwd'", LinearLayout.class);
    resetVipPwdView = view;
    view.setOnClickListener(new ResetVipPwdClickListener(activity));
    activity.tvResetVipPwd = s3.c_2.a(s3.c_2.b(R.ViewIds.tv_reset_vip_pwd, source, "field 'tvResetVipPwd'"), R.ViewIds.tv_reset_vip_pwd, "field 'tvResetVipPwd'", TextView.class); 
    activity.tvResetVipPwdKey = s3.c_2.a(s3.c_2.b(R.ViewIds.tv_reset_vip_pwd_key, source, "field 'tvResetVipPwdKey'"), R.ViewIds.tv_reset_vip_pwd_key, "field 'tvResetVipPwdKey'", TextView.class); 
    activity.dtvTitle = s3.c_2.a(s3.c_2.b(R.ViewIds.dtv_title, source, "field 'dtvTitle'"), R.ViewIds.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
  }

  @Override
  public void unbind() {
    ChangePwdTypeActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.llUpdateVipPwd = null;
    activity.tvUpdateVipPwd = null;
    activity.tvUpdateVipPwdKey = null;
    activity.llResetVipPwd = null;
    activity.tvResetVipPwd = null;
    activity.tvResetVipPwdKey = null;
    activity.dtvTitle = null;

    updateVipPwdView.setOnClickListener(null);
    updateVipPwdView = null;
    resetVipPwdView.setOnClickListener(null);
    resetVipPwdView = null;
  }
}
