/*
 * Binds the whole-scale fragment's root layout and its machine model, port and baud rate rows and
 * drop-downs to the fragment's fields, and clears them again. The constructor looks up each view
 * by id in the source view and casts it to the field's type. findRequiredView throws an exception
 * naming the field when an id is missing, and castView throws on a wrong type.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DropDownSelectView;
import butterknife.internal.Utils;

public class WholeScaleFragment_ViewBinding implements Unbinder {
  public WholeScaleFragment target;

  public WholeScaleFragment_ViewBinding(WholeScaleFragment target, View source) {
    this.target = target;

    target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llMachineModel = Utils.castView(Utils.findRequiredView(source, R.id.ll_machine_model, "field 'llMachineModel'"), R.id.ll_machine_model, "field 'llMachineModel'", LinearLayout.class);
    target.ddsvMachineModel = Utils.castView(Utils.findRequiredView(source, R.id.ddsv_machine_model, "field 'ddsvMachineModel'"), R.id.ddsv_machine_model, "field 'ddsvMachineModel'", DropDownSelectView.class);
    target.llPort = Utils.castView(Utils.findRequiredView(source, R.id.ll_port, "field 'llPort'"), R.id.ll_port, "field 'llPort'", LinearLayout.class);
    target.ddsvPort = Utils.castView(Utils.findRequiredView(source, R.id.ddsv_port, "field 'ddsvPort'"), R.id.ddsv_port, "field 'ddsvPort'", DropDownSelectView.class);
    target.llBaudRate = Utils.castView(Utils.findRequiredView(source, R.id.ll_baud_rate, "field 'llBaudRate'"), R.id.ll_baud_rate, "field 'llBaudRate'", LinearLayout.class);
    target.ddsvBaudRate = Utils.castView(Utils.findRequiredView(source, R.id.ddsv_baud_rate, "field 'ddsvBaudRate'"), R.id.ddsv_baud_rate, "field 'ddsvBaudRate'", DropDownSelectView.class);
  }

  @Override
  public final void unbind() {
    WholeScaleFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once; this.target is nulled before the fields are cleared, which marks the binding
    // as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.llMachineModel = null;
    target.ddsvMachineModel = null;
    target.llPort = null;
    target.ddsvPort = null;
    target.llBaudRate = null;
    target.ddsvBaudRate = null;
  }
}
