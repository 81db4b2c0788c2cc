/*
 * Binds refund payment channels as tiles. The flag field picks the selected or plain background;
 * custom channels (is_customize "1") use a fixed icon while others get their icon from pay_no, and
 * both show the channel name plus an optional quick-key label. After binding, a
 * HideIfMultilineRunnable holding the icon and name views is posted to the name view.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PayWayBean;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;

import app.recycler.BaseViewHolder;

/**
 * 退款支付方式
 */
public final class RefundChannelAdapter extends DataListAdapter<PayWayBean> {


    public RefundChannelAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.refund_channel_adapter);
    }

    @Override
    public void initData(BaseViewHolder helper, int position, PayWayBean payBean) {

        ImageView iv_refund_img = helper.getImageView(R.id.iv_refund_img);
        //设置背景
        int index = R.drawable.stroke_r12_main_standard_bg_bg_select_color;
        // flag true selects the stroked background, false the tinted plain one.
        helper.setBackgroundRes(R.id.ll_refund_bg, payBean.flag ? index : R.drawable.bg_r12_bg10_tint);
        TextView tvMoneyRefund = (TextView) helper.getView(R.id.tv_money_refund);
        TextView tvMoneyRefundKey = (TextView) helper.getView(R.id.tv_money_refund_key);
        //自定义
        if ("1".equals(payBean.is_customize)) {
            iv_refund_img.setImageResource(R.drawable.v2_icon_auto_pay);
            // The quick-key label shows only when quick keys are enabled and this channel has one;
            // otherwise it is set GONE so a recycled tile doesn't keep an older key.
            if (AppUtils.isShowQuickKey() && !TextUtils.isEmpty(payBean.quick_key)) {
                tvMoneyRefundKey.setVisibility(View.VISIBLE);
                tvMoneyRefundKey.setText(payBean.quick_key);
            } else {
                tvMoneyRefundKey.setVisibility(View.GONE);
            }
            tvMoneyRefund.setText(payBean.pay_name);
        } else {

            // Same quick-key rule as the custom branch.
            if (AppUtils.isShowQuickKey() && !TextUtils.isEmpty(payBean.quick_key)) {

                tvMoneyRefundKey.setVisibility(View.VISIBLE);
                tvMoneyRefundKey.setText(payBean.quick_key);
            } else {

                tvMoneyRefundKey.setVisibility(View.GONE);
            }

            tvMoneyRefund.setText(payBean.pay_name);
            iv_refund_img.setImageResource(AppThemeUtils.getPayIcon(payBean.pay_no, false));
        }

        // Posted rather than run at once, so it executes later on the view's message queue, after
        // this binding pass has set the name text.
        tvMoneyRefund.post(new HideIfMultilineRunnable(iv_refund_img, tvMoneyRefund));
    }
}
