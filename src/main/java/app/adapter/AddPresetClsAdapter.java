/*
 * Renders one list in two shapes chosen by displayMode. With "0", each row is a goods item with a
 * number, code, name, price and unit, plus an optional struck-through original price. With any
 * other value, each row is a category with a button that toggles whether it is the preset
 * category. getItemViewType returns the matching layout id for every position, so the layout and
 * the branch in initData always agree. selectedRow is compared with each bean's row string to
 * highlight the current row.
 */
package app.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.GoodItemBean;
import app.util.NumberUtils;
import api.AppConfig;
import com.garsavel.kpos.utils.AppUtils;
import loader.ImageLoader;
import app.recycler.BaseViewHolder;

import skin.support.content.res.SkinCompatResources;

public final class AddPresetClsAdapter extends DataListAdapter {
    /**
     * Matched against bean.row by text equality. A null value therefore highlights only beans
     * whose row is also null.
     */
    public String selectedRow;
    /**
     * "0" selects the goods display. Any other value, including null, selects the category
     * display.
     */
    public String displayMode;

    public AddPresetClsAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView);
    }

    @Override
    public final void initData(BaseViewHolder holder, int position, Object data) {
        GoodItemBean bean = (GoodItemBean) data;
        // Both colours resolve to txt_main80, so text colour is the same whether or not the row is
        // selected. Selection shows through the background, the original-price colour and the
        // button drawable.
        int selectColor = SkinCompatResources.getColor(mContext, R.color.txt_main80);
        int unSelectColor = SkinCompatResources.getColor(mContext, R.color.txt_main80);
        if (TextUtils.equals("0", displayMode)) {
            // Row numbers are shown one-based, so a bean row of "4" displays as 5.
            holder.setText(R.id.no_tv, (NumberUtils.toInt(bean.row) + 1) + "");
            holder.setText(R.id.code_tv, bean.code);
            holder.setText(R.id.name_tv, bean.name);
            // The "--" placeholder is shown bare, while a real price gets the currency symbol in
            // front, for example "12.5" becomes the symbol followed by 12.5. Both are drawn with a
            // 0.75 size factor.
            ImageLoader.setSizedText(holder.getTextView(R.id.price_tv), "--".equals(bean.sale_price) ? bean.sale_price : AppConfig.currencySymbol + bean.sale_price, 0.75f);
            holder.setText(R.id.unit_tv, "/" + bean.unit);
            // Only the last row hides its divider. Other rows are set back to visible because a
            // reused holder may have been the last row before.
            if (position == getItemCount() - 1) {
                holder.setVisibility(R.id.divider_v, View.GONE);
            } else {
                holder.setVisibility(R.id.divider_v, View.VISIBLE);
            }
            holder.setTextColor(R.id.no_tv, TextUtils.equals(selectedRow, bean.row) ? selectColor : unSelectColor);
            holder.setTextColor(R.id.code_tv, TextUtils.equals(selectedRow, bean.row) ? selectColor : unSelectColor);
            holder.setTextColor(R.id.name_tv, TextUtils.equals(selectedRow, bean.row) ? selectColor : unSelectColor);
            holder.setTextColor(R.id.unit_tv, TextUtils.equals(selectedRow, bean.row) ? selectColor : unSelectColor);
            holder.setTextColor(R.id.price_tv, TextUtils.equals(selectedRow, bean.row) ? selectColor : SkinCompatResources.getColor(mContext, R.color.txt_main80));

            // The original price appears only when it is present, differs from the sale price, and
            // the sale price is not the placeholder. For example, original 10 and sale 8 shows a
            // struck-through 10 beside 8.
            if (!TextUtils.isEmpty(bean.org_price) && !TextUtils.equals(bean.sale_price, bean.org_price) && !TextUtils.equals("--", bean.sale_price)) {
                holder.setText(R.id.tv_origin_price, AppConfig.currencySymbol + bean.org_price);
                // setFlags replaces the paint's flags rather than adding to them, so
                // strike-through and anti-aliasing must be set together in one call.
                holder.getTextView(R.id.tv_origin_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
                holder.setVisibility(R.id.tv_origin_price, View.VISIBLE);
                holder.setTextColor(R.id.tv_origin_price, SkinCompatResources.getColor(mContext, (TextUtils.equals(selectedRow, bean.row) ? R.color.txt_main80 : R.color.txt_tip45)));
            } else {
                holder.setVisibility(R.id.tv_origin_price, View.GONE);
            }
        } else {
            // In category mode the row string is shown as stored, unlike the one-based number in
            // goods mode.
            holder.setText(R.id.no_tv, bean.row);
            holder.setText(R.id.code_tv, bean.item_clsno);
            holder.setText(R.id.name_tv, bean.item_clsname);
            // The " Enter" suffix is added only on the highlighted row, and only when
            // AppUtils.isLFlagZeroOrTwo() is true.
            String enter = AppUtils.isLFlagZeroOrTwo() && TextUtils.equals(selectedRow, bean.row) ? " Enter" : "";
            // When is_preset_item is "1" the button shows the undefault label; otherwise it shows
            // the set-as-default label. The Enter suffix is appended to either one.
            holder.setText(R.id.operate_tv, TextUtils.equals("1", bean.is_preset_item) ? (AppUtils.getStringRes(R.string.bt_undefault_class) + enter) : (AppUtils.getStringRes(R.string.bt_set_as_default_category) + enter));
            holder.setTextColor(R.id.no_tv, TextUtils.equals(selectedRow, bean.row) ? selectColor : unSelectColor);
            holder.setTextColor(R.id.code_tv, TextUtils.equals(selectedRow, bean.row) ? selectColor : unSelectColor);
            holder.setTextColor(R.id.name_tv, TextUtils.equals(selectedRow, bean.row) ? selectColor : unSelectColor);
            holder.setBackgroundResource(R.id.operate_tv, TextUtils.equals(selectedRow, bean.row) ? R.drawable.v2_stroke_r8_border_line2_20_form_select : R.drawable.v2_stroke_r8_border_line2_20);
            // Only the operate button gets a click listener in category mode. Goods rows register
            // none here.
            holder.addOnClickListener(R.id.operate_tv);
        }
        // Applied after either branch, so both layouts get the selected or transparent background
        // for the row.
        holder.setBackgroundColor(R.id.item_layout, SkinCompatResources.getColor(mContext, TextUtils.equals(selectedRow, bean.row) ? R.color.bg_select_color : R.color.v2_bg_transparent));
    }

    @Override
    public final int getItemViewType(int position) {
        // Depends only on displayMode and not on position, so changing displayMode switches the
        // layout for the whole list.
        return TextUtils.equals("0", displayMode) ? R.layout.add_preset_item_adpter : R.layout.item_add_preset_item_cls;
    }
}
