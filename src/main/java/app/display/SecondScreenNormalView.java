/*
 * Renders a second-screen display from DualScreenDTO snapshots: totals, the current goods line, a
 * goods list, member details, a mini-program code block, payment rows, and scale readings. setup
 * needs the views bound in onViewInflated, and onDualScreenUpdate needs the two adapters that
 * setup creates. Each update rewrites every section from the snapshot, but it only toggles
 * visibility for some of them. updateScaleState recomputes continuousWeight, which
 * onDualScreenUpdate then reads to pick the amount text sizes; the same method also runs on hide.
 * Live weight and tare values arrive separately as EventBus messages on the main thread.
 */
package app.display;

import app.log.layout.TextViewUtils;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.AppConfig;

import app.util.NumberUtils;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.SpUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.DisplayViewBean;
import com.garsavel.kpos.bean.DualScreenDTO;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.view.MultipleTextView;
import com.garsavel.kpos.view.ThousandsTextView;

import app.ui.DividerItemDecoration;

import app.adapter.DualScreenItemAdapter;
import app.adapter.PayInfoAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

public final class SecondScreenNormalView extends BaseDisplayView {

    public View stabilizeView;
    public MultipleTextView steadyScaleText;
    public RecyclerView payRecycler, goodsRecycler;
    public ImageView topLogo, ivAppletsCodeTop, ivAppletsCodeBottom, brandLogo;
    public ThousandsTextView discountPrice, amountLeft, discountsLeft, needPayLeft,
            amountRight, discountsRight, needPayRight;
    public PayInfoAdapter payAdapter;
    public DualScreenItemAdapter goodsAdapter;
    public LrTextView tvTotalQty, lrTvIntegral, lrTvBalance, lrTvChange;
    public TextView payableLeft, payableRight, goodsName, goodsPrice, goodsOrgPrice, goodsQty,
            vipName, appletsTitleTop, appletsTitleBottom;
    public MultipleTextView weightText, weightKgText, tareText, tareKgText;
    public LinearLayout topLeftLayout, weightLayout, llAppletsTopLayout, llAppletsBottomLayout,
            goodsInfoLayout, llVipInfo, payLayout, llAmountLeft, llAmountRight;
    public TextView welcomeText;
    public ThousandsTextView goodsAmt;
    /**
     * Set only by updateScaleState. It switches weightLayout and the discount tag tint, and picks
     * the left amount text sizes in onDualScreenUpdate.
     */
    public boolean continuousWeight;
    /**
     * Loaded once in setup from the "scale_info" cache entry. A null value makes updateScaleState
     * show the invalid scale state.
     */
    public CallRelationBean callRelation;
    public ImageView discountTagImg;
    public LinearLayout discountPriceTagLayout;
    public FlexboxLayout flexboxLayout;

    public SecondScreenNormalView(Context context, DisplayViewBean bean) {
        super(context, bean);
    }

    @Override
    public final void onViewInflated(View view) {
        topLeftLayout = view.findViewById(R.id.ll_t_l);
        view.findViewById(R.id.view_l_t_1);
        view.findViewById(R.id.view_l_t_2);
        view.findViewById(R.id.view_l_t_3);
        weightLayout = view.findViewById(R.id.ll_weight);
        stabilizeView = view.findViewById(R.id.view_weight_stabilize);
        steadyScaleText = view.findViewById(R.id.tv_steady_scale);
        weightText = view.findViewById(R.id.tv_weight);
        weightKgText = view.findViewById(R.id.tv_weight_kg);
        tareText = view.findViewById(R.id.tv_weight_tare);
        tareKgText = view.findViewById(R.id.tv_weight_tare_kg);
        welcomeText = view.findViewById(R.id.tv_welcome);

        llAmountLeft = view.findViewById(R.id.ll_amt_l);
        amountLeft = view.findViewById(R.id.tv_amount_l);
        TextView textAmount = view.findViewById(R.id.text_amount);
        discountsLeft = view.findViewById(R.id.tv_total_discounts_l);
        TextView textDiscountsLeft = view.findViewById(R.id.text_total_discounts);
        needPayLeft = view.findViewById(R.id.tv_need_pay_l);

        payableLeft = view.findViewById(R.id.tv_payable_pre_l);

        goodsInfoLayout = view.findViewById(R.id.ll_goods_info);
        goodsName = view.findViewById(R.id.tv_goods_name);
        goodsAmt = view.findViewById(R.id.tv_goods_amt);
        discountPriceTagLayout = view.findViewById(R.id.ll_good_discount_price);
        discountTagImg = view.findViewById(R.id.iv_good_discount_tag);
        discountPrice = view.findViewById(R.id.tv_good_discount_price);
        goodsPrice = view.findViewById(R.id.tv_goods_price);
        goodsOrgPrice = view.findViewById(R.id.tv_goods_org_price);

        goodsQty = view.findViewById(R.id.tv_goods_qty);

        goodsRecycler = view.findViewById(R.id.recycler_view);
        tvTotalQty = view.findViewById(R.id.lr_tv_total_qty);

        llAppletsTopLayout = view.findViewById(R.id.ll_applets_t);
        ivAppletsCodeTop = view.findViewById(R.id.iv_applets_code_t);
        appletsTitleTop = view.findViewById(R.id.tv_applets_title_t);
        topLogo = view.findViewById(R.id.iv_top_logo);

        llVipInfo = view.findViewById(R.id.ll_vip_info);
        vipName = view.findViewById(R.id.tv_vip_name);
        flexboxLayout = view.findViewById(R.id.fbl_vip);
        lrTvIntegral = view.findViewById(R.id.lr_tv_integral);
        lrTvBalance = view.findViewById(R.id.lr_tv_balance);

        llAppletsBottomLayout = view.findViewById(R.id.ll_applets_b);
        appletsTitleBottom = view.findViewById(R.id.tv_applets_title_b);
        ivAppletsCodeBottom = view.findViewById(R.id.iv_applets_code_b);

        llAmountRight = view.findViewById(R.id.ll_amt_r);
        amountRight = view.findViewById(R.id.tv_amount_r);
        discountsRight = view.findViewById(R.id.tv_total_discounts_r);
        needPayRight = view.findViewById(R.id.tv_need_pay_r);
        payableRight = view.findViewById(R.id.tv_payable_pre_r);

        brandLogo = view.findViewById(R.id.iv_garsavel_logo);

        payLayout = view.findViewById(R.id.ll_pay);
        lrTvChange = view.findViewById(R.id.lr_tv_change);
        payRecycler = view.findViewById(R.id.rv_pay);
    }

    @Override
    public final void setup() {
        // Both recyclers get a divider whose thickness is the R1 dimension rounded to whole
        // pixels. The pay list passes an extra false flag to the divider constructor.
        goodsRecycler.addItemDecoration(new DividerItemDecoration(getContext(), Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(getContext(), R.color.v2_universal_d4d5da)));
        goodsAdapter = new DualScreenItemAdapter(goodsRecycler, displayBean.designHeight, context.getResources().getDimension(R.dimen.R99));
        goodsRecycler.setAdapter(goodsAdapter);

        payRecycler.addItemDecoration(new DividerItemDecoration(getContext(), Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(getContext(), R.color.v2_universal_d4d5da), false));
        payAdapter = new PayInfoAdapter(payRecycler, displayBean.designHeight);
        payRecycler.setAdapter(payAdapter);
        topLogo.setImageResource(AppThemeUtils.getNightLogoRes());
        // If nothing is cached under "scale_info", callRelation stays null and is not reloaded
        // until setup runs again.
        callRelation = (CallRelationBean) ACache.get(context).getAsObject("scale_info", CallRelationBean.class);
    }

    @Override
    public final void onDualScreenUpdate(DualScreenDTO bean) {
        welcomeText.setText(bean.title);
        // Runs before the text sizing further down, because that sizing branches on the
        // continuousWeight value this call refreshes.
        updateScaleState();

        amountLeft.setText(bean.amount.amt);
        amountRight.setText(bean.amount.amt);

        discountsLeft.setText(bean.amount.prom_amt);
        discountsRight.setText(bean.amount.prom_amt);

        needPayLeft.setText(bean.amount.wait_amt);
        needPayRight.setText(bean.amount.wait_amt);

        payableLeft.setText(bean.amount.wait_amount_des);
        payableRight.setText(bean.amount.wait_amount_des);

        // With no goods, the current-item panel and both amount panels are hidden and the welcome
        // title is shown. The list adapter is cleared and the total count reads "0".
        if (bean.goods == null || !AppUtils.isNotEmpty(bean.goods.list)) {
            goodsInfoLayout.setVisibility(View.GONE);
            welcomeText.setVisibility(View.VISIBLE);
            llAmountLeft.setVisibility(View.GONE);
            llAmountRight.setVisibility(View.GONE);
            goodsAdapter.clear();
            tvTotalQty.refreshTexts(AppUtils.getStringRes(R.string.label_total_items), "0");
        } else {
            welcomeText.setVisibility(View.GONE);
            // AppConfig.shopLogo decides the layout. When it is "1", the current-item panel and
            // the right amount panel show and the left amount panel hides; any other value,
            // including null, does the opposite.
            goodsInfoLayout.setVisibility(TextUtils.equals("1", AppConfig.shopLogo) ? View.VISIBLE : View.GONE);
            llAmountLeft.setVisibility(TextUtils.equals("1", AppConfig.shopLogo) ? View.GONE : View.VISIBLE);
            llAmountRight.setVisibility(TextUtils.equals("1", AppConfig.shopLogo) ? View.VISIBLE : View.GONE);
            goodsAdapter.updateData(bean.goods.list);
            // row_index is parsed to an int so the list scrolls to the row the snapshot marks.
            goodsRecycler.scrollToPosition(NumberUtils.parseInt(bean.goods.row_index));
            tvTotalQty.refreshTexts(AppUtils.getStringRes(R.string.label_total_items), bean.goods.total_qty);

            // With no current detail, the item name, amount, price, quantity and discount views
            // keep whatever the previous snapshot put there.
            if (bean.goods.curr_detail != null) {
                goodsName.setText(bean.goods.curr_detail.name);
                goodsAmt.setText(bean.goods.curr_detail.amt);
                // The price is followed by a "/" and then passed with the unit to
                // TextViewUtils.setFormattedText. The quantity line below does the same with a "*"
                // prefix.
                TextViewUtils.setFormattedText(new StringBuilder().append(bean.goods.curr_detail.price).append("/"),
                        bean.goods.curr_detail.unit, goodsPrice);
                TextViewUtils.setFormattedText(new StringBuilder().append("*"),
                        bean.goods.curr_detail.qty, goodsQty);
                // A nonzero promote_amt shows the original price and the discount tag block. A
                // zero amount hides both. The tag image's own visibility is only ever set to
                // VISIBLE here.
                if (NumberUtils.compareAmount(bean.goods.curr_detail.promote_amt, "0") != 0) {
                    goodsOrgPrice.setVisibility(View.VISIBLE);
                    goodsOrgPrice.setText(bean.goods.curr_detail.org_price);
                    discountPriceTagLayout.setVisibility(View.VISIBLE);
                    discountPrice.setText(bean.goods.curr_detail.promote_amt);
                    discountTagImg.setVisibility(View.VISIBLE);
                } else {
                    discountPriceTagLayout.setVisibility(View.GONE);
                    goodsOrgPrice.setVisibility(View.GONE);
                }
            }
        }
        // These sizes are applied on every update, including when the goods list is empty, using
        // whatever text each view currently holds. Text longer than 8 characters drops to the
        // smaller size; for example, "12,345.67" (9 chars) gets R42 instead of R56.
        goodsAmt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(this.goodsAmt.getText().length() > 8 ? R.dimen.R42 : R.dimen.R56));
        goodsPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(this.goodsPrice.getText().length() > 8 ? R.dimen.R42 : R.dimen.R56));
        // The quantity copies the pixel size just set on goodsPrice, so this line must stay after
        // the goodsPrice sizing.
        goodsQty.setTextSize(TypedValue.COMPLEX_UNIT_PX, goodsPrice.getTextSize());
        goodsOrgPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(this.goodsOrgPrice.getText().length() > 8 ? R.dimen.R40 : R.dimen.R48));
        discountPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(discountPrice.getText().length() > 8 ? R.dimen.R42 : R.dimen.R56));
        // In Chinese, the three left amounts ignore text length and follow only continuousWeight:
        // R56 when weighing continuously, otherwise R80.
        if (AppThemeUtils.isChineseLanguage()) {
            amountLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(continuousWeight ? R.dimen.R56 : R.dimen.R80));
            discountsLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(continuousWeight ? R.dimen.R56 : R.dimen.R80));
            needPayLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(continuousWeight ? R.dimen.R56 : R.dimen.R80));
        } else if (continuousWeight) {
            // In this branch and the next, all three left amount sizes are chosen from
            // amountLeft's text length. For example, "1,234.50" (8 chars) still gets the larger
            // size.
            amountLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(this.amountLeft.getText().length() > 8 ? R.dimen.R42 : R.dimen.R56));
            discountsLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(this.amountLeft.getText().length() > 8 ? R.dimen.R42 : R.dimen.R56));
            needPayLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(this.amountLeft.getText().length() > 8 ? R.dimen.R42 : R.dimen.R56));
        } else {
            amountLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(this.amountLeft.getText().length() > 8 ? R.dimen.R56 : R.dimen.R80));
            discountsLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(this.amountLeft.getText().length() > 8 ? R.dimen.R56 : R.dimen.R80));
            needPayLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(this.amountLeft.getText().length() > 8 ? R.dimen.R56 : R.dimen.R80));
        }


        if (bean.vip != null) {
            llVipInfo.setVisibility(View.VISIBLE);
            vipName.setText(bean.vip.code);
            lrTvIntegral.refreshTexts(AppUtils.getStringRes(R.string.label_points_), bean.vip.integral);
            lrTvBalance.refreshTexts(AppUtils.getStringRes(R.string.label_balance_), bean.vip.balance);
            // The tag chips are removed before being rebuilt, so repeated updates do not pile up
            // duplicates. tags "new,gold" yields two chips, and an empty tags string leaves the
            // box empty.
            flexboxLayout.removeAllViews();
            if (!TextUtils.isEmpty(bean.vip.tags)) {
                String[] tags = bean.vip.tags.split(",");
                for (int i = 0; i < tags.length; i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_vip_tag, null);
                    ((TextView) view.findViewById(R.id.tv_vip_tag)).setText(tags[i]);
                    flexboxLayout.addView(view);
                }

            }
        } else {
            llVipInfo.setVisibility(View.GONE);
        }


        // The mini-program block appears only when an image URL is present and no member is shown.
        // Its bottom panel shows only when there are no payment rows.
        if (bean.mini_pro != null && !TextUtils.isEmpty(bean.mini_pro.image) && bean.vip == null) {
            llAppletsBottomLayout.setVisibility(AppUtils.isNotEmpty(bean.pay) ? View.GONE : View.VISIBLE);
            brandLogo.setVisibility(View.GONE);
            Glide.with(context).load(bean.mini_pro.image).into(ivAppletsCodeTop);
            Glide.with(context).load(bean.mini_pro.image).into(ivAppletsCodeBottom);
            ivAppletsCodeTop.setVisibility(View.VISIBLE);
            // When the bottom panel is visible, the top panel shows just a title and hides its own
            // code image, so the code appears once. Otherwise the top panel, with its code, shows
            // only while payment rows exist.
            if (llAppletsBottomLayout.getVisibility() == View.VISIBLE) {
                llAppletsTopLayout.setVisibility(View.VISIBLE);
                ivAppletsCodeTop.setVisibility(View.GONE);
                // Only the part after the first "/" is used: "Scan/Join us" gives "Join us". A
                // title without "/" leaves appletsTitleTop unchanged from the previous update.
                String[] separate = bean.mini_pro.title.split("/");
                if (separate.length > 1) {
                    TextViewUtils.setFormattedText(new StringBuilder().append(separate[1]), bean.mini_pro.sub_title, appletsTitleTop);
                }
            } else {
                llAppletsTopLayout.setVisibility(AppUtils.isNotEmpty(bean.pay) ? View.VISIBLE : View.GONE);
                TextViewUtils.setFormattedText(new StringBuilder().append(bean.mini_pro.title), bean.mini_pro.sub_title, appletsTitleTop);
            }
            appletsTitleBottom.setText(bean.mini_pro.footer_title);
            // The bottom code is square. It is R300 on each side when the right amount panel is
            // visible, and R465 otherwise. Both lines test the same condition, once inverted.
            ivAppletsCodeBottom.getLayoutParams().width = (int) context.getResources().getDimension(llAmountRight.getVisibility() == View.VISIBLE ? R.dimen.R300 : R.dimen.R465);
            ivAppletsCodeBottom.getLayoutParams().height = (int) context.getResources().getDimension(llAmountRight.getVisibility() != View.VISIBLE ? R.dimen.R465 : R.dimen.R300);
        } else {
            brandLogo.setVisibility(AppUtils.isNotEmpty(bean.pay) ? View.GONE : View.VISIBLE);
            llAppletsTopLayout.setVisibility(View.GONE);
            llAppletsBottomLayout.setVisibility(View.GONE);
        }

        // The top logo shrinks to R124 high with R18 vertical padding whenever the top
        // mini-program panel, member info or payment rows take space. Otherwise it expands to R282
        // with R70 padding.
        if (llAppletsTopLayout.getVisibility() == View.VISIBLE || llVipInfo.getVisibility() == View.VISIBLE || AppUtils.isNotEmpty(bean.pay)) {
            topLogo.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.R124);
            topLogo.setPadding(0, (int) context.getResources().getDimension(R.dimen.R18), 0, (int) context.getResources().getDimension(R.dimen.R18));
        } else {
            topLogo.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.R282);
            topLogo.setPadding(0, (int) context.getResources().getDimension(R.dimen.R70), 0, (int) context.getResources().getDimension(R.dimen.R70));
        }

        // The change row hides when change_pay_amt is empty, but its texts are still refreshed
        // with that value.
        lrTvChange.setVisibility(TextUtils.isEmpty(bean.amount.change_pay_amt) ? View.GONE : View.VISIBLE);
        lrTvChange.refreshTexts(AppUtils.getStringRes(R.string.label_give_change_), bean.amount.change_pay_amt);

        payLayout.setVisibility(AppUtils.isNotEmpty(bean.pay) ? View.VISIBLE : View.GONE);
        payAdapter.updateData(bean.pay);
    }

    @Override
    public final void onHide() {
        // Hiding re-reads the scale configuration so the weight panel and labels match the current
        // settings when the view is shown again.
        updateScaleState();
    }

    /**
     * 更新秤的状态
     */
    public final void updateScaleState() {
        // A missing relation, or a machine equal to the localized "none" label, shows the invalid
        // text and a grey dot. Nothing in this method restores the other state; only a "weight_ok"
        // event does.
        if (callRelation == null || TextUtils.equals(AppUtils.getStringRes(R.string.label_none), callRelation.machine)) {
            steadyScaleText.setText(AppUtils.getStringRes(R.string.label_invalid));
            stabilizeView.setBackgroundResource(R.drawable.circle_b8b8b8);
        }
        // Jin labels apply only when unitTransformSetting is "1" and kgDisplayUseJinWeight is not "1". Both lines must
        // use the same condition.
        weightKgText.setText(AppUtils.getStringRes(TextUtils.equals("1", AppConfig.unitTransformSetting) && !TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight) ? R.string.label_net_weight_jin : R.string.label_net_weight_kg));
        tareKgText.setText(AppUtils.getStringRes(TextUtils.equals("1", AppConfig.unitTransformSetting) && !TextUtils.equals("1", AppConfig.kgDisplayUseJinWeight) ? R.string.label_tare_weight_jin : R.string.label_tare_weight_kg));
        // Continuous weighing is on only when printMode is "1" and the "continuous_weight_setting"
        // preference is not "1".
        continuousWeight = TextUtils.equals("1", AppConfig.printMode) && !TextUtils.equals("1", SpUtils.getString("continuous_weight_setting"));
        if (continuousWeight) {
            // In continuous mode the discount tag icon is tinted white. Otherwise any tint is
            // removed, so switching modes never leaves a stale tint.
            AppUtils.tintImage(context, discountTagImg, R.color.universal_ffffff);
        } else {
            discountTagImg.clearColorFilter();
        }
        weightLayout.setVisibility(continuousWeight ? View.VISIBLE : View.GONE);
        topLeftLayout.setSelected(continuousWeight);
        // setFlags replaces the paint's flags with just strike-through and anti-aliasing, so the
        // original price is always drawn struck through.
        goodsOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.display_normal_second;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        // Only "weight_ok" messages are handled here; every other type falls through with no
        // effect.
        switch (event.getType()) {
            case "weight_ok":
                // A message without data is ignored, leaving the previous weight, tare and
                // indicator as they were.
                if (event.getData() != null) {
                    WeightBean weightBean = (WeightBean) event.getData();
                    // Negative readings show "--". For example, "-0.005" compares below "0" and is
                    // replaced, while "0.000" is shown as is.
                    weightText.setText(NumberUtils.compareAmount(weightBean.displayWeight, "0") >= 0 ? weightBean.displayWeight : "--");
                    tareText.setText(NumberUtils.compareAmount(weightBean.displayTare, "0") >= 0 ? weightBean.displayTare : "--");
                    // The indicator's selected state follows isStable. The text is set to the
                    // "stable" label whatever isStable is.
                    stabilizeView.setBackgroundResource(R.drawable.selector_circle_21f25e_ff3811);
                    stabilizeView.setSelected(weightBean.isStable);
                    steadyScaleText.setText(AppUtils.getStringRes(R.string.label_stable));
                }
                break;
        }
    }
}
