/*
 * Callbacks delivering a fresh-item amount response bean and a PLU item bean, plus the inherited
 * error-tip callbacks.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.ItemPluBean;
import com.garsavel.kpos.bean.RespItemFreshAmtBean;

import app.base.ErrorTipListener;

public interface FreshAmountView extends ErrorTipListener {
  void showFreshAmount(RespItemFreshAmtBean respItemFreshAmtBean);

  void showItemPlu(ItemPluBean itemPluBean);
}
