/*
 * Loads a sale order's detail: code "0" passes the bean to saleDetailLoaded, and any other code
 * shows its message through showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OrderQuerySaleDetailBean;
import com.garsavel.kpos.presenter.OderSaleDetailPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class SaleDetailCallback extends LoadingSubscriber {
   public final OderSaleDetailPresenter presenter;

   public SaleDetailCallback(OderSaleDetailPresenter presenter, Context context) {
      // Shares OderSaleDetailPresenter with CouponPrintCallback and SaleReturnOrderCallback, and
      // all three report through that presenter's view.
      super(context, true);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      OrderQuerySaleDetailBean bean = (OrderQuerySaleDetailBean)o;
      if("0".equals(bean.code)) {
         this.presenter.view.saleDetailLoaded(bean);
      } else {
         this.presenter.view.showErrorTip(bean.message);
      }

   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
