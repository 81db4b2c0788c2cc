package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.TakeoutRefundPartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

/**
 * Reports a partial takeout refund as done whenever a result arrives.
 */
public final class TakeoutRefundCallback extends LoadingSubscriber {
   public final TakeoutRefundPartPresenter presenter;

   public TakeoutRefundCallback(TakeoutRefundPartPresenter presenter, Context context) {
      super(context, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      // The cast is the only check on the result: its code and message are not read, so any
      // BaseBean counts as done.
      BaseBean bean = (BaseBean)o;
      this.presenter.view.showRefundEmpty();
   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
