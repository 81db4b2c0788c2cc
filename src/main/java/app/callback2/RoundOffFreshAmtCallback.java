/*
 * Forwards the fresh amount reply of the round-off weight presenter to showFreshAmount with no
 * code check; base errors show as a tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.RespItemFreshAmtBean;
import com.garsavel.kpos.presenter.RoundOffWeightPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class RoundOffFreshAmtCallback extends LoadingSubscriber {
   public final RoundOffWeightPresenter presenter;

   public RoundOffFreshAmtCallback(RoundOffWeightPresenter presenter, Context context) {
      super(context, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      // Shares its presenter with RoundOffWeightCallback, which fills showItemPlu from a different
      // reply.
      RespItemFreshAmtBean bean = (RespItemFreshAmtBean)o;
      this.presenter.view.showFreshAmount(bean);
   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
