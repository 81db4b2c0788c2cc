/*
 * Binds invoice order rows: line number, order id, amount and time, an optional member row, a
 * highlighted title strip and a selected or unselected icon taken from each bean's isSelect flag.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.InvoiceOrderListBean;

import app.recycler.BaseViewHolder;
import skin.support.content.res.SkinCompatResources;

/**
 * 开票--订单列表
 */
public final class InvoiceOrderAdapter extends DataListAdapter {
    @Override
    public int getItemViewType(int pos) {
        return R.layout.item_invoice_order_adapter;
    }

    @Override
    public void initData(BaseViewHolder holder, int position, Object item) {
        InvoiceOrderListBean.DataDTO.ListDTO bean = (InvoiceOrderListBean.DataDTO.ListDTO) item;
        // The title strip set after the line number gets the selected colour only when is_light
        // equals "1"; any other value, null included, gives the transparent colour.
        holder.setText(R.id.tv_line, bean.getLine_id());
        ((ViewGroup) holder.getView(R.id.ll_title)).setBackgroundColor(SkinCompatResources.getColor(mContext, TextUtils.equals("1", bean.getIs_light()) ? R.color.bg_select_color : R.color.v2_bg_transparent));
        holder.setText(R.id.tv_order_id, bean.getOrder_id());
        holder.setText(R.id.tv_amt, bean.getOrder_amt());
        holder.setText(R.id.tv_time, bean.getOper_date());
        // Hiding the member row when its info is null or empty keeps a recycled row from showing
        // another order's member.
        if (!TextUtils.isEmpty(bean.getVip_show_info())) {
            holder.setVisibility(R.id.ll_vip, View.VISIBLE);
            holder.setText(R.id.tv_vip, bean.getVip_show_info());
        } else {
            holder.setVisibility(R.id.ll_vip, View.GONE);
        }
        holder.setItemChildClickListener(R.id.tv_amt);
        holder.setImageResource(R.id.iv_select_status, bean.isSelect ? R.drawable.v2_ic_select : R.drawable.v2_ic_unselect);
    }

    public InvoiceOrderAdapter(RecyclerView rv) {
        super(rv);
    }
}
