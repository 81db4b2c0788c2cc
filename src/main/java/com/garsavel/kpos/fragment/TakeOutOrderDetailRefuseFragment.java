/*
 * Shows a takeout order that has a refund request, split into a refund-detail tab and an
 * original-order tab. initView reads the order from the fragment arguments into orderDetail and
 * fills the header, customer, refund and payment views. It then cuts the refund items and the
 * goods into fixed-size pages and pushes each page into its adapter. Both PageView controls get
 * listeners that hold this fragment, which keeps its own page counters and page lists. Clicks are
 * passed to the hosting TakeOutOrderDetailActivity, and the tab switch only changes visibility and
 * styling.
 */
package com.garsavel.kpos.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.TakeOutGoodsBean;
import com.garsavel.kpos.bean.TakeOutOrderDetailBean;
import com.garsavel.kpos.ui.TakeOutOrderDetailActivity;
import com.garsavel.kpos.ui.TakeOutTimeLineActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.PageView;

import java.util.ArrayList;
import java.util.List;

import api.AppConfig;
import app.adapter.MultiTypeAdapter;
import app.adapter.TakeOutDetailInfoAdapter;
import app.base.BaseFragment;
import app.typing.CommonUtils;
import loader.ImageLoader;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import app.recycler.BaseRecyclerAdapter;
import app.ui.DividerItemDecoration;
import app.ai.NoScrollGridLayoutManagerSecond;
import app.ai.NoScrollGridLayoutManagerThird;
import app.ai.NoScrollLinearLayoutManagerAlt;
import app.ai.NoScrollLinearLayoutManagerSecond;
import app.ai.RefuseFragmentPageListener;
import app.ai.RefuseFragmentPageListenerAlt;

import skin.support.content.res.SkinCompatResources;

public class TakeOutOrderDetailRefuseFragment extends BaseFragment {
    @BindView(R.id.rv_refuse)
    RecyclerView rvRefuse;
    @BindView(R.id.tv_order_refuse_reason)
    TextView tvOrderRefuseReason;
    @BindView(R.id.tv_order_refuse_time)
    TextView tvOrderRefuseTime;
    @BindView(R.id.tv_order_refuse_order_no)
    TextView tvOrderRefuseOrderNo;
    @BindView(R.id.tv_order_refuse_title)
    TextView tvOrderRefuseTitle;
    @BindView(R.id.tv_order_refuse_count)
    TextView tvOrderRefuseCount;
    @BindView(R.id.tv_order_refuse_amount)
    TextView tvOrderRefuseAmount;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.pv_original)
    PageView pvOriginal;
    @BindView(R.id.pv_refuse)
    PageView pvRefuse;
    @BindView(R.id.tv_refuse_detail)
    TextView tvRefuseDetail;
    @BindView(R.id.tv_original_detail)
    TextView tvOriginalDetail;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.ll_order_refuse_detail)
    LinearLayout llOrderRefuseDetail;
    @BindView(R.id.ll_original_order_detail)
    LinearLayout llOriginalOrderDetail;
    @BindView(R.id.rv_discounts_contain)
    RecyclerView rvDiscountsContain;
    @BindView(R.id.tv_real_pay_amount)
    TextView tvRealPayAmount;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.rv_pay_contain)
    RecyclerView rvPayContain;
    /**
     * Set once in initView from the arguments; both refresh methods read its lists, so they must
     * not run before initView.
     */
    public TakeOutOrderDetailBean.DataDTO orderDetail;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.iv_take_out_logo)
    ImageView ivTakeOutLogo;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_customer_name_phone)
    TextView tvCustomerNamePhone;
    @BindView(R.id.tv_customer_address)
    TextView tvCustomerAddress;
    @BindView(R.id.tv_customer_note)
    TextView tvCustomerNote;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_real_pay_name)
    TextView tvRealPayName;
    /**
     * One-based page number; refreshGoodsPage starts its slice at (goodsPage - 1) * goodsPageSize.
     */
    public int goodsPage = 1;
    public final int goodsPageSize = 4;
    /**
     * A single list is reused for every page: it is cleared and refilled on each refresh, then
     * handed to goodsAdapter.
     */
    public final ArrayList<TakeOutGoodsBean> goodsPageItems = new ArrayList<>();
    /**
     * One-based like goodsPage, but paged six at a time over refund_info.list.
     */
    public int refundPage = 1;
    public final int refundPageSize = 6;
    public final ArrayList refundPageItems = new ArrayList<>();
    /**
     * Created only when the order has at least one goods item, so it stays null for an order with
     * no goods.
     */
    public MultiTypeAdapter goodsAdapter;
    public MultiTypeAdapter refundAdapter;
    /**
     * Column count shared by the discount grid and the payment grid.
     */
    public final int columnCount = 2;

    /**
     * Left empty; this fragment does all its setup in initView.
     */
    @Override
    public final void initData2() {
    }

    @Override
    public final void initView() {
        // The argument must hold a DataDTO under the key "takeOutOrderDetailBean"; the cast and
        // every later field read depend on it.
        orderDetail = (TakeOutOrderDetailBean.DataDTO) getArguments().getSerializable("takeOutOrderDetailBean");
        ivTakeOutLogo.setImageResource(AppUtils.getPlatformIcon(orderDetail.takeout_platform_id));
        tvOrderNo.setText(orderDetail.order_index);
        tvOrderStatus.setText(orderDetail.status_name);
        // Puts the receiver name, two spaces, then the phone number into one text view.
        TextViewUtils.appendAndSetText(new StringBuilder(orderDetail.receiver_name + "  "), orderDetail.receiver_phone, tvCustomerNamePhone);
        tvCustomerAddress.setText(orderDetail.receiver_address);
        // The note row is hidden when the remark is null or empty, but its text is still set on
        // the next line.
        tvCustomerNote.setVisibility(TextUtils.isEmpty(orderDetail.remark) ? View.GONE : View.VISIBLE);
        TextViewUtils.appendAndSetText(new StringBuilder(AppUtils.getStringRes(R.string.label_remark_)), orderDetail.remark, tvCustomerNote);
        StringBuilder refuseTitle = new StringBuilder();
        // Builds the refund title as the label, then the reason inside the full-width brackets "（"
        // and "）".
        app.typing.CommonUtils.appendFormatted(R.string.label_refunds, refuseTitle, "（");
        tvOrderRefuseTitle.setText(refuseTitle.append(orderDetail.refund_info.apply_refund_reason).append("）").toString());
        tvOrderRefuseTime.setText(orderDetail.refund_info.apply_refund_time);
        TextViewUtils.appendAndSetText(new StringBuilder(AppUtils.getStringRes(R.string.label_after_sales_order_num_)), orderDetail.refund_no, tvOrderRefuseOrderNo);
        // round the page count up for a partly filled last page
        int tempind1 = 0;
        if (orderDetail.refund_info.list.size() % refundPageSize != 0) {
            tempind1 = 1;
        }
        // Example: 13 refund items give 13 / 6 = 2 full pages plus 1 partial page, so 3 pages. 12
        // items give exactly 2 pages, and an empty list gives 0.
        int totalPage1 = (orderDetail.refund_info.list.size() / refundPageSize) + tempind1;
        pvRefuse.setTotalPage(totalPage1);
        pvRefuse.setCurrentPage(refundPage);
        rvRefuse.setLayoutManager(new NoScrollLinearLayoutManagerAlt(getActivity()));
        rvRefuse.addItemDecoration(new DividerItemDecoration(getContext(), Math.round(getResources().getDimension(R.dimen.R2)), SkinCompatResources.getColor(getContext(), R.color.v2_line_15ffffff_d4d5da), false));
        // Kept in a field so refreshRefundPage can push each new page into it.
        refundAdapter = new MultiTypeAdapter(recyclerView, 3);
        rvRefuse.setAdapter(refundAdapter);
        // Must come after the adapter is assigned, because refreshRefundPage calls
        // refundAdapter.setData.
        refreshRefundPage();
        tvOrderRefuseCount.setText(orderDetail.refund_info.refund_total_count);
        tvOrderRefuseAmount.setText(orderDetail.refund_info.apply_refund_money);
        ImageLoader.setLabelWithValue(tvOrderNum, AppUtils.getStringRes(R.string.label_order_num_), orderDetail.show_order_id, R.color.txt_main80, 1f);
        ImageLoader.setLabelWithValue(tvOrderCreateTime, AppUtils.getStringRes(R.string.label_order_create_time_), orderDetail.order_time, R.color.txt_main80, 1f);
        List<TakeOutGoodsBean> goodsBeans = orderDetail.detail_info.goods_list;
        // The goods pager, list and adapter are configured only when goods exist. Otherwise
        // pvOriginal keeps its defaults and goodsAdapter stays null.
        if (goodsBeans != null && !goodsBeans.isEmpty()) {
            tempind1 = 0;
            if (orderDetail.detail_info.goods_list.size() % goodsPageSize != 0) {
                tempind1 = 1;
            }
            // Example: 9 goods give 9 / 4 = 2 full pages plus 1 for the remainder, so 3 pages of
            // at most four rows.
            int totalPage = (orderDetail.detail_info.goods_list.size() / goodsPageSize) + tempind1;
            pvOriginal.setTotalPage(totalPage);
            pvOriginal.setCurrentPage(goodsPage);
            recyclerView.setLayoutManager(new NoScrollLinearLayoutManagerSecond(getActivity()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), Math.round(getResources().getDimension(R.dimen.R2)), SkinCompatResources.getColor(getContext(), R.color.v2_line_15ffffff_d4d5da)));
            goodsAdapter = new MultiTypeAdapter(recyclerView, 3);
            recyclerView.setAdapter(goodsAdapter);
            refreshGoodsPage();
        }
        final List<TakeOutOrderDetailBean.DataDTO.DetailInfoDTO.InfoListDTO> discountsList = orderDetail.detail_info.top_list;
        // The discount grid is filled only for a non-empty top_list, laid out in columnCount
        // columns.
        if (discountsList != null && !discountsList.isEmpty()) {
            rvDiscountsContain.setLayoutManager(new NoScrollGridLayoutManagerSecond(getActivity(), columnCount));
            BaseRecyclerAdapter discountsContainAdapter = new TakeOutDetailInfoAdapter(recyclerView);
            rvDiscountsContain.setAdapter(discountsContainAdapter);
            rvDiscountsContain.setVisibility(orderDetail.detail_info.top_list.isEmpty() ? View.GONE : View.VISIBLE);
            discountsContainAdapter.setData(orderDetail.detail_info.top_list);
        }
        List<TakeOutOrderDetailBean.DataDTO.DetailInfoDTO.InfoListDTO> payContainList = orderDetail.detail_info.bottom_list;
        // Same pattern for bottom_list, shown in its own two-column grid.
        if (payContainList != null && !payContainList.isEmpty()) {
            rvPayContain.setLayoutManager(new NoScrollGridLayoutManagerThird(getActivity(), columnCount));
            BaseRecyclerAdapter payContainAdapter = new TakeOutDetailInfoAdapter(recyclerView);
            rvPayContain.setAdapter(payContainAdapter);
            rvPayContain.setVisibility(orderDetail.detail_info.bottom_list.isEmpty() ? View.GONE : View.VISIBLE);
            payContainAdapter.setData(orderDetail.detail_info.bottom_list);
        }
        // The actually-paid label is followed by the pay method wrapped in ordinary parentheses.
        ImageLoader.setLabelWithValue(tvRealPayName, AppUtils.getStringRes(R.string.label_actually_paid_), TextViewUtils.appendToString(new StringBuilder("("), orderDetail.pay_method, ")"), R.color.txt_stress_money, 1f);
        ImageLoader.setScaledText(tvRealPayAmount, AppConfig.currencySymbol + orderDetail.pay_total_money, 0.7f);
        // The goods total count goes between two formatted label pieces: the "a total of" text
        // with a trailing space, and a leading space with the pieces label.
        ImageLoader.setTextWithHighlight(tvTotalNum, CommonUtils.appendFormatted(R.string.label_a_total_of, new StringBuilder(), " "),
                orderDetail.goods_total_count, MiscUtils.appendFormattedInt(R.string.label_pieces_j, new StringBuilder(" ")),
                R.color.txt_stress_money, 1.55f);
        ImageLoader.setScaledText(tvTotalAmount, AppConfig.currencySymbol + orderDetail.goods_total_price, 0.7f);
        // Each listener is given the fragment itself, so it can reach the page fields and refresh
        // methods kept here.
        pvRefuse.setOperateListener(new RefuseFragmentPageListener(this));
        pvOriginal.setOperateListener(new RefuseFragmentPageListenerAlt(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_take_out_order_refuse_detail;
    }

    /**
     * Copies one page of refund items into refundPageItems. With 13 items and refundPage 2, the
     * end is min(13, 12) = 12 and the slice is 6..12. On page 3 it is min(13, 18) = 13, which
     * gives the single item 12..13. refundPage must be at least 1 and the start must not pass the
     * list size, or subList throws IndexOutOfBoundsException.
     */
    public final void refreshRefundPage() {
        int temp = orderDetail.refund_info.list.size();
        int endIndex = Math.min(temp, refundPage * refundPageSize);
        // The same list instance is cleared and refilled rather than replaced, so the adapter
        // always receives refundPageItems.
        refundPageItems.clear();
        refundPageItems.addAll(orderDetail.refund_info.list.subList((refundPage - 1) * refundPageSize, endIndex));
        refundAdapter.setData(refundPageItems);
    }

    /**
     * Each branch that touches the host casts getActivity() to TakeOutOrderDetailActivity, so this
     * fragment assumes that activity as its host.
     */
    @OnClick({R.id.ll_order_status, R.id.iv_close, R.id.tv_print, R.id.tv_refuse, R.id.tv_agree, R.id.tv_refuse_detail, R.id.tv_original_detail})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_order_status) {
            TakeOutOrderDetailActivity activity = ((TakeOutOrderDetailActivity
                    ) getActivity());
            Intent intent = new Intent(activity, TakeOutTimeLineActivity.class);
            // Opens the timeline screen for the host's orderId, with the "show_left_transparent"
            // extra set to false.
            intent.putExtra("order_id", activity.orderId);
            intent.putExtra("show_left_transparent", false);
            activity.startActivity(intent);
        } else if (id == R.id.iv_close) {
            getActivity().finish();
        } else if (id == R.id.tv_print) {
            ((TakeOutOrderDetailActivity) getActivity()).requestTakeOutDetail();
        } else if (id == R.id.tv_refuse) {
            ((TakeOutOrderDetailActivity) getActivity()).popupManager.submitChange(((TakeOutOrderDetailActivity) getActivity()).orderId, "7", "", "", "");
        } else if (id == R.id.tv_agree) {
            ((TakeOutOrderDetailActivity) getActivity()).openDealRefund(0);
        } else if (id == R.id.tv_refuse_detail) {
            switchDetailTab(true);
        } else if (id == R.id.tv_original_detail) {
            switchDetailTab(false);
        }
    }

    /**
     * Exactly one of the two detail layouts is visible at a time. The active tab gets the
     * main_standard text color and the bg_r8_top_module background, and the other tab gets
     * txt_main80 on a transparent background.
     */
    public final void switchDetailTab(boolean showRefuse) {
        llOrderRefuseDetail.setVisibility(showRefuse ? View.VISIBLE : View.GONE);
        llOriginalOrderDetail.setVisibility(showRefuse ? View.GONE : View.VISIBLE);
        tvRefuseDetail.setTextColor(SkinCompatResources.getColor(getContext(), showRefuse ? R.color.main_standard : R.color.txt_main80));
        tvRefuseDetail.setBackgroundResource(showRefuse ? R.drawable.bg_r8_top_module : R.color.v2_bg_transparent);
        tvOriginalDetail.setTextColor(SkinCompatResources.getColor(getContext(), showRefuse ? R.color.txt_main80 : R.color.main_standard));
        tvOriginalDetail.setBackgroundResource(showRefuse ? R.color.v2_bg_transparent : R.drawable.bg_r8_top_module);
    }

    /**
     * Same slicing as refreshRefundPage but four items per page: with 9 goods, page 3 is min(9,
     * 12) = 9, giving the slice 8..9. It needs goodsAdapter, which exists only when initView found
     * a non-empty goods list.
     */
    public final void refreshGoodsPage() {
        int temp = orderDetail.detail_info.goods_list.size();
        int endIndex = Math.min(temp, goodsPage * goodsPageSize);
        goodsPageItems.clear();
        goodsPageItems.addAll(orderDetail.detail_info.goods_list.subList((goodsPage - 1) * goodsPageSize, endIndex));
        goodsAdapter.setData(goodsPageItems);
    }
}
