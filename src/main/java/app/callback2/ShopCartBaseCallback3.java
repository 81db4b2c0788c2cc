/*
 * Refreshes the shopping cart UI after a request: any reply calls uiRefreshed without reading the
 * bean, and base errors show as a tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartBaseCallback3 extends LoadingSubscriber {
   public final ShopCartPresenter presenter;

   public ShopCartBaseCallback3(Context context, ShopCartPresenter presenter, String tip) {
      // Unlike its siblings, it takes a tip string and passes it with two flags to a four-argument
      // base constructor.
      super(context, tip, true, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      // The cast still throws if the reply is not a BaseBean, though the bean is then unused.
      BaseBean bean = (BaseBean)o;
      this.presenter.view.uiRefreshed();
   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
