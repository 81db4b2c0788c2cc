/*
 * Binds one first-level income/expenditure project row: an alternating icon, the project name, and
 * a selected look driven by the item's isSelect flag.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.IncomeExpenditureFirstListBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.SelectRecycleView;

import app.recycler.BaseViewHolder;

public final class IncomeExpenditureFirstDelegate extends DataListAdapter {

    public IncomeExpenditureFirstDelegate(@NonNull SelectRecycleView recyclerView) {
        super(recyclerView, R.layout.item_income_expenditure_first);
    }

    @Override
    public final void initData(@NonNull final BaseViewHolder viewHolder, final int position, final Object item) {
        final IncomeExpenditureFirstListBean.DataDTO.ListDTO data = (IncomeExpenditureFirstListBean.DataDTO.ListDTO) item;
        // Even positions get the first icon and odd ones the second, so rows 0, 1 and 2 show
        // item1, item2, item1.
        viewHolder.setImageResource(R.id.iv_project_icon, position % 2 == 0 ? R.drawable.v2_ic_common_item1 : R.drawable.v2_ic_common_item2);
        viewHolder.setText(R.id.tv_project_name, data.name);

        viewHolder.getTextView(R.id.tv_project_name).setSelected(data.isSelect);
        // The key label shows only for a selected row while AppUtils.isLFlagZeroOrTwo() holds.
        // Otherwise it is GONE and takes no space.
        viewHolder.setVisibility(R.id.tv_project_key, AppUtils.isLFlagZeroOrTwo() && data.isSelect ? View.VISIBLE : View.GONE);
        final int bg;
        // The background is set on both branches, so a recycled row never keeps the selected
        // stroke of an earlier item.
        if (data.isSelect) bg = R.drawable.stroke_r12_main_standard_bg_bg_select_color;
        else bg = R.drawable.bg_r12_key20_white;
        viewHolder.contentView.setBackgroundResource(bg);
    }

}
