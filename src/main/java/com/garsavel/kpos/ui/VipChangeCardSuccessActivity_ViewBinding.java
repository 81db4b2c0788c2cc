package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.VipInfoView;
import s3.c_2;

/**
 * Binds the views of VipChangeCardSuccessActivity and wires the confirm button. unbind() reverses
 * both steps.
 */
public class VipChangeCardSuccessActivity_ViewBinding implements Unbinder {
  public VipChangeCardSuccessActivity target;

  public View tkTvConfirmView;

  public VipChangeCardSuccessActivity_ViewBinding(final VipChangeCardSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvOldCardLabel = c_2.a(c_2.b(R.id.tv_old_card_label, source, "field 'tvOldCardLabel'"), R.id.tv_old_card_label, "field 'tvOldCardLabel'", TextView.class);
    target.tvOldCard = c_2.a(c_2.b(R.id.tv_old_card, source, "field 'tvOldCard'"), R.id.tv_old_card, "field 'tvOldCard'", TextView.class);
    target.tvNewCardLabel = c_2.a(c_2.b(R.id.tv_new_card_label, source, "field 'tvNewCardLabel'"), R.id.tv_new_card_label, "field 'tvNewCardLabel'", TextView.class);
    target.tvNewCard = c_2.a(c_2.b(R.id.tv_new_card, source, "field 'tvNewCard'"), R.id.tv_new_card, "field 'tvNewCard'", TextView.class);
    target.vivVipInfo = c_2.a(c_2.b(R.id.viv_vip_info, source, "field 'vivVipInfo'"), R.id.viv_vip_info, "field 'vivVipInfo'", VipInfoView.class);
    // The confirm view is also kept in tkTvConfirmView so that unbind() can detach its click
    // listener.
    view = c_2.b(R.id.tk_tv_confirm, source, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = c_2.a(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    tkTvConfirmView = view;
    view.setOnClickListener(new ConfirmClickListener(target));
  }

  @Override
  public final void unbind() {
    VipChangeCardSuccessActivity target = this.target;
    // unbind() may run only once. Because target is nulled on the first call, a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOldCardLabel = null;
    target.tvOldCard = null;
    target.tvNewCardLabel = null;
    target.tvNewCard = null;
    target.vivVipInfo = null;
    target.tkTvConfirm = null;

    // Removing the listener drops the view's reference to the activity held through
    // ConfirmClickListener.
    tkTvConfirmView.setOnClickListener(null);
    tkTvConfirmView = null;

  }
}
