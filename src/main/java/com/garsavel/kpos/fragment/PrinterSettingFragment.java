/*
 * Loads the printer settings through the presenter, shows them on two switches, and saves them
 * back as JSON. Query type "100" fetches and "200" saves, and showPrinterSetting handles each
 * reply by that type. The fetched JSON is kept as originalData. isReady compares it with a fresh
 * serialization of the switch states, so the parent tab strip can warn about unsaved changes
 * before leaving.
 */
package com.garsavel.kpos.fragment;

import app.kpos.view.PrinterSettingView;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import app.ui.popup.NotifyTipPopup;
import app.callback2.PrinterSettingSubscriber;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PrinterSettingBean;
import com.garsavel.kpos.bean.PrinterSettingInfoBean;
import com.garsavel.kpos.model.PrinterSettingModel;
import com.garsavel.kpos.presenter.PrinterSettingPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.StateCallback;
import com.garsavel.kpos.view.SwitchButton;

import rx.Subscription;

public class PrinterSettingFragment
    extends BaseFragment<PrinterSettingPresenter, PrinterSettingModel> implements PrinterSettingView, StateCallback {

  @BindView(R.id.rl_root)
  RelativeLayout rlRoot;
  @BindView(R.id.ll_print_bill_of_lading)
  LinearLayout llPrintBillOfLading;
  @BindView(R.id.sb_print_bill_of_lading)
  SwitchButton sbPrintBillOfLading;
  @BindView(R.id.iv_print_bill_of_lading_tip)
  ImageView ivPrintBillOfLadingTip;
  @BindView(R.id.ll_print_double_height)
  LinearLayout llPrintDoubleHeight;
  @BindView(R.id.sb_print_double_height)
  SwitchButton sbPrintDoubleHeight;
  @BindView(R.id.tv_save)
  TextView tvSave;

  /**
   * JSON snapshot of settingInfo as last loaded or saved; isReady compares against it.
   */
  public String originalData;
  public String currentData;

  public NotifyTipPopup tipPopup;

  /**
   * Null until the first successful "100" reply; the save click and isReady bail out until then.
   */
  public PrinterSettingInfoBean settingInfo;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_printer_setting;
  }

  @Override
  public void initView() {
    PrinterSettingPresenter presenter = this.presenter;
    // Type "100" requests the current settings with an empty body; the subscription joins the
    // presenter's list.
    Subscription subscription = presenter.model.queryPrinterSetting("100", "")
        .subscribe(new PrinterSettingSubscriber(presenter, presenter.context, "100"));
    presenter.subscriptions.add(subscription);
  }

  @OnClick({
      R.id.iv_print_bill_of_lading_tip, R.id.tv_save,
  })
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.iv_print_bill_of_lading_tip) {
      // The tip popup is created on first use and reused; a tap while it is showing is ignored.
      if (null == tipPopup) {
        tipPopup = new NotifyTipPopup(getContext());
      }
      if (!tipPopup.isShowing()) {
        tipPopup.showTip(0, ivPrintBillOfLadingTip, AppUtils.getStringRes(R.string.tip_opening_support_print_product_info_by_department));
      }
    } else if (id == R.id.tv_save) {
      if (settingInfo == null) {
        return;
      }
      // Writes the switch states into settingInfo before it is serialized as the save body.
      collectSettings();
      PrinterSettingPresenter presenter = this.presenter;
      String json = JsonUtils.toJson(settingInfo);
      Subscription subscription = presenter.model.queryPrinterSetting("200", json)
          .subscribe(new PrinterSettingSubscriber(presenter, presenter.context, "200"));
      presenter.subscriptions.add(subscription);
    }
  }

  @Override
  public void initData2() {
    presenter.view = this;
    presenter.model = model;
  }

  @Override
  public void showErrorTip(String msg) {

  }

  // "100" answers the initial query, "200" answers a save
  @Override
  public void showPrinterSetting(PrinterSettingBean entity, String type) {
    // Replies with any code other than "0" are dropped without a message.
    if (TextUtils.equals("0", entity.getCode())) {
      if (TextUtils.equals("100", type)) {
        settingInfo = entity.data;
        originalData = JsonUtils.toJson(settingInfo);

        // The pick order row shows only when the reply carries a value, and collectSettings keeps
        // an empty value empty.
        llPrintBillOfLading.setVisibility(TextUtils.isEmpty(settingInfo.print_pick_order) ? View.GONE : View.VISIBLE);
        sbPrintBillOfLading.setChecked(TextUtils.equals("1", settingInfo.print_pick_order));

        // The double height row's visibility comes from a separate flag than its checked state.
        llPrintDoubleHeight.setVisibility(TextUtils.equals("1", settingInfo.is_show_print_detail_big_font) ? View.VISIBLE : View.GONE);
        sbPrintDoubleHeight.setChecked(TextUtils.equals("1", settingInfo.is_print_detail_big_font));
      } else if (TextUtils.equals("200", type)) {
        // After a save the current state becomes the new baseline, so isReady turns false until
        // the next change.
        originalData = JsonUtils.toJson(settingInfo);
        showTipPopup(1, AppUtils.getStringRes(R.string.tip_save_suc));
      }
    }
  }

  @Override
  public boolean isReady() {
    if (settingInfo == null) {
      return false;
    }
    collectSettings();
    currentData = JsonUtils.toJson(settingInfo);
    // Example: loaded with is_print_detail_big_font "0", turning the switch on makes currentData
    // differ, so isReady returns true and the change is logged.
    if (!TextUtils.equals(originalData, currentData)) {
      LogUtils2.logWithTag(getClass().getSimpleName() + "保存提醒", "originalData:" + originalData + " exitData:" + currentData);
    }
    return !TextUtils.equals(originalData, currentData);
  }

  @Override
  public void reset() {
    //NON-SUPPORT
  }

  @Override
  public void release() {
    // Discards local edits by querying the settings again; the "100" reply overwrites settingInfo
    // and the baseline.
    initView();
  }

  /**
   * Requires settingInfo to be non-null; callers check that first.
   */
  public void collectSettings() {
    if (!TextUtils.isEmpty(settingInfo.print_pick_order)) {
      settingInfo.print_pick_order = sbPrintBillOfLading.isChecked() ? "1" : "0";
    }

    settingInfo.is_print_detail_big_font = sbPrintDoubleHeight.isChecked() ? "1" : "0";
  }
}
