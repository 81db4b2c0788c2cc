/*
 * Binds preset category tabs. It sizes the select icon and the name text for compact or expanded
 * display, colours and outlines the row at selectedPosition, and registers the icon as a child
 * click target. The owner sets selectedPosition, isCompact and expanded, then refreshes so rows
 * rebind with the new state.
 */
package app.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PresetTabBean;

import skin.support.content.res.SkinCompatResources;

import app.recycler.BaseViewHolder;

public final class PresetAllClsSettingAdapter extends DataListAdapter {
    /**
     * -1 matches no position, so no row starts highlighted.
     */
    public int selectedPosition = -1;

    public boolean isCompact;
    public boolean expanded;

    public PresetAllClsSettingAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_preset_all_cls_setting);
    }

    @Override
    public final void initData(BaseViewHolder holder, int position, Object data) {
        PresetTabBean tab = (PresetTabBean) data;

        holder.getImageView(R.id.iv_select).getLayoutParams().width = (int) mContext.getResources().getDimension(isCompact ? R.dimen.R48 : R.dimen.R32);
        holder.getImageView(R.id.iv_select).getLayoutParams().height = (int) mContext.getResources().getDimension(isCompact ? R.dimen.R48 : R.dimen.R32);

        holder.setText(R.id.name_tv, tab.cls_name);
        // The unit is COMPLEX_UNIT_PX because getDimension already returns pixels; the larger R36
        // size applies when either isCompact or expanded is set.
        holder.getTextView(R.id.name_tv).setTextSize(TypedValue.COMPLEX_UNIT_PX, isCompact||expanded ? mContext.getResources().getDimension(R.dimen.R36) : mContext.getResources().getDimension(R.dimen.R32));
        holder.setTextColor(R.id.name_tv, SkinCompatResources.getColor(mContext, selectedPosition == position ? R.color.v2_bg_ffffff_1c87ff_c2c2c2_333333 : R.color.v2_bg_60ffffff_64676D_ffffff_333333));

        // 选中后才能显示
         holder.setVisibility(R.id.iv_select, (selectedPosition != position && !TextUtils.equals("1", tab.is_select))
                || TextUtils.equals("pos_preset", tab.cls_no) ? View.GONE : View.VISIBLE);
         // The icon is shown for the selected row or when is_select is "1", but is always hidden
         // for cls_no "pos_preset"; its image depends only on is_select, not on selectedPosition.
         holder.setImageResource(R.id.iv_select, TextUtils.equals("1", tab.is_select) ? R.drawable.ic_cls_select : R.mipmap.ic_cls_select_default);

        holder.setBackgroundRes(R.id.fl_root, selectedPosition == position ? R.drawable.stroke_r8_1c87ff_bg_101c87ff : R.color.v2_bg_20ffffff_e3e4e8);
        holder.setItemChildClickListener(R.id.iv_select);
    }
}
