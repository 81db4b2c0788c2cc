/*
 * Returns a print reply for a ticket template together with the template type fixed at
 * construction, so the view receives both in one showPrint call.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PrintBean;
import com.garsavel.kpos.presenter.TicketTemplatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TicketTemplatePrintCallback extends LoadingSubscriber {
   public final TicketTemplatePresenter presenter;
   /**
    * Set once in the constructor and read only to be echoed back in showPrint.
    */
   public final int templateType;

   public TicketTemplatePrintCallback(TicketTemplatePresenter presenter, Context context, int templateType) {
      super(context, false);
      this.presenter = presenter;
      this.templateType = templateType;
   }

   @Override
   public final void onSuccess(Object o) {
      PrintBean bean = (PrintBean)o;
      // No code check happens, so every reply goes to showPrint.
      this.presenter.view.showPrint(bean, this.templateType);
   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
