/*
 * Callbacks for a partial takeout refund bean with a code string, and a no-argument call for the
 * empty state.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.TakeoutRefundPartBean;

import app.base.ErrorTipListener;

public interface TakeoutRefundView extends ErrorTipListener {
  void showRefundEmpty();

  void showTakeoutRefundPart(TakeoutRefundPartBean takeoutRefundPartBean, String code);
}
