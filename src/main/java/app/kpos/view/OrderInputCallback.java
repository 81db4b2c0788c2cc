package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;

/**
 * View of the order-input presenter: the result of submitting a code, a preset key or a weight
 * (onOrderInputSubmitted) and of the quantity check before it (onOrderInputChecked), each with
 * its request.
 */
public interface OrderInputCallback extends ErrorTipListener {
    void onOrderInputSubmitted(InputBean inputBean, ReqOrderInputBean reqOrderInputBean);

    void onOrderInputChecked(InputBean inputBean, ReqOrderInputBean reqOrderInputBean);
}
