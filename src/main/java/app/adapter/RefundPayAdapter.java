/*
 * Binds refund payment channels into rows with name, currency info, amount, optional tip and a
 * delete icon, following the same edit rules as the settlement channel list but without the
 * shopAddress override.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReturnPayBean;
import com.garsavel.kpos.utils.AppResUtils;
import com.garsavel.kpos.v2.view.LrTextView;

import app.recycler.BaseViewHolder;
import skin.support.content.res.SkinCompatResources;

public class RefundPayAdapter extends DataListAdapter<ReturnPayBean.RefundChannel> {
    /**
     * Only "1" means edit mode.
     */
    public String editFlag = "0";
    public RefundPayListener listener;

    public RefundPayAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.adapter_refund_pay);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, ReturnPayBean.RefundChannel item) {

        LrTextView lr_tv_pay_name = (LrTextView) holder.getView(R.id.lr_tv_pay_name);
        TextView tv_stored_value_card_money = (TextView) holder.getView(R.id.tv_stored_value_card_money);
        TextView tv_pay_tip = (TextView) holder.getView(R.id.tv_pay_tip);

        ImageView iv_delete = (ImageView) holder.getView(R.id.iv_delete_money);

        lr_tv_pay_name.refreshTexts(item.pay_name, " " + item.pay_currency_info);

        tv_stored_value_card_money.setText(item.pay_amt);

        tv_pay_tip.setText(item.pay_name_ext);

        int color = R.color.txt_main80;

        // Only the current edit item gets the highlight, and only while editing with the L flag at
        // zero or two; every other row uses txt_main80.
        if (AppResUtils.isLFlagZeroOrTwo() && TextUtils.equals("1", editFlag) && item.isCurrentEdit) {
            color = R.color.main_standard;
            lr_tv_pay_name.setTextColors(color,R.color.txt_tip45);
        } else {
            color = R.color.txt_main80;
            lr_tv_pay_name.setTextColors(color,R.color.txt_tip45);
        }

        tv_stored_value_card_money.setTextColor(SkinCompatResources.getColor(mContext, color));

        int visible;
        // While editing with the L flag at zero or two, delete shows on the isCurrentEdit row
        // alone. While editing with any other flag, every row shows it. Outside edit mode, no row
        // does.
        if (TextUtils.equals("1", editFlag) && (!AppResUtils.isLFlagZeroOrTwo() || item.isCurrentEdit)) {
            visible = View.VISIBLE;
        } else {
            visible = View.GONE;
        }
        iv_delete.setVisibility(visible);

        if (!TextUtils.isEmpty(item.pay_name_ext)){
            tv_pay_tip.setVisibility(View.VISIBLE);
        }else {
            tv_pay_tip.setVisibility(View.GONE);
        }

        // Delete clicks go to ListItemClickListener and row clicks to PayClickListener, both given
        // kind 1, the position and the item.
        holder.getView(R.id.iv_delete_money).setOnClickListener(new ListItemClickListener(this, position, item, 1));
        holder.convertView.setOnClickListener(new PayClickListener(this, position, item, 1));

    }


    public interface RefundPayListener {
    }


}
