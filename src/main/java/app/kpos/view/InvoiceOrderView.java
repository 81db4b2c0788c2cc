/*
 * Callbacks for invoice orders: list and goods-detail beans, a BaseBean result and an error
 * message string. Two no-argument calls show the empty state or hide the loading indicator.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.InvoiceOrderGoodsDetailBean;
import com.garsavel.kpos.bean.InvoiceOrderListBean;

import app.base.ErrorTipListener;

public interface InvoiceOrderView extends ErrorTipListener {
  void hideInvoiceOrderLoading();

  void showInvoiceOrderEmpty();

  void showInvoiceOrderError(String message);

  void showInvoiceOrderGoods(InvoiceOrderGoodsDetailBean invoiceOrderGoodsDetailBean);

  void showInvoiceOrderList(InvoiceOrderListBean invoiceOrderListBean);

  void showInvoiceOrderResult(BaseBean baseBean);
}
