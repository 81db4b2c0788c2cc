/*
 * Binds inventory sheet rows, each made of label/value lines, a status icon and a confirm button.
 * Rows whose state is "2" show the order number, submit time, print count, a finish icon and a
 * look-over button. Every other state shows the batch number, save time, a tinted draft icon and a
 * continue button. selectedPosition, set by the owning screen, decides which row gets the selected
 * border. When AppUtils.isLFlagZeroOrTwo() is true, it also decides which single row shows its
 * confirm button. Clicks on the tip, the confirm button and the row root are registered with the
 * holder.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.InventoryListBean;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.SelectRecycleView;
import com.garsavel.kpos.utils.AppUtils;
import app.recycler.BaseViewHolder;

public final class InventoryListAdapter extends DataListAdapter {
    /**
     * Starts at 0, so the first row is drawn as selected. Because initData reads it on each bind,
     * rows only show a new value once they are rebound.
     */
    public int selectedPosition = 0;
    public InventoryListAdapter(SelectRecycleView mRecyclerView) {
        super(mRecyclerView, R.layout.item_inventory_list);
    }

    @Override
    public final void initData(BaseViewHolder holder, int position, Object data) {
        InventoryListBean.DataDTO.ListDTO bean = (InventoryListBean.DataDTO.ListDTO) data;
        holder.setText(R.id.tv_number, bean.seq_no);
        ImageView iv_status = holder.getImageView(R.id.iv_status);
        // The two state branches fill the same two label/value views with different labels and
        // fields, so each branch must set both.
        if (TextUtils.equals("2", bean.state)) {
            LrTextView lr_tv_batch_num = holder.getView(R.id.lr_tv_batch_num);
            lr_tv_batch_num.refreshTexts(AppUtils.getStringRes(R.string.label_order_no_), bean.sheet_no);
            LrTextView lr_tv_save_time = holder.getView(R.id.lr_tv_save_time);
            lr_tv_save_time.refreshTexts(AppUtils.getStringRes(R.string.label_sub_time_), bean.upload_time);
            holder.setVisibility(R.id.tv_print_count, View.VISIBLE);
            iv_status.setImageResource(R.drawable.v2_ic_finish);
            // Clearing the filter is needed because a reused holder may still carry the tint
            // applied in the draft branch. Without it, a finished icon would keep the draft
            // colour.
            iv_status.clearColorFilter();
        } else {
            LrTextView lr_tv_batch_num = holder.getView(R.id.lr_tv_batch_num);
            lr_tv_batch_num.refreshTexts(AppUtils.getStringRes(R.string.label_batch_), bean.batch_no);
            LrTextView lr_tv_save_time = holder.getView(R.id.lr_tv_save_time);
            lr_tv_save_time.refreshTexts(AppUtils.getStringRes(R.string.label_save_time_), bean.save_time);
            holder.setVisibility(R.id.tv_print_count, View.GONE);
            iv_status.setImageResource(R.drawable.v2_ic_draft);
            // The draft icon is tinted with border_line3_20 through the same image view that the
            // finished branch later clears.
            AppUtils.tintImage(mContext, holder.getView(R.id.iv_status), R.color.border_line3_20);
        }
        // These four lines are filled the same way for every state.
        LrTextView lr_tv_brh_no = holder.getView(R.id.lr_tv_brh_no);
        lr_tv_brh_no.refreshTexts(AppUtils.getStringRes(R.string.label_institution_), bean.brh_info);
        LrTextView lr_tv_scope = holder.getView(R.id.lr_tv_scope);
        lr_tv_scope.refreshTexts(AppUtils.getStringRes(R.string.local_scope_), bean.range_name);
        LrTextView lr_tv_shop_assistant = holder.getView(R.id.lr_tv_shop_assistant);
        lr_tv_shop_assistant.refreshTexts(AppUtils.getStringRes(R.string.label_cashier_), bean.oper_info);
        LrTextView lr_tv_pos_no = holder.getView(R.id.lr_tv_pos_no);
        lr_tv_pos_no.refreshTexts(AppUtils.getStringRes(R.string.label_pos_), bean.mac_no);

        TkTextView tk_tv_confirm = holder.getView(R.id.tk_tv_confirm);
        // The button's text and background both switch on state "2", which gives look-over styling
        // for those rows and continue styling for the rest.
        tk_tv_confirm.updateContent("Enter", AppUtils.getStringRes(TextUtils.equals("2", bean.state) ? R.string.bt_look_over : R.string.bt_continue_inventory));
        holder.getView(R.id.tk_tv_confirm).setBackgroundResource(TextUtils.equals("2", bean.state) ? R.drawable.bg_r12_bg_sec_button : R.drawable.bg_r12_main_standard);

        // The tip shows the letter "i" and is visible only for states "3" and "4".
        holder.setText(R.id.tv_tip, "i");
        holder.setText(R.id.tv_print_count, AppUtils.getStringRes(R.string.label_print_times_) + bean.print_count); //打印次数
        holder.setVisibility(R.id.tv_tip, (TextUtils.equals("3", bean.state) || TextUtils.equals("4", bean.state)) ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the button's space, so rows keep the same layout as the selection moves.
        // For example, with selectedPosition 2 and the flag true, only row 2 shows its button;
        // with the flag false, every row shows it.
        holder.setVisibility(R.id.tk_tv_confirm, (selectedPosition == position || !AppUtils.isLFlagZeroOrTwo()) ? View.VISIBLE : View.INVISIBLE);
        holder.addOnClickListener(R.id.tv_tip);
        holder.addOnClickListener(R.id.tk_tv_confirm);
        holder.addOnClickListener(R.id.rl_root);
        // The selected border and the plain background are both set on the item view itself, so
        // every bind overwrites the previous one.
        int backRes = selectedPosition == position ? R.drawable.stroke_r12_main_standard_bg_bg_select_color : R.drawable.bg_r12_bg10_tint;
        holder.itemView.setBackgroundResource(backRes);
    }

}
