/*
 * Checks a plain BaseBean reply for the goods replace presenter and, on code "0", signals
 * onExchangeGiftFinished without passing any data; other codes show the message.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.GoodsReplacePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class GoodsReplaceCallback2 extends LoadingSubscriber {
   public final GoodsReplacePresenter presenter;

   public GoodsReplaceCallback2(GoodsReplacePresenter presenter, Context context) {
      super(context, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      BaseBean bean = (BaseBean)o;
      if("0".equals(bean.getCode())) {
         // Only the code matters here; the rest of the bean is dropped on success.
         this.presenter.view.onExchangeGiftFinished();
      } else {
         this.presenter.view.showErrorTip(bean.getMessage());
      }

   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
