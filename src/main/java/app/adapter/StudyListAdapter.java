/*
 * Lists study records, highlighting the row whose position equals selectedPosition and showing the
 * record id, the branch number and name, and the POS number with its device type.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BaseViewHolder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.DownloadStudyListBean;

import skin.support.content.res.SkinCompatResources;

public final class StudyListAdapter extends DataListAdapter {
    /**
     * Starts at 0, so the first row is highlighted until the caller changes this value and
     * rebinds.
     */
    public int selectedPosition = 0;

    public StudyListAdapter(RecyclerView list) {
        super(list, R.layout.item_choose_study);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, Object itemBean) {
        DownloadStudyListBean.DataDTOInner entity = (DownloadStudyListBean.DataDTOInner) itemBean;
        // 判断是被选中
        ViewGroup view = (ViewGroup) holder.getView(R.id.ll_root_view);
        if (position == selectedPosition) {
            view.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.bg_select_color));
        } else {
            // Other rows clear their background, so a recycled view does not keep an earlier
            // highlight.
            view.setBackground(null);
        }
        holder.setText(R.id.tv_id_name, entity.id);
        holder.setText(R.id.tv_shop_no, entity.branch_no + " " + entity.branch_name);
        // A POS number "01" with device type "A" shows as "01（A）", with full-width parentheses.
        holder.setText(R.id.tv_pos_no, entity.pos_no + "（" + entity.devices_type + "）");
    }
}
