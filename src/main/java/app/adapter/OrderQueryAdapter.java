/*
 * Binds order rows for a query screen whose layout and buttons depend on queryMode: "0" uses the
 * sync layout, "1" the sale layout and any other value the general layout. Every row shows the
 * line, order id, amount, time, optional member info and sync state. Outside mode "1", each row
 * also colours an order-type badge and fills its detail, reprint, refund and member-deduction
 * buttons, with visibility set per mode. A highlighted row (is_light "1") gets the select
 * background and shortcut-key labels on its buttons.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OrderQueryListBean;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import app.recycler.BaseViewHolder;

import skin.support.content.res.SkinCompatResources;

public final class OrderQueryAdapter extends DataListAdapter {
    /**
     * Must be set before rows are laid out, because getItemViewType switches on this string and a
     * switch on a null String throws NullPointerException.
     */
    public String queryMode; //查询模式下的不同显示

    public OrderQueryAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView);
    }


    @Override
    public final void initData(BaseViewHolder holder, int position, Object data) {
        OrderQueryListBean.DataDTO.ListDTO bean = (OrderQueryListBean.DataDTO.ListDTO) data;
        holder.setText(R.id.tv_line, bean.getLine_id());
        ViewGroup ll_title = holder.getView(R.id.ll_title);
        // The highlight comes from the bean's is_light flag. The same flag later picks the button
        // border and the key labels.
        ll_title.setBackgroundColor(SkinCompatResources.getColor(mContext, TextUtils.equals("1", bean.getIs_light()) ? R.color.bg_select_color : R.color.v2_bg_transparent));
        // The badge is filled only outside mode "1", since mode "1" uses the sale layout.
        if (!TextUtils.equals("1", queryMode)) {
            holder.setText(R.id.tv_order_status, bean.getOrder_type_name());
            // Order types fall into three colour groups: 3, 4, 9, 10 and 11; 5 and 6; and 1, 2, 7
            // and 8. A type outside these keeps whatever badge style its reused view last had.
            switch (bean.getOrder_type()) {
                case "3":
                case "4":
                case "9":
                case "10":
                case "11":
                    holder.getTextView(R.id.tv_order_status).setBackgroundResource(R.drawable.v2_bg_r8_104ebfff);
                    holder.getTextView(R.id.tv_order_status).setTextColor(SkinCompatResources.getColor(mContext, R.color.v2_text_4ebfff));
                    break;
                case "5":
                case "6":
                    holder.getTextView(R.id.tv_order_status).setBackgroundResource(R.drawable.v2_bg_r8_103cc254);
                    holder.getTextView(R.id.tv_order_status).setTextColor(SkinCompatResources.getColor(mContext, R.color.universal_3cc254));
                    break;
                case "1":
                case "2":
                case "7":
                case "8":
                    holder.getTextView(R.id.tv_order_status).setBackgroundResource(R.drawable.v2_bg_r8_10fa8233);
                    holder.getTextView(R.id.tv_order_status).setTextColor(SkinCompatResources.getColor(mContext, R.color.universal_fa8233));
                    break;
            }
        }
        holder.setText(R.id.tv_order_id, bean.getOrder_id());
        holder.setText(R.id.tv_amt, bean.getOrder_amt());
        holder.setText(R.id.tv_time, bean.getOper_date());
        // Member info is shown only when the order has a member number. The text shown comes from
        // a separate display field.
        if (!TextUtils.isEmpty(bean.getVip_no())) {
            holder.setVisibility(R.id.ll_vip, View.VISIBLE);
            holder.setText(R.id.tv_vip, bean.getVip_show_info());
        } else {
            holder.setVisibility(R.id.ll_vip, View.GONE);
        }
        // Only "0" and "1" set the sync text. Any other value leaves the text from the layout or
        // from a previous bind.
        if ("0".equals(bean.getTrans_flag())) {
            holder.setTextResource(R.id.tv_sync, R.string.label_to_be_synchronized);
        } else if ("1".equals(bean.getTrans_flag())) {
            holder.setTextResource(R.id.tv_sync, R.string.label_synchronized);
        }

        // Mode "1" returns here, so its rows never touch the button views and register no click
        // listeners.
        if (TextUtils.equals("1", queryMode)) {
            return;
        }
        TkTextView tktv_order_detail = holder.getView(R.id.tktv_order_detail);
        TkTextView tktv_order_reprint = holder.getView(R.id.tktv_order_reprint);
        TkTextView tktv_order_refund = holder.getView(R.id.tktv_order_refund);
        TkTextView tktvVipReduce = holder.getView(R.id.tktv_vip_reduce);

        // All four buttons share one border drawable, switched to the select style on the
        // highlighted row.
        int defaultKex = TextUtils.equals(bean.getIs_light(), "1") ? R.drawable.v2_stroke_r8_border_line2_20_form_select : R.drawable.v2_stroke_r8_border_line2_20;
        tktv_order_detail.setBackgroundResource(defaultKex);
        tktv_order_reprint.setBackgroundResource(defaultKex);
        tktv_order_refund.setBackgroundResource(defaultKex);
        tktvVipReduce.setBackgroundResource(defaultKex);
        if ("1".equals(bean.getIs_light())) {// 选中
            tktv_order_detail.updateContent("Enter", AppUtils.getStringRes(R.string.bt_details));
            // Uses the configured OrderReprint key unless it is empty or "Enter", and falls back
            // to F5 otherwise. For example, "F7" shows F7, while "Enter" shows F5, since Enter is
            // the label on the detail button.
            tktv_order_reprint.updateContent(!TextUtils.isEmpty(ShortcutKeyUtils.getHotkey("OrderReprint")) && !ShortcutKeyUtils.getHotkey("OrderReprint").equalsIgnoreCase("Enter") ? ShortcutKeyUtils.getHotkey("OrderReprint") : "F5"
                    , AppUtils.getStringRes(R.string.bt_reprint));
            // "Enter" is replaced by F4, and any other configured value is shown as is, including
            // an empty one.
            tktv_order_refund.updateContent(ShortcutKeyUtils.getHotkey("OrderReturn").equalsIgnoreCase("Enter") ? "F4" : ShortcutKeyUtils.getHotkey("OrderReturn"), AppUtils.getStringRes(R.string.bt_return_goods));
            tktvVipReduce.updateContent("F4", AppUtils.getStringRes(R.string.bt_member_backcharging));
        } else {
            // Rows that are not highlighted show the button labels without key hints.
            tktv_order_detail.updateContent("", AppUtils.getStringRes(R.string.bt_details));
            tktv_order_reprint.updateContent("", AppUtils.getStringRes(R.string.bt_reprint));
            tktv_order_refund.updateContent("", AppUtils.getStringRes(R.string.bt_return_goods));
            tktvVipReduce.updateContent("", AppUtils.getStringRes(R.string.bt_member_backcharging));
        }
        // Hidden by default; only mode "2" can show it again.
        tktvVipReduce.setVisibility(View.GONE);
        // Mode "0" shows detail only. Mode "2" shows detail and reprint, with member deduction
        // visible when can_vip_deduct is "1" and invisible but space-keeping otherwise. Mode "3"
        // shows detail and reprint. Other modes leave the three buttons as the layout or a
        // previous bind left them.
        if ("0".equals(queryMode)) {
            tktv_order_refund.setVisibility(View.GONE);
            tktv_order_reprint.setVisibility(View.GONE);
            tktv_order_detail.setVisibility(View.VISIBLE);

        } else if ("2".equals(queryMode)) {
            if (TextUtils.equals("1", bean.can_vip_deduct)){
                tktvVipReduce.setVisibility(View.VISIBLE);
            } else {
                tktvVipReduce.setVisibility(View.INVISIBLE);
            }
            tktv_order_refund.setVisibility(View.GONE);
            tktv_order_reprint.setVisibility(View.VISIBLE);
            tktv_order_detail.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("3", queryMode)) {
            tktv_order_refund.setVisibility(View.GONE);
            tktv_order_reprint.setVisibility(View.VISIBLE);
            tktv_order_detail.setVisibility(View.VISIBLE);
        }
        // Listeners are registered for all four buttons, whether or not they are visible.
        holder.addOnClickListener(R.id.tktv_order_detail);
        holder.addOnClickListener(R.id.tktv_order_reprint);
        holder.addOnClickListener(R.id.tktv_order_refund);
        holder.addOnClickListener(R.id.tktv_vip_reduce);
    }

    /**
     * 根据现在的不同的页面加载不同的布局
     */
    @Override
    public final int getItemViewType(int position) {
        int mItemLayoutId;
        // For example, "0" gives the sync layout, "1" the sale layout, and "2", "3" or any other
        // value give the general layout.
        switch (queryMode) {
            case "0":
                mItemLayoutId = R.layout.item_order_query_adapter_sync;
                break;
            case "1":
                mItemLayoutId = R.layout.item_order_query_sale_adapter;
                break;
            default:
                mItemLayoutId = R.layout.item_order_query_adapter;
                break;

        }
        return mItemLayoutId;
    }
}
