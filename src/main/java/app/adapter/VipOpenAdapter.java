/*
 * Binds membership plan rows. The plan whose plan_id matches mechPlusBean is highlighted, and its
 * details button gains an F5 hint when AppUtils.isLFlagZeroOrTwo holds. Each row fills two
 * containers with labels from createLabel: up to three benefits followed by an ellipsis label, and
 * every gift. The details text is registered for child clicks.
 */
package app.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.VipChargePlusBean;
import com.garsavel.kpos.utils.AppUtils;
import com.welterex.common.commonutils.ScreenUtils2;

import api.AppConfig;

import app.typing.CommonUtils;

import loader.ImageLoader;

import app.base.AppContextHolder;

import widget.AmountTextView;

import skin.support.content.res.SkinCompatResources;

import app.recycler.BaseViewHolder;

public class VipOpenAdapter extends DataListAdapter<VipChargePlusBean> {

    /**
     * The chosen plan; null highlights no row. Matching calls equals on this plan's plan_id, so a
     * chosen plan needs a non-null plan_id.
     */
    public VipChargePlusBean mechPlusBean;

    public VipOpenAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.vip_open_adapter);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same layout id, so all rows share one view type.
        return R.layout.vip_open_adapter;
    }

    @Override
    public void initData(BaseViewHolder helper, int position, VipChargePlusBean bean) {
        boolean choosed = false;
        if (mechPlusBean != null && mechPlusBean.plan_id.equals(bean.plan_id))
            choosed = true;
        helper.setText(R.id.no_tv, bean.row);
        helper.setText(R.id.type_tv, bean.name);
        ImageLoader.setTextWithScale(helper.getTextView(R.id.price_tv), AppConfig.currencySymbol + bean.price, 0.75f);
        if (!TextUtils.isEmpty(bean.org_price)) {
            // The original price is drawn struck through; setFlags replaces the paint's flags with
            // strike-through plus anti-aliasing.
            helper.getTextView(R.id.org_price_tv).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            helper.setVisibility(R.id.org_price_tv, View.VISIBLE);
            CommonUtils.invokeWithBuilder(new StringBuilder().append(AppConfig.currencySymbol), bean.org_price, helper, R.id.org_price_tv);
        } else
            helper.setVisibility(R.id.org_price_tv, View.GONE);
        LinearLayout equity_for_ll = (LinearLayout) helper.getView(R.id.equity_ll);
        // Cleared first because a recycled row still holds the labels of the item it showed
        // before.
        equity_for_ll.removeAllViews();
        if (bean.benefits != null && bean.benefits.size() > 0) {
            for (int i = 0; i < bean.benefits.size(); i++) {
                // At most three benefits are shown: five benefits give three labels plus "···",
                // while exactly three give no ellipsis.
                if (i == 3) {
                    equity_for_ll.addView(createLabel("···"));
                    break;
                }
                equity_for_ll.addView(createLabel(bean.benefits.get(i)));
            }
        }
        LinearLayout gift_for_select_ll = (LinearLayout) helper.getView(R.id.gift_ll);
        gift_for_select_ll.removeAllViews();
        if (bean.gifts != null && bean.gifts.size() > 0) {
            // Gifts are not capped.
            for (int i = 0; i < bean.gifts.size(); i++)
                gift_for_select_ll.addView(createLabel(bean.gifts.get(i)));
        }
        if (choosed) {
            // Only the chosen row gets the F5 hint; the other branch resets the plain text,
            // background and row color.
            helper.setText(R.id.detail_tv, AppUtils.isLFlagZeroOrTwo() ? CommonUtils.appendFormatted(R.string.bt_details, new StringBuilder(), " F5") : AppUtils.getStringRes(R.string.bt_details));
            helper.getTextView(R.id.detail_tv).setBackgroundResource(R.drawable.v2_stroke_r8_border_line2_20_form_select);
            helper.setBackgroundColor(R.id.item_layout, SkinCompatResources.getColor(mContext, R.color.bg_select_color3_old_form));
        } else {
            helper.getTextView(R.id.detail_tv).setBackgroundResource(R.drawable.v2_stroke_r8_border_line2_20);
            helper.setBackgroundColor(R.id.item_layout, SkinCompatResources.getColor(mContext, R.color.v2_bg_transparent));
            helper.setText(R.id.detail_tv, AppUtils.getStringRes(R.string.bt_details));
        }

        // The last row hides its divider.
        if (position == getItemCount() - 1) {
            helper.setVisibility(R.id.divider_v, View.GONE);
        } else {
            helper.setVisibility(R.id.divider_v, View.VISIBLE);
        }

        helper.setItemChildClickListener(R.id.detail_tv);
    }

    public AmountTextView createLabel(String text) {
        AmountTextView text_tiv = new AmountTextView(mContext);
        // Height comes from dimension R47 and text size from R28 passed through
        // ScreenUtils2.dpToPx; the label is one line, cut with an end ellipsis and vertically
        // centered.
        text_tiv.setHeight((int) AppContextHolder.appContext.getResources().getDimension(R.dimen.R47));
        text_tiv.setText(text);
        text_tiv.setLines(1);
        // valueOf("END") yields TruncateAt.END.
        text_tiv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        text_tiv.setGravity(Gravity.CENTER_VERTICAL);
        text_tiv.setTextSize(ScreenUtils2.dpToPx(AppContextHolder.appContext.getResources().getDimension(R.dimen.R28)));
        text_tiv.setTextColor(SkinCompatResources.getColor(mContext, R.color.txt_main80));
        return text_tiv;
    }
}
