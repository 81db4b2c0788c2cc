/*
 * Shows a shift settlement's payment lines one fixed-size page at a time inside a single list.
 * setPagedData stores all payments and the page settings. goToPage then copies one slice into
 * mData and pads it with marker items whose stauts field picks the row kind: "3" is a blank
 * filler, "2" is the page bar and "4" is a no-data row. getItemViewType and initData read the same
 * marker, so the page bar gets its own layout while fillers and the no-data row reuse the payment
 * row layout. Page turns leave this class through ClickDispatcher2 on the left arrow and
 * PageChangeListener.nextPage on the right.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KnotSettlementBean;
import com.garsavel.kpos.utils.AppUtils;

import app.recycler.BaseViewHolder;
import app.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public final class KnotSettlementAdapter5 extends DataListAdapter {


    /**
     * Holds the full payment list. goToPage copies slices of it into mData.
     */
    public final ArrayList<KnotSettlementBean.PaysBean> allItems = new ArrayList<>();
    /**
     * Upper bound checked by goToPage and the test that picks its multi-page branch. setPagedData
     * sets it from checkTotalPage and never lets it fall below 1.
     */
    public int pageCount = 1;
    /**
     * Number of payment rows per page, used in the slice and filler arithmetic.
     */
    public int pageSize = 1;
    /**
     * goToPage records the last accepted page here. The page bar does not read it.
     */
    public int selectedPage = 1;
    /**
     * Total shown in the page bar and checked in goToPage's single-page branch. This class never
     * assigns it, so it stays 1 unless set from outside.
     */
    public int totalPages = 1;

    public KnotSettlementAdapter5(@NonNull RecyclerView recyclerView) {
        super(recyclerView, R.layout.shift_day_knot_adapter);
    }

    /**
     * Receives next-page clicks from the page bar. While it is null, those clicks do nothing.
     */
    public PageChangeListener pageChangeListener;


    /**
     * Replaces the stored payments and the page settings but leaves mData and the view alone, so
     * goToPage must follow to show a page. A total of 0 or less becomes 1, and a null or empty
     * list leaves allItems empty.
     */
    public final void setPagedData(final int checkPageSize, final int checkTotalPage, final List<KnotSettlementBean.PaysBean> currentPageItems) {
        //分页逻辑 start
        allItems.clear();
        //添加所有数据
        if (AppUtils.isNotEmpty(currentPageItems)) allItems.addAll(currentPageItems);
        pageCount = Math.max(checkTotalPage, 1);
        pageSize = checkPageSize;
        //分页逻辑 end
    }

    /**
     * Page number the page bar prints and uses to enable its arrows. goToPage writes selectedPage,
     * not this field.
     */
    public int currentPage = 1;

    /**
     * 显示指定页的数据
     */
    public final void goToPage(final int page) {
        // Pages outside 1..pageCount are ignored, and the current rows stay as they are.
        if (page < 1 || page > pageCount) return;
        selectedPage = page;
        //分页
        if (pageCount > 1) {
            mData.clear();
            // Example: pageSize 5 and 12 payments. Page 3 takes indices 10 to 12 (the end is
            // clamped to 12), which is 2 items. Then 3 fillers and one bar follow, so each page
            // here has pageSize + 1 rows. The start index must not pass allItems.size(), or
            // subList throws.
            int startIndex = (page - 1) * pageSize;
            int endIndex = Math.min(page * pageSize, allItems.size());
            List<KnotSettlementBean.PaysBean> pageItems = allItems.subList(startIndex, endIndex);
            //添加真实数据
            mData.addAll(new ArrayList<>(pageItems));
            //填充占位项(stauts=3)
            final int diffCount = pageSize - pageItems.size();
            // Fillers pad a short last page so the page bar stays at the same place as on full
            // pages.
            for (int i = 0; i < diffCount; i++) {
                final KnotSettlementBean.PaysBean dummyItem = new KnotSettlementBean.PaysBean();
                dummyItem.stauts = "3";
                mData.add(dummyItem);
            }
            //添加分页条(stauts=2)
            final KnotSettlementBean.PaysBean pageBar = new KnotSettlementBean.PaysBean();
            pageBar.stauts = "2";
            mData.add(pageBar);
        } else {
            // Single-page case. An empty list gets one no-data row; otherwise the slice replaces
            // mData through setData.
            mData.clear();
            //空数据
            if (allItems.isEmpty()) {
                final KnotSettlementBean.PaysBean dummyItem = new KnotSettlementBean.PaysBean();
                dummyItem.stauts = "4";
                mData.add(dummyItem);
                notifyDataSetChanged();
            } else {
                int startIndex = (page - 1) * pageSize;
                int endIndex = Math.min(page * pageSize, allItems.size());
                List<KnotSettlementBean.PaysBean> pageItems = allItems.subList(startIndex, endIndex);
                //添加真实数据
                setData(new ArrayList<>(pageItems));
            }
            // With totalPages at 1 or less, the page ends here with no fillers and no bar,
            // returning before the notifyDataSetChanged at the end.
            if (totalPages <= 1) return;
            //填充占位项(stauts=3)
            final int diffCount = pageSize - mData.size() - 1;
            // Here the filler count also subtracts one for the bar, so rows total pageSize. For
            // example, pageSize 6 with 2 payments adds 3 fillers and a bar.
            for (int i = 0; i < diffCount; i++) {
                final KnotSettlementBean.PaysBean dummyItem = new KnotSettlementBean.PaysBean();
                dummyItem.stauts = "3";
                mData.add(dummyItem);
            }
            //添加分页条(stauts=2)
            final KnotSettlementBean.PaysBean pageBar = new KnotSettlementBean.PaysBean();
            pageBar.stauts = "2";
            mData.add(pageBar);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(final int position) {
        // The view type is a layout resource id. Only the page bar differs; fillers and no-data
        // rows share the payment row layout.
        final KnotSettlementBean.PaysBean paysBean = (KnotSettlementBean.PaysBean) getItem(position);
        //底部分页控件
        if ("2".equals(paysBean.stauts)) return R.layout.item_vip_page_turn;
        //中间的填充控件
        //使用相同的布局，组合成占位效果。
        return R.layout.shift_day_knot_adapter;
    }

    @Override
    public final void initData(@NonNull final BaseViewHolder viewHolder, final int position, final Object item) {
        final KnotSettlementBean.PaysBean paysBean = (KnotSettlementBean.PaysBean) item;
        //底部分页控件
        if ("2".equals(paysBean.stauts)) {
            // The bar prints currentPage and totalPages, not selectedPage or pageCount.
            viewHolder.setText(R.id.tv_current_page, "" + currentPage);
            viewHolder.setText(R.id.tv_page_total, "" + totalPages);
            final View leftView = viewHolder.getView(R.id.iv_left_click);
            final View rightView = viewHolder.getView(R.id.iv_right_click);
            // Both arrows are disabled first, so a recycled bar never keeps an old state. Page 1
            // of 3 then enables only the right arrow, and page 3 of 3 only the left.
            leftView.setEnabled(false);
            rightView.setEnabled(false);
            //上一页可以点击的条件--------
            if (currentPage > 1 && currentPage <= totalPages)
                leftView.setEnabled(true);
            //上一页可以点击的条件--------
            //下一页可以点击的条件--------
            if (currentPage >= 1 && currentPage < totalPages)
                rightView.setEnabled(true);
            //下一页可以点击的条件--------
            leftView.setOnClickListener(new ClickDispatcher2(this, 0));
            rightView.setOnClickListener(v -> {
                if (pageChangeListener != null) {
                    pageChangeListener.nextPage();
                }
            });
        } else if ("3".equals(paysBean.stauts)) {
            //中间的填充控件
            //使用相同的布局，组合成占位效果。
            viewHolder.setBackgroundRes(R.id.item_layout, 0);
            // A filler clears the text, the icon and the click, so a recycled payment row turns
            // into a blank slot.
            viewHolder.setText(R.id.tv_cash, "");
            viewHolder.setText(R.id.tv_cash_money, "");
            viewHolder.getTextView(R.id.tv_cash).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewHolder.getView(R.id.item_layout).setOnClickListener(null);
        } else if ("4".equals(paysBean.stauts)) {
            viewHolder.setBackgroundRes(R.id.item_layout, R.drawable.stroke_r4_border_line2_20);
            viewHolder.setText(R.id.tv_cash, AppUtils.getStringRes(R.string.tip_no_data_available));
            // The amount is hidden here, which is why the payment branch sets it VISIBLE again.
            viewHolder.setVisibility(R.id.tv_cash_money, View.GONE);
            viewHolder.getTextView(R.id.tv_cash).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewHolder.getView(R.id.item_layout).setOnClickListener(null);
        } else {
            viewHolder.setBackgroundRes(R.id.item_layout, R.drawable.stroke_r4_border_line2_20);
            viewHolder.setVisibility(R.id.tv_cash_money, View.VISIBLE);
            String payAmt = paysBean.getPay_amt();
            // A missing amount is shown as 0.00 before formatting.
            if (TextUtils.isEmpty(payAmt))
                payAmt = "0.00";
            // Rows whose is_show_detail is "1" get the gift icon and the quantity suffix, e.g.
            // "Gift(3)" when the detail has a total_qty. They also get a click listener carrying
            // the row.
            if (TextUtils.equals("1", paysBean.is_show_detail)) {
                final KnotSettlementBean.PaysBean.DetailBean detailBean = paysBean.getDetail();
                final String cashGift;
                if (detailBean != null && !TextUtils.isEmpty(detailBean.getTotal_qty()))
                    cashGift = paysBean.getPay_name() + "(" + detailBean.getTotal_qty() + ")";
                else
                    cashGift = paysBean.getPay_name();
                viewHolder.setText(R.id.tv_cash, cashGift);
                viewHolder.getTextView(R.id.tv_cash).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_gift_notify, 0);
                viewHolder.getTextView(R.id.tv_cash).setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen.R8));
            } else {
                viewHolder.setText(R.id.tv_cash, paysBean.getPay_name());
                viewHolder.getTextView(R.id.tv_cash).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            viewHolder.setText(R.id.tv_cash_money, NumberUtils.formatAmount(payAmt));
            // Rows without details get a null listener, which clears any listener left over from
            // recycling.
            if (TextUtils.equals("1", paysBean.is_show_detail))
                viewHolder.getView(R.id.item_layout).setOnClickListener(new ListItemClickListener(this, position, paysBean, 0));
            else
                viewHolder.getView(R.id.item_layout).setOnClickListener(null);
        }
    }

    /**
     * Callbacks for the owner of the list. Only nextPage is called directly in this class.
     */
    public interface PageChangeListener {
        void onItemClick(KnotSettlementBean.PaysBean item);

        void nextPage();

        void previousPage();
    }

}
