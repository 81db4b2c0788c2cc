/*
 * Passes the tabs item reply for the main screen straight to showOrderRestoreTabsItem without a
 * code check; base-class errors appear through showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.presenter.MainPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class MainTabsCallback2 extends LoadingSubscriber {
   public final MainPresenter presenter;

   public MainTabsCallback2(MainPresenter presenter, Context context) {
      super(context, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      TabsItemResultBean bean = (TabsItemResultBean)o;
      // Failing codes also reach this call.
      this.presenter.view.showOrderRestoreTabsItem(bean);
   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
