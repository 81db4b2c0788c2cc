/*
 * Turns the credit query reply into view calls: code "0" hands the whole list bean to
 * creditListLoaded, and any other code shows the bean's message.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.CreditQueryListBean;
import com.garsavel.kpos.presenter.CreditQueryPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class CreditQueryCallback extends LoadingSubscriber {
   public final CreditQueryPresenter presenter;

   public CreditQueryCallback(CreditQueryPresenter presenter, Context context) {
      super(context, true);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      CreditQueryListBean bean = (CreditQueryListBean)o;
      // Putting the literal first keeps a null code from raising a NullPointerException; such a
      // reply simply shows its message.
      if("0".equals(bean.code)) {
         this.presenter.view.creditListLoaded(bean);
      } else {
         this.presenter.view.showErrorTip(bean.message);
      }

   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
