/*
 * Callbacks for restoring an order. Beans arrive for the restored order, credits exchange, order
 * input and item updates, and for several tab queries and pages. Some callbacks pass request
 * objects or key strings along with the response, and one no-argument call clears the screen.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.OrderRestoreBean;
import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.bean.UpdateItemBean;

import app.base.ErrorTipListener;

public interface OrderRestoreView extends ErrorTipListener {
  void clearOrderRestore();

  void showOrderRestore(OrderRestoreBean orderRestoreBean);

  void showOrderRestoreCredits(CreditsExchangeBean creditsExchangeBean);

  void showOrderRestoreInput(InputBean inputBean, ReqOrderInputBean reqOrderInputBean);

  /**
   * Takes a plain Object, so an implementer must check its runtime type before using it.
   */
  void showOrderRestoreObject(Object obj);

  void showOrderRestoreTabs(QueryTabsItemResultBean queryTabsItemResultBean);

  void showOrderRestoreTabsItem(TabsItemResultBean tabsItemResultBean);

  void showOrderRestoreTabsPage(TabsResultBean tabsResultBean);

  void showOrderRestoreTabsResult(TabsResultBean tabsResultBean);

  /**
   * The three key strings are named only first, second and third; the interface gives them no
   * further meaning.
   */
  void showQueryTabsItemWithKeys(QueryTabsItemResultBean queryTabsItemResultBean, String first, String second, String third);

  /**
   * Passes the update response together with a ReqUpdateItemBean request.
   */
  void showUpdateItemRequest(UpdateItemBean updateItemBean, ReqUpdateItemBean reqUpdateItemBean);
}
