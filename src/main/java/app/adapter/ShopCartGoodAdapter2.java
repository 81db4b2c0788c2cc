/*
 * Binds shopping-cart lines to a RecyclerView. One of six layouts is chosen from mode and the
 * column count. Each row gets its name, prices, quantity, promotion tag and selection colours. The
 * column count starts at 3 and is recomputed on every updateData call from the cached LoginBean,
 * followed by a full redraw. checkoutFlag, mode and count are read here but never assigned here.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welterex.common.commonutils.ACache;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;

import java.util.List;

import api.AppConfig;
import app.util.NumberUtils;
import loader.ImageLoader;
import app.base.AppContextHolder;
import app.typing.CommonUtils;
import app.recycler.BaseViewHolder;
import skin.support.content.res.SkinCompatResources;
import androidx.core.content.ContextCompat;

public final class ShopCartGoodAdapter2 extends DataListAdapter {
    /**
     * Only "1" makes the column count come from the login configuration; any other value fixes it
     * at 3.
     */
    public String checkoutFlag;
    /**
     * Read from R162 once in the constructor and forced onto every bound row.
     */
    public int itemHeight;
    /**
     * "7" selects the alternate layout set in getItemViewType.
     */
    public String mode;
    /**
     * Only 3 or less, 5 and 7 map to distinct layouts; any other count falls back to
     * man_buy_adapter1.
     */
    public int columns = 3;
    /**
     * Compared with the position to find the last selected row for its rounded-bottom background.
     * It is separate from getItemCount.
     */
    public int count = 0;

    public ShopCartGoodAdapter2(RecyclerView recyclerView) {
        super(recyclerView);
        this.itemHeight = (int) this.mContext.getResources().getDimension(R.dimen.R162);
    }

    @Override
    public int getItemViewType(int position) {
        // mode "7" uses its own set of layouts, picked by the configured column count
        if (TextUtils.equals("7", this.mode)) {
            int columnCount = this.columns;
            // Example: mode "7" with columns 4 matches none of these checks and falls through to
            // man_buy_adapter1, not the mode-7 set.
            if (columnCount <= 3) {
                return R.layout.man_buy_adapter4;
            }
            if (columnCount == 5) {
                return R.layout.man_buy_adapter5;
            }
            if (columnCount == 7) {
                return R.layout.man_buy_adapter6;
            }
        } else {
            int columnCount = this.columns;
            if (columnCount <= 3) {
                return R.layout.man_buy_adapter1;
            }
            if (columnCount == 5) {
                return R.layout.man_buy_adapter2;
            }
            if (columnCount == 7) {
                return R.layout.man_buy_adapter3;
            }
        }
        return R.layout.man_buy_adapter1;
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void initData(BaseViewHolder holder, int position, Object data) {
        // Mutates the existing layout params directly, so the fixed height applies whichever
        // layout was inflated.
        holder.convertView.getLayoutParams().height = this.itemHeight;
        ShopCartGoodBean shopCartGoodBean = (ShopCartGoodBean) data;
        if (!TextUtils.isEmpty(shopCartGoodBean.line_id)) {
            holder.setText(R.id.no_tv, shopCartGoodBean.line_id);
            holder.setVisibility(R.id.no_tv, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.no_tv, View.GONE);
        }
        // The null check lets layouts without code_tv skip this field.
        if (holder.getTextView(R.id.code_tv) != null) {
            holder.setText(R.id.code_tv, shopCartGoodBean.codeX);
        }
        holder.setText(R.id.name_tv, shopCartGoodBean.name);
        // Price is prefixed with the configured currency symbol and drawn at the 0.7 scale.
        ImageLoader.setScaledText(holder.getTextView(R.id.price_tv), AppConfig.currencySymbol + shopCartGoodBean.price, 0.7f);
        // The comparison is on strings, so a price of "5.0" against an original of "5.00" still
        // shows the struck-through original.
        if (TextUtils.isEmpty(shopCartGoodBean.org_price) || shopCartGoodBean.price.equals(shopCartGoodBean.org_price)) {
            if (holder.getTextView(R.id.original_price_tv) != null) {
                holder.setVisibility(R.id.original_price_tv, View.GONE);
            }
        } else if (holder.getTextView(R.id.original_price_tv) != null) {
            // strike-through with anti-aliasing
            holder.getTextView(R.id.original_price_tv).getPaint().setFlags(17);
            holder.setVisibility(R.id.original_price_tv, View.VISIBLE);
            CommonUtils.invokeWithBuilder(new StringBuilder().append(AppConfig.currencySymbol), shopCartGoodBean.org_price, holder, R.id.original_price_tv);
        }
        int itemViewType = getItemViewType(position);
        int adapter3Layout = R.layout.man_buy_adapter3;
        // The 7-column layouts put the unit first, so unit "kg" and qty "1.5" give "/kg*1.5".
        // Other layouts split at the dot: "1" is the main text and ".5/kg" the scaled suffix.
        if (adapter3Layout == itemViewType || R.layout.man_buy_adapter6 == getItemViewType(position)) {
            if (shopCartGoodBean.qty.contains(".")) {
                ImageLoader.setScaledText(holder.getTextView(R.id.count_tv), "/" + shopCartGoodBean.unit + "*" + shopCartGoodBean.qty, 0.75f);
            } else {
                CommonUtils.invokeWithBuilder(new StringBuilder("/").append(shopCartGoodBean.unit).append("*"), shopCartGoodBean.qty, holder, R.id.count_tv);
            }
        } else if (shopCartGoodBean.qty.contains(".")) {
            ImageLoader.setScaledSuffixText(holder.getTextView(R.id.count_tv), shopCartGoodBean.qty.split("\\.")[0], "." + shopCartGoodBean.qty.split("\\.")[1] + "/" + shopCartGoodBean.unit, 0.75f);
        } else {
            ImageLoader.setScaledSuffixText(holder.getTextView(R.id.count_tv), shopCartGoodBean.qty, "/" + shopCartGoodBean.unit, 0.75f);
        }
        // The promotion block is hidden when promote_amt is empty or NumberUtils.compare finds it
        // equal to "0.00".
        if (TextUtils.isEmpty(shopCartGoodBean.promote_amt) || NumberUtils.compare(shopCartGoodBean.promote_amt, "0.00") == 0) {
            holder.setVisibility(R.id.promotion_layout, View.GONE);
        } else {
            CommonUtils.invokeWithBuilder(new StringBuilder().append(com.garsavel.kpos.utils.AppUtils.getStringRes(R.string.label_favorable)), shopCartGoodBean.promote_amt, holder, R.id.promotion_tv);
            holder.setVisibility(R.id.promotion_layout, View.VISIBLE);
            View statusView = holder.getTextView(R.id.promotion_status_tv);
            Context context = this.mContext;
            int radius = (int) context.getResources().getDimension(R.dimen.R4);
            int strokeColor = ContextCompat.getColor(context, R.color.v2_text_fa8233);
            int fillColor = ContextCompat.getColor(context, R.color.v2_text_fa8233);
            int strokeWidth = (int) context.getResources().getDimension(R.dimen.R1);
            // A fresh rounded drawable is built on every bind, with fill and stroke in the same
            // colour.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(fillColor);
            gradientDrawable.setCornerRadius(radius);
            gradientDrawable.setStroke(strokeWidth, strokeColor);
            statusView.setBackground(gradientDrawable);
            // operate_flag "3", "4", "5" and "6" map to the adjust, discount, gift and exchange
            // labels; any other value, including null, shows the favourable label.
            holder.setTextRes(R.id.promotion_status_tv, "3".equals(shopCartGoodBean.operate_flag) ? R.string.label_adjust : "4".equals(shopCartGoodBean.operate_flag) ? R.string.label_discount : "5".equals(shopCartGoodBean.operate_flag) ? R.string.label_gift : "6".equals(shopCartGoodBean.operate_flag) ? R.string.label_exchange : R.string.label_favorable);
        }
        ImageLoader.setScaledText(holder.getTextView(R.id.total_price_tv), AppConfig.currencySymbol + shopCartGoodBean.amt, 0.75f);
        // The sale icon depends only on whether sales_name is non-empty.
        if (TextUtils.isEmpty(shopCartGoodBean.sales_name)) {
            holder.setVisibility(R.id.iv_sale_status, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_sale_status, View.VISIBLE);
        }
        // Selected rows switch every text to white and take a highlighted background whose shape
        // depends on the position.
        if (shopCartGoodBean.isSelect) {
            holder.setTextColor(R.id.no_tv, SkinCompatResources.getColor(AppContextHolder.context, R.color.universal_ffffff));
            if (holder.getTextView(R.id.code_tv) != null) {
                holder.setTextColor(R.id.code_tv, SkinCompatResources.getColor(AppContextHolder.context, R.color.universal_ffffff));
            }
            holder.setTextColor(R.id.name_tv, SkinCompatResources.getColor(AppContextHolder.context, R.color.universal_ffffff));
            holder.setTextColor(R.id.price_tv, SkinCompatResources.getColor(AppContextHolder.context, R.color.universal_ffffff));
            if (holder.getTextView(R.id.original_price_tv) != null) {
                holder.setTextColor(R.id.original_price_tv, SkinCompatResources.getColor(AppContextHolder.context, R.color.universal_ffffff));
            }
            holder.setTextColor(R.id.count_tv, SkinCompatResources.getColor(AppContextHolder.context, R.color.universal_ffffff));
            holder.setTextColor(R.id.total_price_tv, SkinCompatResources.getColor(AppContextHolder.context, R.color.universal_ffffff));
            holder.setTextColor(R.id.promotion_tv, SkinCompatResources.getColor(AppContextHolder.context, R.color.universal_ffffff));
            holder.setBackgroundColor(R.id.divider_v, SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_bg_224775_ddedff));
            // Position 0 always takes the top-rounded shape, so a single selected row with count 1
            // gets the top shape, not the bottom one.
            if (position == 0) {
                holder.setBackgroundRes(R.id.item_layout, R.drawable.bg_r4_top_224775);
            } else {
                // With count left at 0, no position equals -1, so every selected row after the
                // first takes the middle colour.
                if (position != this.count - 1) {
                    holder.setBackgroundColor(R.id.item_layout, SkinCompatResources.getColor(this.mContext, R.color.v2_bg_224775_6a81a5));
                } else {
                    holder.setBackgroundRes(R.id.item_layout, R.drawable.bg_r4_bottom_224775);
                }
            }
        } else {
            holder.setTextColor(R.id.no_tv, SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_text_80ffffff_31353c_ffffff_333333));
            if (holder.getTextView(R.id.code_tv) != null) {
                holder.setTextColor(R.id.code_tv, SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_text_80ffffff_31353c_ffffff_333333));
            }
            holder.setTextColor(R.id.name_tv, SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_text_80ffffff_31353c_ffffff_333333));
            holder.setTextColor(R.id.price_tv, SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_text_80ffffff_ed7c32_t));
            if (holder.getTextView(R.id.original_price_tv) != null) {
                holder.setTextColor(R.id.original_price_tv, SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_text_45ffffff));
            }
            holder.setTextColor(R.id.count_tv, SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_text_80ffffff_31353c_ffffff_333333));
            holder.setTextColor(R.id.total_price_tv, SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_text_80ffffff_31353c_ffffff_333333));
            holder.setTextColor(R.id.promotion_tv, SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_text_80ffffff_ed7c32_t));
            holder.setBackgroundColor(R.id.divider_v, SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_line_15ffffff_d4d5da));
            // Unselected rows share one background whatever their position.
            holder.setBackgroundRes(R.id.item_layout, R.drawable.bg_r4_243247);
        }
        // Uses getItemCount, not count, so the divider follows the real list size.
        if (position == getItemCount() - 1) {
            holder.setVisibility(R.id.divider_v, View.GONE);
        } else {
            holder.setVisibility(R.id.divider_v, View.VISIBLE);
        }
    }

    /**
     * Reads the LoginBean from ACache and parses label_column when checkoutFlag is "1", then
     * redraws. notifyDataSetChanged makes getItemViewType pick layouts for the new column count.
     */
    public void refreshColumns() {
        ACache cache = ACache.get(this.mContext);
        String baseUrl = AppConfig.baseUrl;
        LoginBean loginBean = (LoginBean) cache.getAsObject("LoginBean", LoginBean.class);
        this.columns = "1".equals(this.checkoutFlag) ? NumberUtils.toInt(loginBean.data.config.label_column) : 3;
        notifyDataSetChanged();
    }

    @Override
    public void updateData(List list) {
        // The list is stored first, so the redraw in refreshColumns covers the new data.
        super.updateData(list);
        refreshColumns();
    }
}
