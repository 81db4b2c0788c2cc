/*
 * Binds past orders into reprint rows with line, order number, time, amount, an optional vip phone
 * and a reprint button whose label may carry a shortcut key. The constructor registers the adapter
 * as the page callback of the given horizontal pager, so the pager calls back into it.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.utils.AppResUtils;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.view.TurnPageHorizontalView;

import api.AppConfig;
import app.recycler.BaseViewHolder;

public class ReprintAdapter extends DataListAdapter<ReprintBean.DataBean.OrdersBean> implements TurnPageHorizontalView.PageCallback<ReprintBean.DataBean.OrdersBean>{

    public ReprintAdapter(RecyclerView mRecyclerView, TurnPageHorizontalView horizontalPage) {
        super(mRecyclerView, R.layout.reprint_adpter);
        horizontalPage.setPageCallk(this);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, ReprintBean.DataBean.OrdersBean item) {


        holder.setText(R.id.number_tv, item.getLine_id());
        holder.setText(R.id.order_tv, item.getOrder_id());
        holder.setText(R.id.time_tv, item.getSale_time());
        holder.setText(R.id.money_tv, AppConfig.currencySymbol + item.getSum_amt());
        // With the L flag at zero or two, row 0 uses the configured OrderReprint hotkey, a space
        // and the label. Without a hotkey, and on every other row, the label follows "F" and the
        // 1-based position with no space, e.g. position 2 gives "F3" then the label. Otherwise
        // only the label shows.
        String number = "F" + (position + 1);
        if (AppResUtils.isLFlagZeroOrTwo()) {
            if (position == 0) {
                if (!TextUtils.isEmpty(ShortcutKeyUtils.getHotkey("OrderReprint"))) {
                    number = ShortcutKeyUtils.getHotkey("OrderReprint") + " " + AppResUtils.getStringRes(R.string.bt_reprint_ticket);
                } else {
                    number = number + AppResUtils.getStringRes(R.string.bt_reprint_ticket);
                }
            } else {
                number = number + AppResUtils.getStringRes(R.string.bt_reprint_ticket);
            }
        } else {
            number = AppResUtils.getStringRes(R.string.bt_reprint_ticket);
        }
        holder.setText(R.id.reprint_tv, number);

        int visible = View.GONE;
        if (!TextUtils.isEmpty(item.getVip_phone())) {
            holder.setText(R.id.vip_number_tv, item.getVip_phone());
            visible = View.VISIBLE;
        }
        holder.setVisibility(R.id.vip_number_tv, visible);

       holder.addOnClickListener(R.id.reprint_tv);
    }
}
