/*
 * Binds member search result rows, copying the member number, category, name, phone, card number,
 * balances, points and discount text into one layout. A row with is_select set gets a
 * skin-resolved highlight background, and all nine text views take the same selected state as the
 * row.
 */
package app.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BaseViewHolder;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.VipSearchDetail;

import skin.support.content.res.SkinCompatResources;

public final class VipSearchAdapter2 extends DataListAdapter<VipSearchDetail.VipSearchDetailChild> {

    public VipSearchAdapter2(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_vip_select);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, VipSearchDetail.VipSearchDetailChild data) {
        //会员号
        holder.setText(R.id.tv_vip_num, data.line_id);
        //会员类型
        holder.setText(R.id.tv_vip_type, data.category_name);
        // 姓名
        holder.setText(R.id.tv_name, data.name);
        // 手机号
        holder.setText(R.id.tv_telephone, data.telephone);
        // 会员卡号
        holder.setText(R.id.tv_card_num, data.card_number);
        // 会员卡余额
        holder.setText(R.id.tv_vip_balance, data.balance);
        // 现有积分
        holder.setText(R.id.tv_score, data.integral);
        // 电子余额
        holder.setText(R.id.tv_vip_surplus, data.e_balance);
        // 折扣
        holder.setText(R.id.tv_vip_yh, TextUtils.isEmpty(data.preferential) ? "--" : data.preferential);

        // The colour is resolved through SkinCompatResources so it follows the active skin;
        // unselected rows get a transparent background, which clears any highlight left on a
        // recycled holder.
        holder.setBackgroundColor(R.id.ll_root, SkinCompatResources.getColor(mContext,
                data.is_select ? R.color.bg_select_color3_old_form : R.color.v2_bg_transparent));

        // The selected state is written on every bind, true or false, so a recycled holder never
        // keeps the state from its previous row.
        holder.findTextView(R.id.tv_vip_num).setSelected(data.is_select);
        holder.findTextView(R.id.tv_vip_type).setSelected(data.is_select);
        holder.findTextView(R.id.tv_name).setSelected(data.is_select);
        holder.findTextView(R.id.tv_telephone).setSelected(data.is_select);
        holder.findTextView(R.id.tv_card_num).setSelected(data.is_select);
        holder.findTextView(R.id.tv_vip_balance).setSelected(data.is_select);
        holder.findTextView(R.id.tv_score).setSelected(data.is_select);
        holder.findTextView(R.id.tv_vip_surplus).setSelected(data.is_select);
        holder.findTextView(R.id.tv_vip_yh).setSelected(data.is_select);

    }

}
