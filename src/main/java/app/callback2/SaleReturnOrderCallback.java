/*
 * Passes the return order reply for the sale detail screen to returnOrderResult without a code
 * check; base-class errors show as a tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.presenter.OderSaleDetailPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class SaleReturnOrderCallback extends LoadingSubscriber {
   public final OderSaleDetailPresenter presenter;

   public SaleReturnOrderCallback(OderSaleDetailPresenter presenter, Context context) {
      super(context, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      ReturnOrderBean bean = (ReturnOrderBean)o;
      // Failing codes reach returnOrderResult too; the bean's code is left for that method to
      // judge.
      this.presenter.view.returnOrderResult(bean);
   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
