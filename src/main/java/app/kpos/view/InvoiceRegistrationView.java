/*
 * Single callback that receives an invoice registration confirmation bean, with error tips
 * inherited.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.InvoiceRegistrationConfirmBean;

import app.base.ErrorTipListener;

public interface InvoiceRegistrationView extends ErrorTipListener {
  void showInvoiceRegistrationConfirm(InvoiceRegistrationConfirmBean invoiceRegistrationConfirmBean);
}
