/*
 * Callbacks for tab-based item screens. Beans arrive for tabs, tab pages, tab items and item
 * queries, for the shop cart and page turns, and for inventory info, exit and submit. Item updates
 * are passed with a reqData string. The inherited ErrorTipListener callbacks add error tips.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.InventoryExitBean;
import com.garsavel.kpos.bean.InventoryInfoBean;
import com.garsavel.kpos.bean.InventorySubmitBean;
import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.bean.TurnPageBean;
import com.garsavel.kpos.bean.UpdateItemBean;

import app.base.ErrorTipListener;

public interface TabsView extends ErrorTipListener {
  /**
   * showBaseError and showBaseResult take the same BaseBean type, so only the method called
   * separates failure from success.
   */
  void showBaseError(BaseBean baseBean);

  void showBaseResult(BaseBean baseBean);

  void showInventoryExit(InventoryExitBean inventoryExitBean);

  void showInventoryInfo(InventoryInfoBean inventoryInfoBean);

  void showInventorySubmit(InventorySubmitBean inventorySubmitBean);

  /**
   * Shares the InventorySubmitBean type with showInventorySubmit; the implementer tells the two
   * apart only by which method is called.
   */
  void showInventorySubmitResult(InventorySubmitBean inventorySubmitBean);

  void showQueryTabsItem(QueryTabsItemResultBean queryTabsItemResultBean);

  /**
   * Unlike showQueryTabsItem, passes a key and a value string together with the query result.
   */
  void showQueryTabsItemDetail(QueryTabsItemResultBean queryTabsItemResultBean, String key, String value);

  void showShopCart(ShopCartBean shopCartBean);

  void showTabs(TabsResultBean tabsResultBean);

  void showTabsItem(TabsItemResultBean tabsItemResultBean);

  void showTabsPage(TabsResultBean tabsResultBean);

  void showTurnPage(TurnPageBean turnPageBean);

  void showUpdateItem(UpdateItemBean updateItemBean, String reqData);
}
