/*
 * Shows shift settlement payment rows one page at a time, with a page-turn bar as the last row
 * when there are several pages. selectPage cuts the page's slice out of pays into the adapter's
 * data. It pads that slice with marker rows whose stauts is "3" (blank), "4" (no data) or "2"
 * (page bar). getItemViewType gives the page bar its own layout, and initData draws each row by
 * its marker. selectPage reads pays, pageSize and maxPage, and the bar reads totalPages and
 * displayPage, so these are set before selectPage runs.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KnotSettlementBean;
import com.garsavel.kpos.utils.AppUtils;

import app.util.NumberUtils;
import display.ClickHandler;
import app.recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class KnotSettlementAdapter3 extends DataListAdapter<KnotSettlementBean.PaysBean> {

    /**
     * Holds the full payment list; while it is null, selectPage does nothing.
     */
    public List<KnotSettlementBean.PaysBean> pays; //全部结算数据，按页截取显示

    /**
     * maxPage bounds selectPage's page argument and decides which branch it takes. totalPages and
     * displayPage only drive the page bar's numbers and arrow state.
     */
    public int maxPage = 1;
    public int pageSize = 1;
    public int currentPage = 1;
    public int totalPages = 1;//页码显示总页数
    public int displayPage = 1;//页码显示页

    public PageListener pageListener;

    public KnotSettlementAdapter3(RecyclerView mRvDiscount) {
        super(mRvDiscount, R.layout.shift_day_knot_adapter);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, KnotSettlementBean.PaysBean item) {
        String status = item.stauts;

        // The marker in stauts picks one of four row kinds: "2" page bar, "3" blank filler, "4"
        // no-data message, and anything else a payment.
        if ("2".equals(status)) {
            //翻页栏
            holder.setText(R.id.tv_current_page, displayPage + "");
            holder.setText(R.id.tv_page_total, totalPages + "");
            View ivLeftClick = holder.getView(R.id.iv_left_click);
            View ivRightClick = holder.getView(R.id.iv_right_click);
            ivLeftClick.setEnabled(false);
            ivRightClick.setEnabled(false);
            // Both arrows start disabled and are enabled by range. With displayPage 1 of 3 only
            // the right arrow works; with 3 of 3 only the left.
            if (displayPage > 1 && displayPage <= totalPages) {
                ivLeftClick.setEnabled(true);
            }

            if (displayPage >= 1 && displayPage < totalPages) {
                ivRightClick.setEnabled(true);
            }


            ivLeftClick.setOnClickListener(new ClickHandler(this, 2));
            ivRightClick.setOnClickListener(new ClickDispatcher(this, 0));
        } else if ("3".equals(status)) {
            //填充数据
            holder.setBackgroundRes(R.id.item_layout, 0);
            holder.setText(R.id.tv_cash, "");
            holder.getTextView(R.id.tv_cash).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.getView(R.id.item_layout).setOnClickListener(null);
            holder.setText(R.id.tv_cash_money, "");

        } else if ("4".equals(status)) {
            holder.setBackgroundRes(R.id.item_layout,R.drawable.stroke_r4_border_line2_20);
            holder.setText(R.id.tv_cash, AppUtils.getStringRes(R.string.tip_no_data_available));
            holder.getTextView(R.id.tv_cash).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.getView(R.id.item_layout).setOnClickListener(null);
            // The amount view is hidden here, which is why the payment branch sets it visible
            // again.
            holder.setVisibility(R.id.tv_cash_money, View.GONE);
        } else {
            holder.setBackgroundRes(R.id.item_layout, R.drawable.stroke_r4_border_line2_20);
            holder.setVisibility(R.id.tv_cash_money, View.VISIBLE);
            String pay_amt = "";
            // An empty amount is shown as 0.00 before formatting.
            if (TextUtils.isEmpty(item.getPay_amt())) {
                pay_amt = "0.00";
            } else {
                pay_amt = item.getPay_amt();
            }
            // Rows flagged "1" show the total quantity after the name when the detail has one,
            // e.g. Cash(3). They also get a trailing icon and become clickable. Other rows have
            // the icon and listener cleared.
            if (TextUtils.equals("1", item.is_show_detail)) {
                KnotSettlementBean.PaysBean.DetailBean detail = item.getDetail();

                String nameDetail = "";
                if (detail != null && !TextUtils.isEmpty(detail.getTotal_qty())) {
                    nameDetail = item.getPay_name() + "(" + detail.getTotal_qty() + ")";
                } else {
                    nameDetail = item.getPay_name();
                }


                holder.setText(R.id.tv_cash, nameDetail);
                holder.getTextView(R.id.tv_cash).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_gift_notify, 0);
                holder.getTextView(R.id.tv_cash).setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen.R8));

            } else {
                holder.setText(R.id.tv_cash, item.getPay_name());
                holder.getTextView(R.id.tv_cash).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            }

            holder.setText(R.id.tv_cash_money, NumberUtils.formatAmount(pay_amt));

            if (TextUtils.equals("1", item.is_show_detail)) {
                holder.getView(R.id.item_layout).setOnClickListener(new MultiClickListener(this, position, item, 2));
            } else {
                holder.getView(R.id.item_layout).setOnClickListener(null);
            }
        }
    }



    public void selectPage(int page) {
        // Out-of-range pages are ignored, and currentPage keeps its old value.
        if (page < 1 || page > maxPage) {
            return;
        }

        if (pays == null) {
            return;
        }
        currentPage = page;


        // With several pages, the slice is padded to pageSize with fillers and the page bar comes
        // after, giving pageSize + 1 rows. For example, pays of 7 items with pageSize 5 and page 2
        // takes items 5 and 6, adds 3 fillers, then the bar.
        if (maxPage > 1) {
            //先清空数据
            mData.clear();
            List<KnotSettlementBean.PaysBean> currentPageData = pays.subList((page - 1) * pageSize, Math.min(page * pageSize, pays.size())); // 获取当前页数据

            // Copied because subList is a view backed by pays.
            List<KnotSettlementBean.PaysBean> currentPageDataCopy = new ArrayList<>(currentPageData);
            mData.addAll(currentPageDataCopy);
            //填充数据
            for (int i = 0; i < pageSize - currentPageData.size(); i++) {
                KnotSettlementBean.PaysBean paysBean = new KnotSettlementBean.PaysBean();
                paysBean.stauts = "3";
                mData.add(paysBean);
            }

            //添加符页码
            KnotSettlementBean.PaysBean paysBean = new KnotSettlementBean.PaysBean();
            paysBean.stauts = "2";
            mData.add(paysBean);

        } else {
            // Single-page case: an empty list shows one no-data row; otherwise the slice is handed
            // to setData.
            mData.clear();
            if (pays.isEmpty()){
                KnotSettlementBean.PaysBean paysBean = new KnotSettlementBean.PaysBean();
                paysBean.stauts = "4";
                mData.add(paysBean);
                notifyDataSetChanged();
            }else {
                List<KnotSettlementBean.PaysBean> currentPageData = pays.subList((page - 1) * pageSize, Math.min(page * pageSize, pays.size())); // 获取当前页数据

                setData(new ArrayList<>(currentPageData));
            }

            // When totalPages is above 1, the page bar counts inside pageSize. For example,
            // pageSize 6 with 3 items adds 2 fillers and the bar, for 6 rows.
            if (totalPages <= 1) {

                return;
            }
            //填充数据
            int noPageSize = pageSize - 1;

            int allCount = noPageSize - mData.size();

            for (int i = 0; i < allCount; i++) {
                KnotSettlementBean.PaysBean paysBean = new KnotSettlementBean.PaysBean();
                paysBean.stauts = "3";
                mData.add(paysBean);
            }

            //添加符页码
            KnotSettlementBean.PaysBean paysBean = new KnotSettlementBean.PaysBean();
            paysBean.stauts = "2";
            mData.add(paysBean);

        }
        notifyDataSetChanged();
    }


    public interface PageListener {
        void onItemClick(KnotSettlementBean.PaysBean item);

        void nextPage();

        void previousPage();
    }

    /**
     * Only page-bar rows get item_vip_page_turn; fillers, the no-data row and payments all share
     * shift_day_knot_adapter.
     */
    @Override
    public int getItemViewType(int position) {
        KnotSettlementBean.PaysBean pays = getItem(position);

        if ("2".equals(pays.stauts)) {
            return R.layout.item_vip_page_turn;
        } else {
            return R.layout.shift_day_knot_adapter;
        }
    }
}
