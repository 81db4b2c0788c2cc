/*
 * Binds the rows of the left function menu. The row at selectIndex gets the select background,
 * stressed colors and a visible marker. Each row shows either the icon or the hotkey text,
 * depending on AppUtils.isLFlagZeroOrTwo.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;

import skin.support.content.res.SkinCompatResources;

import app.recycler.BaseViewHolder;

public class FunctionLeftAdapter extends DataListAdapter<OperateMenuInfoBean> {
    /**
     * Read only while binding, so after it changes, rows show the new highlight only once they are
     * rebound; 0 highlights the first row.
     */
    public int selectIndex = 0;

    public FunctionLeftAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_function_left);
    }

    @Override
    public void initData(BaseViewHolder helper, int position, OperateMenuInfoBean item) {
        helper.setVisibility(R.id.iv_function, AppUtils.isLFlagZeroOrTwo() ? View.GONE : View.VISIBLE);
        helper.setVisibility(R.id.tv_function_key, AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        helper.setImageResource(R.id.iv_function, AppThemeUtils.getFunctionIcon(item.no));
        helper.setText(R.id.tv_function_key, item.hotkey);
        helper.setText(R.id.tv_function_name, item.name);
        // Every selection-dependent property is set in both states so a recycled row never keeps
        // an earlier highlight.
        helper.rootView.setBackgroundResource(selectIndex == position ? R.color.bg_select_color : R.color.v2_bg_transparent);
        AppUtils.tintImage(mContext, helper.getImageView(R.id.iv_function), selectIndex == position ? R.color.txt_stress_text : R.color.txt_sec60);
        helper.setTextColor(R.id.tv_function_key, SkinCompatResources.getColor(mContext, selectIndex == position ? R.color.txt_stress_text : R.color.txt_sec60));
        helper.setTextColor(R.id.tv_function_name, SkinCompatResources.getColor(mContext, selectIndex == position ? R.color.txt_stress_text : R.color.txt_sec60));
        helper.setVisibility(R.id.view_select, selectIndex == position ? View.VISIBLE : View.GONE);
    }
}
