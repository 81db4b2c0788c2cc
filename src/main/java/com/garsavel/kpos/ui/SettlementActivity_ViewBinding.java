/*
 * Binds the settlement screen's views to fields of a SettlementActivity using ButterKnife's
 * runtime helpers, and later releases them. The constructor looks up each view by id inside the
 * given root view, casts it to the field's declared type and stores it on the activity. Five of
 * those views also get a debounced click listener that forwards to the activity's single
 * onViewClicked method. The binding keeps its own references to those five views so that unbind
 * can detach their listeners after the activity's fields have been cleared. unbind may run only
 * once per binding.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.ThousandsEditText;
import com.garsavel.kpos.view.ThousandsTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettlementActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, and that null is what marks
   * the binding as already cleared.
   */
  public SettlementActivity target;

  /**
   * Held only so unbind can remove the click listener from this view; the same applies to the
   * other four view fields below.
   */
  public View viewPayEdit;

  public View viewEditFinish;

  public View viewEditDel;

  public View viewBack;

  public View viewCheckPaySuccess;

  /**
   * Every lookup here is required: if an id is missing from source, or the view found is not of
   * the expected class, ButterKnife throws IllegalStateException at bind time, quoting the
   * description string. The layout must therefore contain all these ids.
   */
  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
    this.target = target;

    View view;
    // Find and cast happen in one step; for example, a layout whose rv_order_operate is not a
    // RecyclerView fails here with a message naming field 'rvOrderOperate'.
    target.rvOrderOperate = Utils.castView(Utils.findRequiredView(source, R.id.rv_order_operate, "field 'rvOrderOperate'"), R.id.rv_order_operate, "field 'rvOrderOperate'", RecyclerView.class);
    target.recyPayWay = Utils.castView(Utils.findRequiredView(source, R.id.recy_pay_list, "field 'recyPayWay'"), R.id.recy_pay_list, "field 'recyPayWay'", RecyclerView.class);
    target.pageViewPayWay = Utils.castView(Utils.findRequiredView(source, R.id.pageView, "field 'pageViewPayWay'"), R.id.pageView, "field 'pageViewPayWay'", PageView.class);
    target.tkTvPayEdit = Utils.castView(Utils.findRequiredView(source, R.id.tk_tv_pay_edit, "field 'tkTvPayEdit'"), R.id.tk_tv_pay_edit, "field 'tkTvPayEdit'", TkTextView.class);
    // The description names both the field and the click method, so a missing ll_pay_edit reports
    // both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_pay_edit, "field 'llPayEdit' and method 'onViewClicked'");
    target.llPayEdit = Utils.castView(view, R.id.ll_pay_edit, "field 'llPayEdit'", ViewGroup.class);
    viewPayEdit = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. The same
    // onViewClicked receives clicks from all five listened views, so the activity has to tell them
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPayEdit = Utils.castView(Utils.findRequiredView(source, R.id.iv_pay_edit, "field 'ivPayEdit'"), R.id.iv_pay_edit, "field 'ivPayEdit'", ImageView.class);
    // Same pattern as the pay-edit group: the view is bound to a field, remembered for unbind, and
    // given a forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_edit_finish, "field 'llEditFinish' and method 'onViewClicked'");
    target.llEditFinish = Utils.castView(view, R.id.ll_edit_finish, "field 'llEditFinish'", ViewGroup.class);
    viewEditFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivEditFinish = Utils.castView(Utils.findRequiredView(source, R.id.iv_edit_finish, "field 'ivEditFinish'"), R.id.iv_edit_finish, "field 'ivEditFinish'", ImageView.class);
    target.tkTvEditFinish = Utils.castView(Utils.findRequiredView(source, R.id.tk_tv_edit_finish, "field 'tkTvEditFinish'"), R.id.tk_tv_edit_finish, "field 'tkTvEditFinish'", TkTextView.class);
    // The text view itself is the click target here, not a surrounding layout.
    view = Utils.findRequiredView(source, R.id.tk_tv_edit_del, "field 'tkTvEditDel' and method 'onViewClicked'");
    target.tkTvEditDel = Utils.castView(view, R.id.tk_tv_edit_del, "field 'tkTvEditDel'", TkTextView.class);
    viewEditDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPayList = Utils.castView(Utils.findRequiredView(source, R.id.rv_pay_list, "field 'rvPayList'"), R.id.rv_pay_list, "field 'rvPayList'", RecyclerView.class);
    target.tvPayMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'"), R.id.tv_pay_money, "field 'tvPayMoney'", ThousandsTextView.class);
    target.llPayShow = Utils.castView(Utils.findRequiredView(source, R.id.ll_pay_show, "field 'llPayShow'"), R.id.ll_pay_show, "field 'llPayShow'", ViewGroup.class);
    target.tvReceivableMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_receivable_money, "field 'tvReceivableMoney'"), R.id.tv_receivable_money, "field 'tvReceivableMoney'", ThousandsTextView.class);
    target.tvStillOweMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_still_owe_money, "field 'tvStillOweMoney'"), R.id.tv_still_owe_money, "field 'tvStillOweMoney'", ThousandsTextView.class);
    target.rlMoneyActual = Utils.castView(Utils.findRequiredView(source, R.id.rl_money_actual, "field 'rlMoneyActual'"), R.id.rl_money_actual, "field 'rlMoneyActual'", ViewGroup.class);
    target.tvZero = Utils.castView(Utils.findRequiredView(source, R.id.tv_zero, "field 'tvZero'"), R.id.tv_zero, "field 'tvZero'", TextView.class);
    target.rlZero = Utils.castView(Utils.findRequiredView(source, R.id.rl_zero, "field 'rlZero'"), R.id.rl_zero, "field 'rlZero'", RelativeLayout.class);
    // The amount input field and the keyboard below are bound independently; any link between them
    // is set up by the activity, not here.
    target.etMoney = Utils.castView(Utils.findRequiredView(source, R.id.et_money, "field 'etMoney'"), R.id.et_money, "field 'etMoney'", ThousandsEditText.class);
    target.nkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.nkv_keyboard, "field 'nkvKeyboard'"), R.id.nkv_keyboard, "field 'nkvKeyboard'", NestedKeyboardView.class);
    target.llSettlment = Utils.castView(Utils.findRequiredView(source, R.id.ll_settlment, "field 'llSettlment'"), R.id.ll_settlment, "field 'llSettlment'", ViewGroup.class);
    target.tvReceivable = Utils.castView(Utils.findRequiredView(source, R.id.tv_receivable, "field 'tvReceivable'"), R.id.tv_receivable, "field 'tvReceivable'", TextView.class);
    target.tvSettleMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_settle_money, "field 'tvSettleMoney'"), R.id.tv_settle_money, "field 'tvSettleMoney'", TextView.class);
    target.tvSettle = Utils.castView(Utils.findRequiredView(source, R.id.tv_settle, "field 'tvSettle'"), R.id.tv_settle, "field 'tvSettle'", TextView.class);
    target.tvSettleSuffix = Utils.castView(Utils.findRequiredView(source, R.id.tv_settle_suffix, "field 'tvSettleSuffix'"), R.id.tv_settle_suffix, "field 'tvSettleSuffix'", TextView.class);
    target.rlPaySettle = Utils.castView(Utils.findRequiredView(source, R.id.rl_pay_settle, "field 'rlPaySettle'"), R.id.rl_pay_settle, "field 'rlPaySettle'", ViewGroup.class);
    // The back control is bound with the narrower LinearLayout type, so the layout must use a
    // LinearLayout (or subclass) for ll_back_iv or the cast fails.
    view = Utils.findRequiredView(source, R.id.ll_back_iv, "field 'llBackIv' and method 'onViewClicked'");
    target.llBackIv = Utils.castView(view, R.id.ll_back_iv, "field 'llBackIv'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBackIv = Utils.castView(Utils.findRequiredView(source, R.id.tv_back_iv, "field 'tvBackIv'"), R.id.tv_back_iv, "field 'tvBackIv'", TextView.class);
    target.pageViewPayList = Utils.castView(Utils.findRequiredView(source, R.id.pageView_pay, "field 'pageViewPayList'"), R.id.pageView_pay, "field 'pageViewPayList'", PageView.class);
    // The field name and the id differ here (tvCheckPaySuccess versus tk_tv_check_pay_success), so
    // search by the id when changing the layout.
    view = Utils.findRequiredView(source, R.id.tk_tv_check_pay_success, "field 'tvCheckPaySuccess' and method 'onViewClicked'");
    target.tvCheckPaySuccess = Utils.castView(view, R.id.tk_tv_check_pay_success, "field 'tvCheckPaySuccess'", TkTextView.class);
    viewCheckPaySuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTipBottom = Utils.castView(Utils.findRequiredView(source, R.id.ll_tip_bottom, "field 'llTipBottom'"), R.id.ll_tip_bottom, "field 'llTipBottom'", ViewGroup.class);
    // Last binding; a failure anywhere above leaves the activity with only some fields set and no
    // listeners on the views that come later.
    target.tvOfferMutex = Utils.castView(Utils.findRequiredView(source, R.id.tv_offer_mutex, "field 'tvOfferMutex'"), R.id.tv_offer_mutex, "field 'tvOfferMutex'", TextView.class);
  }

  /**
   * Meant to be called once when the activity's views go away, so it stops holding references to
   * them.
   */
  @Override
  public void unbind() {
    SettlementActivity target = this.target;
    // A second call, or a call after a failed cleanup, throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a later call is rejected by the check above.
    this.target = null;

    // Each bound field is reset so the activity keeps no views after teardown; accessing them
    // afterwards yields null.
    target.rvOrderOperate = null;
    target.recyPayWay = null;
    target.pageViewPayWay = null;
    target.tkTvPayEdit = null;
    target.llPayEdit = null;
    target.ivPayEdit = null;
    target.llEditFinish = null;
    target.ivEditFinish = null;
    target.tkTvEditFinish = null;
    target.tkTvEditDel = null;
    target.rvPayList = null;
    target.tvPayMoney = null;
    target.llPayShow = null;
    target.tvReceivableMoney = null;
    target.tvStillOweMoney = null;
    target.rlMoneyActual = null;
    target.tvZero = null;
    target.rlZero = null;
    target.etMoney = null;
    target.nkvKeyboard = null;
    target.llSettlment = null;
    target.tvReceivable = null;
    target.tvSettleMoney = null;
    target.tvSettle = null;
    target.tvSettleSuffix = null;
    target.rlPaySettle = null;
    target.llBackIv = null;
    target.tvBackIv = null;
    target.pageViewPayList = null;
    target.tvCheckPaySuccess = null;
    target.llTipBottom = null;
    target.tvOfferMutex = null;

    // Listeners are removed through the binding's own references because the activity's fields are
    // already null at this point. The anonymous listeners capture target, so leaving them attached
    // would keep the activity reachable from its views.
    viewPayEdit.setOnClickListener(null);
    viewPayEdit = null;
    viewEditFinish.setOnClickListener(null);
    viewEditFinish = null;
    viewEditDel.setOnClickListener(null);
    viewEditDel = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCheckPaySuccess.setOnClickListener(null);
    viewCheckPaySuccess = null;
  }
}
