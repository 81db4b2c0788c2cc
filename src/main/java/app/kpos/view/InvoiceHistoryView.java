/*
 * Callbacks for invoice history: list and detail beans, a generic BaseBean result and an error
 * message string. Two no-argument calls show the empty state or clear the screen, and error tips
 * are inherited from ErrorTipListener.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.InvoiceHistoryOrderDetailBean;
import com.garsavel.kpos.bean.InvoiceHistoryOrderListBean;

import app.base.ErrorTipListener;

public interface InvoiceHistoryView extends ErrorTipListener {
  void clearInvoiceHistory();

  void showInvoiceHistoryDetail(InvoiceHistoryOrderDetailBean invoiceHistoryOrderDetailBean);

  void showInvoiceHistoryEmpty();

  void showInvoiceHistoryError(String message);

  void showInvoiceHistoryList(InvoiceHistoryOrderListBean invoiceHistoryOrderListBean);

  void showInvoiceHistoryResult(BaseBean baseBean);
}
