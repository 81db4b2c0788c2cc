/*
 * Handles the payment reply on the recharge order detail screen: code "0" passes the PayBean to
 * payResult, and any other code shows its message.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.presenter.OrderRechargeDetailPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class RechargeDetailCallback extends LoadingSubscriber {
   public final OrderRechargeDetailPresenter presenter;

   public RechargeDetailCallback(OrderRechargeDetailPresenter presenter, Context context) {
      super(context, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      PayBean bean = (PayBean)o;
      // A null code takes the error branch, because the literal-first equals never throws here.
      if("0".equals(bean.code)) {
         this.presenter.view.payResult(bean);
      } else {
         this.presenter.view.showErrorTip(bean.message);
      }

   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
