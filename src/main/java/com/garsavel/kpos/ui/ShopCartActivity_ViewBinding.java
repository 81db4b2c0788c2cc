/*
 * Binds a ShopCartActivity to its inflated layout. The constructor finds each required view by
 * resource id, casts it to the type of the matching activity field, and stores it there. It also
 * attaches a debouncing click listener to 25 views, and keeps its own reference to each of those
 * views. Every listener is a small class that holds the activity and passes the clicked view to
 * the one onViewClicked method, so the activity tells sources apart by the view it receives.
 * unbind clears the activity's view fields, then uses the kept references to detach the listeners,
 * and throws if called a second time.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.PresetKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.FastVipPayFloatView;
import com.garsavel.kpos.view.GiftCardPayFloatView;
import com.garsavel.kpos.view.ManualFixPicView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.RadiusCardView;
import com.garsavel.kpos.view.TakeOutFloatView;
import com.garsavel.kpos.view.ThousandsTextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Implements ButterKnife's Unbinder so the owner can release the bindings; between construction
 * and unbind it holds both the activity and the clickable views.
 */
public class ShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and read back in unbind; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  public ShopCartActivity target;

  /**
   * The same object as target.llBack, kept here as a plain View because unbind nulls the activity
   * fields first and still needs this reference to remove the click listener.
   */
  public View llBackView;

  /**
   * Kept so unbind can detach the round-off row's listener after target.llRoundOff has been
   * cleared.
   */
  public View llRoundOffView;

  /**
   * Binding-side reference to the explorer icon, used only by unbind to remove its listener.
   */
  public View ivExplorerView;

  /**
   * Binding-side reference to the records icon, used only for listener removal.
   */
  public View ivRecordsView;

  /**
   * Holds the message icon so its listener can be removed after target.ivMessage is nulled.
   */
  public View ivMessageView;

  /**
   * Holds the upgrade icon for listener removal in unbind.
   */
  public View ivUpgradeView;

  /**
   * Holds the menu icon for listener removal in unbind.
   */
  public View ivMenuView;

  /**
   * Holds the fl_left container, which is clickable as a whole, for listener removal.
   */
  public View flLeftView;

  /**
   * Holds the left discount row so unbind can detach its listener.
   */
  public View llShopCartDiscountLView;

  /**
   * Holds the _5_6 variant of the left discount row, a separate view with its own listener.
   */
  public View llShopCartDiscountL56View;

  /**
   * Holds the right-side discount row for listener removal.
   */
  public View llShopCartDiscountRView;

  /**
   * Holds the preset all-tab row for listener removal.
   */
  public View llPresetAllTabView;

  /**
   * Holds the AI search text view, which is clickable, for listener removal.
   */
  public View tvAiSearchView;

  /**
   * Holds the AI manual identification text view for listener removal.
   */
  public View tvAiManualIdentificationView;

  /**
   * Holds the preset keyboard row; distinct from ivPresetKeyboardView below, which is the icon.
   */
  public View llPresetKeyBoardView;

  /**
   * Holds the preset keyboard icon, bound separately from the row above.
   */
  public View ivPresetKeyboardView;

  /**
   * Holds the no-member row for listener removal.
   */
  public View llNoVipView;

  /**
   * Holds the existing-member row for listener removal.
   */
  public View llExistVipView;

  /**
   * Holds the pending-order row for listener removal.
   */
  public View llPendingOrderView;

  /**
   * Holds the search-goods row for listener removal.
   */
  public View llSearchGoodsView;

  /**
   * Holds the workbench row for listener removal.
   */
  public View llWorkbenchView;

  /**
   * Holds the TkTextView pay button for listener removal.
   */
  public View tkTvPayView;

  /**
   * Same object as target.giftCardPayFloatView; the name differs from the activity field, so
   * rename both together with care.
   */
  public View giftCardPayView;

  /**
   * Same object as target.fastVipPayFloatView, kept for listener removal under a shorter name.
   */
  public View fastVipPayView;

  /**
   * ll_top has no activity field at all, so this is the only reference the binding keeps to it;
   * without it unbind could not remove that view's listener.
   */
  public View llTopView;

  /**
   * Looks up views under source in a fixed order. findRequiredView throws IllegalStateException
   * naming the field when an id is absent, and castView throws when the view's class does not
   * match, so a layout that drops or retypes any view here fails at bind time. Fields assigned
   * before the failing lookup stay set on the activity.
   */
  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    // Stored before any lookup; unbind later reads it to find the fields to clear.
    this.target = target;

    // The quoted description only feeds the exception message: a missing ll_root_view reports
    // "field 'llRootView'", so keep it in step with the field name when renaming.
    target.llRootView = Utils.castView(Utils.findRequiredView(source, R.id.ll_root_view, "field 'llRootView'"), R.id.ll_root_view, "field 'llRootView'", ViewGroup.class);
    target.ivLogo = Utils.castView(Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'"), R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // Clickable views follow a four-step pattern: find once into the local view, cast into the
    // activity field, keep the same object in a binding field, then attach the listener. The
    // description names both the field and onViewClicked so an error points at both uses.
    View view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    this.llBackView = view;
    // The listener receives the activity rather than this binding, so a click never passes through
    // the binding object.
    view.setOnClickListener(new BackListener(target));
    target.tvBack = Utils.castView(Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'", TextView.class);
    target.llPosInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_pos_info, "field 'llPosInfo'"), R.id.ll_pos_info, "field 'llPosInfo'", LinearLayout.class);
    target.tvBranchPos = Utils.castView(Utils.findRequiredView(source, R.id.tv_branch_pos, "field 'tvBranchPos'"), R.id.tv_branch_pos, "field 'tvBranchPos'", TextView.class);
    target.tvAccountInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_account_info, "field 'tvAccountInfo'"), R.id.tv_account_info, "field 'tvAccountInfo'", TextView.class);
    target.llScaleStatus = Utils.castView(Utils.findRequiredView(source, R.id.ll_scale_status, "field 'llScaleStatus'"), R.id.ll_scale_status, "field 'llScaleStatus'", LinearLayout.class);
    // Bound without castView, so any view type in the layout is accepted and the activity field
    // takes a plain View; viewUpgrade and viewPresetTabShadow below work the same way.
    target.viewWeightStabilize = Utils.findRequiredView(source, R.id.view_weight_stabilize, "field 'viewWeightStabilize'");
    target.tvSteadyScale = Utils.castView(Utils.findRequiredView(source, R.id.tv_steady_scale, "field 'tvSteadyScale'"), R.id.tv_steady_scale, "field 'tvSteadyScale'", TextView.class);
    target.llContinuousWeight = Utils.castView(Utils.findRequiredView(source, R.id.ll_continuous_weight, "field 'llContinuousWeight'"), R.id.ll_continuous_weight, "field 'llContinuousWeight'", LinearLayout.class);
    target.tvWeightKg = Utils.castView(Utils.findRequiredView(source, R.id.tv_weight_kg, "field 'tvWeightKg'"), R.id.tv_weight_kg, "field 'tvWeightKg'", TextView.class);
    target.tvWeight = Utils.castView(Utils.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'"), R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvWeightTareKg = Utils.castView(Utils.findRequiredView(source, R.id.tv_weight_tare_kg, "field 'tvWeightTareKg'"), R.id.tv_weight_tare_kg, "field 'tvWeightTareKg'", TextView.class);
    target.tvWeightTare = Utils.castView(Utils.findRequiredView(source, R.id.tv_weight_tare, "field 'tvWeightTare'"), R.id.tv_weight_tare, "field 'tvWeightTare'", TextView.class);
    // The local view is reassigned before every clickable view, so each binding field and listener
    // gets its own view and none is left pointing at an earlier one.
    view = Utils.findRequiredView(source, R.id.ll_round_off, "field 'llRoundOff' and method 'onViewClicked'");
    target.llRoundOff = Utils.castView(view, R.id.ll_round_off, "field 'llRoundOff'", LinearLayout.class);
    this.llRoundOffView = view;
    view.setOnClickListener(new RoundOffListener(target));
    target.ivRoundOff = Utils.castView(Utils.findRequiredView(source, R.id.iv_round_off, "field 'ivRoundOff'"), R.id.iv_round_off, "field 'ivRoundOff'", ImageView.class);
    target.ivWifi = Utils.castView(Utils.findRequiredView(source, R.id.iv_wifi, "field 'ivWifi'"), R.id.iv_wifi, "field 'ivWifi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_explorer, "field 'ivExplorer' and method 'onViewClicked'");
    target.ivExplorer = Utils.castView(view, R.id.iv_explorer, "field 'ivExplorer'", ImageView.class);
    this.ivExplorerView = view;
    view.setOnClickListener(new ExplorerListener(target));
    view = Utils.findRequiredView(source, R.id.iv_records, "field 'ivRecords' and method 'onViewClicked'");
    target.ivRecords = Utils.castView(view, R.id.iv_records, "field 'ivRecords'", ImageView.class);
    this.ivRecordsView = view;
    view.setOnClickListener(new RecordsListener(target));
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    this.ivMessageView = view;
    view.setOnClickListener(new MessageListener(target));
    target.tvMsgCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_msg_count, "field 'tvMsgCount'"), R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_upgrade, "field 'ivUpgrade' and method 'onViewClicked'");
    target.ivUpgrade = Utils.castView(view, R.id.iv_upgrade, "field 'ivUpgrade'", ImageView.class);
    this.ivUpgradeView = view;
    view.setOnClickListener(new UpgradeListener(target));
    target.viewUpgrade = Utils.findRequiredView(source, R.id.view_upgrade, "field 'viewUpgrade'");
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    this.ivMenuView = view;
    view.setOnClickListener(new MenuListener(target));
    target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWeek = Utils.castView(Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek'"), R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.rvMenu = Utils.castView(Utils.findRequiredView(source, R.id.rv_menu, "field 'rvMenu'"), R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.clInput = Utils.castView(Utils.findRequiredView(source, R.id.cl_input, "field 'clInput'"), R.id.cl_input, "field 'clInput'", ConstraintLayout.class);
    target.ibvInput = Utils.castView(Utils.findRequiredView(source, R.id.ibv_input, "field 'ibvInput'"), R.id.ibv_input, "field 'ibvInput'", InputBoxView.class);
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onViewClicked'");
    // Cast to ViewGroup rather than a concrete layout class, so any container placed at fl_left
    // passes the type check.
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", ViewGroup.class);
    this.flLeftView = view;
    view.setOnClickListener(new FlLeftListener(target));
    target.llSaleWait = Utils.castView(Utils.findRequiredView(source, R.id.ll_sale_wait, "field 'llSaleWait'"), R.id.ll_sale_wait, "field 'llSaleWait'", LinearLayout.class);
    target.tvShiftDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_shift_date, "field 'tvShiftDate'"), R.id.tv_shift_date, "field 'tvShiftDate'", TextView.class);
    target.llSaleWaitScan = Utils.castView(Utils.findRequiredView(source, R.id.ll_sale_wait_scan, "field 'llSaleWaitScan'"), R.id.ll_sale_wait_scan, "field 'llSaleWaitScan'", LinearLayout.class);
    target.tvScanTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_scan_tip, "field 'tvScanTip'"), R.id.tv_scan_tip, "field 'tvScanTip'", TextView.class);
    target.ivSaleWait = Utils.castView(Utils.findRequiredView(source, R.id.iv_sale_wait, "field 'ivSaleWait'"), R.id.iv_sale_wait, "field 'ivSaleWait'", ImageView.class);
    target.rlLastOrder = Utils.castView(Utils.findRequiredView(source, R.id.rl_last_order, "field 'rlLastOrder'"), R.id.rl_last_order, "field 'rlLastOrder'", RelativeLayout.class);
    target.llLastOrderLine = Utils.castView(Utils.findRequiredView(source, R.id.ll_last_order_line, "field 'llLastOrderLine'"), R.id.ll_last_order_line, "field 'llLastOrderLine'", LinearLayout.class);
    target.tvLastOrderQtyName = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_order_qty_name, "field 'tvLastOrderQtyName'"), R.id.tv_last_order_qty_name, "field 'tvLastOrderQtyName'", TextView.class);
    target.lrTvLastOrderQty = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_last_order_qty, "field 'lrTvLastOrderQty'"), R.id.lr_tv_last_order_qty, "field 'lrTvLastOrderQty'", LrTextView.class);
    target.tvLastOrderReceivableName = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_order_receivable_name, "field 'tvLastOrderReceivableName'"), R.id.tv_last_order_receivable_name, "field 'tvLastOrderReceivableName'", TextView.class);
    // Amount fields use ThousandsTextView; replacing one with a plain TextView in the layout makes
    // castView throw here.
    target.tvLastOrderReceivable = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_order_receivable, "field 'tvLastOrderReceivable'"), R.id.tv_last_order_receivable, "field 'tvLastOrderReceivable'", ThousandsTextView.class);
    target.tvLastOrderPayName = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_order_pay_name, "field 'tvLastOrderPayName'"), R.id.tv_last_order_pay_name, "field 'tvLastOrderPayName'", TextView.class);
    target.tvLastOrderPay = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_order_pay, "field 'tvLastOrderPay'"), R.id.tv_last_order_pay, "field 'tvLastOrderPay'", ThousandsTextView.class);
    target.tvLastOrderPayWay = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_order_pay_way, "field 'tvLastOrderPayWay'"), R.id.tv_last_order_pay_way, "field 'tvLastOrderPayWay'", TextView.class);
    target.llLastOrderChange = Utils.castView(Utils.findRequiredView(source, R.id.ll_last_order_change, "field 'llLastOrderChange'"), R.id.ll_last_order_change, "field 'llLastOrderChange'", LinearLayout.class);
    target.tvLastOrderChangeName = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_order_change_name, "field 'tvLastOrderChangeName'"), R.id.tv_last_order_change_name, "field 'tvLastOrderChangeName'", TextView.class);
    target.tvLastOrderChange = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_order_change, "field 'tvLastOrderChange'"), R.id.tv_last_order_change, "field 'tvLastOrderChange'", ThousandsTextView.class);
    target.llShopCart = Utils.castView(Utils.findRequiredView(source, R.id.ll_shop_cart, "field 'llShopCart'"), R.id.ll_shop_cart, "field 'llShopCart'", LinearLayout.class);
    target.flShopCart = Utils.castView(Utils.findRequiredView(source, R.id.fl_shop_cart, "field 'flShopCart'"), R.id.fl_shop_cart, "field 'flShopCart'", FrameLayout.class);
    target.rvShopCart = Utils.castView(Utils.findRequiredView(source, R.id.rv_shop_cart, "field 'rvShopCart'"), R.id.rv_shop_cart, "field 'rvShopCart'", RecyclerView.class);
    // PageView is a custom view; its cast fails if the layout puts a different class at
    // pv_shop_cart.
    target.pvShopCart = Utils.castView(Utils.findRequiredView(source, R.id.pv_shop_cart, "field 'pvShopCart'"), R.id.pv_shop_cart, "field 'pvShopCart'", PageView.class);
    target.rlShopCartInfoL = Utils.castView(Utils.findRequiredView(source, R.id.rl_shop_cart_info_l, "field 'rlShopCartInfoL'"), R.id.rl_shop_cart_info_l, "field 'rlShopCartInfoL'", RelativeLayout.class);
    // Typed as ViewGroup, so the layout may use any container at this id.
    target.llShopCartQtyDiscountL = Utils.castView(Utils.findRequiredView(source, R.id.ll_shop_cart_qty_discount_l, "field 'llShopCartQtyDiscountL'"), R.id.ll_shop_cart_qty_discount_l, "field 'llShopCartQtyDiscountL'", ViewGroup.class);
    target.llShopCartQtyL = Utils.castView(Utils.findRequiredView(source, R.id.ll_shop_cart_qty_l, "field 'llShopCartQtyL'"), R.id.ll_shop_cart_qty_l, "field 'llShopCartQtyL'", LinearLayout.class);
    target.textShopCartQtyL = Utils.castView(Utils.findRequiredView(source, R.id.text_shop_cart_qty_l, "field 'textShopCartQtyL'"), R.id.text_shop_cart_qty_l, "field 'textShopCartQtyL'", TextView.class);
    target.tvShopCartQtyL = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_cart_qty_l, "field 'tvShopCartQtyL'"), R.id.tv_shop_cart_qty_l, "field 'tvShopCartQtyL'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_cart_discount_l, "field 'llShopCartDiscountL' and method 'onViewClicked'");
    target.llShopCartDiscountL = Utils.castView(view, R.id.ll_shop_cart_discount_l, "field 'llShopCartDiscountL'", LinearLayout.class);
    this.llShopCartDiscountLView = view;
    view.setOnClickListener(new ShopCartDiscountLListener(target));
    target.textShopCartDiscountL = Utils.castView(Utils.findRequiredView(source, R.id.text_shop_cart_discount_l, "field 'textShopCartDiscountL'"), R.id.text_shop_cart_discount_l, "field 'textShopCartDiscountL'", TextView.class);
    target.tvShopCartDiscountL = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_cart_discount_l, "field 'tvShopCartDiscountL'"), R.id.tv_shop_cart_discount_l, "field 'tvShopCartDiscountL'", ThousandsTextView.class);
    target.ivShopCartDiscountL = Utils.castView(Utils.findRequiredView(source, R.id.iv_shop_cart_discount_l, "field 'ivShopCartDiscountL'"), R.id.iv_shop_cart_discount_l, "field 'ivShopCartDiscountL'", ImageView.class);
    // The L56 group uses ids ending in _5_6, while the field names drop the underscores; the id,
    // the field name and the quoted description must be changed together.
    target.llShopCartQtyDiscountL56 = Utils.castView(Utils.findRequiredView(source, R.id.ll_shop_cart_qty_discount_l_5_6, "field 'llShopCartQtyDiscountL56'"), R.id.ll_shop_cart_qty_discount_l_5_6, "field 'llShopCartQtyDiscountL56'", LinearLayout.class);
    target.llShopCartQtyL56 = Utils.castView(Utils.findRequiredView(source, R.id.ll_shop_cart_qty_l_5_6, "field 'llShopCartQtyL56'"), R.id.ll_shop_cart_qty_l_5_6, "field 'llShopCartQtyL56'", LinearLayout.class);
    target.textShopCartQtyL56L = Utils.castView(Utils.findRequiredView(source, R.id.text_shop_cart_qty_l_5_6_l, "field 'textShopCartQtyL56L'"), R.id.text_shop_cart_qty_l_5_6_l, "field 'textShopCartQtyL56L'", TextView.class);
    target.tvShopCartQtyL56 = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_cart_qty_l_5_6, "field 'tvShopCartQtyL56'"), R.id.tv_shop_cart_qty_l_5_6, "field 'tvShopCartQtyL56'", TextView.class);
    target.textShopCartQtyL56R = Utils.castView(Utils.findRequiredView(source, R.id.text_shop_cart_qty_l_5_6_r, "field 'textShopCartQtyL56R'"), R.id.text_shop_cart_qty_l_5_6_r, "field 'textShopCartQtyL56R'", TextView.class);
    // The _5_6 discount row gets its own listener class even though it forwards to the same method
    // as the plain left row.
    view = Utils.findRequiredView(source, R.id.ll_shop_cart_discount_l_5_6, "field 'llShopCartDiscountL56' and method 'onViewClicked'");
    target.llShopCartDiscountL56 = Utils.castView(view, R.id.ll_shop_cart_discount_l_5_6, "field 'llShopCartDiscountL56'", LinearLayout.class);
    this.llShopCartDiscountL56View = view;
    view.setOnClickListener(new ShopCartDiscountL56Listener(target));
    target.textShopCartDiscountL56 = Utils.castView(Utils.findRequiredView(source, R.id.text_shop_cart_discount_l_5_6, "field 'textShopCartDiscountL56'"), R.id.text_shop_cart_discount_l_5_6, "field 'textShopCartDiscountL56'", TextView.class);
    target.tvShopCartDiscountL56 = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_cart_discount_l_5_6, "field 'tvShopCartDiscountL56'"), R.id.tv_shop_cart_discount_l_5_6, "field 'tvShopCartDiscountL56'", ThousandsTextView.class);
    target.ivShopCartDiscountL56 = Utils.castView(Utils.findRequiredView(source, R.id.iv_shop_cart_discount_l_5_6, "field 'ivShopCartDiscountL56'"), R.id.iv_shop_cart_discount_l_5_6, "field 'ivShopCartDiscountL56'", ImageView.class);
    target.tvShopCartTotalPriceL = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_cart_total_price_l, "field 'tvShopCartTotalPriceL'"), R.id.tv_shop_cart_total_price_l, "field 'tvShopCartTotalPriceL'", ThousandsTextView.class);
    target.llRightRoot = Utils.castView(Utils.findRequiredView(source, R.id.ll_right_root, "field 'llRightRoot'"), R.id.ll_right_root, "field 'llRightRoot'", LinearLayout.class);
    target.llShopCartInfoR = Utils.castView(Utils.findRequiredView(source, R.id.ll_shop_cart_info_r, "field 'llShopCartInfoR'"), R.id.ll_shop_cart_info_r, "field 'llShopCartInfoR'", LinearLayout.class);
    target.llAddGoodInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_add_good_info, "field 'llAddGoodInfo'"), R.id.ll_add_good_info, "field 'llAddGoodInfo'", LinearLayout.class);
    target.tvGoodsName = Utils.castView(Utils.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.lrTvGoodsPrice = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_goods_price, "field 'lrTvGoodsPrice'"), R.id.lr_tv_goods_price, "field 'lrTvGoodsPrice'", LrTextView.class);
    target.llShopCartQtyR = Utils.castView(Utils.findRequiredView(source, R.id.ll_shop_cart_qty_r, "field 'llShopCartQtyR'"), R.id.ll_shop_cart_qty_r, "field 'llShopCartQtyR'", LinearLayout.class);
    target.tvShopCartQtyR = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_cart_qty_r, "field 'tvShopCartQtyR'"), R.id.tv_shop_cart_qty_r, "field 'tvShopCartQtyR'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_cart_discount_r, "field 'llShopCartDiscountR' and method 'onViewClicked'");
    target.llShopCartDiscountR = Utils.castView(view, R.id.ll_shop_cart_discount_r, "field 'llShopCartDiscountR'", LinearLayout.class);
    this.llShopCartDiscountRView = view;
    view.setOnClickListener(new ShopCartDiscountRListener(target));
    target.tvShopCartDiscountR = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_cart_discount_r, "field 'tvShopCartDiscountR'"), R.id.tv_shop_cart_discount_r, "field 'tvShopCartDiscountR'", ThousandsTextView.class);
    target.ivShopCartDiscountR = Utils.castView(Utils.findRequiredView(source, R.id.iv_shop_cart_discount_r, "field 'ivShopCartDiscountR'"), R.id.iv_shop_cart_discount_r, "field 'ivShopCartDiscountR'", ImageView.class);
    target.tvShopCartTotalPriceR = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_cart_total_price_r, "field 'tvShopCartTotalPriceR'"), R.id.tv_shop_cart_total_price_r, "field 'tvShopCartTotalPriceR'", ThousandsTextView.class);
    target.llPreset = Utils.castView(Utils.findRequiredView(source, R.id.ll_preset, "field 'llPreset'"), R.id.ll_preset, "field 'llPreset'", LinearLayout.class);
    // RadiusCardView cast; the layout must place that class at rcv_preset_tab.
    target.rcvPresetTab = Utils.castView(Utils.findRequiredView(source, R.id.rcv_preset_tab, "field 'rcvPresetTab'"), R.id.rcv_preset_tab, "field 'rcvPresetTab'", RadiusCardView.class);
    target.llPresetTab = Utils.castView(Utils.findRequiredView(source, R.id.ll_preset_tab, "field 'llPresetTab'"), R.id.ll_preset_tab, "field 'llPresetTab'", LinearLayout.class);
    target.rvPresetTab = Utils.castView(Utils.findRequiredView(source, R.id.rv_preset_tab, "field 'rvPresetTab'"), R.id.rv_preset_tab, "field 'rvPresetTab'", RecyclerView.class);
    target.viewPresetTabShadow = Utils.findRequiredView(source, R.id.view_preset_tab_shadow, "field 'viewPresetTabShadow'");
    view = Utils.findRequiredView(source, R.id.ll_preset_all_tab, "field 'llPresetAllTab' and method 'onViewClicked'");
    target.llPresetAllTab = Utils.castView(view, R.id.ll_preset_all_tab, "field 'llPresetAllTab'", LinearLayout.class);
    this.llPresetAllTabView = view;
    view.setOnClickListener(new PresetAllTabListener(target));
    target.tvPresetAllTab = Utils.castView(Utils.findRequiredView(source, R.id.tv_preset_all_tab, "field 'tvPresetAllTab'"), R.id.tv_preset_all_tab, "field 'tvPresetAllTab'", TextView.class);
    target.ivPresetAllTab = Utils.castView(Utils.findRequiredView(source, R.id.iv_preset_all_tab, "field 'ivPresetAllTab'"), R.id.iv_preset_all_tab, "field 'ivPresetAllTab'", ImageView.class);
    target.pvPresetAllTab = Utils.castView(Utils.findRequiredView(source, R.id.pv_preset_all_tab, "field 'pvPresetAllTab'"), R.id.pv_preset_all_tab, "field 'pvPresetAllTab'", PageView.class);
    // Word order differs between the id ll_preset_tab_second and the field llPresetSecondTab; the
    // description follows the field name.
    target.llPresetSecondTab = Utils.castView(Utils.findRequiredView(source, R.id.ll_preset_tab_second, "field 'llPresetSecondTab'"), R.id.ll_preset_tab_second, "field 'llPresetSecondTab'", LinearLayout.class);
    target.rvPresetSecondTab = Utils.castView(Utils.findRequiredView(source, R.id.rv_preset_second_tab, "field 'rvPresetSecondTab'"), R.id.rv_preset_second_tab, "field 'rvPresetSecondTab'", RecyclerView.class);
    target.pvPresetSecondTab = Utils.castView(Utils.findRequiredView(source, R.id.pv_preset_second_tab, "field 'pvPresetSecondTab'"), R.id.pv_preset_second_tab, "field 'pvPresetSecondTab'", PageView.class);
    target.flPresetItem = Utils.castView(Utils.findRequiredView(source, R.id.fl_preset_item, "field 'flPresetItem'"), R.id.fl_preset_item, "field 'flPresetItem'", FrameLayout.class);
    target.rvPresetItem = Utils.castView(Utils.findRequiredView(source, R.id.rv_preset_item, "field 'rvPresetItem'"), R.id.rv_preset_item, "field 'rvPresetItem'", RecyclerView.class);
    target.pvPresetItem = Utils.castView(Utils.findRequiredView(source, R.id.pv_preset_item, "field 'pvPresetItem'"), R.id.pv_preset_item, "field 'pvPresetItem'", PageView.class);
    target.pvPresetImg = Utils.castView(Utils.findRequiredView(source, R.id.pv_preset_img, "field 'pvPresetImg'"), R.id.pv_preset_img, "field 'pvPresetImg'", PageView.class);
    target.llPresetSearchError = Utils.castView(Utils.findRequiredView(source, R.id.ll_preset_search_error, "field 'llPresetSearchError'"), R.id.ll_preset_search_error, "field 'llPresetSearchError'", LinearLayout.class);
    target.tvPresetSearchError = Utils.castView(Utils.findRequiredView(source, R.id.tv_preset_search_error, "field 'tvPresetSearchError'"), R.id.tv_preset_search_error, "field 'tvPresetSearchError'", TextView.class);
    target.llAiOperate = Utils.castView(Utils.findRequiredView(source, R.id.ll_ai_operate, "field 'llAiOperate'"), R.id.ll_ai_operate, "field 'llAiOperate'", ViewGroup.class);
    // A TextView that is clickable itself, so the listener goes on the text view, not on a
    // surrounding row.
    view = Utils.findRequiredView(source, R.id.tv_ai_search, "field 'tvAiSearch' and method 'onViewClicked'");
    target.tvAiSearch = Utils.castView(view, R.id.tv_ai_search, "field 'tvAiSearch'", TextView.class);
    this.tvAiSearchView = view;
    view.setOnClickListener(new AiSearchListener(target));
    view = Utils.findRequiredView(source, R.id.tv_ai_manual_identification, "field 'tvAiManualIdentification' and method 'onViewClicked'");
    target.tvAiManualIdentification = Utils.castView(view, R.id.tv_ai_manual_identification, "field 'tvAiManualIdentification'", TextView.class);
    this.tvAiManualIdentificationView = view;
    view.setOnClickListener(new AiManualIdentificationListener(target));
    target.flPresetAllTabRoot = Utils.castView(Utils.findRequiredView(source, R.id.fl_preset_all_tab_root, "field 'flPresetAllTabRoot'"), R.id.fl_preset_all_tab_root, "field 'flPresetAllTabRoot'", FrameLayout.class);
    target.rvPresetAllTab = Utils.castView(Utils.findRequiredView(source, R.id.rv_preset_all_tab, "field 'rvPresetAllTab'"), R.id.rv_preset_all_tab, "field 'rvPresetAllTab'", RecyclerView.class);
    // The preset keyboard row and the keyboard icon at 242 are two separate click targets; both
    // reach onViewClicked, told apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_preset_key_board, "field 'llPresetKeyBoard' and method 'onViewClicked'");
    target.llPresetKeyBoard = Utils.castView(view, R.id.ll_preset_key_board, "field 'llPresetKeyBoard'", LinearLayout.class);
    this.llPresetKeyBoardView = view;
    view.setOnClickListener(new PresetKeyBoardListener(target));
    target.ibvPreset = Utils.castView(Utils.findRequiredView(source, R.id.ibv_preset, "field 'ibvPreset'"), R.id.ibv_preset, "field 'ibvPreset'", InputBoxView.class);
    view = Utils.findRequiredView(source, R.id.iv_preset_keyboard, "field 'ivPresetKeyboard' and method 'onViewClicked'");
    target.ivPresetKeyboard = Utils.castView(view, R.id.iv_preset_keyboard, "field 'ivPresetKeyboard'", ImageView.class);
    this.ivPresetKeyboardView = view;
    view.setOnClickListener(new PresetKeyboardIconListener(target));
    target.pvPresetSearch = Utils.castView(Utils.findRequiredView(source, R.id.pv_preset_search, "field 'pvPresetSearch'"), R.id.pv_preset_search, "field 'pvPresetSearch'", PageView.class);
    // PresetKeyboardView cast; the layout must place that class at pkv_keyboard.
    target.pkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.pkv_keyboard, "field 'pkvKeyboard'"), R.id.pkv_keyboard, "field 'pkvKeyboard'", PresetKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_vip, "field 'llNoVip' and method 'onViewClicked'");
    target.llNoVip = Utils.castView(view, R.id.ll_no_vip, "field 'llNoVip'", LinearLayout.class);
    this.llNoVipView = view;
    view.setOnClickListener(new NoVipListener(target));
    target.ivNoVipT = Utils.castView(Utils.findRequiredView(source, R.id.iv_no_vip_t, "field 'ivNoVipT'"), R.id.iv_no_vip_t, "field 'ivNoVipT'", ImageView.class);
    target.tvNoVipK = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_vip_k, "field 'tvNoVipK'"), R.id.tv_no_vip_k, "field 'tvNoVipK'", TextView.class);
    // The existing-member row is bound alongside the no-member row above; each has its own
    // listener and binding field.
    view = Utils.findRequiredView(source, R.id.ll_exist_vip, "field 'llExistVip' and method 'onViewClicked'");
    target.llExistVip = Utils.castView(view, R.id.ll_exist_vip, "field 'llExistVip'", LinearLayout.class);
    this.llExistVipView = view;
    view.setOnClickListener(new ExistVipListener(target));
    target.ivExistVipT = Utils.castView(Utils.findRequiredView(source, R.id.iv_exist_vip_t, "field 'ivExistVipT'"), R.id.iv_exist_vip_t, "field 'ivExistVipT'", ImageView.class);
    target.tvExistVipK = Utils.castView(Utils.findRequiredView(source, R.id.tv_exist_vip_k, "field 'tvExistVipK'"), R.id.tv_exist_vip_k, "field 'tvExistVipK'", TextView.class);
    target.tvVipName = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_name, "field 'tvVipName'"), R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvVipPhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_phone, "field 'tvVipPhone'"), R.id.tv_vip_phone, "field 'tvVipPhone'", TextView.class);
    target.tvVipIntegral = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_integral, "field 'tvVipIntegral'"), R.id.tv_vip_integral, "field 'tvVipIntegral'", TextView.class);
    target.tvVipLooseChangeName = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_loose_change_name, "field 'tvVipLooseChangeName'"), R.id.tv_vip_loose_change_name, "field 'tvVipLooseChangeName'", TextView.class);
    target.tvVipLooseChange = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_loose_change, "field 'tvVipLooseChange'"), R.id.tv_vip_loose_change, "field 'tvVipLooseChange'", TextView.class);
    target.tvVipStoreValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_store_value, "field 'tvVipStoreValue'"), R.id.tv_vip_store_value, "field 'tvVipStoreValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pending_order, "field 'llPendingOrder' and method 'onViewClicked'");
    target.llPendingOrder = Utils.castView(view, R.id.ll_pending_order, "field 'llPendingOrder'", LinearLayout.class);
    this.llPendingOrderView = view;
    view.setOnClickListener(new PendingOrderListener(target));
    target.ivPendingOrderT = Utils.castView(Utils.findRequiredView(source, R.id.iv_pending_order_t, "field 'ivPendingOrderT'"), R.id.iv_pending_order_t, "field 'ivPendingOrderT'", ImageView.class);
    target.tvPendingOrderK = Utils.castView(Utils.findRequiredView(source, R.id.tv_pending_order_k, "field 'tvPendingOrderK'"), R.id.tv_pending_order_k, "field 'tvPendingOrderK'", TextView.class);
    target.tvPendingOrderQty = Utils.castView(Utils.findRequiredView(source, R.id.tv_pending_order_qty, "field 'tvPendingOrderQty'"), R.id.tv_pending_order_qty, "field 'tvPendingOrderQty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_goods, "field 'llSearchGoods' and method 'onViewClicked'");
    target.llSearchGoods = Utils.castView(view, R.id.ll_search_goods, "field 'llSearchGoods'", LinearLayout.class);
    this.llSearchGoodsView = view;
    view.setOnClickListener(new SearchGoodsListener(target));
    target.ivSearchGoodsT = Utils.castView(Utils.findRequiredView(source, R.id.iv_search_goods_t, "field 'ivSearchGoodsT'"), R.id.iv_search_goods_t, "field 'ivSearchGoodsT'", ImageView.class);
    target.tvSearchGoodsK = Utils.castView(Utils.findRequiredView(source, R.id.tv_search_goods_k, "field 'tvSearchGoodsK'"), R.id.tv_search_goods_k, "field 'tvSearchGoodsK'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_workbench, "field 'llWorkbench' and method 'onViewClicked'");
    target.llWorkbench = Utils.castView(view, R.id.ll_workbench, "field 'llWorkbench'", LinearLayout.class);
    this.llWorkbenchView = view;
    view.setOnClickListener(new WorkbenchListener(target));
    target.ivWorkbenchT = Utils.castView(Utils.findRequiredView(source, R.id.iv_workbench_t, "field 'ivWorkbenchT'"), R.id.iv_workbench_t, "field 'ivWorkbenchT'", ImageView.class);
    target.tvWorkbenchK = Utils.castView(Utils.findRequiredView(source, R.id.tv_workbench_k, "field 'tvWorkbenchK'"), R.id.tv_workbench_k, "field 'tvWorkbenchK'", TextView.class);
    // TkTextView cast; the pay button must be that class in the layout.
    view = Utils.findRequiredView(source, R.id.tk_tv_pay, "field 'tkTvPay' and method 'onViewClicked'");
    target.tkTvPay = Utils.castView(view, R.id.tk_tv_pay, "field 'tkTvPay'", TkTextView.class);
    this.tkTvPayView = view;
    view.setOnClickListener(new TkPayListener(target));
    target.manualFixPicView = Utils.castView(Utils.findRequiredView(source, R.id.manual_fix_pic_view, "field 'manualFixPicView'"), R.id.manual_fix_pic_view, "field 'manualFixPicView'", ManualFixPicView.class);
    target.rvSwitchOrders = Utils.castView(Utils.findRequiredView(source, R.id.rv_switch_orders, "field 'rvSwitchOrders'"), R.id.rv_switch_orders, "field 'rvSwitchOrders'", RecyclerView.class);
    // This id and the two that follow are camelCase, unlike the snake_case ids above, so they
    // match the field names exactly.
    view = Utils.findRequiredView(source, R.id.giftCardPayFloatView, "field 'giftCardPayFloatView' and method 'onViewClicked'");
    target.giftCardPayFloatView = Utils.castView(view, R.id.giftCardPayFloatView, "field 'giftCardPayFloatView'", GiftCardPayFloatView.class);
    this.giftCardPayView = view;
    view.setOnClickListener(new GiftCardPayListener(target));
    view = Utils.findRequiredView(source, R.id.fastVipPayFloatView, "field 'fastVipPayFloatView' and method 'onViewClicked'");
    target.fastVipPayFloatView = Utils.castView(view, R.id.fastVipPayFloatView, "field 'fastVipPayFloatView'", FastVipPayFloatView.class);
    this.fastVipPayView = view;
    view.setOnClickListener(new FastVipPayListener(target));
    // Bound to a field but given no listener, unlike the two float views before it, so it needs no
    // binding-side reference.
    target.takeoutFloatView = Utils.castView(Utils.findRequiredView(source, R.id.takeoutFloatView, "field 'takeoutFloatView'"), R.id.takeoutFloatView, "field 'takeoutFloatView'", TakeOutFloatView.class);
    // Looked up only to receive clicks: there is no cast and no activity field, so any View type
    // at ll_top is accepted, and the description names only the method.
    view = Utils.findRequiredView(source, R.id.ll_top, "method 'onViewClicked'");
    this.llTopView = view;
    view.setOnClickListener(new TopListener(target));
  }

  /**
   * Clears the activity's view fields, then detaches every listener this binding attached, using
   * its own view references; a second call throws instead of repeating the work.
   */
  @Override
  public final void unbind() {
    // Read into a local so the field can be cleared before the loop of assignments below.
    ShopCartActivity target = this.target;
    // After the first unbind, target is null, so a repeated call stops here with a clear message
    // rather than hitting null binding fields later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped at once so this binding no longer references the activity.
    this.target = null;

    // Only the activity's references are nulled; the views stay in the layout and keep any
    // listener until the block below removes it.
    target.llRootView = null;
    target.ivLogo = null;
    target.llBack = null;
    target.tvBack = null;
    target.llPosInfo = null;
    target.tvBranchPos = null;
    target.tvAccountInfo = null;
    target.llScaleStatus = null;
    target.viewWeightStabilize = null;
    target.tvSteadyScale = null;
    target.llContinuousWeight = null;
    target.tvWeightKg = null;
    target.tvWeight = null;
    target.tvWeightTareKg = null;
    target.tvWeightTare = null;
    target.llRoundOff = null;
    target.ivRoundOff = null;
    target.ivWifi = null;
    target.ivExplorer = null;
    target.ivRecords = null;
    target.ivMessage = null;
    target.tvMsgCount = null;
    target.ivUpgrade = null;
    target.viewUpgrade = null;
    target.ivMenu = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvWeek = null;
    target.rvMenu = null;
    target.clInput = null;
    target.ibvInput = null;
    target.flLeft = null;
    target.llSaleWait = null;
    target.tvShiftDate = null;
    target.llSaleWaitScan = null;
    target.tvScanTip = null;
    target.ivSaleWait = null;
    target.rlLastOrder = null;
    target.llLastOrderLine = null;
    target.tvLastOrderQtyName = null;
    target.lrTvLastOrderQty = null;
    target.tvLastOrderReceivableName = null;
    target.tvLastOrderReceivable = null;
    target.tvLastOrderPayName = null;
    target.tvLastOrderPay = null;
    target.tvLastOrderPayWay = null;
    target.llLastOrderChange = null;
    target.tvLastOrderChangeName = null;
    target.tvLastOrderChange = null;
    target.llShopCart = null;
    target.flShopCart = null;
    target.rvShopCart = null;
    target.pvShopCart = null;
    target.rlShopCartInfoL = null;
    target.llShopCartQtyDiscountL = null;
    target.llShopCartQtyL = null;
    target.textShopCartQtyL = null;
    target.tvShopCartQtyL = null;
    target.llShopCartDiscountL = null;
    target.textShopCartDiscountL = null;
    target.tvShopCartDiscountL = null;
    target.ivShopCartDiscountL = null;
    target.llShopCartQtyDiscountL56 = null;
    target.llShopCartQtyL56 = null;
    target.textShopCartQtyL56L = null;
    target.tvShopCartQtyL56 = null;
    target.textShopCartQtyL56R = null;
    target.llShopCartDiscountL56 = null;
    target.textShopCartDiscountL56 = null;
    target.tvShopCartDiscountL56 = null;
    target.ivShopCartDiscountL56 = null;
    target.tvShopCartTotalPriceL = null;
    target.llRightRoot = null;
    target.llShopCartInfoR = null;
    target.llAddGoodInfo = null;
    target.tvGoodsName = null;
    target.lrTvGoodsPrice = null;
    target.llShopCartQtyR = null;
    target.tvShopCartQtyR = null;
    target.llShopCartDiscountR = null;
    target.tvShopCartDiscountR = null;
    target.ivShopCartDiscountR = null;
    target.tvShopCartTotalPriceR = null;
    target.llPreset = null;
    target.rcvPresetTab = null;
    target.llPresetTab = null;
    target.rvPresetTab = null;
    target.viewPresetTabShadow = null;
    target.llPresetAllTab = null;
    target.tvPresetAllTab = null;
    target.ivPresetAllTab = null;
    target.pvPresetAllTab = null;
    target.llPresetSecondTab = null;
    target.rvPresetSecondTab = null;
    target.pvPresetSecondTab = null;
    target.flPresetItem = null;
    target.rvPresetItem = null;
    target.pvPresetItem = null;
    target.pvPresetImg = null;
    target.llPresetSearchError = null;
    target.tvPresetSearchError = null;
    target.llAiOperate = null;
    target.tvAiSearch = null;
    target.tvAiManualIdentification = null;
    target.flPresetAllTabRoot = null;
    target.rvPresetAllTab = null;
    target.llPresetKeyBoard = null;
    target.ibvPreset = null;
    target.ivPresetKeyboard = null;
    target.pvPresetSearch = null;
    target.pkvKeyboard = null;
    target.llNoVip = null;
    target.ivNoVipT = null;
    target.tvNoVipK = null;
    target.llExistVip = null;
    target.ivExistVipT = null;
    target.tvExistVipK = null;
    target.tvVipName = null;
    target.tvVipPhone = null;
    target.tvVipIntegral = null;
    target.tvVipLooseChangeName = null;
    target.tvVipLooseChange = null;
    target.tvVipStoreValue = null;
    target.llPendingOrder = null;
    target.ivPendingOrderT = null;
    target.tvPendingOrderK = null;
    target.tvPendingOrderQty = null;
    target.llSearchGoods = null;
    target.ivSearchGoodsT = null;
    target.tvSearchGoodsK = null;
    target.llWorkbench = null;
    target.ivWorkbenchT = null;
    target.tvWorkbenchK = null;
    target.tkTvPay = null;
    target.manualFixPicView = null;
    target.rvSwitchOrders = null;
    target.giftCardPayFloatView = null;
    target.fastVipPayFloatView = null;
    target.takeoutFloatView = null;

    // Listener removal must use the binding's own fields, because the matching activity fields
    // were nulled above; passing null drops each listener object and, with it, the listener's
    // reference to the activity.
    this.llBackView.setOnClickListener(null);
    this.llBackView = null;
    this.llRoundOffView.setOnClickListener(null);
    this.llRoundOffView = null;
    this.ivExplorerView.setOnClickListener(null);
    this.ivExplorerView = null;
    this.ivRecordsView.setOnClickListener(null);
    this.ivRecordsView = null;
    this.ivMessageView.setOnClickListener(null);
    this.ivMessageView = null;
    this.ivUpgradeView.setOnClickListener(null);
    this.ivUpgradeView = null;
    this.ivMenuView.setOnClickListener(null);
    this.ivMenuView = null;
    this.flLeftView.setOnClickListener(null);
    this.flLeftView = null;
    this.llShopCartDiscountLView.setOnClickListener(null);
    this.llShopCartDiscountLView = null;
    this.llShopCartDiscountL56View.setOnClickListener(null);
    this.llShopCartDiscountL56View = null;
    this.llShopCartDiscountRView.setOnClickListener(null);
    this.llShopCartDiscountRView = null;
    this.llPresetAllTabView.setOnClickListener(null);
    this.llPresetAllTabView = null;
    this.tvAiSearchView.setOnClickListener(null);
    this.tvAiSearchView = null;
    this.tvAiManualIdentificationView.setOnClickListener(null);
    this.tvAiManualIdentificationView = null;
    this.llPresetKeyBoardView.setOnClickListener(null);
    this.llPresetKeyBoardView = null;
    this.ivPresetKeyboardView.setOnClickListener(null);
    this.ivPresetKeyboardView = null;
    this.llNoVipView.setOnClickListener(null);
    this.llNoVipView = null;
    this.llExistVipView.setOnClickListener(null);
    this.llExistVipView = null;
    this.llPendingOrderView.setOnClickListener(null);
    this.llPendingOrderView = null;
    this.llSearchGoodsView.setOnClickListener(null);
    this.llSearchGoodsView = null;
    this.llWorkbenchView.setOnClickListener(null);
    this.llWorkbenchView = null;
    this.tkTvPayView.setOnClickListener(null);
    this.tkTvPayView = null;
    this.giftCardPayView.setOnClickListener(null);
    this.giftCardPayView = null;
    this.fastVipPayView.setOnClickListener(null);
    this.fastVipPayView = null;
    // ll_top is reachable here only through llTopView, since the activity never had a field for
    // it.
    this.llTopView.setOnClickListener(null);
    this.llTopView = null;
  }

  /**
   * Click handler for ll_back. Like every listener class below, it keeps the activity in a final
   * field and forwards to onViewClicked; DebouncingOnClickListener filters rapid repeated clicks
   * before doClick runs.
   */
  public static final class BackListener extends DebouncingOnClickListener {
    /**
     * Strong reference to the activity, held for as long as this listener stays attached to its
     * view; unbind ends that by passing null to setOnClickListener.
     */
    public final ShopCartActivity activity;

    public BackListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    /**
     * Called by the base class for clicks it lets through; v is the clicked view, here llBack, and
     * onViewClicked gets it unchanged.
     */
    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on ll_round_off; the view passed lets onViewClicked tell it apart from the
   * other sources.
   */
  public static final class RoundOffListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public RoundOffListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    /**
     * Reached only after the debounce check in the base class.
     */
    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the explorer icon to the activity's shared handler.
   */
  public static final class ExplorerListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public ExplorerListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the records icon to onViewClicked.
   */
  public static final class RecordsListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public RecordsListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the message icon; tv_msg_count next to it has no listener.
   */
  public static final class MessageListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public MessageListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the upgrade icon; view_upgrade is bound but not clickable.
   */
  public static final class UpgradeListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public UpgradeListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the menu icon to onViewClicked.
   */
  public static final class MenuListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public MenuListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the fl_left container itself; clicks that child views consume do not reach
   * it.
   */
  public static final class FlLeftListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public FlLeftListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the left discount row.
   */
  public static final class ShopCartDiscountLListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public ShopCartDiscountLListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the _5_6 left discount row; a separate class from the plain left row, with
   * the same body.
   */
  public static final class ShopCartDiscountL56Listener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public ShopCartDiscountL56Listener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the right discount row.
   */
  public static final class ShopCartDiscountRListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public ShopCartDiscountRListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the preset all-tab row.
   */
  public static final class PresetAllTabListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public PresetAllTabListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the AI search text view.
   */
  public static final class AiSearchListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public AiSearchListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the AI manual identification text view.
   */
  public static final class AiManualIdentificationListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public AiManualIdentificationListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the preset keyboard row, ll_preset_key_board.
   */
  public static final class PresetKeyBoardListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public PresetKeyBoardListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the keyboard icon, iv_preset_keyboard; this is a different view from the
   * row handled by PresetKeyBoardListener.
   */
  public static final class PresetKeyboardIconListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public PresetKeyboardIconListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the no-member row.
   */
  public static final class NoVipListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public NoVipListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the existing-member row.
   */
  public static final class ExistVipListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public ExistVipListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the pending-order row; the quantity text inside it is not clickable on its
   * own.
   */
  public static final class PendingOrderListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public PendingOrderListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the search-goods row.
   */
  public static final class SearchGoodsListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public SearchGoodsListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the workbench row.
   */
  public static final class WorkbenchListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public WorkbenchListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the TkTextView pay button.
   */
  public static final class TkPayListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public TkPayListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the gift card float view; the binding keeps that view as giftCardPayView.
   */
  public static final class GiftCardPayListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public GiftCardPayListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on the fast member-pay float view, kept in the binding as fastVipPayView.
   */
  public static final class FastVipPayListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public FastVipPayListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }

  /**
   * Forwards clicks on ll_top, the one clickable view with no activity field; onViewClicked sees
   * it only through the v argument.
   */
  public static final class TopListener extends DebouncingOnClickListener {
    public final ShopCartActivity activity;

    public TopListener(ShopCartActivity activity) {
      this.activity = activity;
    }

    /**
     * As in every listener here, the base class decides whether the click passes the debounce
     * check before this runs.
     */
    @Override
    public final void doClick(View v) {
      this.activity.onViewClicked(v);
    }
  }
}
