/*
 * Builds the printer tab strip after layout, creates one child page per tab, and swaps pages in
 * fl_container through a FragmentSwitcher. A tap goes to onTagSelected: if the page on screen
 * reports isReady, a save reminder is shown and the switch is handed to PrinterSelectTask;
 * otherwise the tab is selected silently and its page shown. setupTags must run before the
 * StateCallback methods, since they read navigator.
 */
package com.garsavel.kpos.fragment;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import app.ui.FragmentSwitcher;

import butterknife.BindView;

import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.StateCallback;
import com.garsavel.kpos.view.SingleSelectView;

import app.base.BaseFragment;
import app.ui.DividerItemDecoration;
import auth.StrongNotifyHelper;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Shows a tab strip of printer categories above a child page. StateCallback calls are passed on to
 * the fragment held in navigator.currentFragment.
 */
public class PrinterFragment extends BaseFragment implements StateCallback {

  @BindView(R.id.singleSelectView_top)
  SingleSelectView singleSelectView_top;

  /*构建实例*/
  public UsbFragment               usbFragment;
  /**
   * Child pages are created once in setupTags and reused on later calls, so each tab keeps mapping
   * to the same instance.
   */
  public BlueToothFragment         blueToothFragment;
  public WifiDeviceFragment        wifiDeviceFragment;
  public SerialPortPrinterFragment serialPortPrinterFragment;
  public PrinterSettingFragment    printerSettingFragment;

  public TicketFragment ticketFragment;

  /**
   * Null until the posted setupTags runs; isReady, reset and release read its currentFragment.
   */
  public FragmentSwitcher navigator;

  /*标签集合*/
  public final ArrayList<SelectTagBean> tags = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.fragment_printer;
  }

  @Override
  public void initView() {
    // Deferred with post, so the tags and child pages are set up after initView returns rather
    // than during it.
    singleSelectView_top.post(() -> setupTags(this));
  }

  @Override
  public void initData2() {

  }

  /**
   * 构建实例
   */
  public static void setupTags(PrinterFragment fragment) {
    // Clears first, so a repeat call rebuilds the list instead of adding duplicate tabs.
    ArrayList<SelectTagBean> tags = fragment.tags;
    tags.clear();

    // Ids, not positions, identify pages; tag "1" starts selected, matching the ticket page
    // switched to at the end.
    tags.add(new SelectTagBean("1", true, AppUtils.getStringRes(R.string.bt_ticket)));
    tags.add(new SelectTagBean("2", false, AppUtils.getStringRes(R.string.bt_print_usb)));
    tags.add(new SelectTagBean("3", false, AppUtils.getStringRes(R.string.bt_print_bluetooth)));
    tags.add(new SelectTagBean("4", false, AppUtils.getStringRes(R.string.bt_print_wifi)));
    tags.add(new SelectTagBean("5", false, AppUtils.getStringRes(R.string.bt_print_serial_port)));
    // The settings tab appears only when the stored flag equals "1"; without it the list has five
    // entries, positions 0 to 4.
    if (TextUtils.equals("1", SpUtils.getStringValue("sp_show_print_setting"))) {
      tags.add(new SelectTagBean("6", false, AppUtils.getStringRes(R.string.bt_print_setting)));
    }
    fragment.singleSelectView_top.addItemDecoration(new DividerItemDecoration(fragment.getContext(), 0,
            Math.round(fragment.getResources().getDimension(R.dimen.R80)), 0));
    fragment.singleSelectView_top.setData(tags);
    fragment.singleSelectView_top.setClickAndSelect(false);
    fragment.singleSelectView_top.setOperateListener(position -> onTagSelected(fragment, position));

    fragment.navigator = new FragmentSwitcher(fragment.getChildFragmentManager(), R.id.fl_container);
    if (fragment.ticketFragment == null) {
      fragment.ticketFragment = new TicketFragment();
    }
    if (fragment.usbFragment == null) {
      fragment.usbFragment = new UsbFragment();
    }
    if (fragment.blueToothFragment == null) {
      fragment.blueToothFragment = new BlueToothFragment();
    }
    if (fragment.wifiDeviceFragment == null) {
      fragment.wifiDeviceFragment = new WifiDeviceFragment();
    }
    if (fragment.serialPortPrinterFragment == null) {
      fragment.serialPortPrinterFragment = new SerialPortPrinterFragment();
    }
    if (fragment.printerSettingFragment == null) {
      fragment.printerSettingFragment = new PrinterSettingFragment();
    }
    fragment.navigator.switchTo(fragment.ticketFragment, "tag_ticket_fragment");
  }

  /**
   * pos is an index into tags, not a tag id; for example, with the settings tab hidden, pos 4 is
   * tag "5", the serial port page.
   */
  public static void onTagSelected(PrinterFragment fragment, int pos) {
    // The switch is deferred behind a two-button reminder when the visible page reports isReady,
    // which for the settings page means unsaved changes.
    if (fragment.isReady()) {
      //创建实例
      NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
      notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
      notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
      notifyConfigBean.title = AppUtils.getStringRes(R.string.label_save_reminder);
      notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_save_reminder_warning);
      notifyConfigBean.btCount = 2;
      notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_do_not_save);
      notifyConfigBean.bt1KeyStr = "Esc";
      notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_go_save);
      notifyConfigBean.bt2KeyStr = "Enter";
      notifyConfigBean.uuKey = UUID.randomUUID().toString();
      // PrinterSelectTask keeps the fragment and target position for the dialog's answer.
      notifyConfigBean.commonStrongCallBack = new PrinterSelectTask(fragment, pos);
      StrongNotifyHelper.getInstance().showStrongNotify(fragment.getContext(), notifyConfigBean);
      return;
    }
    // Selecting silently and then switching explicitly keeps the strip and the shown page in step.
    fragment.singleSelectView_top.selectItemSilently(pos);
    fragment.showTagFragment(pos);
  }

  public void showTagFragment(int pos) {
    // Switches on the tag id so the optional sixth tab needs no position math; an id not listed
    // leaves the current page shown.
    switch (tags.get(pos).id) {
      case "1":
        navigator.switchTo(ticketFragment, "tag_ticket_fragment");
        break;
      case "2":
        navigator.switchTo(usbFragment, "tag_usb_fragment");
        break;
      case "3":
        navigator.switchTo(blueToothFragment, "tag_bluetooth_fragment");
        break;
      case "4":
        navigator.switchTo(wifiDeviceFragment, "tag_wifi_fragment");
        break;
      case "5":
        navigator.switchTo(serialPortPrinterFragment, "tag_serial_port_fragment");
        break;
      case "6":
        navigator.switchTo(printerSettingFragment, "tag_printer_setting_fragment");
        break;
    }
  }

  @Override
  public boolean isReady() {
    Fragment fragment = navigator.currentFragment;
    if (fragment instanceof StateCallback) {
      return ((StateCallback) fragment).isReady();
    }
    // A page that does not implement StateCallback counts as not ready, so switching away from it
    // never prompts.
    return false;
  }

  @Override
  public void reset() {
    Fragment fragment = navigator.currentFragment;
    if (fragment instanceof StateCallback) {
      ((StateCallback) fragment).reset();
    }
  }

  @Override
  public void release() {
    Fragment fragment = navigator.currentFragment;
    if (fragment instanceof StateCallback) {
      ((StateCallback) fragment).release();
    }
  }
}
