/*
 * Handles a click on one list row by passing the row's data object to the screen behind the
 * adapter, with the kind code choosing the adapter subclass and data type. Kind 0 forwards a
 * settlement payment to the page listener, kind 1 starts a refund for a channel, and any other
 * kind opens member details in the search activity. Each branch does nothing when its adapter's
 * listener is null.
 */
package app.adapter;

import android.view.View;

import com.garsavel.kpos.bean.KnotSettlementBean;
import com.garsavel.kpos.bean.ReturnPayBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.ui.RefundPayActivity;
import com.garsavel.kpos.ui.VipSearchActivity;
import com.garsavel.kpos.ui.VipSearchItemClickListener;

public final class ListItemClickListener implements View.OnClickListener {

    public final DataListAdapter adapter;
    /**
     * Row item; its class must match the kind, e.g. a RefundChannel for kind 1.
     */
    public final Object data;
    /**
     * Kinds 0 and 1 have their own branches; every other value is treated as a member search row.
     */
    public final int kind;

    public ListItemClickListener(DataListAdapter adapter, int index, Object data, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                KnotSettlementAdapter5 settlementAdapter5 = (KnotSettlementAdapter5) adapter;
                KnotSettlementBean.PaysBean paysBean = (KnotSettlementBean.PaysBean) data;
                if (settlementAdapter5.pageChangeListener != null) {
                    settlementAdapter5.pageChangeListener.onItemClick(paysBean);
                }
                break;
            case 1:
                RefundPayAdapter refundPayAdapter = (RefundPayAdapter) adapter;
                ReturnPayBean.RefundChannel channel = (ReturnPayBean.RefundChannel) data;
                if (refundPayAdapter.listener != null) {
                    // The listener must be the refund activity itself; any other listener type
                    // fails this cast.
                    RefundPayActivity activity = (RefundPayActivity) refundPayAdapter.listener;
                    // A null channel does nothing. Otherwise showPayWaiting runs before
                    // requestRefund, which receives the channel row.
                    if (channel != null) {
                        String row = channel.row;
                        activity.showPayWaiting();
                        activity.requestRefund("500", row, "", "", "", "");
                    }
                }
                break;
            default:
                VipSearchAdapter vipSearchAdapter = (VipSearchAdapter) adapter;
                VipSearchDetail.VipSearchDetailChild bean = (VipSearchDetail.VipSearchDetailChild) data;
                if (vipSearchAdapter.listener != null) {
                    // The activity is reached through the listener's activity field and receives
                    // the row bean unchanged.
                    VipSearchItemClickListener itemClickListener = (VipSearchItemClickListener) vipSearchAdapter.listener;
                    VipSearchActivity vipSearchActivity = itemClickListener.activity;
                    vipSearchActivity.showVipDetail(bean);
                }
                break;
        }
    }
}
