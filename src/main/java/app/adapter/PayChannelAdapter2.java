/*
 * Binds the chosen payment channels of a settlement into rows showing name with currency info,
 * amount, an optional tip and a delete icon. The row color and the delete icon's visibility depend
 * on AppConfig.shopAddress, the adapter's editFlag, and the item's isCurrentEdit together with
 * AppResUtils.isLFlagZeroOrTwo. Delete clicks go to MultiClickListener and row clicks to
 * TypedClickListener, both with kind 1.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.utils.AppResUtils;
import com.garsavel.kpos.v2.view.LrTextView;

import api.AppConfig;
import app.recycler.BaseViewHolder;
import skin.support.content.res.SkinCompatResources;

public class PayChannelAdapter2 extends DataListAdapter<PayBean.PayChannelBean> {
    /**
     * 是否是编辑状态
     */
    public String editFlag = "0";
    /**
     * 回调
     */
    public PayChannelListener listener;

    public PayChannelAdapter2(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.adapter_settlement);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, PayBean.PayChannelBean item) {

        LrTextView lr_tv_pay_name = (LrTextView) holder.getView(R.id.lr_tv_pay_name);
        TextView tv_stored_value_card_money = (TextView) holder.getView(R.id.tv_stored_value_card_money);
        TextView tv_pay_tip = (TextView) holder.getView(R.id.tv_pay_tip);

        ImageView iv_delete = (ImageView) holder.getView(R.id.iv_delete_money);

        // The leading space keeps the currency info apart from the name.
        lr_tv_pay_name.refreshTexts(item.pay_name, " " + item.pay_currency_info);

        tv_stored_value_card_money.setText(item.pay_amt);

        tv_pay_tip.setText(item.pay_name_ext);

        int color = R.color.txt_main80;

        // With shopAddress "1", the row always uses the plain color. Otherwise only the current
        // edit item gets main_standard, and only while editFlag is "1" and the L flag is zero or
        // two.
        if (TextUtils.equals("1", AppConfig.shopAddress)) {

            lr_tv_pay_name.setTextColors(color, R.color.txt_tip45);
            tv_stored_value_card_money.setTextColor(SkinCompatResources.getColor(mContext, color));

        } else {
            if (AppResUtils.isLFlagZeroOrTwo() && TextUtils.equals("1", editFlag) && item.isCurrentEdit) {
                color = R.color.main_standard;
                lr_tv_pay_name.setTextColors(color, R.color.txt_tip45);
            } else {
                color = R.color.txt_main80;
                lr_tv_pay_name.setTextColors(color, R.color.txt_tip45);
            }

            tv_stored_value_card_money.setTextColor(SkinCompatResources.getColor(mContext, color));
        }


        int visible;
        // Only editFlag "1" counts as editing. Delete shows when shopAddress is "1", or while
        // editing if the L flag is not zero or two; when the flag is zero or two, it shows only on
        // the current edit item.
        if (TextUtils.equals("1", AppConfig.shopAddress) || (TextUtils.equals("1", editFlag) && (!AppResUtils.isLFlagZeroOrTwo() || item.isCurrentEdit))) {
            visible = View.VISIBLE;
        } else {
            visible = View.GONE;
        }
        iv_delete.setVisibility(visible);

        if (TextUtils.isEmpty(item.pay_name_ext)) {
            tv_pay_tip.setVisibility(View.GONE);
        } else {
            tv_pay_tip.setVisibility(View.VISIBLE);
        }

        iv_delete.setOnClickListener(new MultiClickListener(this, position, item, 1));
        holder.convertView.setOnClickListener(new TypedClickListener(this, position, item, 1));

    }


    public interface PayChannelListener {
        void onDeleteClick(int position);

        void onChannelClick(PayBean.PayChannelBean data);
    }


}
