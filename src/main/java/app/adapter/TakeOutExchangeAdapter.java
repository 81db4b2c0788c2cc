/*
 * Lists takeout goods for swapping, in one of two layouts picked by viewType. Every row shows code
 * and name, price and quantity, and makes the change button a child click target. Only viewType 0
 * adds the line number and highlights the row at highlightPosition. In that row the change button
 * appears if the item has no change list yet.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.TakeOutGoodsReplaceBean;
import com.garsavel.kpos.utils.AppUtils;

import api.AppConfig;
import app.log.layout.TextViewUtils;
import loader.ImageLoader;
import app.recycler.BaseViewHolder;

public final class TakeOutExchangeAdapter extends DataListAdapter<TakeOutGoodsReplaceBean> {

    public int viewType = 0;

    /**
     * Java's default of 0 means the first row is highlighted until this is changed.
     */
    public int highlightPosition;

    public TakeOutExchangeAdapter(RecyclerView rvItem, int viewType) {
        super(rvItem);
        this.viewType = viewType;
    }

    @Override
    public void initData(BaseViewHolder holder, int position, TakeOutGoodsReplaceBean item) {
        TextView tvItemNo = holder.getTextView(R.id.tv_item_no);
        TextView tvGoodsInfo = holder.getTextView(R.id.tv_goods_info);
        TextView tvItemCount = holder.getTextView(R.id.tv_count);
        TextView tvChangeGoods = holder.getTextView(R.id.tv_item_change);
        ViewGroup llRootView = (ViewGroup) holder.getView(R.id.ll_root_view);
        //初始化菜品信息
        tvGoodsInfo.setText((item.upc_code + " " + item.item_name));
        ImageLoader.setScaledText(holder.getTextView(R.id.tv_goods_price), AppConfig.currencySymbol + item.price, 0.75f);
        holder.setItemChildClickListener(R.id.tv_item_change);
        TextViewUtils.appendAndSetText(new StringBuilder().append("x"), item.qty, tvItemCount);

        if (viewType == 0) {
            tvItemNo.setText(item.line_id);
            //高亮选中条目
            if (highlightPosition == position) {
                // If the layout has no change button, the highlighted row returns here, before its
                // background is set.
                if (tvChangeGoods == null) return;
                // When AppUtils.isLFlagZeroOrTwo is true, the label is prefixed with "Enter ".
                String prefix = AppUtils.isLFlagZeroOrTwo() ? "Enter " : "";
                tvChangeGoods.setText(prefix + AppUtils.getStringRes(R.string.bt_change_goods));
                // Visible only while AppUtils.isEmpty reports change_item_list empty.
                tvChangeGoods.setVisibility(AppUtils.isEmpty(item.change_item_list) ? View.VISIBLE : View.GONE);
                llRootView.setBackgroundResource(R.color.bg_select_color);
            } else {
                if (tvChangeGoods != null) {
                    tvChangeGoods.setVisibility(View.GONE);
                }
                llRootView.setBackgroundResource(R.color.v2_bg_transparent);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All positions share one view type.
        return viewType == 1 ? R.layout.item_takeout_exchange1 : R.layout.item_takeout_exchange;
    }
}
