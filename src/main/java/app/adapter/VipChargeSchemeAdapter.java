/*
 * Binds member top-up schemes: amount and bonus as money, then either first-charge and date icons
 * or coupon and discount figures chosen by chargeKind, and a reward button. The public fields
 * chargeKind, rewardKind and hideOperation are read on each bind, so a change shows only after the
 * rows are bound again.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.VipChargeSchemeItemsBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.TkTextView;

import app.recycler.BaseViewHolder;
import app.util.NumberUtils;
import skin.support.content.res.SkinCompatResources;

public final class VipChargeSchemeAdapter extends DataListAdapter {
    @Override
    public void initData(BaseViewHolder holder, int position, Object item) {
        VipChargeSchemeItemsBean bean = (VipChargeSchemeItemsBean) item;
        holder.setText(R.id.tv_index, bean.row);
        holder.getTextView(R.id.tv_charge_money).setText(AppUtils.formatMoney(bean.amount, true));
        holder.getTextView(R.id.tv_send_money).setText(AppUtils.formatMoney(bean.give_amount, true));
        // With rewardKind "2" the bean itself is changed: its discount is cleared and has_reward
        // is forced true, and both changes stay in the list data after this bind.
        if (TextUtils.equals("2", rewardKind)) {
            bean.real_pay_discount = "";
            bean.has_reward = true;
        }
        // With chargeKind "0" the icons show success or error from is_first and is_date; with any
        // other value they show the error image, visible only when the coupon count or discount
        // parses to 0.
        if (TextUtils.equals("0", chargeKind)) {
            holder.setVisibility(R.id.iv_first_charge, View.VISIBLE);
            holder.setVisibility(R.id.iv_charge_date, View.VISIBLE);
            holder.setImageResource(R.id.iv_first_charge, bean.is_first ? R.drawable.v2_ic_notify_success : R.drawable.v2_ic_notify_error);
            holder.setImageResource(R.id.iv_charge_date, bean.is_date ? R.drawable.v2_ic_notify_success : R.drawable.v2_ic_notify_error);
        } else {
            holder.setText(R.id.tv_coupon_count, bean.coupons_count);
            // For example, coupons_count "0" hides the count and shows the error icon in its
            // place, while "3" shows the count and hides the icon.
            holder.setVisibility(R.id.tv_coupon_count, NumberUtils.parseInt(bean.coupons_count) == 0 ? View.GONE : View.VISIBLE);
            holder.setImageResource(R.id.iv_first_charge, R.drawable.v2_ic_notify_error);
            holder.setVisibility(R.id.iv_first_charge, NumberUtils.parseInt(bean.coupons_count) == 0 ? View.VISIBLE : View.GONE);//设置不需要去优惠图标
            holder.setText(R.id.tv_discount, bean.real_pay_discount);
            holder.setVisibility(R.id.tv_discount, NumberUtils.parseDouble(bean.real_pay_discount) == 0 ? View.GONE : View.VISIBLE);
            holder.setImageResource(R.id.iv_charge_date, R.drawable.v2_ic_notify_error);
            holder.setVisibility(R.id.iv_charge_date, NumberUtils.parseDouble(bean.real_pay_discount) == 0 ? View.VISIBLE : View.GONE);//设置不需要去优惠图标
        }
        //查看奖励
        TkTextView tk_tv_operation = ((TkTextView) holder.getView(R.id.tk_tv_operation));
        // The button reads "F5" only for a selected scheme that has a reward, and its label is
        // details or no-reward depending on has_reward; selection also swaps its border and the
        // row background.
        tk_tv_operation.updateContent(bean.has_reward ? (bean.is_select ? "F5" : "") : "", bean.has_reward ? AppUtils.getStringRes(R.string.bt_details) : AppUtils.getStringRes(R.string.bt_no_reward));
        tk_tv_operation.setBackgroundResource(bean.is_select ? R.drawable.v2_stroke_r8_border_line2_20_form_select : R.drawable.v2_stroke_r8_border_line2_20);
        holder.setVisibility(R.id.ll_operation, hideOperation ? View.GONE : View.VISIBLE);
        ((ViewGroup) holder.getView(R.id.ll_root)).setBackgroundColor(SkinCompatResources.getColor(mContext, bean.is_select ? R.color.bg_select_color3_old_form : R.color.v2_bg_transparent));
        holder.setItemChildClickListener(R.id.tk_tv_operation);
    }

    public boolean hideOperation = false;

    public VipChargeSchemeAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_vip_charge_scheme);
    }

    public String chargeKind = "0";

    public String rewardKind = "0";

}
