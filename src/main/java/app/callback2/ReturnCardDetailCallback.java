/*
 * Loads a returned card's detail for its order screen: code "0" hands the bean to
 * returnCardDetailLoaded, while failing codes and base errors both go to returnCardError rather
 * than showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OrderQueryReturnCardDetailBean;
import com.garsavel.kpos.presenter.OrderReturnCardDetailPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ReturnCardDetailCallback extends LoadingSubscriber {
   public final OrderReturnCardDetailPresenter presenter;

   public ReturnCardDetailCallback(OrderReturnCardDetailPresenter presenter, Context context) {
      super(context, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      OrderQueryReturnCardDetailBean bean = (OrderQueryReturnCardDetailBean)o;
      if("0".equals(bean.code)) {
         this.presenter.view.returnCardDetailLoaded(bean);
      } else {
         // Service failures and base-class errors both land in returnCardError, so changing one
         // path means checking the other.
         this.presenter.view.returnCardError(bean.message);
      }

   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.returnCardError(msg);
   }
}
