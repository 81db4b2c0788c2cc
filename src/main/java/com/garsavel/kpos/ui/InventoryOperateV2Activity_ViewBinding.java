/*
 * Looks up the activity's views by resource id under a given root, casts each one to its declared
 * type and stores it in the activity's fields. The constructor does all the binding in one pass.
 * Clickable views get one small listener each, and every listener forwards the clicked view to the
 * same activity method, onViewClicked. The clickable views are also kept in this object's own
 * fields. That lets unbind, which must run once, after construction, clear both the activity
 * fields and those listeners. After that the activity no longer holds views and the views no
 * longer hold listeners that point at the activity.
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
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.RadiusCardView;
import com.garsavel.kpos.view.ThousandsTextView;

import butterknife.internal.Utils;

/**
 * Binds the views and click handlers of InventoryOperateV2Activity.
 */
public class InventoryOperateV2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills. unbind sets it to null, and that null is how a second
   * unbind call is detected and rejected.
   */
  public InventoryOperateV2Activity target;

  /**
   * Each view* field keeps a clicked view only so unbind can detach its listener later. The
   * constructor assigns each of them exactly once and unbind clears them.
   */
  public View viewRootView;

  /**
   * Holds ll_back so its listener can be removed at unbind.
   */
  public View viewBack;

  /**
   * Holds ll_shop_cart_discount_l for listener removal. It is the same object as
   * target.llShopCartDiscountL, kept here because unbind nulls that field first.
   */
  public View viewShopCartDiscountL;

  /**
   * Holds ll_shop_cart_discount_l_5_6 for listener removal at unbind.
   */
  public View viewShopCartDiscountL56;

  /**
   * Holds ll_search_goods for listener removal at unbind.
   */
  public View viewSearchGoods;

  /**
   * Holds iv_preset_keyboard for listener removal at unbind.
   */
  public View viewPresetKeyboard;

  /**
   * Holds ll_shop_cart_discount_r for listener removal at unbind.
   */
  public View viewShopCartDiscountR;

  /**
   * Holds ll_preset_all_tab for listener removal at unbind.
   */
  public View viewPresetAllTab;

  /**
   * Holds tk_tv_operate for listener removal at unbind.
   */
  public View viewTkTvOperate;

  /**
   * ll_round_off has no field on the activity, so this is the only reference through which unbind
   * can reach its listener.
   */
  public View viewRoundOff;

  /**
   * Precondition: source must contain a view for every id used below, and each must be of the
   * class it is cast to. ButterKnife's Utils throws IllegalStateException on the first missing id
   * or wrong type, so binding stops there. Fields already assigned keep their values, and no
   * binding object is returned for a later unbind.
   */
  public InventoryOperateV2Activity_ViewBinding(InventoryOperateV2Activity target, View source) {
    this.target = target;

    // One local is reused for every clickable view, because each of those needs the raw View
    // twice: once for the field cast and once for setOnClickListener.
    View view;
    // The quoted description is used only to build the error message if the id is absent. It names
    // both the field and the method so the failure points at the right member.
    view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'llRootView' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout. A layout that declares ll_root_view as
    // another class fails here, not later at a use site.
    target.llRootView = Utils.castView(view, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    viewRootView = view;
    // The listener gets the activity, not this binding, so a click calls the activity directly.
    // Clicks passing through it are debounced by ButterKnife's DebouncingOnClickListener base
    // class.
    view.setOnClickListener(new RootViewClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewBack = view;
    // ll_back follows the same find, cast, keep, listen sequence as the root view, with its own
    // listener object.
    view.setOnClickListener(new InventoryOperateV2Activity_ViewBinding$BackClickListener(target));
    // Field-only bindings fold the lookup into the cast call in one expression, because no later
    // step needs the raw View.
    target.tvBack = Utils.castView(Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'", TextView.class);
    // llScaleStatus and the weight, tare and stability views bound next are all required. A layout
    // variant that omits any of them cannot be used with this activity.
    target.llScaleStatus = Utils.castView(Utils.findRequiredView(source, R.id.ll_scale_status, "field 'llScaleStatus'"), R.id.ll_scale_status, "field 'llScaleStatus'", LinearLayout.class);
    // viewWeightStabilize is a plain View field, so the Utils.findRequiredView result is stored directly without
    // the Utils.castView step used for typed fields; viewPresetTabShadow is bound the same way.
    target.viewWeightStabilize = Utils.findRequiredView(source, R.id.view_weight_stabilize, "field 'viewWeightStabilize'");
    // tv_steady_scale must be a TextView or a subclass of one; castView accepts subclasses because
    // it casts with the given class.
    target.tvSteadyScale = Utils.castView(Utils.findRequiredView(source, R.id.tv_steady_scale, "field 'tvSteadyScale'"), R.id.tv_steady_scale, "field 'tvSteadyScale'", TextView.class);
    target.llContinuousWeight = Utils.castView(Utils.findRequiredView(source, R.id.ll_continuous_weight, "field 'llContinuousWeight'"), R.id.ll_continuous_weight, "field 'llContinuousWeight'", LinearLayout.class);
    target.tvWeightKg = Utils.castView(Utils.findRequiredView(source, R.id.tv_weight_kg, "field 'tvWeightKg'"), R.id.tv_weight_kg, "field 'tvWeightKg'", TextView.class);
    target.tvWeight = Utils.castView(Utils.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'"), R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvWeightTareKg = Utils.castView(Utils.findRequiredView(source, R.id.tv_weight_tare_kg, "field 'tvWeightTareKg'"), R.id.tv_weight_tare_kg, "field 'tvWeightTareKg'", TextView.class);
    target.tvWeightTare = Utils.castView(Utils.findRequiredView(source, R.id.tv_weight_tare, "field 'tvWeightTare'"), R.id.tv_weight_tare, "field 'tvWeightTare'", TextView.class);
    // The status views for Wi-Fi, time, date and week are bound with the same required lookup. An
    // ImageView cast here rejects a TextView placed under iv_wifi.
    target.ivWifi = Utils.castView(Utils.findRequiredView(source, R.id.iv_wifi, "field 'ivWifi'"), R.id.iv_wifi, "field 'ivWifi'", ImageView.class);
    target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWeek = Utils.castView(Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek'"), R.id.tv_week, "field 'tvWeek'", TextView.class);
    // rv_menu must be an androidx RecyclerView; the platform or support-library class with the
    // same simple name would fail the cast.
    target.rvMenu = Utils.castView(Utils.findRequiredView(source, R.id.rv_menu, "field 'rvMenu'"), R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.clInput = Utils.castView(Utils.findRequiredView(source, R.id.cl_input, "field 'clInput'"), R.id.cl_input, "field 'clInput'", ConstraintLayout.class);
    // InputBoxView is one of this app's custom view classes. The layout must inflate that class,
    // or a subclass of it, under ibv_input for the cast to pass.
    target.ibvInput = Utils.castView(Utils.findRequiredView(source, R.id.ibv_input, "field 'ibvInput'"), R.id.ibv_input, "field 'ibvInput'", InputBoxView.class);
    // The sale-wait group binds both its containers and the text and image inside them. None of
    // these are clickable here, so they get fields but no listeners.
    target.llSaleWait = Utils.castView(Utils.findRequiredView(source, R.id.ll_sale_wait, "field 'llSaleWait'"), R.id.ll_sale_wait, "field 'llSaleWait'", LinearLayout.class);
    target.tvShiftDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_shift_date, "field 'tvShiftDate'"), R.id.tv_shift_date, "field 'tvShiftDate'", TextView.class);
    target.llSaleWaitScan = Utils.castView(Utils.findRequiredView(source, R.id.ll_sale_wait_scan, "field 'llSaleWaitScan'"), R.id.ll_sale_wait_scan, "field 'llSaleWaitScan'", LinearLayout.class);
    target.tvScanTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_scan_tip, "field 'tvScanTip'"), R.id.tv_scan_tip, "field 'tvScanTip'", TextView.class);
    target.ivSaleWait = Utils.castView(Utils.findRequiredView(source, R.id.iv_sale_wait, "field 'ivSaleWait'"), R.id.iv_sale_wait, "field 'ivSaleWait'", ImageView.class);
    // The last-order block mixes plain TextViews for the *Name labels with LrTextView and
    // ThousandsTextView for values. Each cast is checked independently, so swapping a label and a
    // value view in the layout fails at this step.
    target.rlLastOrder = Utils.castView(Utils.findRequiredView(source, R.id.rl_last_order, "field 'rlLastOrder'"), R.id.rl_last_order, "field 'rlLastOrder'", RelativeLayout.class);
    target.llLastOrderLine = Utils.castView(Utils.findRequiredView(source, R.id.ll_last_order_line, "field 'llLastOrderLine'"), R.id.ll_last_order_line, "field 'llLastOrderLine'", LinearLayout.class);
    target.tvLastOrderQtyName = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_order_qty_name, "field 'tvLastOrderQtyName'"), R.id.tv_last_order_qty_name, "field 'tvLastOrderQtyName'", TextView.class);
    target.lrTvLastOrderQty = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_last_order_qty, "field 'lrTvLastOrderQty'"), R.id.lr_tv_last_order_qty, "field 'lrTvLastOrderQty'", LrTextView.class);
    target.tvLastOrderReceivableName = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_order_receivable_name, "field 'tvLastOrderReceivableName'"), R.id.tv_last_order_receivable_name, "field 'tvLastOrderReceivableName'", TextView.class);
    // tvLastOrderReceivable, tvLastOrderPay and tvLastOrderChange are all ThousandsTextView. A
    // plain TextView under any of those ids throws IllegalStateException naming that field.
    target.tvLastOrderReceivable = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_order_receivable, "field 'tvLastOrderReceivable'"), R.id.tv_last_order_receivable, "field 'tvLastOrderReceivable'", ThousandsTextView.class);
    target.tvLastOrderPayName = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_order_pay_name, "field 'tvLastOrderPayName'"), R.id.tv_last_order_pay_name, "field 'tvLastOrderPayName'", TextView.class);
    target.tvLastOrderPay = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_order_pay, "field 'tvLastOrderPay'"), R.id.tv_last_order_pay, "field 'tvLastOrderPay'", ThousandsTextView.class);
    target.tvLastOrderPayWay = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_order_pay_way, "field 'tvLastOrderPayWay'"), R.id.tv_last_order_pay_way, "field 'tvLastOrderPayWay'", TextView.class);
    target.llLastOrderChange = Utils.castView(Utils.findRequiredView(source, R.id.ll_last_order_change, "field 'llLastOrderChange'"), R.id.ll_last_order_change, "field 'llLastOrderChange'", LinearLayout.class);
    target.tvLastOrderChangeName = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_order_change_name, "field 'tvLastOrderChangeName'"), R.id.tv_last_order_change_name, "field 'tvLastOrderChangeName'", TextView.class);
    target.tvLastOrderChange = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_order_change, "field 'tvLastOrderChange'"), R.id.tv_last_order_change, "field 'tvLastOrderChange'", ThousandsTextView.class);
    // The shop-cart block starts here. rv_shop_cart and pv_shop_cart are bound as separate views,
    // so the list and the PageView are two independent fields.
    target.llShopCart = Utils.castView(Utils.findRequiredView(source, R.id.ll_shop_cart, "field 'llShopCart'"), R.id.ll_shop_cart, "field 'llShopCart'", LinearLayout.class);
    target.rvShopCart = Utils.castView(Utils.findRequiredView(source, R.id.rv_shop_cart, "field 'rvShopCart'"), R.id.rv_shop_cart, "field 'rvShopCart'", RecyclerView.class);
    target.pvShopCart = Utils.castView(Utils.findRequiredView(source, R.id.pv_shop_cart, "field 'pvShopCart'"), R.id.pv_shop_cart, "field 'pvShopCart'", PageView.class);
    target.rlShopCartInfoL = Utils.castView(Utils.findRequiredView(source, R.id.rl_shop_cart_info_l, "field 'rlShopCartInfoL'"), R.id.rl_shop_cart_info_l, "field 'rlShopCartInfoL'", RelativeLayout.class);
    // This is cast to ViewGroup rather than LinearLayout, so any container class is accepted under
    // ll_shop_cart_qty_discount_l. Its _5_6 counterpart, bound below, still requires a
    // LinearLayout.
    target.llShopCartQtyDiscountL = Utils.castView(Utils.findRequiredView(source, R.id.ll_shop_cart_qty_discount_l, "field 'llShopCartQtyDiscountL'"), R.id.ll_shop_cart_qty_discount_l, "field 'llShopCartQtyDiscountL'", ViewGroup.class);
    target.llShopCartQtyL = Utils.castView(Utils.findRequiredView(source, R.id.ll_shop_cart_qty_l, "field 'llShopCartQtyL'"), R.id.ll_shop_cart_qty_l, "field 'llShopCartQtyL'", LinearLayout.class);
    target.textShopCartQtyL = Utils.castView(Utils.findRequiredView(source, R.id.text_shop_cart_qty_l, "field 'textShopCartQtyL'"), R.id.text_shop_cart_qty_l, "field 'textShopCartQtyL'", TextView.class);
    target.tvShopCartQtyL = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_cart_qty_l, "field 'tvShopCartQtyL'"), R.id.tv_shop_cart_qty_l, "field 'tvShopCartQtyL'", TextView.class);
    // First clickable in the shop-cart block. Its description adds the method, so a missing
    // ll_shop_cart_discount_l reports both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_shop_cart_discount_l, "field 'llShopCartDiscountL' and method 'onViewClicked'");
    target.llShopCartDiscountL = Utils.castView(view, R.id.ll_shop_cart_discount_l, "field 'llShopCartDiscountL'", LinearLayout.class);
    viewShopCartDiscountL = view;
    // Each clickable view gets a new listener instance, so no listener is shared between views.
    view.setOnClickListener(new ShopCartDiscountLClickListener(target));
    target.textShopCartDiscountL = Utils.castView(Utils.findRequiredView(source, R.id.text_shop_cart_discount_l, "field 'textShopCartDiscountL'"), R.id.text_shop_cart_discount_l, "field 'textShopCartDiscountL'", TextView.class);
    // The discount amount on the left side is a ThousandsTextView; the matching right-side value
    // is bound as a plain TextView further down.
    target.tvShopCartDiscountL = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_cart_discount_l, "field 'tvShopCartDiscountL'"), R.id.tv_shop_cart_discount_l, "field 'tvShopCartDiscountL'", ThousandsTextView.class);
    target.ivShopCartDiscountL = Utils.castView(Utils.findRequiredView(source, R.id.iv_shop_cart_discount_l, "field 'ivShopCartDiscountL'"), R.id.iv_shop_cart_discount_l, "field 'ivShopCartDiscountL'", ImageView.class);
    // The _5_6 ids map onto field names without the underscores. For example,
    // text_shop_cart_qty_l_5_6_l becomes textShopCartQtyL56L, so error messages name the field
    // form rather than the id.
    target.llShopCartQtyDiscountL56 = Utils.castView(Utils.findRequiredView(source, R.id.ll_shop_cart_qty_discount_l_5_6, "field 'llShopCartQtyDiscountL56'"), R.id.ll_shop_cart_qty_discount_l_5_6, "field 'llShopCartQtyDiscountL56'", LinearLayout.class);
    target.llShopCartQtyL56 = Utils.castView(Utils.findRequiredView(source, R.id.ll_shop_cart_qty_l_5_6, "field 'llShopCartQtyL56'"), R.id.ll_shop_cart_qty_l_5_6, "field 'llShopCartQtyL56'", LinearLayout.class);
    target.textShopCartQtyL56L = Utils.castView(Utils.findRequiredView(source, R.id.text_shop_cart_qty_l_5_6_l, "field 'textShopCartQtyL56L'"), R.id.text_shop_cart_qty_l_5_6_l, "field 'textShopCartQtyL56L'", TextView.class);
    target.tvShopCartQtyL56 = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_cart_qty_l_5_6, "field 'tvShopCartQtyL56'"), R.id.tv_shop_cart_qty_l_5_6, "field 'tvShopCartQtyL56'", TextView.class);
    target.textShopCartQtyL56R = Utils.castView(Utils.findRequiredView(source, R.id.text_shop_cart_qty_l_5_6_r, "field 'textShopCartQtyL56R'"), R.id.text_shop_cart_qty_l_5_6_r, "field 'textShopCartQtyL56R'", TextView.class);
    // This is a separate clickable view from ll_shop_cart_discount_l, with its own listener and
    // its own kept reference. Both end up in the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_shop_cart_discount_l_5_6, "field 'llShopCartDiscountL56' and method 'onViewClicked'");
    target.llShopCartDiscountL56 = Utils.castView(view, R.id.ll_shop_cart_discount_l_5_6, "field 'llShopCartDiscountL56'", LinearLayout.class);
    viewShopCartDiscountL56 = view;
    view.setOnClickListener(new ShopCartDiscountL56ClickListener(target));
    target.textShopCartDiscountL56 = Utils.castView(Utils.findRequiredView(source, R.id.text_shop_cart_discount_l_5_6, "field 'textShopCartDiscountL56'"), R.id.text_shop_cart_discount_l_5_6, "field 'textShopCartDiscountL56'", TextView.class);
    target.tvShopCartDiscountL56 = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_cart_discount_l_5_6, "field 'tvShopCartDiscountL56'"), R.id.tv_shop_cart_discount_l_5_6, "field 'tvShopCartDiscountL56'", ThousandsTextView.class);
    target.ivShopCartDiscountL56 = Utils.castView(Utils.findRequiredView(source, R.id.iv_shop_cart_discount_l_5_6, "field 'ivShopCartDiscountL56'"), R.id.iv_shop_cart_discount_l_5_6, "field 'ivShopCartDiscountL56'", ImageView.class);
    // The left-side total price uses ThousandsTextView, as does the right-side total bound later.
    target.tvShopCartTotalPriceL = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_cart_total_price_l, "field 'tvShopCartTotalPriceL'"), R.id.tv_shop_cart_total_price_l, "field 'tvShopCartTotalPriceL'", ThousandsTextView.class);
    // The right-hand block starts here. It binds a root container, the cart info container and the
    // added-goods info.
    target.llRightRoot = Utils.castView(Utils.findRequiredView(source, R.id.ll_right_root, "field 'llRightRoot'"), R.id.ll_right_root, "field 'llRightRoot'", LinearLayout.class);
    target.llShopCartInfoR = Utils.castView(Utils.findRequiredView(source, R.id.ll_shop_cart_info_r, "field 'llShopCartInfoR'"), R.id.ll_shop_cart_info_r, "field 'llShopCartInfoR'", LinearLayout.class);
    target.llAddGoodInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_add_good_info, "field 'llAddGoodInfo'"), R.id.ll_add_good_info, "field 'llAddGoodInfo'", LinearLayout.class);
    target.tvGoodsName = Utils.castView(Utils.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    // lrTvGoodsPrice is an LrTextView, unlike tvGoodsName just above, which is a plain TextView.
    target.lrTvGoodsPrice = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_goods_price, "field 'lrTvGoodsPrice'"), R.id.lr_tv_goods_price, "field 'lrTvGoodsPrice'", LrTextView.class);
    target.llShopCartQtyR = Utils.castView(Utils.findRequiredView(source, R.id.ll_shop_cart_qty_r, "field 'llShopCartQtyR'"), R.id.ll_shop_cart_qty_r, "field 'llShopCartQtyR'", LinearLayout.class);
    target.tvShopCartQtyR = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_cart_qty_r, "field 'tvShopCartQtyR'"), R.id.tv_shop_cart_qty_r, "field 'tvShopCartQtyR'", TextView.class);
    // The right-side discount container is the third clickable discount view. All three go through
    // the same find, cast, keep, listen order.
    view = Utils.findRequiredView(source, R.id.ll_shop_cart_discount_r, "field 'llShopCartDiscountR' and method 'onViewClicked'");
    target.llShopCartDiscountR = Utils.castView(view, R.id.ll_shop_cart_discount_r, "field 'llShopCartDiscountR'", LinearLayout.class);
    viewShopCartDiscountR = view;
    view.setOnClickListener(new ShopCartDiscountRClickListener(target));
    // This is cast to TextView, so a ThousandsTextView placed here also passes, since a subclass
    // satisfies the cast.
    target.tvShopCartDiscountR = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_cart_discount_r, "field 'tvShopCartDiscountR'"), R.id.tv_shop_cart_discount_r, "field 'tvShopCartDiscountR'", TextView.class);
    target.ivShopCartDiscountR = Utils.castView(Utils.findRequiredView(source, R.id.iv_shop_cart_discount_r, "field 'ivShopCartDiscountR'"), R.id.iv_shop_cart_discount_r, "field 'ivShopCartDiscountR'", ImageView.class);
    target.tvShopCartTotalPriceR = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_cart_total_price_r, "field 'tvShopCartTotalPriceR'"), R.id.tv_shop_cart_total_price_r, "field 'tvShopCartTotalPriceR'", ThousandsTextView.class);
    // The preset area starts here. rcv_preset_tab must inflate the app's RadiusCardView class.
    target.llPreset = Utils.castView(Utils.findRequiredView(source, R.id.ll_preset, "field 'llPreset'"), R.id.ll_preset, "field 'llPreset'", LinearLayout.class);
    target.rcvPresetTab = Utils.castView(Utils.findRequiredView(source, R.id.rcv_preset_tab, "field 'rcvPresetTab'"), R.id.rcv_preset_tab, "field 'rcvPresetTab'", RadiusCardView.class);
    target.llPresetTab = Utils.castView(Utils.findRequiredView(source, R.id.ll_preset_tab, "field 'llPresetTab'"), R.id.ll_preset_tab, "field 'llPresetTab'", LinearLayout.class);
    // rv_preset_tab and viewPresetTabShadow sit inside the tab area and are bound without
    // listeners.
    target.rvPresetTab = Utils.castView(Utils.findRequiredView(source, R.id.rv_preset_tab, "field 'rvPresetTab'"), R.id.rv_preset_tab, "field 'rvPresetTab'", RecyclerView.class);
    target.viewPresetTabShadow = Utils.findRequiredView(source, R.id.view_preset_tab_shadow, "field 'viewPresetTabShadow'");
    // ll_preset_all_tab is the only clickable in the preset tab area. Its child text and image
    // views bound next are not clickable here.
    view = Utils.findRequiredView(source, R.id.ll_preset_all_tab, "field 'llPresetAllTab' and method 'onViewClicked'");
    target.llPresetAllTab = Utils.castView(view, R.id.ll_preset_all_tab, "field 'llPresetAllTab'", LinearLayout.class);
    viewPresetAllTab = view;
    view.setOnClickListener(new PresetAllTabClickListener(target));
    target.tvPresetAllTab = Utils.castView(Utils.findRequiredView(source, R.id.tv_preset_all_tab, "field 'tvPresetAllTab'"), R.id.tv_preset_all_tab, "field 'tvPresetAllTab'", TextView.class);
    target.ivPresetAllTab = Utils.castView(Utils.findRequiredView(source, R.id.iv_preset_all_tab, "field 'ivPresetAllTab'"), R.id.iv_preset_all_tab, "field 'ivPresetAllTab'", ImageView.class);
    // pvPresetAllTab is one of several PageView fields, alongside pvShopCart, pvPresetSecondTab,
    // pvPresetItem and pvPresetSearch. Each is looked up by its own id.
    target.pvPresetAllTab = Utils.castView(Utils.findRequiredView(source, R.id.pv_preset_all_tab, "field 'pvPresetAllTab'"), R.id.pv_preset_all_tab, "field 'pvPresetAllTab'", PageView.class);
    // The id ll_preset_tab_second differs in word order from the field llPresetSecondTab. A
    // failure message names the field, so search by field name.
    target.llPresetSecondTab = Utils.castView(Utils.findRequiredView(source, R.id.ll_preset_tab_second, "field 'llPresetSecondTab'"), R.id.ll_preset_tab_second, "field 'llPresetSecondTab'", LinearLayout.class);
    target.rvPresetSecondTab = Utils.castView(Utils.findRequiredView(source, R.id.rv_preset_second_tab, "field 'rvPresetSecondTab'"), R.id.rv_preset_second_tab, "field 'rvPresetSecondTab'", RecyclerView.class);
    target.pvPresetSecondTab = Utils.castView(Utils.findRequiredView(source, R.id.pv_preset_second_tab, "field 'pvPresetSecondTab'"), R.id.pv_preset_second_tab, "field 'pvPresetSecondTab'", PageView.class);
    // The preset item area binds a FrameLayout container, its RecyclerView and its PageView.
    target.flPresetItem = Utils.castView(Utils.findRequiredView(source, R.id.fl_preset_item, "field 'flPresetItem'"), R.id.fl_preset_item, "field 'flPresetItem'", FrameLayout.class);
    target.rvPresetItem = Utils.castView(Utils.findRequiredView(source, R.id.rv_preset_item, "field 'rvPresetItem'"), R.id.rv_preset_item, "field 'rvPresetItem'", RecyclerView.class);
    target.pvPresetItem = Utils.castView(Utils.findRequiredView(source, R.id.pv_preset_item, "field 'pvPresetItem'"), R.id.pv_preset_item, "field 'pvPresetItem'", PageView.class);
    // The search-error container and its text are required views even though nothing here changes
    // their visibility.
    target.llPresetSearchError = Utils.castView(Utils.findRequiredView(source, R.id.ll_preset_search_error, "field 'llPresetSearchError'"), R.id.ll_preset_search_error, "field 'llPresetSearchError'", LinearLayout.class);
    target.tvPresetSearchError = Utils.castView(Utils.findRequiredView(source, R.id.tv_preset_search_error, "field 'tvPresetSearchError'"), R.id.tv_preset_search_error, "field 'tvPresetSearchError'", TextView.class);
    // fl_preset_all_tab_root and rv_preset_all_tab are bound after the all-tab controls, but
    // lookup order does not matter. Each findRequiredView searches the whole source tree
    // independently.
    target.flPresetAllTabRoot = Utils.castView(Utils.findRequiredView(source, R.id.fl_preset_all_tab_root, "field 'flPresetAllTabRoot'"), R.id.fl_preset_all_tab_root, "field 'flPresetAllTabRoot'", FrameLayout.class);
    target.rvPresetAllTab = Utils.castView(Utils.findRequiredView(source, R.id.rv_preset_all_tab, "field 'rvPresetAllTab'"), R.id.rv_preset_all_tab, "field 'rvPresetAllTab'", RecyclerView.class);
    // The keyboard area starts here. It holds its own InputBoxView, ibvPreset, which is separate
    // from ibvInput bound earlier.
    target.llPresetKeyBoard = Utils.castView(Utils.findRequiredView(source, R.id.ll_preset_key_board, "field 'llPresetKeyBoard'"), R.id.ll_preset_key_board, "field 'llPresetKeyBoard'", LinearLayout.class);
    target.ibvPreset = Utils.castView(Utils.findRequiredView(source, R.id.ibv_preset, "field 'ibvPreset'"), R.id.ibv_preset, "field 'ibvPreset'", InputBoxView.class);
    // The keyboard image is the only clickable in this area. It is cast to ImageView, so a
    // different widget under iv_preset_keyboard fails.
    view = Utils.findRequiredView(source, R.id.iv_preset_keyboard, "field 'ivPresetKeyboard' and method 'onViewClicked'");
    target.ivPresetKeyboard = Utils.castView(view, R.id.iv_preset_keyboard, "field 'ivPresetKeyboard'", ImageView.class);
    viewPresetKeyboard = view;
    view.setOnClickListener(new InventoryOperateV2Activity_ViewBinding$PresetKeyboardClickListener(target));
    target.pvPresetSearch = Utils.castView(Utils.findRequiredView(source, R.id.pv_preset_search, "field 'pvPresetSearch'"), R.id.pv_preset_search, "field 'pvPresetSearch'", PageView.class);
    // pkvKeyboard must inflate the app's PresetKeyboardView class.
    target.pkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.pkv_keyboard, "field 'pkvKeyboard'"), R.id.pkv_keyboard, "field 'pkvKeyboard'", PresetKeyboardView.class);
    // These five LrTextView fields are bound in a row, with no listeners.
    target.lrTvBatchNo = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_batch_no, "field 'lrTvBatchNo'"), R.id.lr_tv_batch_no, "field 'lrTvBatchNo'", LrTextView.class);
    target.lrTvBrhNo = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_brh_no, "field 'lrTvBrhNo'"), R.id.lr_tv_brh_no, "field 'lrTvBrhNo'", LrTextView.class);
    target.lrTvScope = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_scope, "field 'lrTvScope'"), R.id.lr_tv_scope, "field 'lrTvScope'", LrTextView.class);
    target.lrTvShopAssistant = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_shop_assistant, "field 'lrTvShopAssistant'"), R.id.lr_tv_shop_assistant, "field 'lrTvShopAssistant'", LrTextView.class);
    target.lrTvPosNo = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_pos_no, "field 'lrTvPosNo'"), R.id.lr_tv_pos_no, "field 'lrTvPosNo'", LrTextView.class);
    // ll_search_goods is clickable. The image and text inside it, bound next, are field-only.
    view = Utils.findRequiredView(source, R.id.ll_search_goods, "field 'llSearchGoods' and method 'onViewClicked'");
    target.llSearchGoods = Utils.castView(view, R.id.ll_search_goods, "field 'llSearchGoods'", LinearLayout.class);
    viewSearchGoods = view;
    view.setOnClickListener(new InventoryOperateV2Activity_ViewBinding$SearchGoodsClickListener(target));
    target.ivSearchGoodsT = Utils.castView(Utils.findRequiredView(source, R.id.iv_search_goods_t, "field 'ivSearchGoodsT'"), R.id.iv_search_goods_t, "field 'ivSearchGoodsT'", ImageView.class);
    target.tvSearchGoodsK = Utils.castView(Utils.findRequiredView(source, R.id.tv_search_goods_k, "field 'tvSearchGoodsK'"), R.id.tv_search_goods_k, "field 'tvSearchGoodsK'", TextView.class);
    // tk_tv_operate is cast to the app's TkTextView class and, unlike most text views here, also
    // gets a click listener.
    view = Utils.findRequiredView(source, R.id.tk_tv_operate, "field 'tkTvOperate' and method 'onViewClicked'");
    target.tkTvOperate = Utils.castView(view, R.id.tk_tv_operate, "field 'tkTvOperate'", TkTextView.class);
    viewTkTvOperate = view;
    view.setOnClickListener(new TkTvOperateClickListener(target));
    // ll_round_off is bound for its click method only. There is no field and so no castView, so
    // any View class is accepted under this id. The description mentions only the method.
    view = Utils.findRequiredView(source, R.id.ll_round_off, "method 'onViewClicked'");
    viewRoundOff = view;
    view.setOnClickListener(new RoundOffClickListener(target));
  }

  /**
   * Releases everything the constructor bound. It may be called once; a second call throws
   * IllegalStateException.
   */
  @Override
  public final void unbind() {
    // The target is read into a local before the field is nulled, because the field assignments
    // below still need it.
    InventoryOperateV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated call hits the null check above, even if something
    // later in this method throws.
    this.target = null;

    // Nulling every view field lets the activity drop its references to the view tree. Any
    // activity code that reads these fields after unbind will see null.
    target.llRootView = null;
    target.llBack = null;
    target.tvBack = null;
    target.llScaleStatus = null;
    target.viewWeightStabilize = null;
    target.tvSteadyScale = null;
    target.llContinuousWeight = null;
    target.tvWeightKg = null;
    target.tvWeight = null;
    target.tvWeightTareKg = null;
    target.tvWeightTare = null;
    target.ivWifi = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvWeek = null;
    target.rvMenu = null;
    target.clInput = null;
    target.ibvInput = null;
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
    target.llPresetSearchError = null;
    target.tvPresetSearchError = null;
    target.flPresetAllTabRoot = null;
    target.rvPresetAllTab = null;
    target.llPresetKeyBoard = null;
    target.ibvPreset = null;
    target.ivPresetKeyboard = null;
    target.pvPresetSearch = null;
    target.pkvKeyboard = null;
    target.lrTvBatchNo = null;
    target.lrTvBrhNo = null;
    target.lrTvScope = null;
    target.lrTvShopAssistant = null;
    target.lrTvPosNo = null;
    target.llSearchGoods = null;
    target.ivSearchGoodsT = null;
    target.tvSearchGoodsK = null;
    target.tkTvOperate = null;

    // Listeners are removed through this object's own fields. The activity's fields were already
    // nulled above, and ll_round_off never had one.
    viewRootView.setOnClickListener(null);
    viewRootView = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShopCartDiscountL.setOnClickListener(null);
    viewShopCartDiscountL = null;
    viewShopCartDiscountL56.setOnClickListener(null);
    viewShopCartDiscountL56 = null;
    viewShopCartDiscountR.setOnClickListener(null);
    viewShopCartDiscountR = null;
    viewPresetAllTab.setOnClickListener(null);
    viewPresetAllTab = null;
    viewPresetKeyboard.setOnClickListener(null);
    viewPresetKeyboard = null;
    viewSearchGoods.setOnClickListener(null);
    viewSearchGoods = null;
    viewTkTvOperate.setOnClickListener(null);
    viewTkTvOperate = null;
    // Without this line the round-off view would keep a listener holding the activity, since no
    // activity field points at that view.
    viewRoundOff.setOnClickListener(null);
    viewRoundOff = null;
  }
}
