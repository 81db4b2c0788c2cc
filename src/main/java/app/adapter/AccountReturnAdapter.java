/*
 * Binds one credit-account order to each row of a fixed layout. It fills the index, sale date,
 * sheet number and three amount columns. The public mode string, set by the owning screen, then
 * switches the row between a plain display and a selectable form. In the selectable form the row
 * background follows is_select and the check icon follows is_check. Clicks on the amount-to-pay
 * cell and on the choose area are registered with the holder.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CreditQueryListBean;
import app.recycler.BaseViewHolder;

import skin.support.content.res.SkinCompatResources;

/**
 * 账户挂账退款的适配器
 */
public final class AccountReturnAdapter extends DataListAdapter<CreditQueryListBean.DataBean.OrdersBean> {

    /**
     * Only "0" is tested, so any other value, including null, gives the selectable form.
     */
    public String mode; //  0:非选择模式  1:选择模式

    public AccountReturnAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_account_return_money);
    }

    @Override
    public final void initData(BaseViewHolder holder, int position, CreditQueryListBean.DataBean.OrdersBean data) {
        CreditQueryListBean.DataBean.OrdersBean bean = data;
        holder.setText(R.id.tv_no, bean.indexNo + "");
        holder.setText(R.id.tv_sale_date, bean.sale_date);
        holder.setText(R.id.tv_sale_no, bean.sheet_no);
        holder.setText(R.id.tv_need_gain, bean.sub_amount);
        holder.setText(R.id.tv_paid, bean.received_amount);
        holder.setText(R.id.tv_need_pay, bean.dibs_amount);
        ViewGroup ll_item_root = holder.getView(R.id.ll_item_root);
        ViewGroup ll_item_choose = holder.getView(R.id.ll_item_choose);
        // Both branches set the choose area's visibility and the row background because holders
        // are reused. Without the GONE here, a row last bound in selectable form would keep
        // showing its checkbox.
        if (TextUtils.equals("0", mode)) { //非选择模式
            ll_item_root.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.v2_bg_transparent));
            ll_item_choose.setVisibility(View.GONE);
        } else {
            ll_item_choose.setVisibility(View.VISIBLE);
            // Selection colour and check state come from two separate bean flags, so a row can be
            // highlighted without being checked.
            ll_item_root.setBackgroundColor(SkinCompatResources.getColor(mContext, bean.is_select ? (R.color.bg_select_color) : (R.color.v2_bg_transparent)));
            ImageView iv_item_choose = holder.getImageView(R.id.iv_item_choose);
            holder.addOnClickListener(R.id.tv_need_pay);
            holder.addOnClickListener(R.id.ll_item_choose);
            iv_item_choose.setSelected(bean.is_check);
        }
    }


}
