/*
 * Connects an UpdateShopAssistantActivity to its inflated layout. The constructor looks up each
 * required view by id in the source view, casts it to the field's type and stores it on the
 * activity. It also attaches click listeners to the cancel and confirm views. unbind undoes all of
 * this by clearing the activity's fields and both listeners. unbind relies on the constructor
 * having set cancelView and confirmView, and it can succeed only once because afterwards target is
 * null.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.PageView;
import butterknife.internal.Utils;

public class UpdateShopAssistantActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  public UpdateShopAssistantActivity target;

  /**
   * Kept separately from the activity's field so that unbind can still remove the listener after
   * target.tkTvCancel has been nulled.
   */
  public View cancelView;

  public View confirmView;

  public UpdateShopAssistantActivity_ViewBinding(final UpdateShopAssistantActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and castView throws if the view is
    // not of the given class; the quoted text names the field in that error message.
    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    target.tvGoodName = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'"), R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.ibvInput = Utils.castView(Utils.findRequiredView(source, R.id.ibv_input, "field 'ibvInput'"), R.id.ibv_input, "field 'ibvInput'", InputBoxView.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llShopAssistant = Utils.castView(Utils.findRequiredView(source, R.id.ll_shop_assistant, "field 'llShopAssistant'"), R.id.ll_shop_assistant, "field 'llShopAssistant'", LinearLayout.class);
    target.rvShopAssistant = Utils.castView(Utils.findRequiredView(source, R.id.rv_shop_assistant, "field 'rvShopAssistant'"), R.id.rv_shop_assistant, "field 'rvShopAssistant'", RecyclerView.class);
    target.pvShopAssistant = Utils.castView(Utils.findRequiredView(source, R.id.pv_shop_assistant, "field 'pvShopAssistant'"), R.id.pv_shop_assistant, "field 'pvShopAssistant'", PageView.class);
    // One lookup feeds both the field and the click listener, so the description names both the
    // field and the handler method.
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    // The listener gets the activity itself, so the view keeps the activity reachable until unbind
    // detaches it.
    view.setOnClickListener(new UpdateShopAssistantActivity_ViewBinding$CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new UpdateShopAssistantActivity_ViewBinding$ConfirmClickListener(target));
  }

  @Override
  public void unbind() {
    UpdateShopAssistantActivity target = this.target;
    // A repeated unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtvTitle = null;
    target.tvGoodName = null;
    target.ibvInput = null;
    target.tvError = null;
    target.hkvKeyboard = null;
    target.llShopAssistant = null;
    target.rvShopAssistant = null;
    target.pvShopAssistant = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;

    // Detaching the listeners drops each view's reference to a listener that holds the activity;
    // without this the views would keep it reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
