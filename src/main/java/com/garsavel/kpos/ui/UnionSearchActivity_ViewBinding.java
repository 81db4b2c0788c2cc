package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import binding.ButterKnifeUtils;

/**
 * Binds the views of an UnionSearchActivity and clears them in unbind(). Each binding can be
 * unbound once only.
 */
public class UnionSearchActivity_ViewBinding implements Unbinder {
  public UnionSearchActivity target;

  public View keyCodeShowView;

  /**
   * Each description string names the field, and for the key-code view also the method, that the
   * looked-up view feeds. The strings are passed along with every id.
   */
  public UnionSearchActivity_ViewBinding(final UnionSearchActivity target, View source) {
    this.target = target;

    View view;
    target.llUnionSearch = ButterKnifeUtils.requireViewAs(ButterKnifeUtils.requireView(R.id.ll_union_search, source, "field 'llUnionSearch'"),
        R.id.ll_union_search, "field 'llUnionSearch'", LinearLayout.class);
    target.recyList = ButterKnifeUtils.requireViewAs(ButterKnifeUtils.requireView(R.id.recy_list, source, "field 'recyList'"),
        R.id.recy_list, "field 'recyList'", RecyclerView.class);
    view = ButterKnifeUtils.requireView(R.id.iv_key_code_show, source, "field 'ivKeyCodeShow' and method 'onViewClicked'");
    target.ivKeyCodeShow = ButterKnifeUtils.requireViewAs(view, R.id.iv_key_code_show, "field 'ivKeyCodeShow'", ImageView.class);
    // The clickable view is kept in this binding so unbind() can detach its listener after the
    // target's fields are cleared.
    keyCodeShowView = view;
    view.setOnClickListener(new ViewClickListener(target));
    target.etUnionSearch = ButterKnifeUtils.requireViewAs(ButterKnifeUtils.requireView(R.id.et_union_search, source, "field 'etUnionSearch'"),
        R.id.et_union_search, "field 'etUnionSearch'", EditText.class);
    target.rlDelivery = ButterKnifeUtils.requireViewAs(ButterKnifeUtils.requireView(R.id.rl_delivery, source, "field 'rlDelivery'"),
        R.id.rl_delivery, "field 'rlDelivery'", RelativeLayout.class);
    target.hkvKeyboard = ButterKnifeUtils.requireViewAs(ButterKnifeUtils.requireView(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"),
        R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
  }

  @Override
  public final void unbind() {
    UnionSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind() fail at the check above instead of
    // running twice.
    this.target = null;

    target.llUnionSearch = null;
    target.recyList = null;
    target.ivKeyCodeShow = null;
    target.etUnionSearch = null;
    target.rlDelivery = null;
    target.hkvKeyboard = null;

    // Removing the listener drops the view's reference, through ViewClickListener, to the
    // activity.
    keyCodeShowView.setOnClickListener(null);
    keyCodeShowView = null;
  }
}
