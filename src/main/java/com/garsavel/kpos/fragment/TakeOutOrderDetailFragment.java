/*
 * Shows one takeout order's details in a fragment. initView reads the order and a redispatch flag
 * from the arguments, fills the header, customer, rider, refund and payment views, and shows or
 * hides each action button from the order's status string. Goods are paged four at a time:
 * initView computes the page count for the page view, and loadCurrentPage copies the slice for
 * currentPage into a reused list handed to the adapter. onViewClicked turns each action into a
 * call on the host, which must be a TakeOutOrderDetailActivity, since every branch except close
 * casts to it. initView must run before loadCurrentPage, as it creates the adapter.
 */
package com.garsavel.kpos.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.TakeOutGoodsBean;
import com.garsavel.kpos.bean.TakeOutOrderDetailBean;
import com.garsavel.kpos.ui.CancelDispatchConfirmListener;
import com.garsavel.kpos.ui.ChooseDeliverActivity;
import com.garsavel.kpos.ui.DeliveredConfirmListener;
import com.garsavel.kpos.ui.PickUpConfirmListener;
import com.garsavel.kpos.ui.TakeOutOrderDetailActivity;
import com.garsavel.kpos.ui.TakeOutTimeLineActivity;
import com.garsavel.kpos.ui.TakeoutExchangeActivity;
import com.garsavel.kpos.ui.TakeoutReturnOrderGoodActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.PageView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MultiTypeAdapter;
import app.adapter.TakeOutDetailInfoAdapter;
import api.AppConfig;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import app.base.BaseFragment;
import loader.ImageLoader;
import app.base.AppContextHolder;
import app.ui.DividerItemDecoration;
import app.dialog2.TakeOutNotifyDialog;
import app.ai.NoScrollGridLayoutManager;
import app.ai.NoScrollGridLayoutManagerAlt;
import app.ai.NoScrollLinearLayoutManager;
import app.ai.TakeOutOrderDetailPageListener;
import app.recycler.BaseRecyclerAdapter;
import app.typing.CommonUtils;

import skin.support.content.res.SkinCompatResources;

public class TakeOutOrderDetailFragment extends BaseFragment {

    /**
     * Goods per page. Both the slice bounds in loadCurrentPage and the page count in initView
     * depend on it, so changing it changes both.
     */
    public final int pageSize = 4;
    /**
     * Column count shared by the top and bottom info grids.
     */
    public final int spanCount = 2;
    /**
     * 1-based page index. It must stay between 1 and the page count, or the subList in
     * loadCurrentPage throws.
     */
    public int currentPage = 1;
    public TakeOutOrderDetailBean.DataDTO orderDetail;
    /**
     * Replaced in initView by either the refund list or the order's goods list. It may become null
     * when the chosen list is absent, and paging is then skipped.
     */
    public List<TakeOutGoodsBean> goodsList = new ArrayList<>();
    /**
     * One list instance is reused for every page: it is cleared, refilled, then handed to the
     * adapter again.
     */
    public final ArrayList<TakeOutGoodsBean> currentPageGoods = new ArrayList<>();
    /**
     * Stays null when the goods list is null or empty, because initView only builds it in that
     * case.
     */
    public MultiTypeAdapter adapter;
    /**
     * Overwritten from the arguments in initView. A missing key yields null, which hides both
     * buttons that test this flag.
     */
    public String redispatchFlag = "1";//是否展示再次分配按钮（1-展示，0-不展示）

    /**
     * Copies the half-open range from (currentPage-1)*pageSize up to the smaller of the list size
     * and currentPage*pageSize. This needs the adapter and a non-empty goodsList, that is,
     * initView must have taken its paging branch.
     */
    public final void loadCurrentPage() {
        int totalGoods = goodsList.size();
        // The end is clamped for a short last page. For example, 9 goods on page 3 give start 8
        // and end min(9, 12) = 9, so one item.
        int endIdx = Math.min(totalGoods, currentPage * pageSize);
        currentPageGoods.clear();
        currentPageGoods.addAll(goodsList.subList((currentPage - 1) * pageSize, endIdx));
        adapter.setData(currentPageGoods);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_take_out_order_detail;
    }

    @Override
    public final void initView() {
        // The arguments must be present and carry the order under "takeOutOrderDetailBean".
        // orderDetail and its detail_info are dereferenced below without null checks.
        Bundle bundle = getArguments();
        orderDetail = (TakeOutOrderDetailBean.DataDTO) bundle.getSerializable("takeOutOrderDetailBean");
        redispatchFlag = bundle.getString("is_show_redispatch");
        // Status "6" or "9" pages the refund list instead of the order goods, so refund_info must
        // be non-null for those two statuses.
        if (TextUtils.equals("6", orderDetail.status)
                || TextUtils.equals("9", orderDetail.status)) {
            goodsList = orderDetail.refund_info.list;
        } else {
            goodsList = orderDetail.detail_info.goods_list;
        }
        ivTakeOutLogo.setImageResource(AppUtils.getPlatformIcon(orderDetail.takeout_platform_id));
        tvOrderNo.setText(orderDetail.order_index);
        tvOrderTime.setText(orderDetail.estimated_time);
        tvOrderZiTi.setVisibility(TextUtils.equals("3", orderDetail.status) ? View.VISIBLE : View.GONE);
        tvOrderStatus.setText(orderDetail.status_name);
        TextViewUtils.appendAndSetText(new StringBuilder().append(orderDetail.receiver_name).append("  "), orderDetail.receiver_phone, tvCustomerNamePhone);
        tvCustomerAddress.setText(orderDetail.receiver_address);
        // The address and remark views are hidden when their text is empty. The remark text is
        // still set, with its label, either way.
        tvCustomerAddress.setVisibility(TextUtils.isEmpty(orderDetail.receiver_address) ? View.GONE : View.VISIBLE);
        tvCustomerNote.setVisibility(TextUtils.isEmpty(orderDetail.remark) ? View.GONE : View.VISIBLE);
        TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_remark_)), orderDetail.remark, tvCustomerNote);
        // The rider row needs both name and phone. delivery_type "3" uses a fixed icon; any other
        // type looks up the icon by express_code.
        if (!TextUtils.isEmpty(orderDetail.delivery_name) && !TextUtils.isEmpty(orderDetail.delivery_phone)) {
            llOrderRider.setVisibility(View.VISIBLE);
            TextViewUtils.appendAndSetText(new StringBuilder().append(orderDetail.delivery_name).append("  "), orderDetail.delivery_phone, tvRiderNamePhone);
            ivRiderType.setImageResource(TextUtils.equals("3", orderDetail.delivery_type) ? R.mipmap.icon_zi_ying_pei_song : AppUtils.getDeliveryIcon(orderDetail.express_code));
        } else {
            llOrderRider.setVisibility(View.GONE);
        }
        // Status "6" shows the full refund block with time, amount and after-sales number. Status
        // "9" shows only the cancel reason and hides the refund details. Any other status hides
        // the whole block.
        if (TextUtils.equals("6", orderDetail.status)) {
            tvOrderRefuseTitle.setText(orderDetail.refund_info.apply_refund_reason);
            llOrderRefuseInfo.setVisibility(View.VISIBLE);
            rlRefuseInfo.setVisibility(View.VISIBLE);
            tvOrderRefuseTime.setText(orderDetail.refund_info.apply_refund_time);
            String refundLabel = AppUtils.getStringRes(R.string.label_refund_amount_);
            String refundMoney = orderDetail.refund_info.apply_refund_money;
            // When either part is empty, the amount is left blank instead of showing a bare label
            // or number.
            if (!TextUtils.isEmpty(refundLabel) && !TextUtils.isEmpty(refundMoney)) {
                SpannableString refundText = new SpannableString(TextViewUtils.concat(refundLabel, refundMoney));
                // Color is applied only to the money part, from the end of the label to the end of
                // the text.
                refundText.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.appContext, R.color.main_standard)),
                        refundLabel.length(), refundText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                refundText.setSpan(new RelativeSizeSpan(1f), refundLabel.length(), refundText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // shrink the decimal part of the amount
                String fullText = refundLabel + refundMoney;
                // Indices come from fullText but are applied to refundText, so the two must hold
                // the same characters. Example: a 6-character label and money "12.50" give length
                // 11 with the dot at 8, so ".50" is drawn at 0.7 size.
                if (fullText.contains(".")) {
                    refundText.setSpan(new RelativeSizeSpan(0.7f), fullText.indexOf("."), fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvOrderRefuseAmount.setText(refundText);
            } else {
                tvOrderRefuseAmount.setText("");
            }
            TextViewUtils.appendAndSetText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_after_sales_order_num_)), orderDetail.refund_no, tvOrderRefuseOrderNo);
        } else if (TextUtils.equals("9", orderDetail.status)) {
            tvOrderRefuseTitle.setText(orderDetail.cancel_reason);
            llOrderRefuseInfo.setVisibility(View.VISIBLE);
            rlRefuseInfo.setVisibility(View.GONE);
        } else {
            llOrderRefuseInfo.setVisibility(View.GONE);
        }
        if (goodsList != null && !goodsList.isEmpty()) {
            int pageCount;//共多少页
            // Ceiling division: 8 goods give 8/4 = 2 pages, and 9 goods give 9/4 + 1 = 3.
            if (goodsList.size() % pageSize == 0) {
                pageCount = goodsList.size() / pageSize;
            } else {
                pageCount = goodsList.size() / pageSize + 1;
            }
            pvRefuse.setTotalPage(pageCount);
            pvRefuse.setCurrentPage(currentPage);
            // The layout manager, divider and adapter are attached only here. An order without
            // goods therefore leaves recyclerView without an adapter and the page view unset.
            recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new DividerItemDecoration(
                    getContext(),
                    Math.round(getResources().getDimension(R.dimen.R2)),
                    SkinCompatResources.getColor(getContext(), R.color.v2_line_15ffffff_d4d5da)
            ));
            adapter = new MultiTypeAdapter(recyclerView, 3);
            recyclerView.setAdapter(adapter);
            loadCurrentPage();
        }
        // The payment method is wrapped in parentheses and placed after the actually-paid label.
        ImageLoader.setLabelValue(tvRealPayName,
                AppUtils.getStringRes(R.string.label_actually_paid_),
                TextViewUtils.appendToString(new StringBuilder("("), orderDetail.pay_method, ")"),
                R.color.txt_stress_money,
                1f);
        // Both money totals are prefixed with the configured currency symbol and passed the same
        // 0.7 factor used for the refund amount's decimals.
        ImageLoader.setDecimalSizeText(tvRealPayAmount, AppConfig.currencySymbol + orderDetail.pay_total_money, 0.7f);
        ImageLoader.setCountText(tvTotalNum,
                CommonUtils.appendStringRes(R.string.label_a_total_of, new StringBuilder(), " "),
                orderDetail.goods_total_count,
                MiscUtils.appendStringRes(R.string.label_pieces_j, new StringBuilder(" ")),
                R.color.txt_stress_money,
                1.55f);
        ImageLoader.setDecimalSizeText(tvTotalAmount, AppConfig.currencySymbol + orderDetail.goods_total_price, 0.7f);
        // Each info grid is shown only when its list has entries. The top one takes top_list and
        // the bottom one takes bottom_list, each in spanCount columns.
        List<TakeOutOrderDetailBean.DataDTO.DetailInfoDTO.InfoListDTO> top = orderDetail.detail_info.top_list;
        if (top != null && !top.isEmpty()) {
            rvDiscountsContain.setVisibility(View.VISIBLE);
            rvDiscountsContain.setLayoutManager(new NoScrollGridLayoutManager(getActivity(), spanCount));
            BaseRecyclerAdapter adapter1 = new TakeOutDetailInfoAdapter(recyclerView);
            rvDiscountsContain.setAdapter(adapter1);
            adapter1.setData(orderDetail.detail_info.top_list);
        } else {
            rvDiscountsContain.setVisibility(View.GONE);
        }
        List<TakeOutOrderDetailBean.DataDTO.DetailInfoDTO.InfoListDTO> bottom = orderDetail.detail_info.bottom_list;
        if (bottom != null && !bottom.isEmpty()) {
            rvPayContain.setVisibility(View.VISIBLE);
            rvPayContain.setLayoutManager(new NoScrollGridLayoutManagerAlt(getActivity(), spanCount));
            BaseRecyclerAdapter bottomAdapter = new TakeOutDetailInfoAdapter(recyclerView);
            rvPayContain.setAdapter(bottomAdapter);
            bottomAdapter.setData(orderDetail.detail_info.bottom_list);
        } else {
            rvPayContain.setVisibility(View.GONE);
        }
        ImageLoader.setLabelValue(tvOrderNum, AppUtils.getStringRes(R.string.label_order_num_), orderDetail.show_order_id, R.color.txt_main80, 1f);
        ImageLoader.setLabelValue(tvOrderCreateTime, AppUtils.getStringRes(R.string.label_order_create_time_), orderDetail.order_time, R.color.txt_main80, 1f);

        // For statuses "7", "8", "9" and "13", the print button is stretched to full width and
        // restyled as filled. It is made visible for every status.
        if (TextUtils.equals("7", orderDetail.status)
                || TextUtils.equals("8", orderDetail.status)
                || TextUtils.equals("9", orderDetail.status)
                || TextUtils.equals("13", orderDetail.status)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvPrint.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            tvPrint.setLayoutParams(params);
            tvPrint.setBackgroundResource(R.drawable.bg_r4_main_standard);
            tvPrint.setTextColor(SkinCompatResources.getColor(getContext(), R.color.universal_ffffff));
        }
        tvPrint.setVisibility(View.VISIBLE);
        // Each action button's visibility depends only on the status string; three of them also
        // test the redispatch flag or pick_up_state. A status outside the listed ones shows only
        // print.
        tvRebates.setVisibility(TextUtils.equals("1", orderDetail.status) || TextUtils.equals("15", orderDetail.status) ? View.VISIBLE : View.GONE);
        tvCancelOrder.setVisibility(TextUtils.equals("1", orderDetail.status) || TextUtils.equals("15", orderDetail.status) ? View.VISIBLE : View.GONE);
        tvStockUpFinish.setVisibility(TextUtils.equals("15", orderDetail.status) ? View.VISIBLE : View.GONE);
        tvSendOrders.setVisibility(TextUtils.equals("2", orderDetail.status) ? View.VISIBLE : View.GONE);
        tvDelivered.setVisibility(TextUtils.equals("4", orderDetail.status) ? View.VISIBLE : View.GONE);
        tvPickUp.setVisibility(TextUtils.equals("3", orderDetail.status) ? View.VISIBLE : View.GONE);
        // Shown only for status "5" together with flag "1". A null flag hides it, and so does the
        // cancel-dispatch button below.
        tvDispatchAgain.setVisibility(TextUtils.equals("5", orderDetail.status) && TextUtils.equals("1", redispatchFlag) ? View.VISIBLE : View.GONE);
        tvRefuse.setVisibility(TextUtils.equals("6", orderDetail.status) ? View.VISIBLE : View.GONE);
        tvAgree.setVisibility(TextUtils.equals("6", orderDetail.status) ? View.VISIBLE : View.GONE);
        tvCancelDispatch.setVisibility(TextUtils.equals("11", orderDetail.status) && TextUtils.equals("1", redispatchFlag) ? View.VISIBLE : View.GONE);
        // Also needs pick_up_state "0". Any other value, including null, hides the button even for
        // status "13".
        tvTakeDelivery.setVisibility(TextUtils.equals("13", orderDetail.status) && TextUtils.equals("0", orderDetail.pick_up_state) ? View.VISIBLE : View.GONE);
        tvExchangeGoods.setVisibility(TextUtils.equals("15", orderDetail.status) ? View.VISIBLE : View.GONE);
        tvStartPrepare.setVisibility(TextUtils.equals("1", orderDetail.status) ? View.VISIBLE : View.GONE);

        // Platform id "12" restyles five action buttons with an outline and a different text
        // color. Their visibility is not changed.
        if (TextUtils.equals("12", orderDetail.takeout_platform_id)) {
            Context context = getContext();
            TextView[] items = new TextView[]{tvSendOrders, tvExchangeGoods, tvCancelDispatch, tvDispatchAgain, tvDelivered};
            for (TextView item : items) {
                item.setBackgroundResource(R.drawable.stroke_r4_ff5454);
                item.setTextColor(SkinCompatResources.getColor(context, R.color.v2_text_fa8233));
            }
        }
        // Page changes from the page view go through a listener that receives this fragment.
        pvRefuse.setOperateListener(new TakeOutOrderDetailPageListener(this));
    }

    /**
     * Empty: all loading happens in initView from the arguments.
     */
    @Override
    public final void initData2() {

    }

    /**
     * One handler for all action views, and every branch casts the host to
     * TakeOutOrderDetailActivity. Only exchange, send, delivered, dispatch-again and
     * cancel-dispatch check checkTikTokPlatform(); the others act at once. The action codes passed to
     * submitChange are "1", "2", "10", "7" and "6".
     */
    @OnClick({R.id.tv_start_prepare, R.id.tv_stock_up_finish, R.id.tv_take_delivery, R.id.tv_exchange_goods, R.id.tv_rebates, R.id.tv_cancel_order,
            R.id.tv_send_orders, R.id.tv_delivered, R.id.tv_pick_up, R.id.tv_print, R.id.iv_close,
            R.id.tv_dispatch_again, R.id.tv_refuse, R.id.tv_agree, R.id.ll_order_status, R.id.tv_cancel_dispatch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Finishes the host directly. This is the only branch that does not cast the host.
                getActivity().finish();
                break;
            case R.id.tv_start_prepare: {
                TakeOutOrderDetailActivity activity = (TakeOutOrderDetailActivity) getActivity();
                // Sends action code "1" with three empty extra arguments. Stock-up finish below
                // sends "2" the same way.
                activity.popupManager.submitChange(activity.orderId, "1", "", "", "");
                break;
            }
            case R.id.tv_stock_up_finish: {
                TakeOutOrderDetailActivity activity = (TakeOutOrderDetailActivity) getActivity();
                activity.popupManager.submitChange(activity.orderId, "2", "", "", "");
                break;
            }
            case R.id.tv_exchange_goods: {
                TakeOutOrderDetailActivity activity = (TakeOutOrderDetailActivity) getActivity();
                // When the host's platform check returns true, the action stops here. The exchange
                // screen gets the order id under "extra_param_order_id", unlike the "order_id" key
                // the other screens receive.
                if (!activity.checkTikTokPlatform()) {
                    Context context = activity.context;
                    Intent intent = new Intent(context, TakeoutExchangeActivity.class);
                    intent.putExtra("extra_param_order_id", activity.orderId);
                    context.startActivity(intent);
                }
                break;
            }
            case R.id.tv_rebates: {
                TakeOutOrderDetailActivity activity = (TakeOutOrderDetailActivity) getActivity();
                Intent intent = new Intent(activity, TakeoutReturnOrderGoodActivity.class);
                intent.putExtra("order_id", activity.orderId);
                // The platform id comes from the host's detailBean, not from this fragment's
                // orderDetail, so the host must already hold it.
                intent.putExtra("platform_id", activity.detailBean.data.takeout_platform_id);
                activity.startActivity(intent);
                break;
            }
            case R.id.tv_cancel_order:
                ((TakeOutOrderDetailActivity) getActivity()).openDealRefund(1);
                break;
            case R.id.tv_send_orders: {
                TakeOutOrderDetailActivity activity = (TakeOutOrderDetailActivity) getActivity();
                if (!activity.checkTikTokPlatform()) {
                    // Same target and extras as dispatch-again below: the deliverer chooser with
                    // order_id and show_left_transparent set to false.
                    Intent intent = new Intent(activity, ChooseDeliverActivity.class);
                    intent.putExtra("order_id", activity.orderId);
                    intent.putExtra("show_left_transparent", false);
                    activity.startActivity(intent);
                }
                break;
            }
            case R.id.tv_delivered: {
                TakeOutOrderDetailActivity activity = (TakeOutOrderDetailActivity) getActivity();
                if (!activity.checkTikTokPlatform()) {
                    // The dialog only asks for confirmation; the change itself is left to a
                    // listener that holds the host activity.
                    new TakeOutNotifyDialog(activity, AppUtils.getStringRes(R.string.tip_confirm_proper_investment),
                            new DeliveredConfirmListener(activity)).show();
                }
                break;
            }
            case R.id.tv_take_delivery: {
                TakeOutOrderDetailActivity activity = (TakeOutOrderDetailActivity) getActivity();
                activity.popupManager.submitChange(activity.orderId, "10", "", "", "");
                break;
            }
            case R.id.tv_pick_up: {
                TakeOutOrderDetailActivity activity = (TakeOutOrderDetailActivity) getActivity();
                // Pick-up asks for confirmation without the platform check, unlike delivered.
                new TakeOutNotifyDialog(activity, AppUtils.getStringRes(R.string.tip_confirm_self_pickup),
                        new PickUpConfirmListener(activity)).show();
                break;
            }
            case R.id.tv_print:
                ((TakeOutOrderDetailActivity) getActivity()).requestTakeOutDetail();
                break;
            case R.id.tv_dispatch_again: {
                TakeOutOrderDetailActivity activity = (TakeOutOrderDetailActivity) getActivity();
                if (!activity.checkTikTokPlatform()) {
                    Intent intent = new Intent(activity, ChooseDeliverActivity.class);
                    intent.putExtra("order_id", activity.orderId);
                    intent.putExtra("show_left_transparent", false);
                    activity.startActivity(intent);
                }
                break;
            }
            case R.id.tv_cancel_dispatch: {
                TakeOutOrderDetailActivity activity = (TakeOutOrderDetailActivity) getActivity();
                if (!activity.checkTikTokPlatform()) {
                    new TakeOutNotifyDialog(activity, AppUtils.getStringRes(R.string.tip_cancel_the_delivery_order),
                            new CancelDispatchConfirmListener(activity)).show();
                }
                break;
            }
            case R.id.tv_refuse: {
                TakeOutOrderDetailActivity activity = (TakeOutOrderDetailActivity) getActivity();
                activity.popupManager.submitChange(activity.orderId, "7", "", "", "");
                break;
            }
            case R.id.tv_agree: {
                TakeOutOrderDetailActivity activity = (TakeOutOrderDetailActivity) getActivity();
                // A refund_type of "2" in the host's detailBean routes to openDealRefund(0) and
                // leaves without submitting. Any other value sends action code "6".
                if (TextUtils.equals("2", activity.detailBean.data.refund_type)) {
                    activity.openDealRefund(0);
                    break;
                }
                activity.popupManager.submitChange(activity.orderId, "6", "", "", "");
                break;
            }
            case R.id.ll_order_status: {
                TakeOutOrderDetailActivity activity = (TakeOutOrderDetailActivity) getActivity();
                // The status row opens the timeline screen with the same order_id extra.
                Intent intent = new Intent(activity, TakeOutTimeLineActivity.class);
                intent.putExtra("order_id", activity.orderId);
                intent.putExtra("show_left_transparent", false);
                activity.startActivity(intent);
                break;
            }
        }
    }


    /**
     * Bound by id against fragment_take_out_order_detail. They are all null until binding runs, so
     * initView relies on binding having happened first.
     */
    @BindView(R.id.rv_pay_contain)
    RecyclerView rvPayContain;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_rebates)
    TextView tvRebates;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_zi_ti)
    TextView tvOrderZiTi;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_customer_name_phone)
    TextView tvCustomerNamePhone;
    @BindView(R.id.tv_customer_address)
    TextView tvCustomerAddress;
    @BindView(R.id.tv_customer_note)
    TextView tvCustomerNote;
    @BindView(R.id.ll_order_rider)
    LinearLayout llOrderRider;
    @BindView(R.id.iv_rider_type)
    ImageView ivRiderType;
    @BindView(R.id.tv_rider_name_phone)
    TextView tvRiderNamePhone;
    @BindView(R.id.iv_take_out_logo)
    ImageView ivTakeOutLogo;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_exchange_goods)
    TextView tvExchangeGoods;
    @BindView(R.id.tv_start_prepare)
    TextView tvStartPrepare;
    @BindView(R.id.tv_stock_up_finish)
    TextView tvStockUpFinish;
    @BindView(R.id.tv_send_orders)
    TextView tvSendOrders;
    @BindView(R.id.tv_delivered)
    TextView tvDelivered;
    @BindView(R.id.tv_pick_up)
    TextView tvPickUp;
    @BindView(R.id.tv_real_pay_name)
    TextView tvRealPayName;
    @BindView(R.id.tv_real_pay_amount)
    TextView tvRealPayAmount;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.rv_discounts_contain)
    RecyclerView rvDiscountsContain;
    @BindView(R.id.tv_dispatch_again)
    TextView tvDispatchAgain;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_take_delivery)
    TextView tvTakeDelivery;
    @BindView(R.id.rl_refuse_info)
    RelativeLayout rlRefuseInfo;
    /**
     * Shows the total page count and the current page. Its listener is set at the end of initView.
     */
    @BindView(R.id.pv_refuse)
    PageView pvRefuse;
    @BindView(R.id.ll_order_refuse_info)
    LinearLayout llOrderRefuseInfo;
    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;
    @BindView(R.id.tv_cancel_dispatch)
    TextView tvCancelDispatch;
    @BindView(R.id.tv_order_refuse_title)
    TextView tvOrderRefuseTitle;
    @BindView(R.id.tv_order_refuse_time)
    TextView tvOrderRefuseTime;
    @BindView(R.id.tv_order_refuse_amount)
    TextView tvOrderRefuseAmount;
    @BindView(R.id.tv_order_refuse_reason)
    TextView tvOrderRefuseReason;
    @BindView(R.id.tv_order_refuse_order_no)
    TextView tvOrderRefuseOrderNo;



}
