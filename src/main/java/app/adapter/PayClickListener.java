/*
 * Routes a click on a list row to the screen that owns the list. Kind 0 hands a settlement pay
 * entry to the shift-knot activity with the "pre" action. Every other kind hands the row position
 * and refund channel to the refund activity. The owner adapter and its listener must be the
 * matching classes, or the casts throw at click time.
 */
package app.adapter;

import android.view.View;

import com.garsavel.kpos.bean.KnotSettlementBean;
import com.garsavel.kpos.bean.ReturnPayBean;
import com.garsavel.kpos.ui.RefundPayActivity;
import com.garsavel.kpos.ui.ShiftDayKnotActivity;

public final class PayClickListener implements View.OnClickListener {
    public final int kind;
    public final DataListAdapter owner;
    public final int position;
    public final Object payload;

    /**
     * The argument order differs from the field order, with kind passed last.
     */
    public PayClickListener(DataListAdapter dataListAdapter, int position, Object payload, int kind) {
        this.kind = kind;
        this.owner = dataListAdapter;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        int kindValue = this.kind;
        int positionValue = this.position;
        Object payload = this.payload;
        DataListAdapter dataListAdapter = this.owner;
        switch (kindValue) {
            case 0:
                KnotSettlementBean.PaysBean paysBean = (KnotSettlementBean.PaysBean) payload;
                // With no page listener set, the click is ignored.
                if (((KnotSettlementAdapter2) dataListAdapter).pageListener != null) {
                    ((ShiftDayKnotActivity) ((KnotSettlementAdapter2) dataListAdapter).pageListener).handlePagerAction("pre", paysBean);
                }
                break;
            // Every kind other than 0 takes the refund path.
            default:
                ReturnPayBean.RefundChannel refundChannel = (ReturnPayBean.RefundChannel) payload;
                // With no listener set, nothing happens. The position passed on is the one
                // captured at construction.
                if (((RefundPayAdapter) dataListAdapter).listener != null) {
                    ((RefundPayActivity) ((RefundPayAdapter) dataListAdapter).listener).onChannelSelected(positionValue, refundChannel);
                }
                break;
        }
    }
}
