/*
 * Binds the views of a sales screen's left-hand panel into MainLeftFragment's fields: a page-turn
 * view, the purchase list, several layout containers, text views for counts, amounts, titles,
 * hints and refunds, and two plain line views. The constructor finds each view by id in the given
 * root and casts it to the field's type. unbind sets every one of those fields back to null. This
 * binding registers no click listeners, so unbind only has to clear the fields and the target
 * reference.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.TurnPageView;
import butterknife.internal.Utils;

/**
 * Holds the fragment only between construction and unbind. A null target means the bindings were
 * already cleared.
 */
public class MainLeftFragment_ViewBinding implements Unbinder {
  public MainLeftFragment target;

  /**
   * Every id must be present in source and match the requested class. If not, Butter Knife's Utils
   * throws IllegalStateException at the first mismatch, and the fields after it stay unassigned.
   */
  public MainLeftFragment_ViewBinding(MainLeftFragment target, View source) {
    this.target = target;

    target.mTurnPageView = Utils.castView(Utils.findRequiredView(source, R.id.turn_page_view, "field 'mTurnPageView'"), R.id.turn_page_view, "field 'mTurnPageView'", TurnPageView.class);
    // The purchase list is bound as a RecyclerView. Setting its adapter and layout manager is left
    // to the fragment.
    target.mBuyRv = Utils.castView(Utils.findRequiredView(source, R.id.buy_rv, "field 'mBuyRv'"), R.id.buy_rv, "field 'mBuyRv'", RecyclerView.class);
    target.mLeftRl = Utils.castView(Utils.findRequiredView(source, R.id.left_rl, "field 'mLeftRl'"), R.id.left_rl, "field 'mLeftRl'", RelativeLayout.class);
    target.rlListRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_list_root, "field 'rlListRoot'"), R.id.rl_list_root, "field 'rlListRoot'", RelativeLayout.class);
    target.mPreOrderRl = Utils.castView(Utils.findRequiredView(source, R.id.pre_order_rl, "field 'mPreOrderRl'"), R.id.pre_order_rl, "field 'mPreOrderRl'", RelativeLayout.class);
    target.mPreOrderLl = Utils.castView(Utils.findRequiredView(source, R.id.pre_order_ll, "field 'mPreOrderLl'"), R.id.pre_order_ll, "field 'mPreOrderLl'", LinearLayout.class);
    target.mItemCountTv = Utils.castView(Utils.findRequiredView(source, R.id.item_count_tv, "field 'mItemCountTv'"), R.id.item_count_tv, "field 'mItemCountTv'", TextView.class);
    target.mReceivableAmtTv = Utils.castView(Utils.findRequiredView(source, R.id.receivable_amt_tv, "field 'mReceivableAmtTv'"), R.id.receivable_amt_tv, "field 'mReceivableAmtTv'", TextView.class);
    target.mActualAmtTv = Utils.castView(Utils.findRequiredView(source, R.id.actual_amt_tv, "field 'mActualAmtTv'"), R.id.actual_amt_tv, "field 'mActualAmtTv'", TextView.class);
    target.mReceivableTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.receivable_title_tv, "field 'mReceivableTitleTv'"), R.id.receivable_title_tv, "field 'mReceivableTitleTv'", TextView.class);
    target.mActualTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.actual_title_tv, "field 'mActualTitleTv'"), R.id.actual_title_tv, "field 'mActualTitleTv'", TextView.class);
    target.mCountTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.count_title_tv, "field 'mCountTitleTv'"), R.id.count_title_tv, "field 'mCountTitleTv'", TextView.class);
    target.mOrderTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.order_title_tv, "field 'mOrderTitleTv'"), R.id.order_title_tv, "field 'mOrderTitleTv'", TextView.class);
    target.mPreviousMoneyTv = Utils.castView(Utils.findRequiredView(source, R.id.previous_money_tv, "field 'mPreviousMoneyTv'"), R.id.previous_money_tv, "field 'mPreviousMoneyTv'", TextView.class);
    target.mHintTv = Utils.castView(Utils.findRequiredView(source, R.id.hint_tv, "field 'mHintTv'"), R.id.hint_tv, "field 'mHintTv'", TextView.class);
    target.mReturnTv = Utils.castView(Utils.findRequiredView(source, R.id.refund_tv, "field 'mReturnTv'"), R.id.refund_tv, "field 'mReturnTv'", TextView.class);
    target.mRvBgFl = Utils.castView(Utils.findRequiredView(source, R.id.rv_bg_fl, "field 'mRvBgFl'"), R.id.rv_bg_fl, "field 'mRvBgFl'", FrameLayout.class);
    // The previous-money container is cast only to ViewGroup, so any layout class in the XML is
    // accepted for this id.
    target.llPreviousMoney = Utils.castView(Utils.findRequiredView(source, R.id.ll_previous_money, "field 'llPreviousMoney'"), R.id.ll_previous_money, "field 'llPreviousMoney'", ViewGroup.class);
    target.tvPreviousMoneyTag = Utils.castView(Utils.findRequiredView(source, R.id.tv_previous_money_tag, "field 'tvPreviousMoneyTag'"), R.id.tv_previous_money_tag, "field 'tvPreviousMoneyTag'", TextView.class);
    target.updateKeyTv = Utils.castView(Utils.findRequiredView(source, R.id.update_key_tv, "field 'updateKeyTv'"), R.id.update_key_tv, "field 'updateKeyTv'", TextView.class);
    // The two line views skip castView because their fields are plain View, so findRequiredView's
    // result is stored directly.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
  }

  @Override
  public final void unbind() {
    // The target is copied to a local first, so its fields can still be cleared after this.target
    // is nulled.
    MainLeftFragment target = this.target;
    // A second unbind call throws here, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // The fields are cleared in the same order they were bound, and every field the constructor
    // set is nulled. A field added to the constructor needs a matching line here.
    target.mTurnPageView = null;
    target.mBuyRv = null;
    target.mLeftRl = null;
    target.rlListRoot = null;
    target.mPreOrderRl = null;
    target.mPreOrderLl = null;
    target.mItemCountTv = null;
    target.mReceivableAmtTv = null;
    target.mActualAmtTv = null;
    target.mReceivableTitleTv = null;
    target.mActualTitleTv = null;
    target.mCountTitleTv = null;
    target.mOrderTitleTv = null;
    target.mPreviousMoneyTv = null;
    target.mHintTv = null;
    target.mReturnTv = null;
    target.mRvBgFl = null;
    target.llPreviousMoney = null;
    target.tvPreviousMoneyTag = null;
    target.updateKeyTv = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
  }
}
