/*
 * Handles the coupon print reply for the sale detail screen, passing the bean to couponPrinted on
 * code "0" and its message to showErrorTip otherwise.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.CouponPrintBean;
import com.garsavel.kpos.presenter.OderSaleDetailPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class CouponPrintCallback extends LoadingSubscriber {
   public final OderSaleDetailPresenter presenter;

   public CouponPrintCallback(OderSaleDetailPresenter presenter, Context context) {
      super(context, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      CouponPrintBean bean = (CouponPrintBean)o;
      // Reads the public code field directly; a null code counts as a failure.
      if("0".equals(bean.code)) {
         this.presenter.view.couponPrinted(bean);
      } else {
         this.presenter.view.showErrorTip(bean.message);
      }

   }

   /**
    * Base-class errors reach the same tip, so the view has one error path for both cases.
    */
   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
