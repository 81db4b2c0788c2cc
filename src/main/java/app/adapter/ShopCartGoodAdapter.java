/*
 * Binds shopping-cart goods rows in one of two layouts chosen by layoutMode, filling salesperson,
 * line, code, price, quantity, an optional struck-through original price, the promotion amount and
 * the total. Selection drives the row background and the selected state of the texts; under theme
 * colour kind "1" it also gives white salesperson text and white-tinted discount icons. Text sizes
 * come from AppThemeUtils on every bind, and the row height depends on AppConfig.zeroAmountText.
 * setLayoutMode switches the layout and rebinds every row.
 */
package app.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.view.ThousandsTextView;

import app.util.NumberUtils;

import api.AppConfig;

import skin.support.content.res.SkinCompatResources;

import app.recycler.BaseViewHolder;

/**
 * 购物车商品列表Adapter
 */
public final class ShopCartGoodAdapter extends DataListAdapter {

    public ShopCartGoodAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * Modes above 3 pick the 5_6 layout; 3 and below, including this default, pick the 0_3 layout.
     */
    public int layoutMode = 3;
    public final float getRowHeight() {
        // Rows use R124 when zeroAmountText equals "0" and R144 otherwise; the result is in
        // pixels.
        return mContext.getResources().getDimension(TextUtils.equals("0", AppConfig.zeroAmountText) ? R.dimen.R124 : R.dimen.R144);
    }

    public final void setLayoutMode(int mode){
        layoutMode = mode;
        // A full refresh is needed because the view type of every row changes with the mode.
        notifyDataSetChanged();
    }
    @Override
    public final int getItemViewType(int position) {
        return layoutMode>3?R.layout.v2_item_shop_cart_5_6:R.layout.v2_item_shop_cart_0_3;
    }

    @Override
    public final void initData(BaseViewHolder helper, int position, Object data) {
        ShopCartGoodBean cb = (ShopCartGoodBean) data;
        // The height is forced on each bind so every row matches getRowHeight whatever the layout
        // file declares.
        helper.convertView.getLayoutParams().height = (int) getRowHeight();
        helper.setVisibility(R.id.tv_good_sale_person, TextUtils.isEmpty(cb.sales_name) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_good_sale_person,cb.sales_name);

        // The default is orange text on a light orange background; a selected row under theme
        // colour kind "1" switches to white text on a translucent white background.
        int textColor=SkinCompatResources.getColor(mContext, R.color.universal_fa8233);
        if(cb.isSelect&&TextUtils.equals("1", AppThemeUtils.getConfig().themeColorKind)) {
            helper.setBackgroundRes(R.id.tv_good_sale_person, R.drawable.bg_r8_15ffffff_b_l);
            textColor=SkinCompatResources.getColor(mContext, R.color.universal_ffffff);
        }else{
            helper.setBackgroundRes(R.id.tv_good_sale_person, R.drawable.bg_r8_15fa8233_b_l);
        }
        helper.setTextColor(R.id.tv_good_sale_person,textColor);

        // 行号
        helper.setText(R.id.tv_good_line, cb.line_id);
        // When line_id is empty the line view is removed and the name/code block below gets an R20
        // left margin to keep its indent; otherwise that margin is R0.
        helper.setVisibility(R.id.tv_good_line, TextUtils.isEmpty(cb.line_id) ? View.GONE : View.VISIBLE);

        // 商品名称

        ((LinearLayout.LayoutParams) helper.getView(R.id.ll_good_name_code).getLayoutParams()).leftMargin = (int)(TextUtils.isEmpty(cb.line_id)?mContext.getResources().getDimension(R.dimen.R20):mContext.getResources().getDimension(R.dimen.R0));
        helper.setText(R.id.tv_good_code,cb.codeX);

        // 现价/会员价
        ((LrTextView) helper.getView(R.id.lr_tv_good_price)).refreshTexts(AppConfig.currencySymbol,cb.price);

        // 原价
        helper.setVisibility(R.id.tv_good_org_price, View.GONE);

        // 折扣标签view
        View discountView = helper.getView(R.id.view_good_discount);
        // The original price, discount tag and discount block are hidden first and shown again
        // below only when the item qualifies, so a recycled row never keeps the previous item's
        // state; the null checks allow a layout without view_good_discount.
        if (discountView != null)
            discountView.setVisibility(View.GONE);

        // 折扣/立减
        helper.setVisibility(R.id.ll_good_discount_price, View.GONE);

        // The empty check runs before the compare, so an item without org_price never shows a
        // struck-through price.
        if (!TextUtils.isEmpty(cb.org_price) && NumberUtils.compare(cb.price, cb.org_price) != 0) {
            helper.setVisibility(R.id.tv_good_org_price, View.VISIBLE);
            if (discountView != null)
                discountView.setVisibility(View.VISIBLE);
            ((ThousandsTextView) helper.getView(R.id.tv_good_org_price)).setText(AppConfig.currencySymbol + cb.org_price);
            // setFlags replaces all paint flags, so anti-aliasing is set again together with
            // strike-through.
            helper.getTextView(R.id.tv_good_org_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        }

        // 折扣/立减
        if (NumberUtils.compare(cb.promote_amt, "0") > 0) {
            // Only a promote_amt above "0" shows the discount block with a tag icon chosen by
            // operate_flag; the extra iv_good_discount_she icon appears only when wipe_flag is
            // "1".
            helper.setVisibility(R.id.ll_good_discount_price, View.VISIBLE);
            ((ThousandsTextView) helper.getView(R.id.tv_good_discount_price)).setText(cb.promote_amt);
            ImageView iv_good_discount_tag = helper.getImageView(R.id.iv_good_discount_tag);
            iv_good_discount_tag.setImageResource(AppThemeUtils.getDiscountTagIcon(cb.operate_flag));
            if(cb.isSelect&&TextUtils.equals("1", AppThemeUtils.getConfig().themeColorKind)){
                AppUtils.tintImage(mContext,iv_good_discount_tag,R.color.universal_ffffff);

                AppUtils.tintImage(mContext,helper.getImageView(R.id.iv_good_discount_she),R.color.universal_ffffff);

            }else{
                // Tints are cleared here because a recycled icon would otherwise keep the white
                // tint from an earlier selected row.
                iv_good_discount_tag.clearColorFilter();
                helper.getImageView(R.id.iv_good_discount_she).clearColorFilter();
            }
            helper.setVisibility(R.id.iv_good_discount_she, TextUtils.equals("1", cb.wipe_flag) ? View.VISIBLE : View.GONE);
        }else {
            // Without a discount, the 0_3 layout keeps the block's space with INVISIBLE, while the
            // 5_6 layout removes it with GONE.
            helper.setVisibility(R.id.ll_good_discount_price,getItemViewType(position)==R.layout.v2_item_shop_cart_0_3?View.INVISIBLE:View.GONE);
        }

        // 合计
        ((ThousandsTextView) helper.getView(R.id.tv_good_total_price)).setText(cb.amt);

        helper.getTextView(R.id.tv_good_line).setSelected(cb.isSelect);
        helper.getTextView(R.id.tv_good_name).setSelected(cb.isSelect);
        helper.getTextView(R.id.tv_good_code).setSelected(cb.isSelect);
        ((LrTextView) helper.getView(R.id.lr_tv_good_price)).setSelected(cb.isSelect);
        helper.getTextView(R.id.tv_good_org_price).setSelected(cb.isSelect);
        ((LrTextView) helper.getView(R.id.lr_tv_good_qty)).setSelected(cb.isSelect);
        helper.getTextView(R.id.tv_good_total_price).setSelected(cb.isSelect);
        helper.getTextView(R.id.tv_good_discount_price).setSelected(cb.isSelect);

        // Unselected rows get a transparent background, which overwrites any highlight left on a
        // recycled view.
        int bg = R.color.v2_bg_transparent;
        if (cb.isSelect) {
            bg =R.color.bg_select_color2_stress;
        }
        helper.convertView.setBackgroundResource(bg);


        // Sizes are read from AppThemeUtils on every bind, so a change in the theme's text size
        // shows after the next rebind.
        helper.getTextView(R.id.tv_good_line).setTextSize(AppThemeUtils.getMainTextSize(mContext));
        helper.getTextView(R.id.tv_good_name).setTextSize(AppThemeUtils.getMainTextSize(mContext));
        helper.getTextView(R.id.tv_good_code).setTextSize(AppThemeUtils.getSecondaryTextSize(mContext));
        helper.getTextView(R.id.tv_good_discount_price).setTextSize(AppThemeUtils.getSecondaryTextSize(mContext));

        helper.getTextView(R.id.tv_good_total_price).setTextSize(AppThemeUtils.getAmountTextSize(mContext));
        switch(getItemViewType(position)){
            // The 0_3 layout shows the name alone and quantity as qty then " /unit", for example
            // qty "2" and unit "kg" give "2" and " /kg"; the original price uses the secondary
            // size.
            case R.layout.v2_item_shop_cart_0_3:{
                // 商品名称


                helper.setText(R.id.tv_good_name,cb.name);
                helper.getTextView(R.id.tv_good_org_price).setTextSize(AppThemeUtils.getSecondaryTextSize(mContext));
                // 数量
                ((LrTextView) helper.getView(R.id.lr_tv_good_qty)).refreshTexts(cb.qty, " /"+cb.unit);
                ((LrTextView) helper.getView(R.id.lr_tv_good_price)) .setTextSizes(AppThemeUtils.getSecondaryTextSize(mContext), AppThemeUtils.getAmountTextSize(mContext));
                ((LrTextView) helper.getView(R.id.lr_tv_good_qty)).setTextSizes(AppThemeUtils.getAmountTextSize(mContext),AppThemeUtils.getSecondaryTextSize(mContext));
            }break;
            case R.layout.v2_item_shop_cart_5_6:{
                //两行中，最左边没有原价的抬高
                View view=   helper.getView(R.id.ll_good_price);
                // The margin is set in a posted runnable that runs after this bind, reading the
                // original-price visibility decided above: top margin 0 when that price is
                // visible, R18 when it is hidden.
                view.post(() -> {
                    View priceView = helper.getView(R.id.ll_good_price);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) priceView.getLayoutParams();
                    params.topMargin = helper.getTextView(R.id.tv_good_org_price).getVisibility() == View.VISIBLE
                            ? 0 : (int) priceView.getResources().getDimension(R.dimen.R18);
                    priceView.requestLayout();
                });
                // 商品名称
                helper.setText(R.id.tv_good_name,cb.codeX+"  "+cb.name);
                helper.getTextView(R.id.tv_good_org_price).setTextSize(AppThemeUtils.getOrgPriceTextSize(mContext));
                // 数量
                String qty=" * "+cb.qty;
                ((LrTextView) helper.getView(R.id.lr_tv_good_qty)).refreshTexts( "/" + cb.unit,qty);
                // Compact text mode uses the compact size for both halves of price and quantity;
                // otherwise both halves use the secondary size.
                if(AppThemeUtils.isCompactText(mContext)) {
                    ((LrTextView) helper.getView(R.id.lr_tv_good_price)).setTextSizes(AppThemeUtils.getCompactTextSize(mContext), AppThemeUtils.getCompactTextSize(mContext));
                    ((LrTextView) helper.getView(R.id.lr_tv_good_qty)).setTextSizes(AppThemeUtils.getCompactTextSize(mContext),AppThemeUtils.getCompactTextSize(mContext));
                }else{
                    ((LrTextView) helper.getView(R.id.lr_tv_good_price)).setTextSizes(AppThemeUtils.getSecondaryTextSize(mContext), AppThemeUtils.getSecondaryTextSize(mContext));
                    ((LrTextView) helper.getView(R.id.lr_tv_good_qty)).setTextSizes(AppThemeUtils.getSecondaryTextSize(mContext),AppThemeUtils.getSecondaryTextSize(mContext));
                }
            }break;
        }
    }
}
