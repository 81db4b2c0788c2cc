/*
 * Binds one grid of function menu entries and serves as the nested list that FunctionRightAdapter
 * creates for each group. Filled cells get a rounded background, a click listener built from this
 * adapter and the position, an optional hotkey label, an optional selection checkbox and an icon
 * looked up by menu number; blank cells are cleared. The owner sets callback, checkable and
 * checkEnabled before the grid is shown, and level holds the group's position in the outer list.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.AppContextHolder;
import app.recycler.BaseViewHolder;
import com.welterex.common.commonutils.ACache;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;

public final class FunctionItemAdapter extends DataListAdapter<OperateMenuInfoBean> {
    public FunctionItemCallback callback;
    public boolean checkEnabled;
    public boolean checkable;
    public final int level;

    public FunctionItemAdapter(RecyclerView rvContent, int level) {
        super(rvContent, R.layout.item_function_item);
        this.level = level;
    }

    @Override
    public void initData(BaseViewHolder holder, int position, OperateMenuInfoBean item) {
        String menuNo = item.no;
        // Entries with an empty no are blanks: the else branch sets a transparent background and
        // clears the cell's click action, texts, icon and checkbox.
        if (!TextUtils.isEmpty(menuNo)) {
            holder.itemView.setBackgroundResource(R.drawable.bg_r12_bg10_tint);
            ActionClickListener itemListener = new ActionClickListener(this, position, 1);
            holder.itemView.setOnClickListener(itemListener);
            holder.setVisibility(R.id.tv_function_key, AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
            holder.setText(R.id.tv_function_key, item.hotkey);
            holder.setVisibility(R.id.iv_select, checkable ? View.VISIBLE : View.GONE);
            // Only the exact value "1" in is_hot_menu_add_check selects the checkbox; any other
            // value, null included, leaves it unselected.
            holder.findImageView(R.id.iv_select).setSelected(TextUtils.equals("1", item.is_hot_menu_add_check));

            // With checkEnabled on, unchecked entries get a fixed unchecked drawable in place of
            // the selector, while checked entries keep the selector so their selected state still
            // draws.
            holder.setBackgroundResource(
                    R.id.iv_select,
                    checkEnabled && !TextUtils.equals("1", item.is_hot_menu_add_check)
                            ? R.drawable.v2_ic_enable_uncheck
                            : R.drawable.v2_selector_select_cb
            );

            holder.setText(R.id.tv_function_name, item.name);
            holder.setImageResource(R.id.iv_function, AppThemeUtils.getFunctionIcon(menuNo));
            // The label follows the cached print_status: "1" shows the close-print text, and any
            // other value, a missing one included, shows the enable-printing text.
            if (TextUtils.equals("ClosePrint", menuNo)) {
                holder.setText(
                        R.id.tv_function_name,
                        AppUtils.getStringRes(
                                TextUtils.equals("1", ACache.get(AppContextHolder.context).getAsString("print_status"))
                                        ? R.string.bt_close_print
                                        : R.string.bt_enable_printing
                        )
                );
            }
        } else {
            holder.itemView.setBackgroundResource(R.color.v2_bg_transparent);
            // Holders are recycled, so a blank cell would otherwise keep the click action of the
            // entry it showed before.
            holder.itemView.setOnClickListener(null);
            holder.setText(R.id.tv_function_name, "");
            holder.setImageResource(R.id.iv_function, 0);
            holder.setVisibility(R.id.tv_function_key, View.GONE);
            holder.setVisibility(R.id.iv_select, View.GONE);
        }

    }

    public interface FunctionItemCallback {
    }
}
