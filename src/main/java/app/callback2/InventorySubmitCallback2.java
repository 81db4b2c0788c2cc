/*
 * Hands the inventory submit reply to showInventorySubmit unchecked, which leaves any code
 * handling to the view; errors from the base class show as a tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.InventorySubmitBean;
import com.garsavel.kpos.presenter.InventoryOperatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InventorySubmitCallback2 extends LoadingSubscriber {
   public final InventoryOperatePresenter presenter;

   public InventorySubmitCallback2(InventoryOperatePresenter presenter, Context context) {
      super(context, false);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      InventorySubmitBean bean = (InventorySubmitBean)o;
      // Success and failure codes both arrive here, since no code test precedes this call.
      this.presenter.view.showInventorySubmit(bean);
   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
