/*
 * Handles the recharge print reply: on code "0" the bean goes to rechargePrinted, and otherwise
 * the bean's message is shown as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.RechargePrintBean;
import com.garsavel.kpos.presenter.OrderRechargePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class RechargePrintCallback extends LoadingSubscriber {
   public final OrderRechargePresenter presenter;

   public RechargePrintCallback(OrderRechargePresenter presenter, Context context) {
      super(context, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      RechargePrintBean bean = (RechargePrintBean)o;
      // Only the exact string "0" counts as success; "00" or " 0" would show the message instead.
      if("0".equals(bean.code)) {
         this.presenter.view.rechargePrinted(bean);
      } else {
         this.presenter.view.showErrorTip(bean.message);
      }

   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
