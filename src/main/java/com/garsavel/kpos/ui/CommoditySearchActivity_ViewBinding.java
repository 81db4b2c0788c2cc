/*
 * Attaches CommoditySearchActivity's layout views to its fields. Every view is looked up by id and
 * cast to the field's declared type before being assigned. The keyboard icon, the stock and buy
 * entries, and the close row each get their own debounced listener, and all four forward to
 * activity.onViewClicked, which must tell them apart by view id. Those four views are also kept
 * here so unbind can detach their listeners. unbind nulls every bound field and may run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

public class CommoditySearchActivity_ViewBinding implements Unbinder {
  public CommoditySearchActivity target;

  /**
   * This and the three fields below hold the clickable views only so unbind can remove their
   * listeners. The same views are also stored in the activity's own fields.
   */
  public View ivKeyboardView;

  public View tkTvGoodStockView;

  public View tkTvGoodBuyView;

  public View llCloseView;

  public CommoditySearchActivity_ViewBinding(final CommoditySearchActivity target, View source) {
    this.target = target;

    View view;
    // Any id missing from the layout, or a view of a different type than the field expects, makes
    // binding fail here instead of later when the field is used.
    target.tvSearchQty = Utils.castView(Utils.findRequiredView(source, R.id.tv_search_qty, "field 'tvSearchQty'"), R.id.tv_search_qty, "field 'tvSearchQty'", TextView.class);
    target.ibvSearch = Utils.castView(Utils.findRequiredView(source, R.id.ibv_search, "field 'ibvSearch'"), R.id.ibv_search, "field 'ibvSearch'", InputBoxView.class);
    // The text passed in names both the field and the click method, so a lookup failure reports
    // both.
    view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'ivKeyboard' and method 'onViewClicked'");
    target.ivKeyboard = Utils.castView(view, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    ivKeyboardView = view;
    view.setOnClickListener(new KeyboardClickListener(target));
    target.llGoodsList = Utils.castView(Utils.findRequiredView(source, R.id.ll_goods_list, "field 'llGoodsList'"), R.id.ll_goods_list, "field 'llGoodsList'", LinearLayout.class);
    target.rvGoods = Utils.castView(Utils.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'"), R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.pvGoods = Utils.castView(Utils.findRequiredView(source, R.id.pv_goods, "field 'pvGoods'"), R.id.pv_goods, "field 'pvGoods'", PageView.class);
    target.tvGoodName = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'"), R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_code, "field 'tvGoodCode'"), R.id.tv_good_code, "field 'tvGoodCode'", TextView.class);
    target.tvGoodBarcode = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_barcode, "field 'tvGoodBarcode'"), R.id.tv_good_barcode, "field 'tvGoodBarcode'", TextView.class);
    target.tvGoodCategory = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_category, "field 'tvGoodCategory'"), R.id.tv_good_category, "field 'tvGoodCategory'", TextView.class);
    target.tvGoodSpec = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_spec, "field 'tvGoodSpec'"), R.id.tv_good_spec, "field 'tvGoodSpec'", TextView.class);
    target.tvGoodUnit = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_unit, "field 'tvGoodUnit'"), R.id.tv_good_unit, "field 'tvGoodUnit'", TextView.class);
    // flGoodStock is typed only as ViewGroup, so the layout may use any container for it.
    target.flGoodStock = Utils.castView(Utils.findRequiredView(source, R.id.fl_good_stock, "field 'flGoodStock'"), R.id.fl_good_stock, "field 'flGoodStock'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_good_stock, "field 'tkTvGoodStock' and method 'onViewClicked'");
    // The stock entry must be a TkTextView in the layout, or castView fails.
    target.tkTvGoodStock = Utils.castView(view, R.id.tk_tv_good_stock, "field 'tkTvGoodStock'", TkTextView.class);
    tkTvGoodStockView = view;
    view.setOnClickListener(new GoodStockClickListener(target));
    target.llGoodError = Utils.castView(Utils.findRequiredView(source, R.id.ll_good_error, "field 'llGoodError'"), R.id.ll_good_error, "field 'llGoodError'", LinearLayout.class);
    target.tvGoodError = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_error, "field 'tvGoodError'"), R.id.tv_good_error, "field 'tvGoodError'", TextView.class);
    target.tvGoodLimitTimeOff = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_limit_time_off, "field 'tvGoodLimitTimeOff'"), R.id.tv_good_limit_time_off, "field 'tvGoodLimitTimeOff'", TextView.class);
    target.lrTvGoodPrice = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_good_price, "field 'lrTvGoodPrice'"), R.id.lr_tv_good_price, "field 'lrTvGoodPrice'", LrTextView.class);
    target.tvGoodOrgPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_org_price, "field 'tvGoodOrgPrice'"), R.id.tv_good_org_price, "field 'tvGoodOrgPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_good_buy, "field 'tkTvGoodBuy' and method 'onViewClicked'");
    target.tkTvGoodBuy = Utils.castView(view, R.id.tk_tv_good_buy, "field 'tkTvGoodBuy'", TkTextView.class);
    tkTvGoodBuyView = view;
    view.setOnClickListener(new GoodBuyClickListener(target));
    // The hover keyboard is only bound as a field here. Only the keyboard icon bound above gets a
    // listener.
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // Close clicks are taken on the llClose container. The icon and the two close texts bound
    // below only get fields, so taps on them are handled through the container if they sit inside
    // it.
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    llCloseView = view;
    view.setOnClickListener(new CloseClickListener(target));
    target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvCloseKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_close_key, "field 'tvCloseKey'"), R.id.tv_close_key, "field 'tvCloseKey'", TextView.class);
    target.tvClose = Utils.castView(Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose'"), R.id.tv_close, "field 'tvClose'", TextView.class);
  }

  @Override
  public final void unbind() {
    CommoditySearchActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field in the activity is null, so activity code running after unbind
    // must not touch them.
    target.tvSearchQty = null;
    target.ibvSearch = null;
    target.ivKeyboard = null;
    target.llGoodsList = null;
    target.rvGoods = null;
    target.pvGoods = null;
    target.tvGoodName = null;
    target.tvGoodCode = null;
    target.tvGoodBarcode = null;
    target.tvGoodCategory = null;
    target.tvGoodSpec = null;
    target.tvGoodUnit = null;
    target.flGoodStock = null;
    target.tkTvGoodStock = null;
    target.llGoodError = null;
    target.tvGoodError = null;
    target.tvGoodLimitTimeOff = null;
    target.lrTvGoodPrice = null;
    target.tvGoodOrgPrice = null;
    target.tkTvGoodBuy = null;
    target.hkvKeyboard = null;
    target.llEmpty = null;
    target.tvEmpty = null;
    target.llClose = null;
    target.ivClose = null;
    target.tvCloseKey = null;
    target.tvClose = null;

    // Each listener is detached before its view reference is dropped. This releases the listener
    // objects, which hold the activity.
    ivKeyboardView.setOnClickListener(null);
    ivKeyboardView = null;
    tkTvGoodStockView.setOnClickListener(null);
    tkTvGoodStockView = null;
    tkTvGoodBuyView.setOnClickListener(null);
    tkTvGoodBuyView = null;
    llCloseView.setOnClickListener(null);
    llCloseView = null;
  }

  /**
   * There is one listener class per clickable view, but all four call the same onViewClicked
   * method. The debouncing base drops a click that follows too soon after the previous one.
   */
  public static final class KeyboardClickListener extends DebouncingOnClickListener {
    public final CommoditySearchActivity activity;

    public KeyboardClickListener(CommoditySearchActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      // The keyboard icon's own view is passed on, so onViewClicked sees the iv_keyboard id.
      activity.onViewClicked(view);
    }
  }

  public static final class GoodStockClickListener extends DebouncingOnClickListener {
    public final CommoditySearchActivity activity;

    public GoodStockClickListener(CommoditySearchActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      // Stock taps reach onViewClicked with the tk_tv_good_stock view.
      activity.onViewClicked(view);
    }
  }

  public static final class GoodBuyClickListener extends DebouncingOnClickListener {
    public final CommoditySearchActivity activity;

    public GoodBuyClickListener(CommoditySearchActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      // Buy taps reach onViewClicked with the tk_tv_good_buy view. Debouncing keeps a fast double
      // tap from sending two buy actions.
      activity.onViewClicked(view);
    }
  }

  public static final class CloseClickListener extends DebouncingOnClickListener {
    public final CommoditySearchActivity activity;

    public CloseClickListener(CommoditySearchActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      // Close taps pass the ll_close container, not ivClose, so onViewClicked must check the
      // ll_close id to handle closing.
      activity.onViewClicked(view);
    }
  }
}
