/*
 * Binds preset category tabs. It picks the item size, right margin, icon size and text size from
 * isCompact, highlights the row at selectedPosition through text colour and background, and makes
 * the select icon clickable. The owner sets selectedPosition and isCompact, then refreshes so
 * every row rebinds with the new values.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PresetTabBean;

import skin.support.content.res.SkinCompatResources;

import app.recycler.BaseViewHolder;

/**
 * 预设品类设置Adapter
 */
public final class PresetClsSettingAdapter extends DataListAdapter {
    public int selectedPosition = -1;

    public boolean isCompact;

    public PresetClsSettingAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_preset_cls_setting);
    }

    @Override
    public final void initData(BaseViewHolder holder, int position, Object data) {
        PresetTabBean tab = (PresetTabBean) data;

        ((RecyclerView.LayoutParams) holder.convertView.getLayoutParams()).rightMargin = (int) mContext.getResources().getDimension(isCompact ? R.dimen.R20 : R.dimen.R12);
        // The size is written on the item's own layout params on every bind because holders are
        // reused across rows; the right margin above casts to RecyclerView.LayoutParams, the type
        // the item view gets from its RecyclerView.
        holder.convertView.getLayoutParams().width = (int) mContext.getResources().getDimension(isCompact ? R.dimen.R150 : R.dimen.R130);
        holder.convertView.getLayoutParams().height = (int) mContext.getResources().getDimension(isCompact ? R.dimen.R64 : R.dimen.R56);

        holder.getImageView(R.id.iv_select).getLayoutParams().width = (int) mContext.getResources().getDimension(isCompact ? R.dimen.R48 : R.dimen.R32);
        holder.getImageView(R.id.iv_select).getLayoutParams().height = (int) mContext.getResources().getDimension(isCompact ? R.dimen.R48 : R.dimen.R32);

        holder.setText(R.id.name_tv, tab.cls_name);
        // setTextSize(float) takes scaled pixels, unlike the pixel values from getDimension used
        // for the layout params above.
        holder.getTextView(R.id.name_tv).setTextSize(isCompact ? 22 : 18);
        holder.setTextColor(R.id.name_tv, SkinCompatResources.getColor(mContext, selectedPosition == position ? R.color.v2_bg_ffffff_1c87ff_c2c2c2_333333 : R.color.v2_bg_60ffffff_64676D_ffffff_333333));

        // 选中后才能显示
         holder.setVisibility(R.id.iv_select, (selectedPosition != position && !TextUtils.equals("1", tab.is_select))
                || TextUtils.equals("pos_preset", tab.cls_no) ? View.GONE : View.VISIBLE);
         // The icon is visible for the selected row or when is_select is "1", and never for cls_no
         // "pos_preset"; the drawable follows is_select alone.
         holder.setImageResource(R.id.iv_select, TextUtils.equals("1", tab.is_select) ? R.drawable.ic_cls_select : R.mipmap.ic_cls_select_default);

        // Selected and unselected backgrounds each have a compact and a regular form, four
        // resources in all.
        holder.setBackgroundRes(R.id.rl_root, selectedPosition == position ? (isCompact ? R.drawable.gradient_preset_item_first_bg : R.drawable.gradient_preset_item_end_bg) : (isCompact ? R.color.v2_bg_243247_ffffff : R.color.v2_bg_243247_ffffff_444444_f2f3f5));
        holder.setItemChildClickListener(R.id.iv_select);
    }
}
