/*
 * Applies a theme color change: code "0" calls confirmAction with no data, and any other code
 * shows the bean's message through showErrorTip.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.ThemeBean;
import com.garsavel.kpos.presenter.ThemeColorPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ThemeColorCallback extends LoadingSubscriber {
   public final ThemeColorPresenter presenter;

   public ThemeColorCallback(ThemeColorPresenter presenter, Context context) {
      super(context, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      ThemeBean bean = (ThemeBean)o;
      // TextUtils.equals treats a null code as not equal to "0", so a null code shows the message.
      if(TextUtils.equals("0", bean.code)) {
         this.presenter.view.confirmAction();
      } else {
         this.presenter.view.showErrorTip(bean.message);
      }

   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
