/*
 * Wires the device settings screen to its fragment. The constructor finds each required view in
 * the inflated layout, casts it to its declared type and stores it on the fragment, then attaches
 * a click forwarder to five of the views. Those five views are also kept here so that unbind can
 * detach their listeners later. unbind is meant to follow construction once: it nulls the
 * fragment's references, then removes the listeners, and a second call throws.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.DropDownSelectView;

import butterknife.internal.Utils;

public class OtherDeviceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it as the already-cleared
   * flag.
   */
  public OtherDeviceFragment target;

  /**
   * Kept only so unbind can remove this listener; the fragment's own ImageView field is nulled
   * separately.
   */
  public View ivIpKeyboardView;

  public View tvSaveView;

  public View ivPrefixKeyboardView;

  public View ivSuffixKeyboardView;

  public View tvSerialPortScanView;

  /**
   * Every id must exist in source and match its cast type, or the ButterKnife helpers throw with
   * the quoted field text, so a layout edit that drops or retypes a view fails here at bind time
   * rather than later.
   */
  public OtherDeviceFragment_ViewBinding(OtherDeviceFragment target, View source) {
    this.target = target;

    // Reused for each view that has both a field and a click handler.
    View view;
    target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ddsView = Utils.castView(Utils.findRequiredView(source, R.id.dds_view, "field 'ddsView'"), R.id.dds_view, "field 'ddsView'", DropDownSelectView.class);
    target.llIp = Utils.castView(Utils.findRequiredView(source, R.id.ll_ip, "field 'llIp'"), R.id.ll_ip, "field 'llIp'", LinearLayout.class);
    target.etIp = Utils.castView(Utils.findRequiredView(source, R.id.et_ip, "field 'etIp'"), R.id.et_ip, "field 'etIp'", EditText.class);
    // Clickable views are looked up once into view so the same instance is cast onto the fragment,
    // remembered for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.iv_ip_keyboard, "field 'ivIpKeyboard' and method 'onViewClicked'");
    target.ivIpKeyboard = Utils.castView(view, R.id.iv_ip_keyboard, "field 'ivIpKeyboard'", ImageView.class);
    ivIpKeyboardView = view;
    // Each clickable view gets its own listener instance, but all five call the same
    // onViewClicked, which receives the view to tell them apart.
    view.setOnClickListener(new OtherDeviceFragment_ViewBinding$a(target));
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new OtherDeviceFragment_ViewBinding$b(target));
    target.ddsViewCardReader = Utils.castView(Utils.findRequiredView(source, R.id.dds_view_card_reader, "field 'ddsViewCardReader'"), R.id.dds_view_card_reader, "field 'ddsViewCardReader'", DropDownSelectView.class);
    target.ddsViewCardReaderArea = Utils.castView(Utils.findRequiredView(source, R.id.dds_view_card_reader_area, "field 'ddsViewCardReaderArea'"), R.id.dds_view_card_reader_area, "field 'ddsViewCardReaderArea'", DropDownSelectView.class);
    view = Utils.findRequiredView(source, R.id.iv_prefix_keyboard, "field 'ivPrefixKeyboard' and method 'onViewClicked'");
    target.ivPrefixKeyboard = Utils.castView(view, R.id.iv_prefix_keyboard, "field 'ivPrefixKeyboard'", ImageView.class);
    ivPrefixKeyboardView = view;
    view.setOnClickListener(new OtherDeviceFragment_ViewBinding$c(target));
    view = Utils.findRequiredView(source, R.id.iv_suffix_keyboard, "field 'ivSuffixKeyboard' and method 'onViewClicked'");
    target.ivSuffixKeyboard = Utils.castView(view, R.id.iv_suffix_keyboard, "field 'ivSuffixKeyboard'", ImageView.class);
    ivSuffixKeyboardView = view;
    view.setOnClickListener(new OtherDeviceFragment_ViewBinding$d(target));
    target.etPrefix = Utils.castView(Utils.findRequiredView(source, R.id.et_prefix, "field 'etPrefix'"), R.id.et_prefix, "field 'etPrefix'", EditText.class);
    target.etSuffix = Utils.castView(Utils.findRequiredView(source, R.id.et_suffix, "field 'etSuffix'"), R.id.et_suffix, "field 'etSuffix'", EditText.class);
    // Cast only to ViewGroup, so the layout may use any container type for this row without
    // breaking binding.
    target.llCardReader = Utils.castView(Utils.findRequiredView(source, R.id.ll_card_reader, "field 'llCardReader'"), R.id.ll_card_reader, "field 'llCardReader'", ViewGroup.class);
    target.ddsViewInterceptionMode = Utils.castView(Utils.findRequiredView(source, R.id.dds_view_interception_mode, "field 'ddsViewInterceptionMode'"), R.id.dds_view_interception_mode, "field 'ddsViewInterceptionMode'", DropDownSelectView.class);
    target.ddsViewCardReaderKind = Utils.castView(Utils.findRequiredView(source, R.id.dds_view_card_reader_kind, "field 'ddsViewCardReaderKind'"), R.id.dds_view_card_reader_kind, "field 'ddsViewCardReaderKind'", DropDownSelectView.class);
    target.llReaderType = Utils.castView(Utils.findRequiredView(source, R.id.ll_reader_type, "field 'llReaderType'"), R.id.ll_reader_type, "field 'llReaderType'", ViewGroup.class);
    target.llReaderArea = Utils.castView(Utils.findRequiredView(source, R.id.ll_reader_area, "field 'llReaderArea'"), R.id.ll_reader_area, "field 'llReaderArea'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_serial_port_scan, "field 'tvSerialPortScan' and method 'onViewClicked'");
    target.tvSerialPortScan = Utils.castView(view, R.id.tv_serial_port_scan, "field 'tvSerialPortScan'", TextView.class);
    tvSerialPortScanView = view;
    view.setOnClickListener(new OtherDeviceFragment_ViewBinding$e(target));
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llCameraToPay = Utils.castView(Utils.findRequiredView(source, R.id.ll_camera_to_pay, "field 'llCameraToPay'"), R.id.ll_camera_to_pay, "field 'llCameraToPay'", ViewGroup.class);
    // The switch views are bound here but get no listener from this class.
    target.sbCameraToPay = Utils.castView(Utils.findRequiredView(source, R.id.sb_camera_to_pay, "field 'sbCameraToPay'"), R.id.sb_camera_to_pay, "field 'sbCameraToPay'", V2SwitchButton.class);
    target.sbAlipayTouch = Utils.castView(Utils.findRequiredView(source, R.id.sb_alipay_touch, "field 'sbAlipayTouch'"), R.id.sb_alipay_touch, "field 'sbAlipayTouch'", V2SwitchButton.class);
  }

  @Override
  public void unbind() {
    OtherDeviceFragment target = this.target;
    // A null target means unbind already ran; throwing here keeps a double unbind from going
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the old view hierarchy be released while the fragment
    // itself lives on.
    target.rlRoot = null;
    target.ddsView = null;
    target.llIp = null;
    target.etIp = null;
    target.ivIpKeyboard = null;
    target.tvSave = null;
    target.ddsViewCardReader = null;
    target.ddsViewCardReaderArea = null;
    target.ivPrefixKeyboard = null;
    target.ivSuffixKeyboard = null;
    target.etPrefix = null;
    target.etSuffix = null;
    target.llCardReader = null;
    target.ddsViewInterceptionMode = null;
    target.ddsViewCardReaderKind = null;
    target.llReaderType = null;
    target.llReaderArea = null;
    target.tvSerialPortScan = null;
    target.hkvKeyboard = null;
    target.llCameraToPay = null;
    target.sbCameraToPay = null;
    target.sbAlipayTouch = null;

    // Each listener holds the fragment, so it is detached before the view reference is dropped;
    // otherwise the view would keep the fragment reachable.
    ivIpKeyboardView.setOnClickListener(null);
    ivIpKeyboardView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivPrefixKeyboardView.setOnClickListener(null);
    ivPrefixKeyboardView = null;
    ivSuffixKeyboardView.setOnClickListener(null);
    ivSuffixKeyboardView = null;
    tvSerialPortScanView.setOnClickListener(null);
    tvSerialPortScanView = null;
  }
}
