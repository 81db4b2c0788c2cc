/*
 * Routes a tap by the type given at construction. Type 1 passes a pay channel to
 * PayChannelAdapter2's listener, type 0 sends a settlement entry to ShiftDayKnotActivity as a
 * "next" pager action, and type 2 hands the entry to KnotSettlementAdapter3's item listener. Each
 * branch casts both target and data, so the type must match the adapter and bean actually passed.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.bean.KnotSettlementBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.ui.ShiftDayKnotActivity;
import com.youth.banner.adapter.BannerAdapter;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Typed as RecyclerView.Adapter so it can hold both a DataListAdapter and a BannerAdapter.
     */
    public final RecyclerView.Adapter target;
    public final int position;
    public final Object data;
    public final int type;

    public MultiClickListener(DataListAdapter target, int position, Object data, int type) {
        this.target = target;
        this.position = position;
        this.data = data;
        this.type = type;
    }

    /**
     * The banner form sets type 3, which no branch of onClick handles.
     */
    public MultiClickListener(BannerAdapter target, Object data, int position) {
        this.type = 3;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 1:
                PayChannelAdapter2 adapter = (PayChannelAdapter2) target;
                PayBean.PayChannelBean channelBean = (PayBean.PayChannelBean) data;
                if (adapter.listener != null)
                    adapter.listener.onChannelClick(channelBean);
                break;
            case 0:
                KnotSettlementAdapter2 adapter2 = (KnotSettlementAdapter2) target;
                KnotSettlementBean.PaysBean item = (KnotSettlementBean.PaysBean) data;
                if (adapter2.pageListener != null) {
                    ((ShiftDayKnotActivity) adapter2.pageListener).handlePagerAction("next", item);
                }
                break;
            case 2:
                KnotSettlementAdapter3 adapter3 = (KnotSettlementAdapter3) target;
                KnotSettlementBean.PaysBean item3 = (KnotSettlementBean.PaysBean) data;
                if (adapter3.pageListener != null) {
                    adapter3.pageListener.onItemClick(item3);
                }
                break;
        }
    }

}
