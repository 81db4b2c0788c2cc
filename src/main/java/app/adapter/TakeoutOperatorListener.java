/*
 * Captures the takeout order adapter, row position, operator view and order bean for one row as an
 * implementation of the operator view's OperateListener; the position is fixed when the listener
 * is created.
 */
package app.adapter;

import com.garsavel.kpos.bean.TakeoutOrderListBean;
import com.garsavel.kpos.view.TakeoutOperatorView;

public final class TakeoutOperatorListener implements TakeoutOperatorView.OperateListener {
    public final TakeoutOrderAdapter owner;
    public final int position;
    public final TakeoutOperatorView view;
    public final TakeoutOrderListBean.DataDTO.ListDTO dto;

    public TakeoutOperatorListener(TakeoutOrderAdapter takeoutOrderAdapter, int position, TakeoutOperatorView takeoutOperatorView, TakeoutOrderListBean.DataDTO.ListDTO listDTO) {
        this.owner = takeoutOrderAdapter;
        this.position = position;
        this.view = takeoutOperatorView;
        this.dto = listDTO;
    }
}
