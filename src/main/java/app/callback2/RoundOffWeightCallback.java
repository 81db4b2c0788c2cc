/*
 * Forwards the ItemPluBean reply of the round-off weight presenter to showItemPlu unchecked;
 * base-class errors show as a tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ItemPluBean;
import com.garsavel.kpos.presenter.RoundOffWeightPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class RoundOffWeightCallback extends LoadingSubscriber {
   public final RoundOffWeightPresenter presenter;

   public RoundOffWeightCallback(RoundOffWeightPresenter presenter, Context context) {
      super(context, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      ItemPluBean bean = (ItemPluBean)o;
      // Any response code reaches showItemPlu, since no code test is made first.
      this.presenter.view.showItemPlu(bean);
   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
