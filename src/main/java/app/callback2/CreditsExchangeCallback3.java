/*
 * Forwards the credits exchange reply for the shopping cart straight to creditsExchanged, so a
 * failing code reaches creditsExchanged as well.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class CreditsExchangeCallback3 extends LoadingSubscriber {
   public final ShopCartPresenter presenter;

   public CreditsExchangeCallback3(ShopCartPresenter presenter, Context context) {
      super(context, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      // The cast throws ClassCastException if the reply is not a CreditsExchangeBean.
      CreditsExchangeBean bean = (CreditsExchangeBean)o;
      this.presenter.view.creditsExchanged(bean);
   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
