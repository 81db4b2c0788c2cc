/*
 * Callbacks for return orders: a ReturnOrderBean passed with either a reqData string or a
 * ReqReturnUpdateGoodBean request.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.ReqReturnUpdateGoodBean;
import com.garsavel.kpos.bean.ReturnOrderBean;

import app.base.ErrorTipListener;

public interface ReturnOrderView extends ErrorTipListener {
  void showReturnOrder(ReturnOrderBean returnOrderBean, String reqData);

  void showReturnOrderUpdate(ReturnOrderBean returnOrderBean, ReqReturnUpdateGoodBean reqReturnUpdateGoodBean);
}
