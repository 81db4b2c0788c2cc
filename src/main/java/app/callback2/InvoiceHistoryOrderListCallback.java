/*
 * Loads the invoice history order list and sends the bean to the view on both paths:
 * showInvoiceHistoryList for code "0", showInvoiceHistoryResult for any other code.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.InvoiceHistoryOrderListBean;
import com.garsavel.kpos.presenter.InvoiceHistoryPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InvoiceHistoryOrderListCallback extends LoadingSubscriber {
   public final InvoiceHistoryPresenter presenter;

   public InvoiceHistoryOrderListCallback(InvoiceHistoryPresenter presenter, Context context) {
      super(context, true);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      InvoiceHistoryOrderListBean bean = (InvoiceHistoryOrderListBean)o;
      if("0".equals(bean.getCode())) {
         this.presenter.view.showInvoiceHistoryList(bean);
      } else {
         // Unlike the sibling callbacks, a failing code is not turned into a tip here; the whole
         // bean goes on so the view can read its fields.
         this.presenter.view.showInvoiceHistoryResult(bean);
      }

   }

   /**
    * Only base-class errors use showErrorTip in this callback.
    */
   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
