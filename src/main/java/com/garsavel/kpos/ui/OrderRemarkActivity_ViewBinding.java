/*
 * Connects an OrderRemarkActivity to its inflated layout. The constructor looks up eight views by
 * resource id and stores each one in the matching activity field. It also attaches a debouncing
 * click listener to five of those views, and each listener forwards the click to the activity's
 * onViewClicked. The five clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after the activity fields are cleared. unbind may run once; a second call
 * throws IllegalStateException because target is already null.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import butterknife.internal.Utils;

public class OrderRemarkActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in here; unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  public OrderRemarkActivity target;

  /**
   * Kept apart from target.tkTvSave so the listener can still be removed after unbind has nulled
   * the activity's fields; the same holds for the four view fields below.
   */
  public View viewTkTvSave;

  public View viewTkTvDel;

  public View viewTkSystemKeyboard;

  public View viewTvDelRemark;

  public View viewTvSaveToCommon;

  /**
   * findRequiredView fails when source has no view with the id, and castView fails when the view
   * is not of the given class. The description strings name the field, and the method where there
   * is one, in those failures.
   */
  public OrderRemarkActivity_ViewBinding(OrderRemarkActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same found instance is cast, stored on the activity,
    // kept here, and given its listener.
    View view;
    target.tvOrderId = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'"), R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_save, "field 'tkTvSave' and method 'onViewClicked'");
    target.tkTvSave = Utils.castView(view, R.id.tk_tv_save, "field 'tkTvSave'", TkTextView.class);
    viewTkTvSave = view;
    // All five listeners call the same onViewClicked with the clicked view, so that view argument
    // is the only thing that differs between the buttons.
    view.setOnClickListener(new OrderRemarkSaveListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_del, "field 'tkTvDel' and method 'onViewClicked'");
    target.tkTvDel = Utils.castView(view, R.id.tk_tv_del, "field 'tkTvDel'", TkTextView.class);
    viewTkTvDel = view;
    view.setOnClickListener(new OrderRemarkDeleteListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_system_keyboard, "field 'tkSystemKeyboard' and method 'onViewClicked'");
    target.tkSystemKeyboard = Utils.castView(view, R.id.tk_tv_system_keyboard, "field 'tkSystemKeyboard'", TkTextView.class);
    viewTkSystemKeyboard = view;
    view.setOnClickListener(new OrderRemarkSystemKeyboardListener(target));
    // The remark input and the list below only get their fields set; no listener is attached to
    // them, so unbind has nothing to detach for them.
    target.etRemark = Utils.castView(Utils.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_del_remark, "field 'tvDelRemark' and method 'onViewClicked'");
    target.tvDelRemark = Utils.castView(view, R.id.tv_del_remark, "field 'tvDelRemark'", TextView.class);
    viewTvDelRemark = view;
    view.setOnClickListener(new OrderRemarkDelRemarkListener(target));
    view = Utils.findRequiredView(source, R.id.tv_save_to_common, "field 'tvSaveToCommon' and method 'onViewClicked'");
    target.tvSaveToCommon = Utils.castView(view, R.id.tv_save_to_common, "field 'tvSaveToCommon'", TextView.class);
    viewTvSaveToCommon = view;
    view.setOnClickListener(new OrderRemarkSaveToCommonListener(target));
    target.rvRemark = Utils.castView(Utils.findRequiredView(source, R.id.rv_remark, "field 'rvRemark'"), R.id.rv_remark, "field 'rvRemark'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    OrderRemarkActivity target = this.target;
    // Reading target into a local first lets the field be cleared at once while the fields of the
    // old target are still nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views of a layout that is being
    // torn down.
    target.tvOrderId = null;
    target.tkTvSave = null;
    target.tkTvDel = null;
    target.tkSystemKeyboard = null;
    target.etRemark = null;
    target.tvDelRemark = null;
    target.tvSaveToCommon = null;
    target.rvRemark = null;

    // Each listener holds the activity, so removing the listeners releases it from the views as
    // well.
    viewTkTvSave.setOnClickListener(null);
    viewTkTvSave = null;
    viewTkTvDel.setOnClickListener(null);
    viewTkTvDel = null;
    viewTkSystemKeyboard.setOnClickListener(null);
    viewTkSystemKeyboard = null;
    viewTvDelRemark.setOnClickListener(null);
    viewTvDelRemark = null;
    viewTvSaveToCommon.setOnClickListener(null);
    viewTvSaveToCommon = null;
  }
}
