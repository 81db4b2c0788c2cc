/*
 * Shares one click listener among several owners, with the type given at construction choosing the
 * branch. A type that does not match the target's real class throws ClassCastException. Type 0
 * forwards a tap to MainItemAdapter.handleItemTap, 2 opens the takeout order timeline, and 3
 * deletes the VIP pay amount. Every other value, type 1 included, sends a letter key press to a
 * SelfKeyBoardView.
 */
package app.adapter;

import com.garsavel.kpos.view.SelfKeyBoardView;
import android.content.Intent;
import android.view.View;

import com.garsavel.kpos.bean.TakeoutOrderListBean;
import com.garsavel.kpos.ui.TakeOutTimeLineActivity;
import com.garsavel.kpos.ui.TakeoutOrderListActivity;
import com.garsavel.kpos.ui.VipSelectListener;

/**
 * `type` picks how the target is cast: 0 MainItemAdapter, 2 TakeoutOrderAdapter, 3
 * VipPayAdapter, any other a SelfKeyBoardView.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int type;

    public MultiActionClickListener(Object target, int position, int type) {
        this.target = target;
        this.position = position;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                MainItemAdapter.handleItemTap((MainItemAdapter) target, position, v);
                break;
            case 2:
                TakeoutOrderAdapter orderAdapter = (TakeoutOrderAdapter) target;
                // The adapter's shadow flag is cleared on every type-2 tap, even when no listener
                // is set.
                orderAdapter.clearShadowFlag();
                TakeoutOrderAdapter.OperateListener listener = orderAdapter.operateListener;
                if (listener != null) {
                    // The operate listener must be an OrderListActionListener, because the branch
                    // reaches the activity's order list and adapter through it.
                    TakeoutOrderListActivity.OrderListActionListener actionListener = (TakeoutOrderListActivity.OrderListActionListener) listener;
                    // Only positions from 0 to size − 1 open the timeline; with 3 orders,
                    // positions 0, 1 and 2 pass and 3 does nothing, leaving the selection
                    // unchanged.
                    if (position >= 0 && position <= actionListener.activity.orderList.size() - 1) {
                        // The row is marked selected before the timeline activity starts.
                        actionListener.activity.orderAdapter.setSelectedPosition(position);
                        TakeoutOrderListBean.DataDTO.ListDTO order = actionListener.activity.orderList.get(position);
                        Intent intent = new Intent(actionListener.activity.context, TakeOutTimeLineActivity.class);
                        intent.putExtra("order_id", order.order_id);
                        // The timeline gets the order's order_id and a show_left_transparent flag
                        // of true.
                        intent.putExtra("show_left_transparent", true);
                        actionListener.activity.startActivity(intent);
                    }
                }
                break;
            case 3:
                VipPayAdapter payAdapter = (VipPayAdapter) target;
                VipPayAdapter.VipPayListener payListener = payAdapter.listener;
                if (payListener != null) {
                    ((VipSelectListener) payListener).activity.deletePayAmount();
                }
                break;
            default:
                SelfKeyBoardView.onLetterKeyClick((SelfKeyBoardView) target, position);
                break;
        }
    }

}
