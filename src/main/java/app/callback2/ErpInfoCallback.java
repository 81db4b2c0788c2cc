/*
 * Delivers the ErpInfoBean reply to the middle presenter's view through erpInfoLoaded without
 * inspecting its code; failures reported by the base class go to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ErpInfoBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ErpInfoCallback extends LoadingSubscriber {
   public final MiddlePresenter presenter;

   public ErpInfoCallback(MiddlePresenter presenter, Context context) {
      super(context, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      // Any response code, including a failing one, reaches erpInfoLoaded.
      ErpInfoBean bean = (ErpInfoBean)o;
      this.presenter.view.erpInfoLoaded(bean);
   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
