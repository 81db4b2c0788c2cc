/*
 * Connects ChangePwdTypeActivity to its layout. Each annotated field gets the view with its id,
 * and the two option rows get click listeners that call the activity's onViewClicked. The row
 * views are also kept in this binding's own fields. That lets unbind detach their listeners after
 * it has nulled the activity's fields and its own reference.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DialogTitleView;
import butterknife.internal.Utils;

public class ChangePwdTypeActivity_ViewBinding implements Unbinder {
  public ChangePwdTypeActivity activity;

  /**
   * Held only so unbind can remove the listener from the update row; resetVipPwdView plays the
   * same role for the reset row.
   */
  public View updateVipPwdView;

  public View resetVipPwdView;

  public ChangePwdTypeActivity_ViewBinding(ChangePwdTypeActivity activity, View source) {
    this.activity = activity;
    View view;
    // The one looked-up view serves as the field value, the stored row and the click target, so
    // all three refer to the same object.
    view = Utils.findRequiredView(source, R.id.ll_update_vip_pwd, "field 'llUpdateVipPwd' and method 'onViewClicked'");
    activity.llUpdateVipPwd = Utils.castView(view, R.id.ll_update_vip_pwd, "field 'llUpdateVipPwd'", LinearLayout.class);
    updateVipPwdView = view;
    view.setOnClickListener(new UpdateVipPwdClickListener(activity));
    activity.tvUpdateVipPwd = Utils.castView(Utils.findRequiredView(source, R.id.tv_update_vip_pwd, "field 'tvUpdateVipPwd'"), R.id.tv_update_vip_pwd, "field 'tvUpdateVipPwd'", TextView.class); 
    activity.tvUpdateVipPwdKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_update_vip_pwd_key, "field 'tvUpdateVipPwdKey'"), R.id.tv_update_vip_pwd_key, "field 'tvUpdateVipPwdKey'", TextView.class); 
    view = Utils.findRequiredView(source, R.id.ll_reset_vip_pwd, "field 'llResetVipPwd' and method 'onViewClicked'");
    activity.llResetVipPwd = Utils.castView(view, R.id.ll_reset_vip_pwd, "field 'llResetVipPwd'", LinearLayout.class);
    resetVipPwdView = view;
    view.setOnClickListener(new ResetVipPwdClickListener(activity));
    activity.tvResetVipPwd = Utils.castView(Utils.findRequiredView(source, R.id.tv_reset_vip_pwd, "field 'tvResetVipPwd'"), R.id.tv_reset_vip_pwd, "field 'tvResetVipPwd'", TextView.class); 
    activity.tvResetVipPwdKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_reset_vip_pwd_key, "field 'tvResetVipPwdKey'"), R.id.tv_reset_vip_pwd_key, "field 'tvResetVipPwdKey'", TextView.class); 
    activity.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
  }

  @Override
  public void unbind() {
    ChangePwdTypeActivity activity = this.activity;
    // A second unbind throws here because the first call cleared activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.llUpdateVipPwd = null;
    activity.tvUpdateVipPwd = null;
    activity.tvUpdateVipPwdKey = null;
    activity.llResetVipPwd = null;
    activity.tvResetVipPwd = null;
    activity.tvResetVipPwdKey = null;
    activity.dtvTitle = null;

    // Each listener holds the activity, so setting the listeners to null removes those references
    // from the row views.
    updateVipPwdView.setOnClickListener(null);
    updateVipPwdView = null;
    resetVipPwdView.setOnClickListener(null);
    resetVipPwdView = null;
  }
}
