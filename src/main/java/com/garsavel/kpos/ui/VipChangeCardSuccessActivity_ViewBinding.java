/*
 * Fills the success screen's fields from a source view and wires its confirm button. The
 * constructor looks up each id with findRequiredView, which throws if the id is absent. It then
 * casts the view to the field's type. unbind clears those fields and the confirm listener, and it
 * can succeed only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.VipInfoView;
import butterknife.internal.Utils;

public class VipChangeCardSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  public VipChangeCardSuccessActivity target;

  /**
   * Kept here so unbind can remove the listener after the target's own field has been cleared.
   */
  public View tkTvConfirmView;

  public VipChangeCardSuccessActivity_ViewBinding(final VipChangeCardSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvOldCardLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_old_card_label, "field 'tvOldCardLabel'"), R.id.tv_old_card_label, "field 'tvOldCardLabel'", TextView.class);
    target.tvOldCard = Utils.castView(Utils.findRequiredView(source, R.id.tv_old_card, "field 'tvOldCard'"), R.id.tv_old_card, "field 'tvOldCard'", TextView.class);
    target.tvNewCardLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_new_card_label, "field 'tvNewCardLabel'"), R.id.tv_new_card_label, "field 'tvNewCardLabel'", TextView.class);
    target.tvNewCard = Utils.castView(Utils.findRequiredView(source, R.id.tv_new_card, "field 'tvNewCard'"), R.id.tv_new_card, "field 'tvNewCard'", TextView.class);
    target.vivVipInfo = Utils.castView(Utils.findRequiredView(source, R.id.viv_vip_info, "field 'vivVipInfo'"), R.id.viv_vip_info, "field 'vivVipInfo'", VipInfoView.class);
    // The description names both the field and the click method, so a missing-view error points to
    // both uses.
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    tkTvConfirmView = view;
    // The listener is built from the target activity and handles clicks on the confirm view.
    view.setOnClickListener(new VipChangeCardSuccessActivity_ViewBinding$ConfirmClickListener(target));
  }

  @Override
  public final void unbind() {
    VipChangeCardSuccessActivity target = this.target;
    // Reading and nulling target first makes a second call fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOldCardLabel = null;
    target.tvOldCard = null;
    target.tvNewCardLabel = null;
    target.tvNewCard = null;
    target.vivVipInfo = null;
    target.tkTvConfirm = null;

    // Detaching the listener stops the view from still referring to the activity through it after
    // unbinding.
    tkTvConfirmView.setOnClickListener(null);
    tkTvConfirmView = null;

  }
}
