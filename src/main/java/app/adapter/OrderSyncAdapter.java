/*
 * Binds order-sync rows, with the adapter-wide status deciding the layout of every row at once.
 * While syncing, a row shows a progress bar plus colored count and percent texts. Otherwise it
 * shows the result message, and the failure reason appears only for status 0.
 */
package app.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OrderSyncBean;
import com.garsavel.kpos.utils.AppUtils;

import app.util.NumberUtils;

import skin.support.content.res.SkinCompatResources;

import app.recycler.BaseViewHolder;

public class OrderSyncAdapter extends DataListAdapter<OrderSyncBean.DataDTO.ListDTO> {
    //0失败  1成功 2同步中
    public int status = 0;

    public OrderSyncAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_order_sync);
    }

    @Override
    public void initData(BaseViewHolder helper, int position, OrderSyncBean.DataDTO.ListDTO item) {
        helper.getTextView(R.id.tv_line).setText(item.line_id);
        helper.getTextView(R.id.tv_order_sync_time).setText(item.sync_time);
        helper.getTextView(R.id.tv_order_count).setText(item.total_num);

        helper.setVisibility(R.id.ll_syncing, status == 2 ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.ll_sync_done, status != 2 ? View.VISIBLE : View.GONE);
        if (status == 2) {
            helper.setVisibility(R.id.tv_sync_fail_reason, View.GONE);
            int progress = 0;
            // A zero total leaves progress at 0 instead of dividing by zero.
            if (NumberUtils.toInt(item.total_num) != 0) {
                // Integer percent truncated toward zero: count "3" with total "8" gives 300 / 8 =
                // 37.
                progress = NumberUtils.toInt(item.count) * 100 / NumberUtils.toInt(item.total_num);
            }
            ((ProgressBar) helper.getView(R.id.progressbar)).setProgress(progress);
            SpannableString progresscount = new SpannableString(item.count+"/"+item.total_num);
            // Colors only the count part, characters 0 up to its length; for "3/8" that is just
            // "3".
            progresscount.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(mContext, R.color.txt_stress_money)), 0, item.count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.getTextView(R.id.tv_progress_count).setText(progresscount);
            SpannableString progresspercent = new SpannableString(AppUtils.getStringRes(R.string.label_completed)+progress+"%");
            // The span starts at index 3 and ends before the trailing "%", so it covers exactly
            // the number only when the completed label is three characters long.
            progresspercent.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(mContext, R.color.txt_stress_money)), 3, progresspercent.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.getTextView(R.id.tv_progress_percent).setText(progresspercent);
            return;
        }
        helper.getTextView(R.id.tv_sync_result).setText(item.message);
        // The reason text is set even while it is hidden.
        helper.setVisibility(R.id.tv_sync_fail_reason, status == 0 ? View.VISIBLE : View.GONE);
        helper.getTextView(R.id.tv_sync_fail_reason).setText(item.reason);
    }
}
