/*
 * Binds views from a layout into a search activity. The constructor finds each view in `source` by
 * resource id, casts it to the type its field expects and stores it on `target`. Nine of these
 * views also get debounced click listeners, and every one of them routes to the single handler
 * `target.onViewClicked(v)`; the raw references to those nine views are kept on this object.
 * `unbind()` undoes the work: it clears every field it set on `target`, then detaches and drops
 * the nine listeners. It works only once, because it nulls `this.target` and throws if that is
 * already null.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SingleSelectView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Owns the link between one activity instance and its views from construction until `unbind()`;
 * after that the object has no further use.
 */
public class VipSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until `unbind()`, which uses null here as its marker that
   * bindings were already cleared.
   */
  public VipSearchActivity target;

  /**
   * The nine `View` fields keep the clickable views separately from the cast copies on `target`,
   * because `unbind()` nulls the target fields first and still needs these references to remove
   * the listeners.
   */
  public View keyboardView;

  public View readCardView;

  public View continueAddView;

  public View titleBackView;

  public View registerVipView;

  public View modifyVipInfoView;

  public View modifyVipPasswordView;

  public View closeView;

  public View refundChangeView;

  /**
   * Fails on the first id that is missing from `source` or whose view has the wrong type, and the
   * description string passed with that lookup goes into the error message. Fields assigned before
   * the failure stay set, and no binding object comes back to clear them.
   */
  public VipSearchActivity_ViewBinding(final VipSearchActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view, so the same view can be cast into the
    // target field, kept on this object and given a listener.
    View view;
    // Plain binding pattern used for most fields: the required lookup and the typed cast both take
    // the same id and description, so either failure names the field.
    target.ibvSearch = Utils.castView(Utils.findRequiredView(source, R.id.ibv_search, "field 'ibvSearch'"), R.id.ibv_search, "field 'ibvSearch'", InputBoxView.class);
    // The description names both the field and the click method, so a missing view is reported
    // against both bindings.
    view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'ivKeyboard' and method 'onViewClicked'");
    target.ivKeyboard = Utils.castView(view, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    // The uncast view is stored here for listener removal in `unbind()`.
    keyboardView = view;
    // ButterKnife's debouncing listener drops clicks that follow too closely after a previous one,
    // so a quick double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // Every clickable view calls this same handler with the clicked view, so the handler has
        // to tell the sources apart, for example by the view's id; a new clickable view needs a
        // branch there.
        target.onViewClicked(v);
      }
    });
    // Second clickable view; same find, cast, keep and listen sequence as the keyboard icon.
    view = Utils.findRequiredView(source, R.id.tktv_read_card, "field 'tktvReadCard' and method 'onViewClicked'");
    target.tktvReadCard = Utils.castView(view, R.id.tktv_read_card, "field 'tktvReadCard'", TkTextView.class);
    readCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field name and layout id differ here (`rvVipCoupon` is bound from `rv_account_vip`), so the
    // view cannot be found in the layout by searching for the field name.
    target.rvVipList = Utils.castView(Utils.findRequiredView(source, R.id.rv_vip_list, "field 'rvVipList'"), R.id.rv_vip_list, "field 'rvVipList'", RecyclerView.class);
    target.rvVipCoupon = Utils.castView(Utils.findRequiredView(source, R.id.rv_account_vip, "field 'rvVipCoupon'"), R.id.rv_account_vip, "field 'rvVipCoupon'", RecyclerView.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    // Cast only to `ViewGroup`, so the layout may use any container type for this id without
    // breaking the binding.
    target.rlListShow = Utils.castView(Utils.findRequiredView(source, R.id.rl_list_show, "field 'rlListShow'"), R.id.rl_list_show, "field 'rlListShow'", ViewGroup.class);
    target.llDetailShow = Utils.castView(Utils.findRequiredView(source, R.id.ll_detail_show, "field 'llDetailShow'"), R.id.ll_detail_show, "field 'llDetailShow'", LinearLayout.class);
    // `PageView` is a project type; the cast fails if the layout puts a different class under
    // `pv_vip_list`.
    target.pvVipList = Utils.castView(Utils.findRequiredView(source, R.id.pv_vip_list, "field 'pvVipList'"), R.id.pv_vip_list, "field 'pvVipList'", PageView.class);
    target.lrTvAccountRecharge = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_account_recharge, "field 'lrTvAccountRecharge'"), R.id.lr_tv_account_recharge, "field 'lrTvAccountRecharge'", LrTextView.class);
    target.lrTvGiftBalance = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_gift_balance, "field 'lrTvGiftBalance'"), R.id.lr_tv_gift_balance, "field 'lrTvGiftBalance'", LrTextView.class);
    target.lrTvElectronicStub = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_electronic_stub, "field 'lrTvElectronicStub'"), R.id.lr_tv_electronic_stub, "field 'lrTvElectronicStub'", LrTextView.class);
    target.tvAccountConsumption = Utils.castView(Utils.findRequiredView(source, R.id.tv_account_consumption, "field 'tvAccountConsumption'"), R.id.tv_account_consumption, "field 'tvAccountConsumption'", TextView.class);
    target.tvAccountCumulativeIntegral = Utils.castView(Utils.findRequiredView(source, R.id.tv_account_cumulative_integral, "field 'tvAccountCumulativeIntegral'"), R.id.tv_account_cumulative_integral, "field 'tvAccountCumulativeIntegral'", TextView.class);
    target.ivVipUnion = Utils.castView(Utils.findRequiredView(source, R.id.iv_vip_union, "field 'ivVipUnion'"), R.id.iv_vip_union, "field 'ivVipUnion'", ImageView.class);
    target.tvGlodVip = Utils.castView(Utils.findRequiredView(source, R.id.tv_glod_vip, "field 'tvGlodVip'"), R.id.tv_glod_vip, "field 'tvGlodVip'", TextView.class);
    target.tvVipName = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_name, "field 'tvVipName'"), R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvVipNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_num, "field 'tvVipNum'"), R.id.tv_vip_num, "field 'tvVipNum'", TextView.class);
    target.tvVipMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_money, "field 'tvVipMoney'"), R.id.tv_vip_money, "field 'tvVipMoney'", TextView.class);
    target.tvVipScore = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_score, "field 'tvVipScore'"), R.id.tv_vip_score, "field 'tvVipScore'", TextView.class);
    target.tvExpireTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_expire_time, "field 'tvExpireTime'"), R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    // The field name `tvAccountcardnumber` does not follow the id `tv_account_card_number` letter
    // for letter; renaming either side means editing this line and the matching line in
    // `unbind()`.
    target.tvAccountcardnumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_account_card_number, "field 'tvAccountcardnumber'"), R.id.tv_account_card_number, "field 'tvAccountcardnumber'", TextView.class);
    // A field named like a `RecyclerView` is cast to `SingleSelectView`, so the view under this id
    // must be that type or a subclass of it.
    target.rvCouponType = Utils.castView(Utils.findRequiredView(source, R.id.rv_coupon_type, "field 'rvCouponType'"), R.id.rv_coupon_type, "field 'rvCouponType'", SingleSelectView.class);
    // Another field whose id does not match its name: `rvVipRights` comes from `recy_list_show`.
    target.rvVipRights = Utils.castView(Utils.findRequiredView(source, R.id.recy_list_show, "field 'rvVipRights'"), R.id.recy_list_show, "field 'rvVipRights'", RecyclerView.class);
    target.pvVipCard = Utils.castView(Utils.findRequiredView(source, R.id.pv_vip_card, "field 'pvVipCard'"), R.id.pv_vip_card, "field 'pvVipCard'", PageView.class);
    target.llSearchEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_search_empty, "field 'llSearchEmpty'"), R.id.ll_search_empty, "field 'llSearchEmpty'", LinearLayout.class);
    target.noCouponsMsgTv = Utils.castView(Utils.findRequiredView(source, R.id.no_coupons_msg_tv, "field 'noCouponsMsgTv'"), R.id.no_coupons_msg_tv, "field 'noCouponsMsgTv'", TextView.class);
    target.rvOperate = Utils.castView(Utils.findRequiredView(source, R.id.rv_operate, "field 'rvOperate'"), R.id.rv_operate, "field 'rvOperate'", RecyclerView.class);
    target.ivVipOffLine = Utils.castView(Utils.findRequiredView(source, R.id.iv_vip_off_line, "field 'ivVipOffLine'"), R.id.iv_vip_off_line, "field 'ivVipOffLine'", ImageView.class);
    // Clickable views are bound in layout field order, mixed in with plain fields; their relative
    // order does not matter, because each one is independent.
    view = Utils.findRequiredView(source, R.id.tk_tv_continue_add, "field 'tkTvContinueAdd' and method 'onViewClicked'");
    target.tkTvContinueAdd = Utils.castView(view, R.id.tk_tv_continue_add, "field 'tkTvContinueAdd'", TkTextView.class);
    continueAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back container is cast to `ViewGroup` and is clickable as a whole, so taps anywhere
    // inside it reach `onViewClicked` with this container as `v`.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack' and method 'onViewClicked'");
    target.llTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'llTitleBack'", ViewGroup.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitlePre = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_pre, "field 'tvTitlePre'"), R.id.tv_title_pre, "field 'tvTitlePre'", TextView.class);
    target.tvDailyLimit = Utils.castView(Utils.findRequiredView(source, R.id.tv_daily_limit, "field 'tvDailyLimit'"), R.id.tv_daily_limit, "field 'tvDailyLimit'", TextView.class);
    target.tvMonthlyLimit = Utils.castView(Utils.findRequiredView(source, R.id.tv_monthly_limit, "field 'tvMonthlyLimit'"), R.id.tv_monthly_limit, "field 'tvMonthlyLimit'", TextView.class);
    // The register button from the list area; it is handled by the same shared handler as the
    // detail-area buttons below.
    view = Utils.findRequiredView(source, R.id.tktv_list_register_vip, "field 'tktvListRegisterVip' and method 'onViewClicked'");
    target.tktvListRegisterVip = Utils.castView(view, R.id.tktv_list_register_vip, "field 'tktvListRegisterVip'", TkTextView.class);
    registerVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_page, "field 'llEmptyPage'"), R.id.ll_empty_page, "field 'llEmptyPage'", ViewGroup.class);
    // Both modify buttons follow the same clickable pattern; each keeps its own field so
    // `unbind()` can remove its listener.
    view = Utils.findRequiredView(source, R.id.tktv_modify_vip_info, "field 'tktvModifyVipInfo' and method 'onViewClicked'");
    target.tktvModifyVipInfo = Utils.castView(view, R.id.tktv_modify_vip_info, "field 'tktvModifyVipInfo'", TkTextView.class);
    modifyVipInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tktv_modify_vip_password, "field 'tktvModifyVipPassword' and method 'onViewClicked'");
    target.tktvModifyVipPassword = Utils.castView(view, R.id.tktv_modify_vip_password, "field 'tktvModifyVipPassword'", TkTextView.class);
    modifyVipPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIdCard = Utils.castView(Utils.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard'"), R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvVipMemo = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_memo, "field 'tvVipMemo'"), R.id.tv_vip_memo, "field 'tvVipMemo'", TextView.class);
    // `ivClose` gets no listener of its own; clicks on the close area are taken by the `llClose`
    // container bound a few lines below.
    target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvCloseKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_close_key, "field 'tvCloseKey'"), R.id.tv_close_key, "field 'tvCloseKey'", TextView.class);
    // `llClose` is the clickable close target; the handler receives this `LinearLayout`, not the
    // image or text inside it.
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEmpty = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llRootView = Utils.castView(Utils.findRequiredView(source, R.id.ll_root_view, "field 'llRootView'"), R.id.ll_root_view, "field 'llRootView'", ViewGroup.class);
    // Last clickable view; after this the nine listener fields are all set, which `unbind()`
    // relies on when it calls `setOnClickListener(null)` on each without a null check.
    view = Utils.findRequiredView(source, R.id.tktv_refund_change, "field 'tktvRefundChange' and method 'onViewClicked'");
    target.tktvRefundChange = Utils.castView(view, R.id.tktv_refund_change, "field 'tktvRefundChange'", TkTextView.class);
    refundChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flGoodsList = Utils.castView(Utils.findRequiredView(source, R.id.fl_goods_list, "field 'flGoodsList'"), R.id.fl_goods_list, "field 'flGoodsList'", ViewGroup.class);
    target.rvGoods = Utils.castView(Utils.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'"), R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.llGoodsEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_goods_empty, "field 'llGoodsEmpty'"), R.id.ll_goods_empty, "field 'llGoodsEmpty'", ViewGroup.class);
    target.tvNoGoodsMsg = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_goods_msg, "field 'tvNoGoodsMsg'"), R.id.tv_no_goods_msg, "field 'tvNoGoodsMsg'", TextView.class);
    target.flCouponList = Utils.castView(Utils.findRequiredView(source, R.id.fl_coupon_list, "field 'flCouponList'"), R.id.fl_coupon_list, "field 'flCouponList'", ViewGroup.class);
    // `viewGoodsLine` is stored without a cast, so any `View` subclass works under this id.
    target.viewGoodsLine = Utils.findRequiredView(source, R.id.view_goods_line, "field 'viewGoodsLine'");
    target.tvLastMonthConsumeCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_month_consume_count, "field 'tvLastMonthConsumeCount'"), R.id.tv_last_month_consume_count, "field 'tvLastMonthConsumeCount'", TextView.class);
    // A `ProgressBar` is required here; a different widget under `pb_goods_loading` makes the cast
    // throw and stops the binding.
    target.pbGoodsLoading = Utils.castView(Utils.findRequiredView(source, R.id.pb_goods_loading, "field 'pbGoodsLoading'"), R.id.pb_goods_loading, "field 'pbGoodsLoading'", ProgressBar.class);
    target.tvGoodsTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_goods_tip, "field 'tvGoodsTip'"), R.id.tv_goods_tip, "field 'tvGoodsTip'", TextView.class);
  }

  /**
   * Reverses the constructor; it must be called at most once per binding object.
   */
  @Override
  public final void unbind() {
    // The target is copied to a local first because the field is cleared before the per-view
    // nulling that follows.
    VipSearchActivity target = this.target;
    // A second call finds `target` already null and throws instead of touching the listener
    // fields, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeat call is still
    // rejected by the check above.
    this.target = null;

    // Every field the constructor set on the activity is nulled, including the nine clickable
    // ones, so the activity stops holding these views; adding a binding means adding its line here
    // too.
    target.ibvSearch = null;
    target.ivKeyboard = null;
    target.tktvReadCard = null;
    target.rvVipList = null;
    target.rvVipCoupon = null;
    target.hkvKeyboard = null;
    target.rlListShow = null;
    target.llDetailShow = null;
    target.pvVipList = null;
    target.lrTvAccountRecharge = null;
    target.lrTvGiftBalance = null;
    target.lrTvElectronicStub = null;
    target.tvAccountConsumption = null;
    target.tvAccountCumulativeIntegral = null;
    target.ivVipUnion = null;
    target.tvGlodVip = null;
    target.tvVipName = null;
    target.tvVipNum = null;
    target.tvVipMoney = null;
    target.tvVipScore = null;
    target.tvExpireTime = null;
    target.tvAccountcardnumber = null;
    target.rvCouponType = null;
    target.rvVipRights = null;
    target.pvVipCard = null;
    target.llSearchEmpty = null;
    target.noCouponsMsgTv = null;
    target.rvOperate = null;
    target.ivVipOffLine = null;
    target.tkTvContinueAdd = null;
    target.llTitleBack = null;
    target.tvTitlePre = null;
    target.tvDailyLimit = null;
    target.tvMonthlyLimit = null;
    target.tktvListRegisterVip = null;
    target.llEmptyPage = null;
    target.tktvModifyVipInfo = null;
    target.tktvModifyVipPassword = null;
    target.tvIdCard = null;
    target.tvVipMemo = null;
    target.ivClose = null;
    target.tvCloseKey = null;
    target.llClose = null;
    target.tvEmpty = null;
    target.llRootView = null;
    target.tktvRefundChange = null;
    target.flGoodsList = null;
    target.rvGoods = null;
    target.llGoodsEmpty = null;
    target.tvNoGoodsMsg = null;
    target.flCouponList = null;
    target.viewGoodsLine = null;
    target.tvLastMonthConsumeCount = null;
    target.pbGoodsLoading = null;
    target.tvGoodsTip = null;

    // Each listener is an inner class that captured `target`, so it is removed from its view
    // before the reference is dropped; otherwise a view that outlives this binding would keep the
    // activity reachable through the listener.
    keyboardView.setOnClickListener(null);
    keyboardView = null;
    readCardView.setOnClickListener(null);
    readCardView = null;
    continueAddView.setOnClickListener(null);
    continueAddView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    registerVipView.setOnClickListener(null);
    registerVipView = null;
    modifyVipInfoView.setOnClickListener(null);
    modifyVipInfoView = null;
    modifyVipPasswordView.setOnClickListener(null);
    modifyVipPasswordView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    refundChangeView.setOnClickListener(null);
    // After this last pair every reference held by this object is null, and the object cannot bind
    // again.
    refundChangeView = null;
  }
}
