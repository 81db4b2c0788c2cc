/*
 * Binds returnable orders into rows with line, order number, time and currency-prefixed amount,
 * plus a vip line only when a phone exists. Each item's is_select flag sets the row background,
 * and unselected rows show dimmer line, time and vip text.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.v2.view.LrTextView;

import api.AppConfig;
import app.recycler.BaseViewHolder;
import skin.support.content.res.SkinCompatResources;

public class ReturnOrderAdapter extends DataListAdapter<ReturnOrderBean.DataBean.OrderInfoBean.OrdersBean> {
    public ReturnOrderAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_return_order);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, ReturnOrderBean.DataBean.OrderInfoBean.OrdersBean data) {

        holder.setText(R.id.tv_order_row, data.line_id);
        holder.setText(R.id.tv_order_no, data.order_id);
        holder.setText(R.id.tv_order_time, data.sale_time);

        LrTextView lr_tv_order_amt = (LrTextView) holder.getView(R.id.lr_tv_order_amt);
        lr_tv_order_amt.refreshTexts(AppConfig.currencySymbol, data.sum_amt);

        // The vip text is still set when hidden, so a recycled row never keeps a stale phone.
        int vipVisible = TextUtils.isEmpty(data.vip_phone) ? View.GONE : View.VISIBLE;
        holder.setVisibility(R.id.ll_vip, vipVisible);
        holder.setText(R.id.tv_order_vip, data.vip_phone);

        // Background and colors are set in both states, so a recycled row drops the old selection
        // look.
        int bgColor = data.is_select ? R.color.bg_select_color : R.color.transparent;
        holder.convertView.setBackgroundResource(bgColor);

        int selectColor = data.is_select ? R.color.txt_main80 : R.color.txt_sec60;
        holder.setTextColor(R.id.tv_order_row, SkinCompatResources.getColor(mContext, selectColor));
        // The order number keeps the main color whether or not the row is selected.
        holder.setTextColor(R.id.tv_order_no, SkinCompatResources.getColor(mContext, R.color.txt_main80));
        holder.setTextColor(R.id.tv_order_time, SkinCompatResources.getColor(mContext, selectColor));
        holder.setTextColor(R.id.tv_order_vip, SkinCompatResources.getColor(mContext, selectColor));


    }
}
