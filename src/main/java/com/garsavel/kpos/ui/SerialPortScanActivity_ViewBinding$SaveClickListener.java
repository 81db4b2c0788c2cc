package com.garsavel.kpos.ui;

import android.view.View;

import bindutil.SingleClickListener;

/**
 * Passes save clicks to onClick, which branches on the view id.
 */
public final class SerialPortScanActivity_ViewBinding$SaveClickListener extends SingleClickListener {
  public final SerialPortScanActivity target;

  public SerialPortScanActivity_ViewBinding$SaveClickListener(SerialPortScanActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.onClick(view);
  }
}
