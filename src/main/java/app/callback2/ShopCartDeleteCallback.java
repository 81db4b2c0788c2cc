package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

/**
 * Passes the cart delete result to the view unchanged; the response code is left for
 * baseResult to check.
 */
public final class ShopCartDeleteCallback extends LoadingSubscriber {
   public final ShopCartPresenter presenter;

   public ShopCartDeleteCallback(ShopCartPresenter presenter, Context context) {
      super(context, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      // Any other result type fails this cast.
      BaseBean bean = (BaseBean)o;
      this.presenter.view.baseResult(bean);
   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
