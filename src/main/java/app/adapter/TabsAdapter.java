/*
 * Binds category tab tiles whose height and text size depend on large, and whose fill and text
 * colour mark the tab whose tab_no equals tabNo. In selectMode each tile shows a delete-selection
 * mark taken from isDeleteSelect and long clicks are turned off; otherwise long clicks go to
 * longClickListener through an ItemLongClickListener2 of type 0. setTabNo changes the marked tab
 * and rebinds every row.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BaseViewHolder;
import app.runtime.TaskRunnable;
import app.text.ItemSelectCallback;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.TabsInfoBean;

import skin.support.content.res.SkinCompatResources;

public final class TabsAdapter extends DataListAdapter<TabsInfoBean> {

    public String tabNo = "";
    public boolean large;
    public boolean selectMode;
    public final ItemSelectCallback longClickListener;
    public int selectedCount;

    public TabsAdapter(RecyclerView view, ItemSelectCallback listener) {
        super(view, R.layout.main_item_class_all_adapter);
        longClickListener = listener;
    }

    @Override
    public void initData(BaseViewHolder holder, int position, TabsInfoBean data) {

        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();

        if (large) {
            params.height = (int) mContext.getResources().getDimension(R.dimen.R171);
        } else {
            params.height = (int) mContext.getResources().getDimension(R.dimen.R155);
        }
        // Posting defers the TaskRunnable work to the view's message queue, so it runs after this
        // bind returns.
        holder.itemView.post(new TaskRunnable(1, this, holder));
        // The same tab_no match picks the text colour below, keeping fill and text in step for the
        // marked tab.
        holder.setBackgroundResource(R.id.fl_root, TextUtils.equals(tabNo, data.tab_no) ? R.color.v2_theme_1c87ff : R.color.color_666666_999999);
        holder.setText(R.id.name_tv, data.tab_name);
        holder.findTextView(R.id.name_tv).setTextSize(large ? 36 : 32);
        holder.setText(R.id.name_tv, data.tab_name);
        holder.setTextColor(R.id.name_tv, SkinCompatResources.getColor(mContext, TextUtils.equals(tabNo, data.tab_no) ? R.color.txt_main80 : R.color.v2_text_ffffff_31353c));

        //编辑删除时的选中标记
        holder.setVisibility(R.id.iv_delete_select, selectMode ? View.VISIBLE : View.GONE);

        holder.setImageResource(R.id.iv_delete_select, data.isDeleteSelect ? R.mipmap.ic_delete_select : R.mipmap.ic_cls_select_default);

        View itemView = holder.itemView;

        // Holders are recycled, so the listener is cleared in select mode or it would stay from an
        // earlier bind.
        if (this.longClickListener != null && !selectMode) {
            itemView.setOnLongClickListener(new ItemLongClickListener2(this, holder, 0));
        } else {
            itemView.setOnLongClickListener(null);
        }

    }

    /**
     * Rebinds every row because both the previously marked tab and the new one change colour.
     */
    public void setTabNo(String tabNo) {
        this.tabNo = tabNo;
        notifyDataSetChanged();
    }

}
