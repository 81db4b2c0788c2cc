/*
 * One callback delivering a PrinterSettingBean together with a code string.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.PrinterSettingBean;

import app.base.ErrorTipListener;

public interface PrinterSettingView extends ErrorTipListener {
  void showPrinterSetting(PrinterSettingBean printerSettingBean, String code);
}
