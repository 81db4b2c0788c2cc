/*
 * Callbacks for order input: an item bean with no price info, a salesperson bean, and an InputBean
 * passed together with its ReqOrderInputBean, so the implementer sees both the response and the
 * request.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.ItemNoPriceInfoBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.SalespersonBean;

import app.base.ErrorTipListener;

public interface OrderInputView extends ErrorTipListener {
  void showItemNoPrice(ItemNoPriceInfoBean itemNoPriceInfoBean);

  void showOrderInput(InputBean inputBean, ReqOrderInputBean reqOrderInputBean);

  void showSalesperson(SalespersonBean salespersonBean);
}
