/*
 * Binds one inventory batch row: its sequence number, and its batch, institution, scope, save time
 * and remark values, each paired with a label string. One row at a time is marked as chosen
 * through selectedPosition. The chosen row shows its confirm button and a stroked background,
 * while the others get a tinted one. Clicks on the confirm button and on the row root are
 * registered with the view holder, so the owner can react to them.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.InventoryBatchListBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.view.SelectRecycleView;

import app.recycler.BaseViewHolder;

public final class InventoryBatchDelegate extends DataListAdapter {
    /**
     * Position of the highlighted row. It starts at 0, so the first row is chosen by default.
     * Nothing in this class changes it, so whoever moves it must redraw both the old and the new
     * rows.
     */
    public int selectedPosition = 0;

    public InventoryBatchDelegate(@NonNull SelectRecycleView recyclerView) {
        super(recyclerView, R.layout.item_inventory_list_batch);
    }

    @Override
    public final void initData(@NonNull final BaseViewHolder viewHolder, final int position, final Object item) {
        final InventoryBatchListBean.DataDTO data = (InventoryBatchListBean.DataDTO) item;
        viewHolder.setText(R.id.tv_number, data.seq_no);
        ((LrTextView) viewHolder.getView(R.id.lr_tv_batch_num)).refreshTexts(AppUtils.getStringRes(R.string.label_batch_), data.batch_no);
        ((LrTextView) viewHolder.getView(R.id.lr_tv_brh_no)).refreshTexts(AppUtils.getStringRes(R.string.label_institution_), data.brh_info);
        ((LrTextView) viewHolder.getView(R.id.lr_tv_scope)).refreshTexts(AppUtils.getStringRes(R.string.local_scope_), data.range_name);
        ((LrTextView) viewHolder.getView(R.id.lr_tv_save_time)).refreshTexts(AppUtils.getStringRes(R.string.label_save_time_), data.operate_time);
        ((LrTextView) viewHolder.getView(R.id.lr_tv_remark)).refreshTexts(AppUtils.getStringRes(R.string.label_remark_), data.remark);
        // INVISIBLE rather than GONE keeps the button's space, so row contents do not shift when
        // the selection moves.
        viewHolder.setVisibility(R.id.tk_tv_confirm, selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
        viewHolder.addOnClickListener(R.id.tk_tv_confirm);
        viewHolder.addOnClickListener(R.id.fl_root);
        final int bg;
        // The background is chosen on every bind, so a recycled row drops the selected stroke once
        // it is no longer at selectedPosition.
        if (selectedPosition == position) bg = R.drawable.stroke_r12_main_standard_bg_bg_select_color;
        else bg = R.drawable.bg_r12_bg10_tint;
        viewHolder.contentView.setBackgroundResource(bg);
    }

}
