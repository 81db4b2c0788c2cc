/*
 * Connects WifiDeviceFragment's views and click handlers and undoes the wiring on unbind. The
 * constructor assigns each bound field from the source view. For the IP keyboard icon, the port
 * keyboard icon, the save view and the test print view, it keeps the view and attaches a listener
 * that forwards to target.onClick. unbind clears the fields and detaches those four listeners, so
 * the views no longer reference the fragment.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import butterknife.internal.Utils;

public class WifiDeviceFragment_ViewBinding implements Unbinder {
  public WifiDeviceFragment target;

  public View ivIpKeyboardView;
  public View ivPortKeyboardView;
  public View tvSaveView;
  public View tvTestPrintView;

  public WifiDeviceFragment_ViewBinding(final WifiDeviceFragment target, View source) {
    this.target = target;

    target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.etIp = Utils.castView(Utils.findRequiredView(source, R.id.et_ip, "field 'etIp'"), R.id.et_ip, "field 'etIp'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both, so a
    // missing id reports which member needed it.
    view = Utils.findRequiredView(source, R.id.iv_ip_keyboard, "field 'ivIpKeyboard' and method 'onClick'");
    target.ivIpKeyboard = Utils.castView(view, R.id.iv_ip_keyboard, "field 'ivIpKeyboard'", ImageView.class);
    ivIpKeyboardView = view;
    view.setOnClickListener(new IpKeyboardClickListener(target));
    target.etPort = Utils.castView(Utils.findRequiredView(source, R.id.et_port, "field 'etPort'"), R.id.et_port, "field 'etPort'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_port_keyboard, "field 'ivPortKeyboard' and method 'onClick'");
    target.ivPortKeyboard = Utils.castView(view, R.id.iv_port_keyboard, "field 'ivPortKeyboard'", ImageView.class);
    ivPortKeyboardView = view;
    view.setOnClickListener(new PortKeyboardClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new WifiDeviceFragment_ViewBinding$SaveClickListener(target));
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    // The test print view has no field on the fragment; only this binding keeps it, so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_test_print, "method 'onClick'");
    tvTestPrintView = view;
    view.setOnClickListener(new WifiDeviceFragment_ViewBinding$TestPrintClickListener(target));
  }

  @Override
  public final void unbind() {
    WifiDeviceFragment target = this.target;
    // Unbind may run only once: target is nulled first, and a second call throws. The click views
    // are held in this binding's fields because unbind still needs them after the fragment's
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.etIp = null;
    target.ivIpKeyboard = null;
    target.etPort = null;
    target.ivPortKeyboard = null;
    target.tvSave = null;
    target.hkvKeyboard = null;

    ivIpKeyboardView.setOnClickListener(null);
    ivIpKeyboardView = null;
    ivPortKeyboardView.setOnClickListener(null);
    ivPortKeyboardView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvTestPrintView.setOnClickListener(null);
    tvTestPrintView = null;
  }
}
