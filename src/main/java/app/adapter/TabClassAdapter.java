/*
 * Binds category tabs whose sizes follow compact: height, delete-check icon size and text size
 * come from a larger dimension set when compact is true. The tab matching selectedTabNo gets the
 * selected background and text colour. When editable and compact are both true, a delete-check
 * icon shows each tab's isDeleteSelect state. When not editable, a long press goes through
 * TabLongClickListener to the listener.
 */
package app.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.TabsInfoBean;

import skin.support.content.res.SkinCompatResources;

import app.text.ItemSelectCallback;
import app.recycler.BaseViewHolder;

public final class TabClassAdapter extends DataListAdapter<TabsInfoBean> {

    public final ItemSelectCallback listener;

    /**
     * 0 keeps the layout's own width; any other value is cast to whole pixels and applied to every
     * row.
     */
    public float fixedWidth = 0;
    public boolean editable;
    public String selectedTabNo = "";
    public boolean compact = true;

    public TabClassAdapter(RecyclerView mRvClass, ItemSelectCallback listener) {
        super(mRvClass, R.layout.main_item_class_adapter);
        this.listener = listener;
    }

    @Override
    public void initData(BaseViewHolder holder, int position, TabsInfoBean item) {
        TabsInfoBean itemBean = item;
        int mDimenId;

        // 设置项目宽度（如果固定宽度非零）
        if (fixedWidth != 0) {
            holder.convertView.getLayoutParams().width = (int) fixedWidth;
        }

        // 设置视图高度
        mDimenId = compact ? R.dimen.R64 : R.dimen.R56;
        holder.convertView.getLayoutParams().height = (int) mContext.getResources().getDimension(mDimenId);

        // 设置删除按钮的大小
        mDimenId = compact ? R.dimen.R48 : R.dimen.R32;
        holder.getImageView(R.id.iv_delete_select).getLayoutParams().width = (int) mContext.getResources().getDimension(mDimenId);

        mDimenId = compact ? R.dimen.R48 : R.dimen.R32;
        holder.getImageView(R.id.iv_delete_select).getLayoutParams().height = (int) mContext.getResources().getDimension(mDimenId);

        // 设置背景
        int bgRes = TextUtils.equals(selectedTabNo, itemBean.tab_no)
                ? (compact ? R.drawable.gradient_preset_item_first_bg : R.drawable.gradient_preset_item_end_bg)
                : (compact ? R.color.v2_bg_243247_ffffff : R.color.v2_bg_243247_ffffff_444444_f2f3f5);
        holder.setBackgroundRes(R.id.rl_root, bgRes);

        // 设置文本颜色
        int color = TextUtils.equals(selectedTabNo, itemBean.tab_no)
                ? R.color.v2_bg_ffffff_1c87ff_c2c2c2_333333
                : R.color.v2_bg_60ffffff_64676D_ffffff_333333;
        holder.setTextColor(R.id.name_tv, SkinCompatResources.getColor(mContext, color));

        // 设置文本大小和内容
        mDimenId = compact ? R.dimen.R22 : R.dimen.R18;
        // getDimension already returns pixels, so the size is set with COMPLEX_UNIT_PX to avoid
        // scaling it again.
        holder.getTextView(R.id.name_tv).setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(mDimenId));
        holder.setText(R.id.name_tv, itemBean.tab_name);

        // 设置分类删除勾选按钮状态
        holder.setVisibility(R.id.iv_delete_select, (editable && compact) ? View.VISIBLE : View.GONE);
        holder.setImageResource(R.id.iv_delete_select, itemBean.isDeleteSelect ? R.mipmap.ic_delete_select : R.mipmap.ic_cls_select_default);

        // 设置长按监听器
        if (listener != null && !editable) {
            holder.convertView.setOnLongClickListener(new TabLongClickListener(this, holder));
        } else {
            holder.convertView.setOnLongClickListener(null);
        }
    }


    //修改标签选中
    public void setSelectedTabNo(String selectTabNo) {
        // Every row is redrawn, since the old and new selected tabs may sit anywhere in the list.
        this.selectedTabNo = selectTabNo;
        notifyDataSetChanged();

    }

}
