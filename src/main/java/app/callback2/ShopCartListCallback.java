/*
 * Updates the shopping cart list: code "0" passes the ShopCartBean to shopCartUpdated, and
 * otherwise its message is shown; base errors also go to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartListCallback extends LoadingSubscriber {
   public final ShopCartPresenter presenter;

   public ShopCartListCallback(ShopCartPresenter presenter, Context context) {
      super(context, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      ShopCartBean bean = (ShopCartBean)o;
      // Only an exact "0" passes; a null or any other code shows the message.
      if("0".equals(bean.getCode())) {
         this.presenter.view.shopCartUpdated(bean);
      } else {
         this.presenter.view.showErrorTip(bean.getMessage());
      }

   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
