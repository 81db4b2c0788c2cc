/*
 * Binds the activity's view fields by resource id and routes clicks on the back, keyboard and
 * confirm views to onViewClicked through debouncing listeners. The constructor fills every field
 * from the given source view. ButterKnife's required lookups throw if an id is missing from the
 * layout, using the description strings passed here in the message. unbind reverses the work: it
 * sets the fields to null and detaches the three click listeners. After that the binder cannot be
 * used again.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.view.PageView;

public class TakeOutGoodsReplaceActivity_ViewBinding implements Unbinder {
  public TakeOutGoodsReplaceActivity target;
  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are set to null.
   */
  public View llBackView;
  public View ivKeyBoardView;
  public View tvConfirmView;

  public TakeOutGoodsReplaceActivity_ViewBinding(TakeOutGoodsReplaceActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and held in view, because it is both cast into the field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.findRequiredViewAsType(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a second click that follows too closely, so a double tap does
    // not run confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in a single step.
    target.tvEsc = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_esc, "field 'tvEsc'"), R.id.tv_esc, "field 'tvEsc'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_key_board, "field 'ivKeyBoard' and method 'onViewClicked'");
    target.ivKeyBoard = Utils.findRequiredViewAsType(view, R.id.iv_key_board, "field 'ivKeyBoard'", ImageView.class);
    ivKeyBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceRange = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_price_range, "field 'tvPriceRange'"), R.id.tv_price_range, "field 'tvPriceRange'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rvGoodsReplace = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.rv_goods_replace, "field 'rvGoodsReplace'"), R.id.rv_goods_replace, "field 'rvGoodsReplace'", RecyclerView.class);
    target.tvEmptyPage = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvReplaceAmount = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_replace_amount, "field 'tvReplaceAmount'"), R.id.tv_replace_amount, "field 'tvReplaceAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.findRequiredViewAsType(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hkvKeyboard = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.pvGoodsReplace = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.pv_goods_replace, "field 'pvGoodsReplace'"), R.id.pv_goods_replace, "field 'pvGoodsReplace'", PageView.class);
  }

  @Override
  public void unbind() {
    TakeOutGoodsReplaceActivity target = this.target;
    // A second call throws because target is already null. Setting target to null first makes that
    // check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvEsc = null;
    target.etSearch = null;
    target.ivKeyBoard = null;
    target.tvPriceRange = null;
    target.tvDelete = null;
    target.llContent = null;
    target.rvGoodsReplace = null;
    target.tvEmptyPage = null;
    target.llBottom = null;
    target.tvReplaceAmount = null;
    target.tvConfirm = null;
    target.hkvKeyboard = null;
    target.pvGoodsReplace = null;

    // The listeners are removed through the views stored here, because the activity's own fields
    // were already set to null above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivKeyBoardView.setOnClickListener(null);
    ivKeyBoardView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
