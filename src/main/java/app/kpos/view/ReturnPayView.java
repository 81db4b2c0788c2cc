/*
 * Callbacks for return payments: a ReturnPayBean passed with its RefundPayReqBean request, and a
 * prepay response bean.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.RefundPayReqBean;
import com.garsavel.kpos.bean.RespReturnPrepayBean;
import com.garsavel.kpos.bean.ReturnPayBean;

import app.base.ErrorTipListener;

public interface ReturnPayView extends ErrorTipListener {
  void showReturnPay(ReturnPayBean returnPayBean, RefundPayReqBean refundPayReqBean);

  void showReturnPrepay(RespReturnPrepayBean respReturnPrepayBean);
}
