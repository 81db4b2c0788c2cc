/*
 * Binds views from a source hierarchy to the return-order activity's fields by id and type, and
 * wires three of them to its onViewClicked. The constructor does every lookup up front, so a
 * missing id or a wrong view class throws there rather than on later use. The three clickable
 * views are also kept in fields so unbind can still remove their listeners after it has nulled the
 * activity's references. unbind may succeed only once per binding.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import butterknife.internal.Utils;

public class ReturnOrderGoodActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a second call.
   */
  public ReturnOrderGoodActivity target;

  /**
   * Raw view behind ivKeyboard, kept only so unbind can clear its click listener.
   */
  public View ivKeyboardView;

  public View tkTvReturnGoodView;

  public View llCloseView;

  /**
   * Each findRequiredView call throws when the id is absent from source, and castView throws when
   * the view is not the given class; the quoted text names the field in that error.
   */
  public ReturnOrderGoodActivity_ViewBinding(final ReturnOrderGoodActivity target, View source) {
    this.target = target;

    View view;
    target.ibvSearch = Utils.castView(Utils.findRequiredView(source, R.id.ibv_search, "field 'ibvSearch'"), R.id.ibv_search, "field 'ibvSearch'", InputBoxView.class);
    // Looked up into a local because the same view is stored in the field, kept in ivKeyboardView
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'ivKeyboard' and method 'onViewClicked'");
    target.ivKeyboard = Utils.castView(view, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    ivKeyboardView = view;
    view.setOnClickListener(new ReturnOrderGoodActivity_ViewBinding$KeyboardClickListener(target));
    target.llOrderGoodList = Utils.castView(Utils.findRequiredView(source, R.id.ll_order_good_list, "field 'llOrderGoodList'"), R.id.ll_order_good_list, "field 'llOrderGoodList'", LinearLayout.class);
    target.rvOrderGood = Utils.castView(Utils.findRequiredView(source, R.id.rv_order_good, "field 'rvOrderGood'"), R.id.rv_order_good, "field 'rvOrderGood'", RecyclerView.class);
    target.pvOrderGood = Utils.castView(Utils.findRequiredView(source, R.id.pv_order_good, "field 'pvOrderGood'"), R.id.pv_order_good, "field 'pvOrderGood'", PageView.class);
    target.rvOrderReturnGood = Utils.castView(Utils.findRequiredView(source, R.id.rv_order_return_good, "field 'rvOrderReturnGood'"), R.id.rv_order_return_good, "field 'rvOrderReturnGood'", RecyclerView.class);
    target.pvOrderReturnGood = Utils.castView(Utils.findRequiredView(source, R.id.pv_order_return_good, "field 'pvOrderReturnGood'"), R.id.pv_order_return_good, "field 'pvOrderReturnGood'", PageView.class);
    target.tvOrderGoodQty = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_good_qty, "field 'tvOrderGoodQty'"), R.id.tv_order_good_qty, "field 'tvOrderGoodQty'", TextView.class);
    target.lrTvOrderAmt = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_order_amt, "field 'lrTvOrderAmt'"), R.id.lr_tv_order_amt, "field 'lrTvOrderAmt'", LrTextView.class);
    // Same pattern as the keyboard icon: one lookup serves the field, the stored view and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tk_tv_return_good, "field 'tkTvReturnGood' and method 'onViewClicked'");
    target.tkTvReturnGood = Utils.castView(view, R.id.tk_tv_return_good, "field 'tkTvReturnGood'", TkTextView.class);
    tkTvReturnGoodView = view;
    // Clicks on the return button reach onViewClicked through the debounced listener.
    view.setOnClickListener(new ReturnGoodClickListener(target));
    target.tvEmpty = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    llCloseView = view;
    // Clicks on the close layout also reach onViewClicked, so that method must tell the sources
    // apart by the view it receives.
    view.setOnClickListener(new CloseClickListener(target));
    target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvCloseKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_close_key, "field 'tvCloseKey'"), R.id.tv_close_key, "field 'tvCloseKey'", TextView.class);
    target.tvClose = Utils.castView(Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose'"), R.id.tv_close, "field 'tvClose'", TextView.class);
  }

  @Override
  public final void unbind() {
    ReturnOrderGoodActivity target = this.target;
    // Nulling target right after this check makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the bound views.
    target.ibvSearch = null;
    target.ivKeyboard = null;
    target.llOrderGoodList = null;
    target.rvOrderGood = null;
    target.pvOrderGood = null;
    target.rvOrderReturnGood = null;
    target.pvOrderReturnGood = null;
    target.tvOrderGoodQty = null;
    target.lrTvOrderAmt = null;
    target.tkTvReturnGood = null;
    target.tvEmpty = null;
    target.hkvKeyboard = null;
    target.llClose = null;
    target.ivClose = null;
    target.tvCloseKey = null;
    target.tvClose = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // listener holds.
    ivKeyboardView.setOnClickListener(null);
    ivKeyboardView = null;
    tkTvReturnGoodView.setOnClickListener(null);
    tkTvReturnGoodView = null;
    llCloseView.setOnClickListener(null);
    llCloseView = null;
  }
}
