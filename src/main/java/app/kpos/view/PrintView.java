/*
 * Callbacks for printing and ticket templates: a print bean with an int mode, a printer name, a
 * reset-ticket bean with a boolean flag, ticket config with a code string, template lists, and a
 * code, message and data string triple. Two no-argument calls clear the templates or reset the
 * view.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.PrintBean;
import com.garsavel.kpos.bean.PrintNameBean;
import com.garsavel.kpos.bean.ResetTicketBean;
import com.garsavel.kpos.bean.TicketConfigBean;
import com.garsavel.kpos.bean.TicketTemplateAllBean;

import app.base.ErrorTipListener;

public interface PrintView extends ErrorTipListener {
  void clearTicketTemplates();

  void resetPrintView();

  void showPrint(PrintBean printBean, int mode);

  void showPrintMessage(String code, String message, String data);

  void showPrintName(PrintNameBean printNameBean);

  void showResetTicket(ResetTicketBean resetTicketBean, boolean flag);

  void showTicketConfig(String code, TicketConfigBean ticketConfigBean);

  void showTicketTemplateList(TicketTemplateAllBean ticketTemplateAllBean);

  void showTicketTemplates(TicketTemplateAllBean ticketTemplateAllBean);
}
