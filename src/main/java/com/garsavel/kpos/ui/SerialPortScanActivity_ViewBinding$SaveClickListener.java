package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes save clicks to onClick, which branches on the view id.
 */
public final class SerialPortScanActivity_ViewBinding$SaveClickListener extends DebouncingOnClickListener {
  public final SerialPortScanActivity target;

  public SerialPortScanActivity_ViewBinding$SaveClickListener(SerialPortScanActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.onClick(view);
  }
}
