/*
 * One callback delivering a takeout order node bean, plus the inherited error tips.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.TakeOutOrderNodeBean;

import app.base.ErrorTipListener;

public interface TakeOutOrderView extends ErrorTipListener {
  void showTakeOutOrderNode(TakeOutOrderNodeBean takeOutOrderNodeBean);
}
