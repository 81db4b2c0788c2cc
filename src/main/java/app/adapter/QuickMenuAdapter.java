/*
 * Binds quick-menu entries to a RecyclerView. The entry whose no is "addOperate" gets a separate
 * layout and is left unbound. For other rows, the "1" string flags decide the more tag, the
 * selected background and the check icon. The hotkey label shows only when
 * AppUtils.isLFlagZeroOrTwo() holds and a hotkey is set, and the name shrinks to make room for it.
 * A long-click listener is attached only when a callback was supplied.
 */
package app.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OperateMenuInfoBean;

import app.text.ItemSelectCallback;
import app.recycler.BaseViewHolder;

public final class QuickMenuAdapter extends DataListAdapter {
    public final ItemSelectCallback menuListener;
    /**
     * When true, unchecked rows show the disabled-unchecked icon instead of the selector.
     */
    public boolean multiSelect;

    public QuickMenuAdapter(RecyclerView recyclerView, ItemSelectCallback itemSelectCallback) {
        super(recyclerView, R.layout.item_quick_menu);
        this.menuListener = itemSelectCallback;
    }

    @Override
    public void initData(BaseViewHolder holder, int i, Object obj) {
        OperateMenuInfoBean operateMenuInfoBean = (OperateMenuInfoBean) obj;
        // Add-operate rows return here, so nothing below touches their views.
        if (getItemViewType(i) != R.layout.item_quick_menu) {
            return;
        }
        holder.setVisibility(R.id.tv_more_tag, TextUtils.equals("1", operateMenuInfoBean.is_more) ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_key, operateMenuInfoBean.hotkey);
        holder.setText(R.id.tv_name, operateMenuInfoBean.name);
        View itemView = holder.convertView;
        itemView.setBackgroundResource(TextUtils.equals("1", operateMenuInfoBean.is_check) ? R.drawable.bg_r12_bg_select_color : R.drawable.bg_r12_bg15_middle);
        holder.getView(R.id.iv_select).setSelected(TextUtils.equals("1", operateMenuInfoBean.is_check));
        // Example: with multiSelect true and is_check "0", the icon is v2_ic_enable_uncheck.
        // Otherwise the selector drawable is used, and its look follows the selected state set
        // just above.
        holder.setImageResource(R.id.iv_select, this.multiSelect && !TextUtils.equals("1", operateMenuInfoBean.is_check) ? R.drawable.v2_ic_enable_uncheck : R.drawable.v2_selector_select_cb);
        holder.setVisibility(R.id.tv_key, (!com.garsavel.kpos.utils.AppUtils.isLFlagZeroOrTwo() || TextUtils.isEmpty(operateMenuInfoBean.hotkey)) ? View.GONE : View.VISIBLE);
        // Uses the same condition as the hotkey visibility: R28 when the hotkey is shown, R32 when
        // it is hidden.
        holder.getTextView(R.id.tv_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mContext.getResources().getDimension(com.garsavel.kpos.utils.AppUtils.isLFlagZeroOrTwo() && !TextUtils.isEmpty(operateMenuInfoBean.hotkey) ? R.dimen.R28 : R.dimen.R32));
        if (this.menuListener != null) {
            itemView.setOnLongClickListener(new ItemLongClickListener2(this, holder, 3));
        } else {
            // Cleared explicitly because a recycled row view may still hold the listener from an
            // earlier binding.
            itemView.setOnLongClickListener(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is a layout id, which initData compares against to skip add-operate rows.
        return "addOperate".equals(((OperateMenuInfoBean) getItem(position)).no) ? R.layout.item_quick_menu_add : R.layout.item_quick_menu;
    }
}
