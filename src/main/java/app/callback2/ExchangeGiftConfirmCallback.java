/*
 * Confirms a gift exchange for the goods replace flow: code "0" passes the confirmation bean to
 * onExchangeGiftConfirmed, and any other code shows the bean's message as a tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ExchangeGiftConfirmBean;
import com.garsavel.kpos.presenter.GoodsReplacePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ExchangeGiftConfirmCallback extends LoadingSubscriber {
   public final GoodsReplacePresenter presenter;

   public ExchangeGiftConfirmCallback(GoodsReplacePresenter presenter, Context context) {
      super(context, true);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      ExchangeGiftConfirmBean bean = (ExchangeGiftConfirmBean)o;
      // Shares GoodsReplacePresenter with GoodsReplaceCallback2, which reports
      // onExchangeGiftFinished for a different request.
      if("0".equals(bean.code)) {
         this.presenter.view.onExchangeGiftConfirmed(bean);
      } else {
         this.presenter.view.showErrorTip(bean.message);
      }

   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
