/*
 * Fills RefundPayActivity's view fields from an inflated layout and wires four click targets, then
 * undoes both in unbind. The constructor resolves each id in source in declaration order, casts it
 * to the field's type and assigns it. The ll_edit_finish, ll_pay_edit and ll_back_iv containers
 * and the tk_tv_edit_del text view also get a debouncing listener that forwards to
 * target.onViewClicked. Those four views are kept in this object's own fields so unbind can detach
 * their listeners after the activity's fields are cleared. unbind may run only once, and target
 * doubles as the bound flag.
 */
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

import butterknife.internal.Utils;

public class RefundPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and a null value is how a
   * second unbind is detected.
   */
  public RefundPayActivity target;

  /**
   * The four view fields below hold the same View objects given to target's click fields, so
   * unbind can still remove their listeners after target's fields are nulled.
   */
  public View viewEditFinish;

  public View viewPayEdit;

  public View viewBackIv;

  public View viewTkTvEditDel;

  /**
   * source must already contain every id below: findRequiredView throws IllegalStateException
   * naming the field when an id is absent, and castView throws when the view has another type,
   * leaving the fields assigned so far set on target.
   */
  public RefundPayActivity_ViewBinding(RefundPayActivity target, View source) {
    this.target = target;

    target.rlSettle = Utils.castView(Utils.findRequiredView(source, R.id.rl_settle, "field 'rlSettle'"),
        R.id.rl_settle, "field 'rlSettle'", ViewGroup.class);

    target.llRefundRoot = Utils.castView(Utils.findRequiredView(source, R.id.ll_refund_root, "field 'llRefundRoot'"),
        R.id.ll_refund_root, "field 'llRefundRoot'", ViewGroup.class);

    target.pageViewPayWay = Utils.castView(Utils.findRequiredView(source, R.id.pageView, "field 'pageViewPayWay'"),
        R.id.pageView, "field 'pageViewPayWay'", PageView.class);
    target.recyPayWay = Utils.castView(Utils.findRequiredView(source, R.id.recy_pay_list, "field 'recyPayWay'"),
        R.id.recy_pay_list, "field 'recyPayWay'", RecyclerView.class);

    target.llPaySettle = Utils.castView(Utils.findRequiredView(source, R.id.ll_pay_settle, "field 'llPaySettle'"),
        R.id.ll_pay_settle, "field 'llPaySettle'", ViewGroup.class);
    target.llPayMoney = Utils.castView(Utils.findRequiredView(source, R.id.ll_pay_money, "field 'llPayMoney'"),
        R.id.ll_pay_money, "field 'llPayMoney'", ViewGroup.class);
    // One local is reused for each clickable view: it is looked up once, then stored in target's
    // field and in this binding's field and given its listener, so all three refer to the same
    // object.
    View view;
    // The description names both the field and onViewClicked, so a missing ll_edit_finish reports
    // that the click binding fails as well.
    view = Utils.findRequiredView(source, R.id.ll_edit_finish, "field 'llEditFinish' and method 'onViewClicked'");
    target.llEditFinish = Utils.castView(view, R.id.ll_edit_finish, "field 'llEditFinish'", ViewGroup.class);
    viewEditFinish = view;
    // All four listeners call the same target.onViewClicked with the clicked view, so the view
    // passed in is the only thing that tells them apart.
    view.setOnClickListener(new OnEditFinishClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_pay_edit, "field 'llPayEdit' and method 'onViewClicked'");
    target.llPayEdit = Utils.castView(view, R.id.ll_pay_edit, "field 'llPayEdit'", ViewGroup.class);
    viewPayEdit = view;
    view.setOnClickListener(new OnPayEditClickListener(target));
    target.pageViewPayList = Utils.castView(Utils.findRequiredView(source, R.id.pageView_pay, "field 'pageViewPayList'"),
        R.id.pageView_pay, "field 'pageViewPayList'", PageView.class);

    target.tvMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"),
        R.id.tv_money, "field 'tvMoney'", TextView.class);

    target.rvPayList = Utils.castView(Utils.findRequiredView(source, R.id.rv_pay_list, "field 'rvPayList'"),
        R.id.rv_pay_list, "field 'rvPayList'", RecyclerView.class);

    view = Utils.findRequiredView(source, R.id.ll_back_iv, "field 'llBackIv' and method 'onViewClicked'");
    target.llBackIv = Utils.castView(view, R.id.ll_back_iv, "field 'llBackIv'", ViewGroup.class);
    viewBackIv = view;
    view.setOnClickListener(new OnBackIvClickListener(target));

    target.backIv = Utils.castView(Utils.findRequiredView(source, R.id.back_iv, "field 'backIv'"),
        R.id.back_iv, "field 'backIv'", ImageView.class);

    target.tvBackIv = Utils.castView(Utils.findRequiredView(source, R.id.tv_back_iv, "field 'tvBackIv'"),
        R.id.tv_back_iv, "field 'tvBackIv'", TextView.class);

    // viewPayUp is stored as a plain View with no cast, so any view type under that id is
    // accepted.
    target.viewPayUp = Utils.findRequiredView(source, R.id.view_pay_up, "field 'viewPayUp'");

    target.rlPaySettle = Utils.castView(Utils.findRequiredView(source, R.id.rl_pay_settle, "field 'rlPaySettle'"),
        R.id.rl_pay_settle, "field 'rlPaySettle'", ViewGroup.class);

    target.tvRefundPayTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_refund_pay_title, "field 'tvRefundPayTitle'"),
        R.id.tv_refund_pay_title, "field 'tvRefundPayTitle'", TextView.class);

    target.ivPayEdit = Utils.castView(Utils.findRequiredView(source, R.id.iv_pay_edit, "field 'ivPayEdit'"),
        R.id.iv_pay_edit, "field 'ivPayEdit'", ImageView.class);

    target.tkTvPayEdit = Utils.castView(Utils.findRequiredView(source, R.id.tk_tv_pay_edit, "field 'tkTvPayEdit'"),
        R.id.tk_tv_pay_edit, "field 'tkTvPayEdit'", TkTextView.class);

    target.ivEditFinish = Utils.castView(Utils.findRequiredView(source, R.id.iv_edit_finish, "field 'ivEditFinish'"),
        R.id.iv_edit_finish, "field 'ivEditFinish'", ImageView.class);

    target.tkTvEditFinish = Utils.castView(Utils.findRequiredView(source, R.id.tk_tv_edit_finish, "field 'tkTvEditFinish'"),
        R.id.tk_tv_edit_finish, "field 'tkTvEditFinish'", TkTextView.class);
    // Here the delete click goes on the tk_tv_edit_del text view itself; the ll_edit_del container
    // bound at the end gets no listener.
    view = Utils.findRequiredView(source, R.id.tk_tv_edit_del, "field 'tkTvEditDel' and method 'onViewClicked'");
    target.tkTvEditDel = Utils.castView(view, R.id.tk_tv_edit_del, "field 'tkTvEditDel'", TkTextView.class);
    viewTkTvEditDel = view;
    view.setOnClickListener(new OnEditDelClickListener(target));
    target.tvPayMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'"),
        R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);

    target.tvReceivableMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_receivable_money, "field 'tvReceivableMoney'"),
        R.id.tv_receivable_money, "field 'tvReceivableMoney'", TextView.class);

    target.tvStillOweMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_still_owe_money, "field 'tvStillOweMoney'"),
        R.id.tv_still_owe_money, "field 'tvStillOweMoney'", TextView.class);

    target.nkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.nkv_keyboard, "field 'nkvKeyboard'"),
        R.id.nkv_keyboard, "field 'nkvKeyboard'", NestedKeyboardView.class);

    target.tvOriginReturn = Utils.castView(Utils.findRequiredView(source, R.id.tv_origin_return, "field 'tvOriginReturn'"),
        R.id.tv_origin_return, "field 'tvOriginReturn'", TextView.class);
    target.rlPayTitle = Utils.castView(Utils.findRequiredView(source, R.id.rl_pay_title, "field 'rlPayTitle'"),
        R.id.rl_pay_title, "field 'rlPayTitle'", ViewGroup.class);
    target.llTipBottom = Utils.castView(Utils.findRequiredView(source, R.id.ll_tip_bottom, "field 'llTipBottom'"),
        R.id.ll_tip_bottom, "field 'llTipBottom'", ViewGroup.class);
    target.tvSettleSuffix = Utils.castView(Utils.findRequiredView(source, R.id.tv_settle_suffix, "field 'tvSettleSuffix'"),
        R.id.tv_settle_suffix, "field 'tvSettleSuffix'", TextView.class);

    target.llEditDel = Utils.castView(Utils.findRequiredView(source, R.id.ll_edit_del, "field 'llEditDel'"),
        R.id.ll_edit_del, "field 'llEditDel'", ViewGroup.class);
  }

  @Override
  public final void unbind() {
    RefundPayActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the view tree; activity code
    // that touches these fields after unbind sees null.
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

    // The constructor sets all four of these before returning, so they are non-null on the first
    // unbind; removing the listeners stops later clicks from reaching the cleared activity.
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
