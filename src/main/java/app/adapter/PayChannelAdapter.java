/*
 * Binds pay or refund channel rows. Selected rows (flag) get a highlighted stroke. Customised
 * channels (is_customize "1") use a fixed icon, and others get an icon looked up by pay_no. The
 * quick key shows only when AppUtils.isLFlagZeroOrTwo() is true and quick_key is non-empty.
 * Finally a SingleLineHideRunnable is posted on the name view, which hides the icon if the name
 * wraps.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BaseViewHolder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PayWayBean;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;

public final class PayChannelAdapter extends DataListAdapter<PayWayBean> {
    public PayChannelAdapter(RecyclerView view) {
        super(view, R.layout.refund_channel_adapter);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, PayWayBean itemBean) {
        PayWayBean bean = itemBean;

        ImageView img = holder.getImageView(R.id.iv_refund_img);

        int bg;
        if (bean.flag) {
            bg = R.drawable.stroke_r12_main_standard_bg_bg_select_color;
        } else {
            bg = R.drawable.bg_r12_bg10_tint;
        }
        holder.setBackgroundRes(R.id.ll_refund_bg, bg);

        TextView payName = (TextView) holder.getView(R.id.tv_money_refund);
        TextView quickKey = (TextView) holder.getView(R.id.tv_money_refund_key);

        if ("1".equals(bean.is_customize)) {
            img.setImageResource(R.mipmap.icon_auto_pay);
            // The quick-key rule is the same in both branches; only the icon source differs.
            if (AppUtils.isLFlagZeroOrTwo() && !TextUtils.isEmpty(bean.quick_key)) {
                quickKey.setVisibility(View.VISIBLE);
                quickKey.setText(bean.quick_key);
            } else {
                quickKey.setVisibility(View.GONE);
            }
            payName.setText(bean.pay_name);

        } else {

            if (AppUtils.isLFlagZeroOrTwo() && !TextUtils.isEmpty(bean.quick_key)) {
                quickKey.setVisibility(View.VISIBLE);
                quickKey.setText(bean.quick_key);
            } else {
                quickKey.setVisibility(View.GONE);
            }
            payName.setText(bean.pay_name);
            img.setImageResource(AppThemeUtils.getPayIcon(bean.pay_no, false));

        }
        // Posting defers the check until the TextView has been laid out, because line count is
        // unknown before layout.
        payName.post(new SingleLineHideRunnable(img, payName));
    }
}
