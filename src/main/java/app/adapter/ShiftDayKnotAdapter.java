/*
 * Binds payment rows for shift handover and day-end totals and adds simple client-side paging:
 * items holds the full list and goToPage copies one page slice into the adapter. pageCount is not
 * derived from items here, so callers set items, pageSize and pageCount before paging; all three
 * numbers default to 1.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KnotSettlementBean;
import com.garsavel.kpos.utils.AppUtils;

import java.util.List;

import app.util.NumberUtils;
import app.recycler.BaseViewHolder;

/**
 * 交接&日结 内容
 */
public final class ShiftDayKnotAdapter extends DataListAdapter<KnotSettlementBean.PaysBean> {

    public ShiftDayKnotAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.shift_day_knot_adapter);
    }

    @Override
    public void initData(BaseViewHolder helper, int position, KnotSettlementBean.PaysBean item) {

        // Status "4" rows show a no-data message and hide the amount; the other branch makes the
        // amount visible again, since a recycled row may have hidden it.
        if ("4".equals(item.stauts)) {

            helper.setText(R.id.tv_cash, AppUtils.getString(R.string.tip_no_data_available));
            helper.setVisibility(R.id.tv_cash_money, View.GONE);
        } else {

            helper.setVisibility(R.id.tv_cash_money, View.VISIBLE);
            String loan = item.getPay_amt();
            // A missing amount is shown as "0.00" before formatting.
            if (TextUtils.isEmpty(loan)) {
                loan = "0.00";
            }

            String payName = item.getPay_name();
            // Adds the detail's total count in parentheses, e.g. "Cash" with total_qty "3" gives
            // "Cash(3)".
            if (item.getDetail() != null && !TextUtils.isEmpty(item.getDetail().getTotal_qty())) {

                payName = item.getPay_name() + "(" + item.getDetail().getTotal_qty() + ")";
            }

            helper.setText(R.id.tv_cash, payName);
            helper.setText(R.id.tv_cash_money, NumberUtils.formatAmount(loan));
        }
    }

    public int pageCount = 1;//总页数

    public int pageSize = 1;//每页显示的数据行

    public int currentPage = 1;//当前第几页

    public List<KnotSettlementBean.PaysBean> items;//所有的数据

    /**
     * Page numbers outside 1..pageCount or a null list are ignored and currentPage stays
     * unchanged. Example: 7 items, pageSize 3, page 3 gives start 6 and end min(9, 7) = 7, one
     * item. The page is a subList view of items.
     */
    public void goToPage(int pageNumber) {
        if (pageNumber >= 1 && pageNumber <= pageCount && items != null) {
            currentPage = pageNumber;
            int startIndex = (currentPage - 1) * pageSize;
            int endIndex = Math.min(startIndex + pageSize, items.size());
            setData(items.subList(startIndex, endIndex));
        }
    }
}
