/*
 * Handles clicks for two adapters. Type 0 sends a settlement entry to ShiftDayKnotActivity as an
 * "other" pager action. Any other type treats the target as PayChannelAdapter2 and reports a
 * delete of this position to its listener.
 */
package app.adapter;

import android.view.View;

import com.garsavel.kpos.bean.KnotSettlementBean;
import com.garsavel.kpos.ui.ShiftDayKnotActivity;

public final class TypedClickListener implements View.OnClickListener {
    public final DataListAdapter target;
    public final int position;
    public final Object data;
    public final int type;

    public TypedClickListener(DataListAdapter target, int position, Object data, int type) {
        this.target = target;
        this.position = position;
        this.data = data;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            // Writing default first does not change matching: type 0 still takes its own case, and
            // only other values land here.
            default:
                PayChannelAdapter2 adapter = (PayChannelAdapter2) target;
                if (adapter.listener != null)
                    adapter.listener.onDeleteClick(position);
                break;
            case 0:
                KnotSettlementAdapter2 knotAdapter = (KnotSettlementAdapter2) target;
                KnotSettlementBean.PaysBean item = (KnotSettlementBean.PaysBean) data;
                if (knotAdapter.pageListener != null) {
                    ((ShiftDayKnotActivity) knotAdapter.pageListener).handlePagerAction("other", item);
                }
                break;
        }
    }
}
