/*
 * Listener for restoring orders: the restore result, an order and an order's detail each arrive
 * through their own method.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.OrderBean;
import com.garsavel.kpos.bean.OrderDetailBean;
import com.garsavel.kpos.bean.OrderRestoreBean;

public interface OrderRestoreCallback extends ErrorTipListener {
    void orderRestored(OrderRestoreBean orderRestoreBean);
    void orderLoaded(OrderBean orderBean);
    void orderDetailLoaded(OrderDetailBean orderDetailBean);
}
