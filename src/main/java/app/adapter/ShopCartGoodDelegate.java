/*
 * Binds one shopping-cart goods line, using the same layout for every position. It sizes the row
 * by AppConfig.zeroAmountText and shows the salesperson, line number, code, unit price, quantity
 * and total. A struck-through original price is added when it differs from the price, and a
 * promotion block when promote_amt is above zero. The isSelect flag, together with the theme's
 * themeColorKind, drives selected states, badge colours, icon tints and the row background. Text
 * sizes come from AppThemeUtils scaled steps, with fixed sizes for price and quantity on large
 * screens.
 */
package app.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.view.ThousandsTextView;

import api.AppConfig;
import app.compat.UiTaskRunnable;
import app.recycler.BaseViewHolder;
import app.util.NumberUtils;

import skin.support.content.res.SkinCompatResources;

public final class ShopCartGoodDelegate extends DataListAdapter {

    public ShopCartGoodDelegate(@NonNull RecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * Every position uses this one layout, which is why the constructor passes none.
     */
    @Override
    public final int getItemViewType(final int position) {
        return R.layout.v2_item_shop_cart_5_6;
    }

    @Override
    public final void initData(@NonNull final BaseViewHolder viewHolder, final int position, final Object item) {
        // After the cast, the row height is set on each bind: R124 when AppConfig.zeroAmountText
        // is "0", otherwise R144.
        final ShopCartGoodBean data = (ShopCartGoodBean) item;
        //UI调整 start
        viewHolder.contentView.getLayoutParams().height = (int) mContext.getResources().getDimension(TextUtils.equals("0", AppConfig.zeroAmountText) ? R.dimen.R124 : R.dimen.R144);
        //UI调整 end

        final boolean visibleSalesperson = !TextUtils.isEmpty(data.sales_name);
        // The salesperson badge is GONE when sales_name is empty.
        viewHolder.setVisibility(R.id.tv_good_sale_person, visibleSalesperson ? View.VISIBLE : View.GONE);
        viewHolder.setText(R.id.tv_good_sale_person, data.sales_name);
        @ColorInt final int salespersonColor;
        // A selected row under theme kind "1" gets the 15ffffff badge with universal_ffffff text.
        // Every other case gets the 15fa8233 badge with universal_fa8233 text, so recycled rows
        // are always repainted.
        if (data.isSelect && TextUtils.equals("1", AppThemeUtils.getCurrentTheme().themeColorKind)) {
            viewHolder.setBackgroundRes(R.id.tv_good_sale_person, R.drawable.bg_r8_15ffffff_b_l);
            salespersonColor = SkinCompatResources.getColor(mContext, R.color.universal_ffffff);
        } else {
            viewHolder.setBackgroundRes(R.id.tv_good_sale_person, R.drawable.bg_r8_15fa8233_b_l);
            salespersonColor = SkinCompatResources.getColor(mContext, R.color.universal_fa8233);
        }
        viewHolder.setTextColor(R.id.tv_good_sale_person, salespersonColor);

        viewHolder.setText(R.id.tv_good_line, data.line_id);
        // Without a line id, the name/code block gets an R20 left margin in place of the hidden
        // line label. With one, the margin is R0.
        viewHolder.setVisibility(R.id.tv_good_line, TextUtils.isEmpty(data.line_id) ? View.GONE : View.VISIBLE);
        ((LinearLayout.LayoutParams) viewHolder.getView(R.id.ll_good_name_code).getLayoutParams()).leftMargin = (int) mContext.getResources().getDimension(TextUtils.isEmpty(data.line_id) ? R.dimen.R20 : R.dimen.R0);
        viewHolder.setText(R.id.tv_good_code, data.codeX);
        ((LrTextView) viewHolder.getView(R.id.lr_tv_good_price)).refreshTexts(AppConfig.currencySymbol, data.price);

        //原价 start
        viewHolder.setVisibility(R.id.tv_good_org_price, View.GONE);
        // The original price, its marker view and the discount block start hidden each bind, so a
        // recycled row shows them only when this item needs them. view_good_discount is
        // null-checked, so the layout may lack it.
        final View viewGoodDiscount = viewHolder.getView(R.id.view_good_discount);
        if (viewGoodDiscount != null)
            viewGoodDiscount.setVisibility(View.GONE);
        viewHolder.setVisibility(R.id.ll_good_discount_price, View.GONE);
        //价格不等于原价
        if (!TextUtils.isEmpty(data.org_price) && NumberUtils.compareNumbers(data.price, data.org_price) != 0) {
            // Shown only when org_price is present and compares unequal to price, e.g. price 8
            // against org_price 10. setFlags replaces the paint flags with strike-through plus
            // anti-aliasing.
            viewHolder.setVisibility(R.id.tv_good_org_price, View.VISIBLE);
            if (viewGoodDiscount != null)
                viewGoodDiscount.setVisibility(View.VISIBLE);
            ((ThousandsTextView) viewHolder.getView(R.id.tv_good_org_price)).setText(AppConfig.currencySymbol + data.org_price);
            viewHolder.getTextView(R.id.tv_good_org_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        //原价 end

        //促销信息 start
        if (NumberUtils.compareNumbers(data.promote_amt, "0") > 0) {
            // A promote_amt above zero shows the amount, the tag icon chosen by operate_flag, and
            // the second icon only when wipe_flag is "1".
            viewHolder.setVisibility(R.id.ll_good_discount_price, View.VISIBLE);
            ((ThousandsTextView) viewHolder.getView(R.id.tv_good_discount_price)).setText(data.promote_amt);

            final ImageView ivGoodDiscountTag = viewHolder.getImageView(R.id.iv_good_discount_tag);
            ivGoodDiscountTag.setImageResource(AppThemeUtils.getDiscountIcon(data.operate_flag));
            // The same theme rule as the badge decides the tint. Other rows clear the colour
            // filters, so a tint from a recycled row does not carry over.
            if (data.isSelect && TextUtils.equals("1", AppThemeUtils.getCurrentTheme().themeColorKind)) {
                AppUtils.tintImage(mContext, ivGoodDiscountTag, R.color.universal_ffffff);
                AppUtils.tintImage(mContext, viewHolder.getImageView(R.id.iv_good_discount_she), R.color.universal_ffffff);
            } else {
                ivGoodDiscountTag.clearColorFilter();
                viewHolder.getImageView(R.id.iv_good_discount_she).clearColorFilter();
            }
            viewHolder.setVisibility(R.id.iv_good_discount_she, TextUtils.equals("1", data.wipe_flag) ? View.VISIBLE : View.GONE);
        } else {
            viewHolder.setVisibility(R.id.ll_good_discount_price, View.GONE);
        }
        //促销信息 end

        ((ThousandsTextView) viewHolder.getView(R.id.tv_good_total_price)).setText(data.amt);
        // Selected states are set on the line, name, code, price, original price, quantity, total
        // and discount views, so their selector colours match isSelect.
        viewHolder.getTextView(R.id.tv_good_line).setSelected(data.isSelect);
        viewHolder.getTextView(R.id.tv_good_name).setSelected(data.isSelect);
        viewHolder.getTextView(R.id.tv_good_code).setSelected(data.isSelect);
        ((LrTextView) viewHolder.getView(R.id.lr_tv_good_price)).setSelected(data.isSelect);
        viewHolder.getTextView(R.id.tv_good_org_price).setSelected(data.isSelect);

        ((LrTextView) viewHolder.getView(R.id.lr_tv_good_qty)).setSelected(data.isSelect);

        viewHolder.getTextView(R.id.tv_good_total_price).setSelected(data.isSelect);
        viewHolder.getTextView(R.id.tv_good_discount_price).setSelected(data.isSelect);
        final int selectColor;
        // The row background is set on both branches, so deselected rows return to transparent.
        if (data.isSelect) selectColor = R.color.bg_select_color2_stress;
        else selectColor = R.color.v2_bg_transparent;
        viewHolder.contentView.setBackgroundResource(selectColor);
        viewHolder.getTextView(R.id.tv_good_line).setTextSize(AppThemeUtils.getScaledSize28Step(mContext));
        viewHolder.getTextView(R.id.tv_good_name).setTextSize(AppThemeUtils.getScaledSize28Step(mContext));
        viewHolder.getTextView(R.id.tv_good_code).setTextSize(AppThemeUtils.getScaledSize24Step(mContext));
        viewHolder.getTextView(R.id.tv_good_discount_price).setTextSize(AppThemeUtils.getScaledSize24Step(mContext));
        viewHolder.getTextView(R.id.tv_good_total_price).setTextSize(AppThemeUtils.getScaledSize32Step(mContext));

        // The posted UiTaskRunnable runs after this method returns on the UI thread, so it sees
        // the text and sizes set below.
        viewHolder.getView(R.id.ll_good_price).post(new UiTaskRunnable(viewHolder, 3));


        // The name view shows the code, two spaces, then the name, e.g. "A01  Tea".
        viewHolder.setText(R.id.tv_good_name, data.codeX + "  " + data.name);
        viewHolder.getTextView(R.id.tv_good_org_price).setTextSize(AppThemeUtils.getScaledSize20(mContext));
        ((LrTextView) viewHolder.getView(R.id.lr_tv_good_qty)).refreshTexts("/" + data.unit, " * " + data.qty);

        // Large screens get the fixed 24 size for price and quantity; other screens get the
        // stepped 24 size.
        if (AppThemeUtils.isLargeScreen(mContext)) {
            ((LrTextView) viewHolder.getView(R.id.lr_tv_good_price)).setTextSizes(AppThemeUtils.getScaledSize24(mContext), AppThemeUtils.getScaledSize24(mContext));
            ((LrTextView) viewHolder.getView(R.id.lr_tv_good_qty)).setTextSizes(AppThemeUtils.getScaledSize24(mContext), AppThemeUtils.getScaledSize24(mContext));
        } else {
            ((LrTextView) viewHolder.getView(R.id.lr_tv_good_price)).setTextSizes(AppThemeUtils.getScaledSize24Step(mContext), AppThemeUtils.getScaledSize24Step(mContext));
            ((LrTextView) viewHolder.getView(R.id.lr_tv_good_qty)).setTextSizes(AppThemeUtils.getScaledSize24Step(mContext), AppThemeUtils.getScaledSize24Step(mContext));
        }

    }

}
