/*
 * Receives the gift info reply for a coupon payment and routes it to the presenter's view: code
 * "0" delivers the bean to giftInfoLoaded, and any other code shows the bean's message.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.presenter.CouponPayPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class CouponPayCallback extends LoadingSubscriber {
   public final CouponPayPresenter presenter;

   public CouponPayCallback(CouponPayPresenter presenter, Context context) {
      super(context, true);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      GiftInfoBean bean = (GiftInfoBean)o;
      // Comparing from the literal side means a null code takes the error branch instead of
      // throwing.
      if("0".equals(bean.getCode())) {
         this.presenter.view.giftInfoLoaded(bean);
      } else {
         this.presenter.view.showErrorTip(bean.getMessage());
      }

   }

   /**
    * Errors reported by the LoadingSubscriber base arrive here as a message and use the same tip
    * as service errors.
    */
   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
