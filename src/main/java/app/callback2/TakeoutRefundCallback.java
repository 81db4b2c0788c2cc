package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.TakeoutRefundPartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

/**
 * Reports a partial takeout refund as done when the service answers code "0"; any other code
 * shows the service's message.
 */
public final class TakeoutRefundCallback extends LoadingSubscriber {
   public final TakeoutRefundPartPresenter presenter;

   public TakeoutRefundCallback(TakeoutRefundPartPresenter presenter, Context context) {
      super(context, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      BaseBean bean = (BaseBean)o;
      if ("0".equals(bean.getCode())) {
         this.presenter.view.showRefundEmpty();
      } else {
         this.presenter.view.showErrorTip(bean.getMessage());
      }
   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
