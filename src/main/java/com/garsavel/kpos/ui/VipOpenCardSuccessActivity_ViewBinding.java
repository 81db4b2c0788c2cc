/*
 * Connects VipOpenCardSuccessActivity to its layout. The constructor finds each required view by
 * id, casts it into the activity's field and attaches a debounced click listener to the confirm
 * view, which it also keeps. unbind reverses this once, nulling the activity's fields and removing
 * that listener; a second call throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.VipInfoView;
import butterknife.internal.Utils;

public class VipOpenCardSuccessActivity_ViewBinding implements Unbinder {
  public VipOpenCardSuccessActivity target;

  /**
   * Kept so that unbind can remove the listener after the activity's tkTvConfirm field has been
   * cleared.
   */
  public View confirmView;

  /**
   * A missing id, or a view of the wrong type, makes ButterKnife's Utils throw
   * IllegalStateException naming the field from the description string; fields bound before the
   * failure stay set.
   */
  public VipOpenCardSuccessActivity_ViewBinding(final VipOpenCardSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvVipCardNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_card_no, "field 'tvVipCardNo'"), R.id.tv_vip_card_no, "field 'tvVipCardNo'", TextView.class);
    target.tvVipCate = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_cate, "field 'tvVipCate'"), R.id.tv_vip_cate, "field 'tvVipCate'", TextView.class);
    target.tvVipPassword = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_password, "field 'tvVipPassword'"), R.id.tv_vip_password, "field 'tvVipPassword'", TextView.class);
    target.tvVipConfirmPassword = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_confirm_password, "field 'tvVipConfirmPassword'"), R.id.tv_vip_confirm_password, "field 'tvVipConfirmPassword'", TextView.class);
    target.tvVipPhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_phone, "field 'tvVipPhone'"), R.id.tv_vip_phone, "field 'tvVipPhone'", TextView.class);
    target.tvVipName = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_name, "field 'tvVipName'"), R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.vivVipInfo = Utils.castView(Utils.findRequiredView(source, R.id.viv_vip_info, "field 'vivVipInfo'"), R.id.viv_vip_info, "field 'vivVipInfo'", VipInfoView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    // The listener keeps a reference to the activity, which is why unbind detaches it.
    view.setOnClickListener(new SuccessConfirmClick(target));
  }

  @Override
  public final void unbind() {
    VipOpenCardSuccessActivity target = this.target;
    // target is nulled right after this check, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVipCardNo = null;
    target.tvVipCate = null;
    target.tvVipPassword = null;
    target.tvVipConfirmPassword = null;
    target.tvVipPhone = null;
    target.tvVipName = null;
    target.vivVipInfo = null;
    target.tkTvConfirm = null;

    // Removing the listener prevents the confirm view, if it outlives the activity, from keeping
    // the activity reachable through SuccessConfirmClick.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
