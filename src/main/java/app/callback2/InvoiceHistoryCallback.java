/*
 * Checks a BaseBean reply for invoice history: code "0" calls showInvoiceHistoryEmpty with no
 * data, and other codes show the message as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.InvoiceHistoryPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InvoiceHistoryCallback extends LoadingSubscriber {
   public final InvoiceHistoryPresenter presenter;

   public InvoiceHistoryCallback(InvoiceHistoryPresenter presenter, Context context) {
      super(context, true);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      BaseBean bean = (BaseBean)o;
      // The bean holds no list to pass on, so only the code decides which view call runs.
      if("0".equals(bean.getCode())) {
         this.presenter.view.showInvoiceHistoryEmpty();
      } else {
         this.presenter.view.showErrorTip(bean.getMessage());
      }

   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
