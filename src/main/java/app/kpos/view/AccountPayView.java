/*
 * Declares the callbacks a screen implements to receive account-payment data as beans, on top of
 * the error-tip callbacks inherited from ErrorTipListener.
 */
package app.kpos.view;

import android.view.ViewGroup;

import com.garsavel.kpos.bean.AccountPayInfoBean;
import com.garsavel.kpos.bean.AccountPayInfoConfirmBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.PrintBean;

import app.base.ErrorTipListener;

public interface AccountPayView extends ErrorTipListener {
  void clearAccountPay();

  /**
   * The base result and the pay info also come with a ViewGroup, so the implementer gets a
   * container along with the bean.
   */
  void showAccountBaseResult(BaseBean baseBean, ViewGroup viewGroup);

  void showAccountError(BaseBean baseBean);

  void showAccountPayConfirm(AccountPayInfoConfirmBean accountPayInfoConfirmBean);

  void showAccountPayInfo(AccountPayInfoBean accountPayInfoBean, ViewGroup viewGroup);

  void showAccountPayInfoDetail(AccountPayInfoBean accountPayInfoBean);

  void showAccountPrint(PrintBean printBean);
}
