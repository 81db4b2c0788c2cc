package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.presenter.VipOpenPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

/**
 * Hands the membership opening payment result to the view unchanged; any response code is judged
 * by payBeanResult.
 */
public final class VipOpenPayCallback extends LoadingSubscriber {
   public final VipOpenPresenter presenter;

   public VipOpenPayCallback(VipOpenPresenter presenter, Context context) {
      super(context, true);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      // Any other result type fails this cast.
      PayBean bean = (PayBean)o;
      this.presenter.view.payBeanResult(bean);
   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
