/*
 * Checks a BaseBean reply for the shopping cart: code "0" calls stateReset with no data, and any
 * other code shows the bean's message.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartCallback3 extends LoadingSubscriber {
   public final ShopCartPresenter presenter;

   public ShopCartCallback3(ShopCartPresenter presenter, Context context) {
      super(context, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      BaseBean bean = (BaseBean)o;
      // Null codes count as failures here because the equals call is made on the literal.
      if("0".equals(bean.getCode())) {
         this.presenter.view.stateReset();
      } else {
         this.presenter.view.showErrorTip(bean.getMessage());
      }

   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
