/*
 * Callbacks for credits exchange, each taking one bean: the exchange data, a salesperson bean or
 * an updated-item bean, with error tips inherited from ErrorTipListener.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.bean.SalespersonBean;
import com.garsavel.kpos.bean.UpdateItemBean;

import app.base.ErrorTipListener;

public interface CreditsExchangeView extends ErrorTipListener {
  void showCreditsExchange(CreditsExchangeBean creditsExchangeBean);

  void showCreditsSalesperson(SalespersonBean salespersonBean);

  void showCreditsUpdateItem(UpdateItemBean updateItemBean);
}
