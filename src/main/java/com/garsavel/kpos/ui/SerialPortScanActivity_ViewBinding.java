/*
 * Connects the serial scanner settings screen to its layout: it casts the port and baud dropdowns
 * into their fields and attaches a click listener to the save button. unbind clears both fields
 * and detaches that listener, and a second call throws because target is already null.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DropDownSelectView;

public class SerialPortScanActivity_ViewBinding implements Unbinder {
  public SerialPortScanActivity target;

  public View saveView;

  public SerialPortScanActivity_ViewBinding(SerialPortScanActivity target, View source) {
    this.target = target;

    target.ddsvPort = Utils.castView(Utils.findRequiredView(source, R.id.ddsv_port, "field 'ddsvPort'"), R.id.ddsv_port, "field 'ddsvPort'", DropDownSelectView.class);
    target.ddsvBaudRate = Utils.castView(Utils.findRequiredView(source, R.id.ddsv_baud_rate, "field 'ddsvBaudRate'"), R.id.ddsv_baud_rate, "field 'ddsvBaudRate'", DropDownSelectView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save_bt, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new SerialPortScanActivity_ViewBinding$SaveClickListener(target));
  }

  @Override
  public final void unbind() {
    SerialPortScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ddsvPort = null;
    target.ddsvBaudRate = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
