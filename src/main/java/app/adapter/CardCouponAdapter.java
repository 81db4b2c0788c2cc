/*
 * Renders a selectable list of member coupons and gift cards, returning a layout id as each row's
 * view type. initData first fills the fields all layouts share. For items whose is_valid is not
 * "1", it also shows the unavailability reasons and dims the card. It then switches on the same
 * view type to fill that layout's amount area. Last it sets the focus border, the selected badge
 * and a loading indicator that also depends on the adapter-level useType.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import api.AppConfig;
import app.log.layout.TextViewUtils;
import app.recycler.BaseViewHolder;
import app.util.NumberUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.RoundedCornersTransformation;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.view.SelectRecycleView;

import java.math.BigDecimal;

import skin.support.content.res.SkinCompatResources;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class CardCouponAdapter extends DataListAdapter<VipPayBean.VipPayCoupons> {
    /**
     * Adapter-wide mode, separate from each item's useType. It is read only when deciding whether
     * the focused row shows its loading view, which needs "1".
     */
    public String useType = "2";

    public CardCouponAdapter(SelectRecycleView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // Item useType "3" or "4" takes priority over type. Otherwise type "0" and "2" pick their
        // layouts, and any other type falls through the default into the full-reduction layout. A
        // null type reaches a switch on String and throws NullPointerException.
        VipPayBean.VipPayCoupons item = this.mData.get(position);
        if (TextUtils.equals("3", item.useType)
                || TextUtils.equals("4", item.useType)) {    //礼品卡
            return R.layout.v2_item_gift_card;
        } else {
            switch (item.type) {
                case "0":  //折扣券
                    return R.layout.v2_item_card_coupon_discount;
                case "2":  //兑换券
                    return R.layout.v2_item_card_coupon_exchange;
                default:
                case "1":  //满减券
                    return R.layout.v2_item_card_coupon_full_reduction;
            }
        }
    }

    @Override
    public void initData(BaseViewHolder holder, int position, VipPayBean.VipPayCoupons item) {
        ViewGroup rl_card_coupon = holder.getView(R.id.rl_card_coupon);
        ViewGroup rl_card_coupon_inner = holder.getView(R.id.rl_card_coupon_inner);
        TextView tv_no_use_reason = holder.getView(R.id.tv_no_use_reason);
        holder.setText(R.id.tv_product_card, item.title);
        holder.setText(R.id.tv_expire_date, item.valid_time_desc);
        holder.setText(R.id.tv_money_use, item.target_amount_desc);
        ViewGroup ll_no_use_reason = holder.getView(R.id.ll_no_use_reason);
        ImageView iv_no_use_reason = holder.getView(R.id.iv_no_use_reason);
        ImageView iv_tips_coupon = holder.getView(R.id.iv_tips_coupon);
        // Only is_valid equal to "1" hides the reason row and tip icon; any other value, including
        // null, shows them.
        ll_no_use_reason.setVisibility(TextUtils.equals("1", item.is_valid) ? View.GONE : View.VISIBLE);
        iv_tips_coupon.setVisibility(TextUtils.equals("1", item.is_valid) ? View.GONE : View.VISIBLE);
        if (TextUtils.equals("1", item.is_valid)) {
            // Restores full opacity, because a recycled holder may still carry the 0.5 alpha set
            // for an invalid item.
            rl_card_coupon_inner.setAlpha(1f);
        } else {
            iv_no_use_reason.setVisibility(View.GONE);
            tv_no_use_reason.setText(NumberUtils.join(" ", item.unavailable_reasons));
            // 判断是否被省略
            Layout layout = tv_no_use_reason.getLayout();
            int line;
            // getLayout is null until the TextView has been laid out, as on a first bind, so
            // truncation is not detected then. Otherwise the last line's ellipsis count tells
            // whether the reasons were cut.
            boolean needVisible = layout != null && (line = layout.getLineCount()) > 0 && layout.getEllipsisCount(line - 1) > 0;
            if (needVisible) {
                iv_no_use_reason.setVisibility(View.VISIBLE);
                // When cut, the reasons text is replaced by the generic unavailability tip, with "
                // F3" appended for the focused item.
                TextViewUtils.setTextWithSuffix(new StringBuilder().append(AppUtils.getStringRes(R.string.tip_cause_of_unavailability)), item.isFocus ? " F3" : "", tv_no_use_reason);
            }
            rl_card_coupon_inner.setAlpha(0.5f);
            tv_no_use_reason.setAlpha(1f);
        }
        ll_no_use_reason.setVisibility(TextUtils.equals("1", item.is_valid) ? View.GONE : View.VISIBLE);
        switch (getItemViewType(position)) {
            case R.layout.v2_item_card_coupon_full_reduction:
                LrTextView lr_tv_amount = holder.getView(R.id.lr_tv_amount);
                lr_tv_amount.refreshTexts("", item.amount);
                break;
            case R.layout.v2_item_card_coupon_discount:
                holder.setText(R.id.tv_rate, item.rate);
                break;
            case R.layout.v2_item_card_coupon_exchange:
                holder.setText(R.id.tv_card_name, item.type_name);    //卡券名称
                break;
            case R.layout.v2_item_gift_card:    //礼品卡
                TextView tvSymbol = holder.getView(R.id.tv_symbol);
                TextView tvIntegerPart = holder.getView(R.id.tv_integer_part);
                TextView tvDecimalPart = holder.getView(R.id.tv_decimal_part);
                TextView tvGiftCardNum = holder.getView(R.id.tv_gift_card_num);
                tvGiftCardNum.setText(item.card_no);
                tvGiftCardNum.setVisibility(TextUtils.equals("1", item.is_valid) ? View.VISIBLE : View.GONE);

                ll_no_use_reason.setVisibility(TextUtils.equals("1", item.is_valid) ? View.GONE : View.VISIBLE);
                // The symbol view is shown only when isChineseLanguage() is true, though its text
                // and size are always set.
                tvSymbol.setVisibility(AppThemeUtils.isChineseLanguage() ? View.VISIBLE : View.GONE);
                tvSymbol.setText(AppConfig.currencySymbol);

                tvSymbol.setTextSize(AppThemeUtils.getAmountTextSizeSmall(mContext, item.amount));
                String amount = item.amount;
                BigDecimal bigDecimal;
                try {
                    // toBigInteger truncates toward zero, so "123.45" gives 123 and "-1.5" gives
                    // -1. A null or unparsable amount is caught and shown as 0.
                    bigDecimal = new BigDecimal(new BigDecimal(amount).toBigInteger());
                } catch (Exception e) {
                    bigDecimal = BigDecimal.ZERO;
                }
                tvIntegerPart.setText(bigDecimal.toString());
                tvIntegerPart.setTextSize(AppThemeUtils.getAmountTextSizeLarge(mContext, item.amount));
                BigDecimal decimalAmount;
                try {
                    // The fraction is the amount minus its truncated integer: "123.45" gives 0.45
                    // and "-1.5" gives -0.5. It shows after a "." only when positive and the
                    // amount is below 10000, so "-1.5" and "12345.6" show no decimals.
                    decimalAmount = new BigDecimal(amount).subtract(new BigDecimal(new BigDecimal(amount).toBigInteger()));
                } catch (Exception e) {
                    decimalAmount = BigDecimal.ZERO;
                }
                AppThemeUtils.getSuffixAfterDot(decimalAmount.toString());
                tvDecimalPart.setText(decimalAmount.compareTo(BigDecimal.ZERO) > 0 ? "." + AppThemeUtils.getSuffixAfterDot(decimalAmount.toString()) : "");
                tvDecimalPart.setVisibility(NumberUtils.toDouble(item.amount) < 10000.0 && decimalAmount.compareTo(BigDecimal.ZERO) > 0 ? View.VISIBLE : View.GONE);
                // Gift cards overwrite the title, threshold and expiry set above with their own
                // fields.
                holder.setText(R.id.tv_product_card, item.type_name);
                holder.setText(R.id.tv_money_use, item.discount_setting);				//适用门槛
                holder.setText(R.id.tv_expire_date, item.expire_date);	//到期时间
                break;
            default:
                break;
        }

        ImageView iv_selected = holder.getView(R.id.iv_selected);
        View view = holder.getView(R.id.ll_item_loading);
        // Only a focused item whose own useType is neither "2" nor "3" gets the focus stroke.
        // Every other row gets the plain background, which also resets recycled rows.
        rl_card_coupon.setBackgroundResource(!TextUtils.equals("2", item.useType)
                && !TextUtils.equals("3", item.useType) && item.isFocus
                ? R.drawable.v2_stroke_r12_vip_card_focus : R.drawable.v2_bg_r12_15ffffff);
        // Only layouts containing iv_selected get the badge. Glide loads it without disk caching
        // and rounds every corner except the top-right. It is visible only when item.status is
        // true.
        if (null != iv_selected) {
            RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(mContext, (int) mContext.getResources().getDimension(R.dimen.R8));
            roundedCorners.noTopLeft = false;
            roundedCorners.noTopRight = true;
            roundedCorners.noBottomLeft = false;
            roundedCorners.noBottomRight = false;
            RequestOptions requestOptions = new RequestOptions().transform(roundedCorners);
            RequestManager requestManager = Glide.with(mContext);
            Drawable drawable = SkinCompatResources.getDrawable(mContext, R.drawable.v2_ic_coupon_selected);
            requestManager.load(drawable)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).apply(requestOptions).into(iv_selected);
            iv_selected.setVisibility(item.status ? View.VISIBLE : View.GONE);
        }
        if (null != view) {
            // The loading view appears only on the focused row, and only while the adapter's
            // useType is "1".
            view.setVisibility(item.isFocus && "1".equals(this.useType) ? View.VISIBLE : View.GONE);
        }
    }
}
