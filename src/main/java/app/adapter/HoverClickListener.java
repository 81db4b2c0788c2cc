/*
 * Click listener shared by several views, where type decides which classes target and payload are
 * cast to and what the click does. Type 0 opens the takeout order detail screen for the tapped
 * row, type 1 types the key name into a hover keyboard, type 2 forwards the key bean to a nested
 * keyboard's listener, and any other type sends the key name to the hover keyboard from the older
 * view package. Each type must be paired with matching target and payload classes, or the casts
 * fail when the view is clicked.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.recycler.BaseViewHolder;
import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.bean.TakeoutOrderListBean;
import com.garsavel.kpos.ui.TakeOutOrderDetailActivity;
import com.garsavel.kpos.ui.TakeoutOrderListActivity;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.NestedKeyboardView;

public final class HoverClickListener implements View.OnClickListener {
    public final Object payload;
    public final Object target;
    public final int type;

    public HoverClickListener(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TakeoutOrderAdapter takeoutOrderAdapter = (TakeoutOrderAdapter) this.target;
                BaseViewHolder holder = (BaseViewHolder) this.payload;
                TakeoutOrderAdapter.OperateListener operateListener = takeoutOrderAdapter.operateListener;
                if (operateListener != null) {
                    // The position is read at click time, not captured at bind, so it tracks moves
                    // since binding; a holder no longer in the adapter gives -1 and the range
                    // check drops the click.
                    int adapterPosition = holder.getAdapterPosition();
                    // The adapter's listener is expected to be the order list activity's listener,
                    // which is how the click reaches the activity's orderList and orderAdapter.
                    TakeoutOrderListActivity.OrderListActionListener orderListActionListener = (TakeoutOrderListActivity.OrderListActionListener) operateListener;
                    if (adapterPosition >= 0 && adapterPosition <= orderListActionListener.activity.orderList.size() - 1) {
                        TakeoutOrderListBean.DataDTO.ListDTO listDTO = orderListActionListener.activity.orderList.get(adapterPosition);
                        // The extras come from the activity's orderList entry at that position,
                        // and after starting the detail screen the same row is marked selected in
                        // the list.
                        Intent intent = new Intent(orderListActionListener.activity.context, TakeOutOrderDetailActivity.class);
                        intent.putExtra("is_show_redispatch", listDTO.is_show_redispatch);
                        intent.putExtra("order_id", listDTO.order_id);
                        intent.putExtra("refund_no", listDTO.refund_no);
                        intent.putExtra("pick_up_state", listDTO.pick_up_state);
                        orderListActionListener.activity.startActivity(intent);
                        orderListActionListener.activity.orderAdapter.setSelectedPosition(adapterPosition);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                HoverKeyboardView hoverKeyboardView = (HoverKeyboardView) this.target;
                KeyBoardInfoBean keyBoardInfoBean = (KeyBoardInfoBean) this.payload;
                hoverKeyboardView.getClass();
                hoverKeyboardView.inputKey(keyBoardInfoBean.name);
                return;
            case 2:
                NestedKeyboardView nestedKeyboardView = (NestedKeyboardView) this.target;
                KeyBoardInfoBean nestedKeyBean = (KeyBoardInfoBean) this.payload;
                NestedKeyboardView.KeyBoardClickListener keyClickListener = nestedKeyboardView.keyBoardClickListener;
                if (keyClickListener != null) {
                    keyClickListener.onKeyClick(nestedKeyBean);
                }
                return;
            default:
                com.garsavel.kpos.view.HoverKeyboardView oldHoverKeyboardView = (com.garsavel.kpos.view.HoverKeyboardView) this.target;
                KeyBoardInfoBean oldKeyBean = (KeyBoardInfoBean) this.payload;
                oldHoverKeyboardView.getClass();
                oldHoverKeyboardView.handleKeyInput(oldKeyBean.name);
                return;
        }
    }
}
