package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

import binding.ButterKnifeUtils;

/**
 * Binds RefundPayActivity's view fields and click handlers from the layout root `source`; unbind()
 * undoes it, and only once.
 */
public class RefundPayActivity_ViewBinding implements Unbinder {
  public RefundPayActivity target;

  /**
   * The four clickable views are kept here so unbind() can detach their listeners after the
   * target's fields are nulled.
   */
  public View viewEditFinish;

  public View viewPayEdit;

  public View viewBackIv;

  public View viewTkTvEditDel;

  /**
   * Each lookup carries a description naming the field (and handler, if any) it serves, which ties
   * any lookup failure to the right member.
   */
  public RefundPayActivity_ViewBinding(RefundPayActivity target, View source) {
    this.target = target;

    target.rlSettle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rl_settle, source, "field 'rlSettle'"),
        R.id.rl_settle, "field 'rlSettle'", ViewGroup.class);

    target.llRefundRoot = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_refund_root, source, "field 'llRefundRoot'"),
        R.id.ll_refund_root, "field 'llRefundRoot'", ViewGroup.class);

    target.pageViewPayWay = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.pageView, source, "field 'pageViewPayWay'"),
        R.id.pageView, "field 'pageViewPayWay'", PageView.class);
    target.recyPayWay = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.recy_pay_list, source, "field 'recyPayWay'"),
        R.id.recy_pay_list, "field 'recyPayWay'", RecyclerView.class);

    target.llPaySettle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_pay_settle, source, "field 'llPaySettle'"),
        R.id.ll_pay_settle, "field 'llPaySettle'", ViewGroup.class);
    target.llPayMoney = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_pay_money, source, "field 'llPayMoney'"),
        R.id.ll_pay_money, "field 'llPayMoney'", ViewGroup.class);
    // One local `view` is reused for every clickable view; each is saved to its own field before
    // the local is reassigned.
    View view;
    view = ButterKnifeUtils.findRequiredView(R.id.ll_edit_finish, source, "field 'llEditFinish' and method 'onViewClicked'");
    target.llEditFinish = ButterKnifeUtils.castView(view, R.id.ll_edit_finish, "field 'llEditFinish'", ViewGroup.class);
    viewEditFinish = view;
    // All four clickable views call the same onViewClicked, so that method must tell them apart by
    // view id.
    view.setOnClickListener(new OnEditFinishClickListener(target));
    view = ButterKnifeUtils.findRequiredView(R.id.ll_pay_edit, source, "field 'llPayEdit' and method 'onViewClicked'");
    target.llPayEdit = ButterKnifeUtils.castView(view, R.id.ll_pay_edit, "field 'llPayEdit'", ViewGroup.class);
    viewPayEdit = view;
    view.setOnClickListener(new OnPayEditClickListener(target));
    target.pageViewPayList = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.pageView_pay, source, "field 'pageViewPayList'"),
        R.id.pageView_pay, "field 'pageViewPayList'", PageView.class);

    target.tvMoney = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_money, source, "field 'tvMoney'"),
        R.id.tv_money, "field 'tvMoney'", TextView.class);

    target.rvPayList = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rv_pay_list, source, "field 'rvPayList'"),
        R.id.rv_pay_list, "field 'rvPayList'", RecyclerView.class);

    view = ButterKnifeUtils.findRequiredView(R.id.ll_back_iv, source, "field 'llBackIv' and method 'onViewClicked'");
    target.llBackIv = ButterKnifeUtils.castView(view, R.id.ll_back_iv, "field 'llBackIv'", ViewGroup.class);
    viewBackIv = view;
    view.setOnClickListener(new OnBackIvClickListener(target));

    target.backIv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.back_iv, source, "field 'backIv'"),
        R.id.back_iv, "field 'backIv'", ImageView.class);

    target.tvBackIv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_back_iv, source, "field 'tvBackIv'"),
        R.id.tv_back_iv, "field 'tvBackIv'", TextView.class);

    // viewPayUp is kept as a plain View, so it needs no castView step.
    target.viewPayUp = ButterKnifeUtils.findRequiredView(R.id.view_pay_up, source, "field 'viewPayUp'");

    target.rlPaySettle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rl_pay_settle, source, "field 'rlPaySettle'"),
        R.id.rl_pay_settle, "field 'rlPaySettle'", ViewGroup.class);

    target.tvRefundPayTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_refund_pay_title, source, "field 'tvRefundPayTitle'"),
        R.id.tv_refund_pay_title, "field 'tvRefundPayTitle'", TextView.class);

    target.ivPayEdit = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.iv_pay_edit, source, "field 'ivPayEdit'"),
        R.id.iv_pay_edit, "field 'ivPayEdit'", ImageView.class);

    target.tkTvPayEdit = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tk_tv_pay_edit, source, "field 'tkTvPayEdit'"),
        R.id.tk_tv_pay_edit, "field 'tkTvPayEdit'", TkTextView.class);

    target.ivEditFinish = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.iv_edit_finish, source, "field 'ivEditFinish'"),
        R.id.iv_edit_finish, "field 'ivEditFinish'", ImageView.class);

    target.tkTvEditFinish = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tk_tv_edit_finish, source, "field 'tkTvEditFinish'"),
        R.id.tk_tv_edit_finish, "field 'tkTvEditFinish'", TkTextView.class);
    view = ButterKnifeUtils.findRequiredView(R.id.tk_tv_edit_del, source, "field 'tkTvEditDel' and method 'onViewClicked'");
    target.tkTvEditDel = ButterKnifeUtils.castView(view, R.id.tk_tv_edit_del, "field 'tkTvEditDel'", TkTextView.class);
    viewTkTvEditDel = view;
    view.setOnClickListener(new OnEditDelClickListener(target));
    target.tvPayMoney = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_pay_money, source, "field 'tvPayMoney'"),
        R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);

    target.tvReceivableMoney = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_receivable_money, source, "field 'tvReceivableMoney'"),
        R.id.tv_receivable_money, "field 'tvReceivableMoney'", TextView.class);

    target.tvStillOweMoney = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_still_owe_money, source, "field 'tvStillOweMoney'"),
        R.id.tv_still_owe_money, "field 'tvStillOweMoney'", TextView.class);

    target.nkvKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.nkv_keyboard, source, "field 'nkvKeyboard'"),
        R.id.nkv_keyboard, "field 'nkvKeyboard'", NestedKeyboardView.class);

    target.tvOriginReturn = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_origin_return, source, "field 'tvOriginReturn'"),
        R.id.tv_origin_return, "field 'tvOriginReturn'", TextView.class);
    target.rlPayTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rl_pay_title, source, "field 'rlPayTitle'"),
        R.id.rl_pay_title, "field 'rlPayTitle'", ViewGroup.class);
    target.llTipBottom = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_tip_bottom, source, "field 'llTipBottom'"),
        R.id.ll_tip_bottom, "field 'llTipBottom'", ViewGroup.class);
    target.tvSettleSuffix = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_settle_suffix, source, "field 'tvSettleSuffix'"),
        R.id.tv_settle_suffix, "field 'tvSettleSuffix'", TextView.class);

    target.llEditDel = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_edit_del, source, "field 'llEditDel'"),
        R.id.ll_edit_del, "field 'llEditDel'", ViewGroup.class);
  }

  /**
   * Single use: target is cleared first, so a second call throws instead of running again.
   */
  @Override
  public final void unbind() {
    RefundPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.rlSettle = null;
    target.llRefundRoot = null;
    target.pageViewPayWay = null;
    target.recyPayWay = null;
    target.llPaySettle = null;
    target.llPayMoney = null;
    target.llEditFinish = null;
    target.llPayEdit = null;
    target.pageViewPayList = null;
    target.tvMoney = null;
    target.rvPayList = null;
    target.llBackIv = null;
    target.backIv = null;
    target.tvBackIv = null;
    target.viewPayUp = null;
    target.rlPaySettle = null;
    target.tvRefundPayTitle = null;
    target.ivPayEdit = null;
    target.tkTvPayEdit = null;
    target.ivEditFinish = null;
    target.tkTvEditFinish = null;
    target.tkTvEditDel = null;
    target.tvPayMoney = null;
    target.tvReceivableMoney = null;
    target.tvStillOweMoney = null;
    target.nkvKeyboard = null;
    target.tvOriginReturn = null;
    target.rlPayTitle = null;
    target.llTipBottom = null;
    target.tvSettleSuffix = null;
    target.llEditDel = null;

    // Each listener holds the activity; clearing it removes that reference from the view. The view
    // fields must still be set here, or this dereference fails.
    viewEditFinish.setOnClickListener(null);
    viewEditFinish = null;
    viewPayEdit.setOnClickListener(null);
    viewPayEdit = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewTkTvEditDel.setOnClickListener(null);
    viewTkTvEditDel = null;
  }
}
