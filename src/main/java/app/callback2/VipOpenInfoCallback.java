/*
 * Forwards the PayInfo reply for the VipOpenPresenter to payInfoChosen without checking it;
 * base-class errors show as a tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.presenter.VipOpenPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipOpenInfoCallback extends LoadingSubscriber {
   public final VipOpenPresenter presenter;

   public VipOpenInfoCallback(VipOpenPresenter presenter, Context context) {
      super(context, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      PayInfo info = (PayInfo)o;
      // The reply is cast to PayInfo, not to PayBean as in VipOpenPayCallback, which shares this
      // presenter.
      this.presenter.view.payInfoChosen(info);
   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
