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
import binding.ButterKnifeUtils;

/**
 * Binds the views of a MainLeftFragment layout into the fragment's fields. No click listeners are
 * set, so unbind() only has to null the fields.
 */
public class MainLeftFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(). unbind() uses null as its already-cleared marker.
   */
  public MainLeftFragment target;

  public MainLeftFragment_ViewBinding(MainLeftFragment target, View source) {
    this.target = target;

    target.mTurnPageView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.turn_page_view, source, "field 'mTurnPageView'"), R.id.turn_page_view, "field 'mTurnPageView'", TurnPageView.class);
    target.mBuyRv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.buy_rv, source, "field 'mBuyRv'"), R.id.buy_rv, "field 'mBuyRv'", RecyclerView.class);
    target.mLeftRl = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.left_rl, source, "field 'mLeftRl'"), R.id.left_rl, "field 'mLeftRl'", RelativeLayout.class);
    target.rlListRoot = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rl_list_root, source, "field 'rlListRoot'"), R.id.rl_list_root, "field 'rlListRoot'", RelativeLayout.class);
    target.mPreOrderRl = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.pre_order_rl, source, "field 'mPreOrderRl'"), R.id.pre_order_rl, "field 'mPreOrderRl'", RelativeLayout.class);
    target.mPreOrderLl = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.pre_order_ll, source, "field 'mPreOrderLl'"), R.id.pre_order_ll, "field 'mPreOrderLl'", LinearLayout.class);
    target.mItemCountTv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.item_count_tv, source, "field 'mItemCountTv'"), R.id.item_count_tv, "field 'mItemCountTv'", TextView.class);
    target.mReceivableAmtTv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.receivable_amt_tv, source, "field 'mReceivableAmtTv'"), R.id.receivable_amt_tv, "field 'mReceivableAmtTv'", TextView.class);
    target.mActualAmtTv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.actual_amt_tv, source, "field 'mActualAmtTv'"), R.id.actual_amt_tv, "field 'mActualAmtTv'", TextView.class);
    target.mReceivableTitleTv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.receivable_title_tv, source, "field 'mReceivableTitleTv'"), R.id.receivable_title_tv, "field 'mReceivableTitleTv'", TextView.class);
    target.mActualTitleTv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.actual_title_tv, source, "field 'mActualTitleTv'"), R.id.actual_title_tv, "field 'mActualTitleTv'", TextView.class);
    target.mCountTitleTv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.count_title_tv, source, "field 'mCountTitleTv'"), R.id.count_title_tv, "field 'mCountTitleTv'", TextView.class);
    target.mOrderTitleTv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.order_title_tv, source, "field 'mOrderTitleTv'"), R.id.order_title_tv, "field 'mOrderTitleTv'", TextView.class);
    target.mPreviousMoneyTv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.previous_money_tv, source, "field 'mPreviousMoneyTv'"), R.id.previous_money_tv, "field 'mPreviousMoneyTv'", TextView.class);
    target.mHintTv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.hint_tv, source, "field 'mHintTv'"), R.id.hint_tv, "field 'mHintTv'", TextView.class);
    // Resource id refund_tv goes into the field mReturnTv. The two names are independent, so
    // renaming one does not rename the other.
    target.mReturnTv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.refund_tv, source, "field 'mReturnTv'"), R.id.refund_tv, "field 'mReturnTv'", TextView.class);
    target.mRvBgFl = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rv_bg_fl, source, "field 'mRvBgFl'"), R.id.rv_bg_fl, "field 'mRvBgFl'", FrameLayout.class);
    // Cast only to ViewGroup, so the layout may use any ViewGroup subclass for this element.
    target.llPreviousMoney = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_previous_money, source, "field 'llPreviousMoney'"), R.id.ll_previous_money, "field 'llPreviousMoney'", ViewGroup.class);
    target.tvPreviousMoneyTag = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_previous_money_tag, source, "field 'tvPreviousMoneyTag'"), R.id.tv_previous_money_tag, "field 'tvPreviousMoneyTag'", TextView.class);
    target.updateKeyTv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.update_key_tv, source, "field 'updateKeyTv'"), R.id.update_key_tv, "field 'updateKeyTv'", TextView.class);
    // Kept as a plain View with no cast, so any view type is accepted for these two ids.
    target.viewLine1 = ButterKnifeUtils.findRequiredView(R.id.view_line1, source, "field 'viewLine1'");
    target.viewLine2 = ButterKnifeUtils.findRequiredView(R.id.view_line2, source, "field 'viewLine2'");
  }

  @Override
  public final void unbind() {
    // Held locally because this.target is cleared before the fields are.
    MainLeftFragment target = this.target;
    // Calling unbind() twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Every field set in the constructor is nulled here, so a newly bound field needs a matching
    // line in both places.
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
