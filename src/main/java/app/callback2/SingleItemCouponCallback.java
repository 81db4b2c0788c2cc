/*
 * Forwards the single item coupon reply to singleCouponResult without checking its code, so the
 * view sees failing replies too; base errors show as a tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.SingleItemCouponResponseBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class SingleItemCouponCallback extends LoadingSubscriber {
   public final ShopCartPresenter presenter;

   public SingleItemCouponCallback(ShopCartPresenter presenter, Context context) {
      // Passes true to the base constructor, unlike ShopCartListCallback and ShopCartCallback3,
      // which pass false.
      super(context, true);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      SingleItemCouponResponseBean bean = (SingleItemCouponResponseBean)o;
      this.presenter.view.singleCouponResult(bean);
   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
