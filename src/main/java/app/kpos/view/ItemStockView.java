/*
 * Callbacks for item stock: a stock bean, an error message, and a preset-item query bean passed
 * with a reqData string.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.ItemStockBean;
import com.garsavel.kpos.bean.QueryPresetItemBean;

import app.base.ErrorTipListener;

public interface ItemStockView extends ErrorTipListener {
  void showItemStock(ItemStockBean itemStockBean);

  void showItemStockError(String message);

  void showQueryPresetItem(QueryPresetItemBean queryPresetItemBean, String reqData);
}
