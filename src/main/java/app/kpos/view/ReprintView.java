/*
 * Callbacks for reprinting: a ReprintBean alone, or together with a result string.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.ReprintBean;

import app.base.ErrorTipListener;

public interface ReprintView extends ErrorTipListener {
  void showReprint(ReprintBean reprintBean);

  void showReprintResult(ReprintBean reprintBean, String result);
}
