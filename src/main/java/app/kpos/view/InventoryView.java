/*
 * Callbacks for inventory: an inventory list bean, a new-inventory bean and a plain message
 * string, with error tips inherited.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.InventoryListBean;
import com.garsavel.kpos.bean.InventoryNewBean;

import app.base.ErrorTipListener;

public interface InventoryView extends ErrorTipListener {
  void showInventoryList(InventoryListBean inventoryListBean);

  void showMessage(String message);

  void showNewInventory(InventoryNewBean inventoryNewBean);
}
