/*
 * Shows a cashier settlement report in one of two modes picked by the intent's "type" extra: "1"
 * asks the presenter for a shift report with code "100", and any other value asks for a daily
 * report with code "200" and adds a cashier picker. The presenter answers through showKnot, which
 * hands one settlement to showSettlement. That method fills three sections (sales, member charges,
 * non-operating income), each with a payable grid and an other-payments grid, and resets the page
 * counters that the next and previous methods share. Arrow keys and pager cells turn the sections,
 * and clicks or keys print, close, change the date or open detail popups.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KnotBean;
import com.garsavel.kpos.bean.KnotSettlementBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.model.KnotModel;
import com.garsavel.kpos.presenter.KnotPresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

import app.adapter.CashierAdapter;
import app.adapter.KnotSettlementAdapter;
import app.adapter.KnotSettlementAdapter2;
import app.adapter.KnotSettlementAdapter3;
import app.adapter.KnotSettlementAdapter4;
import app.adapter.KnotSettlementAdapter5;
import app.adapter.ShiftDayKnotAdapter;
import app.adapter.ShiftSettlementPayAdapter;
import api.AppConfig;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import com.welterex.common.commonutils.LogUtils2;
import app.ui.GridSpacingDecoration;
import listener.ItemClickListener2;
import app.kpos.view.KnotView;
import app.ui.popup.GiftCouponPopup;
import app.ui.popup.ShiftDayKnotPopup;
import app.util.NumberUtils;

/**
 * Implements KnotView so the presenter can push reports and errors back, and ItemClickListener2 so
 * one handler serves both the multi-layout payable grid and the cashier grid.
 */
public class ShiftDayKnotActivity extends BaseNfcActivity<KnotPresenter, KnotModel> implements KnotView, KnotSettlementAdapter2.PageTurnListener, ItemClickListener2 {

    public static final int defaultValue = 0;

    @BindView(R.id.tv_store_name)
    TextView tvSoreName;//门店名称
    @BindView(R.id.tv_store_pos)
    TextView tvStorePos;//终端号
    @BindView(R.id.tv_current_date)
    TextView tvCurrentDate;//当前日期
    @BindView(R.id.tv_current_cashier)
    TextView tvCurrentCashier;
    @BindView(R.id.tv_cashier_name)
    TextView tvCshierName;//收银员姓名
    @BindView(R.id.tv_total_general_income)
    TextView tvTotalGeneralIncome;//总销售额
    @BindView(R.id.total_number)
    TextView totalNumber;//总销售数量

    @BindView(R.id.tv_total_payable_name)
    TextView tvTotalPayableName;//暂定总计应缴名称
    @BindView(R.id.tv_total_payable)
    TextView tvTotalPayable;//暂定总计应缴


    @BindView(R.id.ll_cashier_names)
    LinearLayout llCashierNames;
    @BindView(R.id.rv_custom_form)
    RecyclerView rvCustomForm;

    //=====================================================

    @BindView(R.id.tv_total_show)
    TextView tvTotalShow;//总计收入文本
    @BindView(R.id.tv_total_show_money)
    TextView tvTotalShowMoney;//总计收
    @BindView(R.id.tv_sale_show)
    TextView tvSaleShow;//销售文本
    @BindView(R.id.tv_sale_show_money)
    TextView tvSaleShowMoney;//销售金额
    @BindView(R.id.tv_refund_show)
    TextView tvRefundShow;//退货文本
    @BindView(R.id.tv_refund_show_money)
    TextView tvRefundShowMoney;//退货金额
    @BindView(R.id.tv_exchange_show)
    TextView tvExchangeShow;
    @BindView(R.id.iv_exchange_show)
    ImageView ivExchangeShow;
    @BindView(R.id.tv_exchange_show_money)
    TextView tvExchangeShowMoney;

    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.tv_payable_show_money_name)
    TextView tvPayableShowMoneyName;//应缴金额文本
    @BindView(R.id.tv_payable_show_money)
    TextView tvPayableShowMoney;//应缴金额
    /**
     * Only one of these two containers is visible at a time; showSettlement picks the single
     * layout when both sale lists fit side by side without paging.
     */
    @BindView(R.id.ll_single_sale)
    ViewGroup llSingleSale;
    @BindView(R.id.ll_multi_sale)
    ViewGroup llMultiSale;
    @BindView(R.id.rv_payable_show)
    RecyclerView rvPayableShow;//应缴RecycleView
    @BindView(R.id.rv_other_goods)
    RecyclerView rvOtherGoods;//其他款项RecycleView
    /**
     * payableAdapter shows currentPayablePage, a window of at most payablePageSize entries copied
     * out of payablePays; currentOtherPage and otherGoodsPays do the same for the other-payments
     * list, which also gets padding and a trailing pager entry.
     */
    public ShiftSettlementPayAdapter payableAdapter;
    public KnotSettlementAdapter2 otherGoodsAdapter;
    /**
     * The current-page lists are final and reused: every page turn clears and refills them before
     * handing them to the adapter.
     */
    public final ArrayList<KnotSettlementBean.PaysBean> currentOtherPage = new ArrayList<>();
    public ArrayList<KnotSettlementBean.PaysBean> otherGoodsPays = new ArrayList<>();
    public final ArrayList<KnotSettlementBean.PaysBean> currentPayablePage = new ArrayList<>();
    public ArrayList<KnotSettlementBean.PaysBean> payablePays = new ArrayList<>();
    @BindView(R.id.rv_payable_show_single)
    RecyclerView rvPayableShowSingle;//应缴RecycleView
    @BindView(R.id.rv_other_goods_single)
    RecyclerView rvOtherGoodsSingle;//其他款项RecycleView
    public KnotSettlementAdapter payableSingleAdapter;
    public KnotSettlementAdapter otherSingleAdapter;
    /**
     * Kept as fields so showSettlement can change the column count of the single-layout grids to
     * match their item counts.
     */
    public GridLayoutManager payableSingleLayoutManager;
    public GridLayoutManager otherSingleLayoutManager;

    //退货找零
    @BindView(R.id.ll_refund_change)
    LinearLayout llRefundChange;
    @BindView(R.id.tv_refund_change)
    TextView tvRefundChange;
    @BindView(R.id.tv_refund_change_amt)
    TextView tvRefundChangeAmt;
    //===================================================线下会员充值，退卡，账户还欠款
    @BindView(R.id.tv_total_vip)
    TextView tvTotalVip;
    @BindView(R.id.tv_total_vip_money)
    TextView tvTotalVipMoney;
    @BindView(R.id.ll_vip_recharge)
    LinearLayout llVipRecharge;
    @BindView(R.id.tv_vip_recharge)
    TextView tvVipRecharge;
    @BindView(R.id.tv_vip_recharge_amt)
    TextView tvVipRechargeAmt;
    @BindView(R.id.ll_vip_return_card)
    LinearLayout llVipReturnCard;
    @BindView(R.id.tv_vip_return_card)
    TextView tvVipReturnCard;
    @BindView(R.id.tv_vip_return_card_amt)
    TextView tvVipReturnCardAmt;
    @BindView(R.id.ll_account_return_money)
    LinearLayout llAccountReturnMoney;
    @BindView(R.id.tv_account_return_money)
    TextView tvAccountReturnMoney;
    @BindView(R.id.tv_account_return_money_amt)
    TextView tvAccountReturnMoneyAmt;
    @BindView(R.id.tv_payable_vip_money_name)
    TextView tvPayableVipMoneyName;//应缴金额文本
    @BindView(R.id.tv_payable_vip_money)
    TextView tvPayableVipMoney;//应缴金额
    @BindView(R.id.rv_payable_vip)
    RecyclerView rvPayableVip;
    @BindView(R.id.rv_other_vip)
    RecyclerView rvOtherVip;
    /**
     * The member and non-operating adapters keep their own list page; this activity feeds them
     * items, page sizes and page counts and tells them which page to show.
     */
    public ShiftDayKnotAdapter vipPayableAdapter;
    public KnotSettlementAdapter3 vipOtherAdapter;
    @BindView(R.id.ll_exchange_show)
    ViewGroup llExchangeShow;
    //====================营业外收入/支出
    @BindView(R.id.tv_nonoperating_sz)
    TextView tvNonoperatingSz;
    @BindView(R.id.tv_nonoperating_sz_money)
    TextView tvNonoperatingSzMoney;
    @BindView(R.id.tv_nonoperating_sz_payable_money_name)
    TextView tvNonoperatingSzPayableMoneyName;
    @BindView(R.id.tv_nonoperating_sz_payable_money)
    TextView tvNonoperatingSzpayableMoney;
    @BindView(R.id.rv_payable_nonoperating_sz)
    RecyclerView rvPayableNonoperatingSz;
    @BindView(R.id.rv_other_nonoperating_sz)
    RecyclerView rvOtherNonoperatingSz;
    public KnotSettlementAdapter4 nonoperatingPayableAdapter;
    public KnotSettlementAdapter5 nonoperatingOtherAdapter;
    //====================营业外收入/支出
    @BindView(R.id.tv_close_form)
    TextView tvCloseForm;//关闭窗体
    @BindView(R.id.tv_print_form)
    TextView tvPrintForm;//打印窗体
    @BindView(R.id.change_date_tv)
    TextView changeDateTv;//切换日期
    @BindView(R.id.tv_current_knot)
    TextView currentKnotTv;

    public CashierAdapter cashierAdapter;
    /**
     * settlement is the one on screen and is read again by the exchange popup; knotData is the
     * last response, whose print data the daily print button sends.
     */
    public KnotBean.DataBean.SettlementBean settlement;
    public KnotBean.DataBean knotData;
    public GiftCouponPopup detailPopup;
    public ShiftDayKnotPopup exchangePopup;

    public final ArrayList pendingPrints = new ArrayList();
    /**
     * type holds the intent extra, "1" for shift mode; date is the last day chosen in the date
     * screen, kept so a shift print reload asks for that same day.
     */
    public String type = "1", date;
    /**
     * Paging state of the sale section's other-payments list: pageSize starts at 8 and drops to 7
     * when a pager entry is needed, pageIndex is one-based, pageOffset is the start of the current
     * window and pageCount stays 0 until paging is set up.
     */
    public int pageSize = 8;
    public int pageOffset = 0;
    public int pageIndex = 1;
    public int pageCount = 0;
    /**
     * Same paging state for the sale section's payable list, four entries per page.
     */
    public int payablePageSize = 4;
    public int payableOffset = 0;
    public int payablePageIndex = 1;
    public int payablePageCount = 0;
    /**
     * Tells which list drives the page indicator stored in otherGoodsAdapter: "0" the
     * other-payments list, "1" the payable list, and the empty string neither.
     */
    public String pagingMode = "";
    /**
     * Loaded only in daily mode; the key whose code sits at index i selects the cashier at
     * position i, so index 0 picks the synthetic "all" entry.
     */
    public int[] keyCodes;
    /**
     * Combined page counters for the member and non-operating sections; showSettlement sets counts
     * to at least 1 and index to 1, and the pager methods keep each index between 1 and its count.
     */
    public int vipPageCount = 1;
    public int vipPageIndex = 1;
    public int nonoperatingPageCount = 1;
    public int nonoperatingPageIndex = 1;


    @Override
    public final int getLayoutId() {
        return R.layout.shift_day_knot_activity;
    }

    @Override
    public final void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // Starts with two columns; showSettlement later resets the span count of both
        // single-layout grids to fit their item counts.
        payableSingleLayoutManager = new GridLayoutManager(this, 2);
        rvPayableShowSingle.setLayoutManager(payableSingleLayoutManager);
        rvPayableShowSingle.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R16))));
        payableSingleAdapter = new KnotSettlementAdapter(rvPayableShowSingle);
        rvPayableShowSingle.setAdapter(payableSingleAdapter);
        // Only entries whose is_show_detail is "1" open the detail popup, and an entry without a
        // detail object shows zero amounts instead.
        payableSingleAdapter.setOnRVItemClickListener((position, itemView, parentView) -> {
            KnotSettlementBean.PaysBean paysBean = (KnotSettlementBean.PaysBean) payableSingleAdapter.getItem(position);
            if (paysBean != null && TextUtils.equals("1", paysBean.is_show_detail)) {
                // The detail popup is created lazily on first use and then shared by every grid on
                // the screen.
                if (detailPopup == null) {
                    detailPopup = new GiftCouponPopup(this);
                }
                KnotSettlementBean.PaysBean.DetailBean detail = paysBean.getDetail();
                if (detail != null) {
                    detailPopup.showCoupon(llShow, detail.getSum_amt(),
                            detail.getTotal_amt(), paysBean.getPay_name());
                } else {
                    detailPopup.showCoupon(llShow, "00.00",
                            "00.00", paysBean.getPay_name());
                }
            }
        });

        otherSingleLayoutManager = new GridLayoutManager(this, 4);
        rvOtherGoodsSingle.setLayoutManager(otherSingleLayoutManager);
        rvOtherGoodsSingle.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R16))));
        otherSingleAdapter = new KnotSettlementAdapter(rvOtherGoodsSingle);
        rvOtherGoodsSingle.setAdapter(otherSingleAdapter);
        otherSingleAdapter.setOnRVItemClickListener((position, itemView, parentView) -> {
        });

        rvPayableShow.setLayoutManager(new GridLayoutManager(this, 2));
        rvPayableShow.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R16))));
        payableAdapter = new ShiftSettlementPayAdapter(rvPayableShow);
        rvPayableShow.setAdapter(payableAdapter);
        // The activity itself handles clicks on this grid; onItemClick tells it apart from the
        // cashier grid by comparing the parent view.
        payableAdapter.setOnRVItemClickListener(this);

        rvOtherGoods.setLayoutManager(new GridLayoutManager(this, 4));
        rvOtherGoods.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R16))));
        otherGoodsAdapter = new KnotSettlementAdapter2(rvOtherGoods);
        rvOtherGoods.setAdapter(otherGoodsAdapter);
        // Page-turn callbacks from the sale section's other-payments grid come back to this
        // activity as its PageTurnListener.
        otherGoodsAdapter.pageListener = this;

        // vipPayableSpan and the other span fields are final instance fields set at construction,
        // so they already hold 3 here even though they are declared further down.
        rvPayableVip.setLayoutManager(new GridLayoutManager(this, vipPayableSpan));
        rvPayableVip.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R16))));
        vipPayableAdapter = new ShiftDayKnotAdapter(rvPayableVip);
        rvPayableVip.setAdapter(vipPayableAdapter);

        rvOtherVip.setLayoutManager(new GridLayoutManager(this, vipOtherSpan));
        rvOtherVip.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R16))));
        vipOtherAdapter = new KnotSettlementAdapter3(rvOtherVip);
        rvOtherVip.setAdapter(vipOtherAdapter);
        // Pager taps in the member other-payments grid move the whole member section, both grids
        // together, while item taps open the shared detail popup.
        vipOtherAdapter.pageListener = new KnotSettlementAdapter3.PageListener() {

            @Override
            public final void nextPage() {
                nextVipPage();
            }

            @Override
            public final void previousPage() {
                previousVipPage();
            }


            @Override
            public final void onItemClick(KnotSettlementBean.PaysBean item) {
                if (detailPopup == null) {
                    detailPopup = new GiftCouponPopup(context);
                }
                KnotSettlementBean.PaysBean.DetailBean detail = item.getDetail();
                if (detail != null) {
                    detailPopup.showCoupon(llShow, detail.getSum_amt(),
                            detail.getTotal_amt(), item.getPay_name());
                } else {
                    detailPopup.showCoupon(llShow, "0.00",
                            "0.00", item.getPay_name());
                }

            }
        };

        rvPayableNonoperatingSz.setLayoutManager(new GridLayoutManager(this, nonoperatingPayableSpan));
        rvPayableNonoperatingSz.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R16))));
        nonoperatingPayableAdapter = new KnotSettlementAdapter4(rvPayableNonoperatingSz);
        rvPayableNonoperatingSz.setAdapter(nonoperatingPayableAdapter);

        rvOtherNonoperatingSz.setLayoutManager(new GridLayoutManager(this, nonoperatingOtherSpan));
        rvOtherNonoperatingSz.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R16))));
        nonoperatingOtherAdapter = new KnotSettlementAdapter5(rvOtherNonoperatingSz);
        rvOtherNonoperatingSz.setAdapter(nonoperatingOtherAdapter);
        // Same wiring for the non-operating section: pager taps move both of its grids and item
        // taps open the shared detail popup with zero amounts when no detail exists.
        nonoperatingOtherAdapter.pageChangeListener = new KnotSettlementAdapter5.PageChangeListener() {
            @Override
            public final void nextPage() {
                nextNonoperatingPage();
            }

            @Override
            public final void previousPage() {
                previousNonoperatingPage();
            }

            @Override
            public final void onItemClick(KnotSettlementBean.PaysBean item) {
                if (detailPopup == null) {
                    detailPopup = new GiftCouponPopup(context);
                }
                KnotSettlementBean.PaysBean.DetailBean detail = item.getDetail();
                if (detail != null) {
                    detailPopup.showCoupon(llShow, detail.getSum_amt(),
                            detail.getTotal_amt(), item.getPay_name());
                } else {
                    detailPopup.showCoupon(llShow, "0.00",
                            "0.00", item.getPay_name());
                }
            }
        };
        // A missing extra leaves type null, and "1".equals(null) is false, so the screen falls
        // into daily mode.
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            //当班结算
            if (AppUtils.isShowShortcutHint()) {
                tvCloseForm.setText(AppUtils.getString(R.string.bt_close) + " Esc");
                tvPrintForm.setText(AppUtils.getString(R.string.bt_print_shift_knot) + " Enter");
                changeDateTv.setText(AppUtils.getString(R.string.bt_change_date) + " Tab");
            } else {
                tvCloseForm.setText(AppUtils.getString(R.string.bt_close));
                tvPrintForm.setText(AppUtils.getString(R.string.bt_print_shift_knot));
                changeDateTv.setText(AppUtils.getString(R.string.bt_change_date));
            }
            // Shift mode hides the cashier picker and never loads keyCodes, so no key can reach
            // selectCashier here.
            llCashierNames.setVisibility(View.GONE);
            // Code "100" requests the shift report; an empty from value keeps showKnot from
            // submitting a print job.
            presenter.loadKnot(AppConfig.token, "100", "", "");
        } else {
            //日结
            keyCodes = getResources().getIntArray(R.array.shift_and_day);
            if (AppUtils.isShowShortcutHint()) {
                tvCloseForm.setText(AppUtils.getString(R.string.bt_close) + " Esc");
                tvPrintForm.setText(AppUtils.getString(R.string.bt_print_day_knot) + " Enter");
                changeDateTv.setText(AppUtils.getString(R.string.bt_change_date) + " Tab");
            } else {
                tvCloseForm.setText(AppUtils.getString(R.string.bt_close));
                tvPrintForm.setText(AppUtils.getString(R.string.bt_print_day_knot));
                changeDateTv.setText(AppUtils.getString(R.string.bt_change_date));
            }
            llCashierNames.setVisibility(View.VISIBLE);
            rvCustomForm.setLayoutManager(new GridLayoutManager(this, 3));
            cashierAdapter = new CashierAdapter(rvCustomForm);
            rvCustomForm.setAdapter(cashierAdapter);
            cashierAdapter.setOnRVItemClickListener(this);
            // Code "200" requests the daily report; showKnot then fills the cashier grid and shows
            // the first settlement under the "all" entry.
            presenter.loadKnot(AppConfig.token, "200", "", "");
        }


    }

    /**
     * Moves the other-payments window one page forward. The offset is computed from the old index,
     * so from page 1 with pageSize 7 the next window starts at item 7. When the new index passes
     * pageCount the index is set back to pageCount and nothing is redrawn. Each page is the item
     * window plus one trailing status "2" entry, and the last page is padded with status "3"
     * entries so it has the same cell count as full pages.
     */
    public final void nextOtherPage() {
        pageOffset = pageIndex * pageSize;
        pageIndex++;
        if (pageCount < pageIndex) {
            pageIndex = pageCount;
            return;
        }
        currentOtherPage.clear();
        // Example with 17 items and pageSize 7: pageCount is 3, page 3 takes items 14 to 16,
        // remainder 3 adds four status "3" entries, and the status "2" entry brings it to 8 cells
        // like the full pages.
        if (pageCount == pageIndex) {
            for (KnotSettlementBean.PaysBean paysBean : otherGoodsPays.subList(pageOffset, otherGoodsPays.size())) {
                currentOtherPage.add(paysBean);
            }
            int remainder = currentOtherPage.size() % pageSize;
            if (remainder != 0) {
                for (int i = 0; i < (pageSize - remainder); i++) {
                    KnotSettlementBean.PaysBean paysBean = new KnotSettlementBean.PaysBean();
                    paysBean.stauts = "3";
                    currentOtherPage.add(paysBean);
                }
            }
        } else {
            for (KnotSettlementBean.PaysBean paysBean : otherGoodsPays.subList(pageOffset, pageIndex * pageSize)) {
                currentOtherPage.add(paysBean);
            }
        }
        KnotSettlementBean.PaysBean paysBean = new KnotSettlementBean.PaysBean();
        paysBean.stauts = "2";
        currentOtherPage.add(paysBean);
        // The indicator follows this list only in mode "0"; in mode "1" nextPayablePage updates it
        // instead, which is why both methods can run on every turn.
        if ("0".equals(pagingMode)) {
            otherGoodsAdapter.currentPage = pageIndex;
            otherGoodsAdapter.pageTotal = pageCount;
        }
        otherGoodsAdapter.updateData(currentOtherPage);
    }

    /**
     * Same forward step for the payable window of payablePageSize entries, with no padding and no
     * pager entry. With 10 entries and size 4 there are 3 pages holding items 0 to 3, 4 to 7 and 8
     * to 9; turning past page 3 clamps the index and returns.
     */
    public final void nextPayablePage() {
        payableOffset = payablePageIndex * payablePageSize;
        payablePageIndex++;
        if (payablePageCount < payablePageIndex) {
            payablePageIndex = payablePageCount;
            return;
        }
        currentPayablePage.clear();
        if (payablePageCount == payablePageIndex) {
            for (KnotSettlementBean.PaysBean paysBean : payablePays.subList(payableOffset, payablePays.size())) {
                currentPayablePage.add(paysBean);
            }
        } else {
            for (KnotSettlementBean.PaysBean paysBean : payablePays.subList(payableOffset, payablePageIndex * payablePageSize)) {
                currentPayablePage.add(paysBean);
            }
        }
        // In mode "1" the indicator drawn by the other-payments adapter tracks this list, so that
        // adapter needs a refresh even though its own items did not change.
        if ("1".equals(pagingMode)) {
            otherGoodsAdapter.currentPage = payablePageIndex;
            otherGoodsAdapter.pageTotal = payablePageCount;
            otherGoodsAdapter.notifyDataSetChanged();
        }
        payableAdapter.updateData(currentPayablePage);
    }

    /**
     * Moves the member section forward one combined page, returning at once when vipPageIndex is
     * already at vipPageCount. Each grid turns only while it still has a page left, so a shorter
     * list stays on its last page while the longer one continues. When the other grid cannot turn
     * it is still redrawn so it picks up the new totalPages and displayPage values.
     */
    public final void nextVipPage() {
        if (vipPageIndex < 1 || vipPageIndex >= vipPageCount) {
            return;
        }
        vipPageIndex += 1;
        vipOtherAdapter.totalPages = vipPageCount;
        vipOtherAdapter.displayPage = vipPageIndex;

        // Example: 4 payable and 5 other entries give 2 payable pages and 3 other pages, so on the
        // step from combined page 2 to 3 the payable grid stays on page 2.
        if (vipPayableAdapter.currentPage >= 1 && vipPayableAdapter.currentPage < vipPayableAdapter.pageCount) {
            vipPayableAdapter.goToPage(++vipPayableAdapter.currentPage);
        }
        if (vipOtherAdapter.currentPage >= 1 && vipOtherAdapter.currentPage < vipOtherAdapter.maxPage) {
            vipOtherAdapter.selectPage(++vipOtherAdapter.currentPage);
        } else {
            vipOtherAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Mirror of nextVipPage: each grid steps back only while it is past its first page and within
     * its own count, and the other grid is redrawn anyway for the new displayPage.
     */
    public final void previousVipPage() {
        if (vipPageIndex <= 1 || vipPageIndex > vipPageCount) {
            return;
        }
        vipPageIndex -= 1;
        vipOtherAdapter.totalPages = vipPageCount;
        vipOtherAdapter.displayPage = vipPageIndex;

        if (vipPayableAdapter.currentPage > 1 && vipPayableAdapter.currentPage <= vipPayableAdapter.pageCount) {
            vipPayableAdapter.goToPage(--vipPayableAdapter.currentPage);
        }
        if (vipOtherAdapter.currentPage > 1 && vipOtherAdapter.currentPage <= vipOtherAdapter.maxPage) {
            vipOtherAdapter.selectPage(--vipOtherAdapter.currentPage);
        } else {
            vipOtherAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same scheme as the member section, including the refresh when the other list cannot turn.
     */
    public final void nextNonoperatingPage() {
        // The guard keeps nonoperatingPageIndex between 1 and nonoperatingPageCount, so a turn
        // past either end returns without touching either grid.
        if (nonoperatingPageIndex < 1 || nonoperatingPageIndex >= nonoperatingPageCount) {
            return;
        }
        nonoperatingPageIndex += 1;
        nonoperatingOtherAdapter.totalPages = nonoperatingPageCount;
        nonoperatingOtherAdapter.currentPage = nonoperatingPageIndex;

        if (nonoperatingPayableAdapter.currentPage >= 1 && nonoperatingPayableAdapter.currentPage < nonoperatingPayableAdapter.pageCount) {
            nonoperatingPayableAdapter.setPage(++nonoperatingPayableAdapter.currentPage);
        }
        // The other adapter holds the combined page in currentPage and its own list page in
        // selectedPage; the list page can stop earlier than the combined one.
        if (nonoperatingOtherAdapter.selectedPage >= 1 && nonoperatingOtherAdapter.selectedPage < nonoperatingOtherAdapter.pageCount) {
            nonoperatingOtherAdapter.goToPage(++nonoperatingOtherAdapter.selectedPage);
        } else {
            nonoperatingOtherAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Steps the non-operating section back one combined page; the payable grid goes back only from
     * pages above 1, and the other grid is refreshed even when its list page cannot move.
     */
    public final void previousNonoperatingPage() {
        if (nonoperatingPageIndex <= 1 || nonoperatingPageIndex > nonoperatingPageCount) {
            return;
        }
        nonoperatingPageIndex -= 1;
        nonoperatingOtherAdapter.totalPages = nonoperatingPageCount;
        nonoperatingOtherAdapter.currentPage = nonoperatingPageIndex;

        if (nonoperatingPayableAdapter.currentPage > 1 && nonoperatingPayableAdapter.currentPage <= nonoperatingPayableAdapter.pageCount) {
            nonoperatingPayableAdapter.setPage(--nonoperatingPayableAdapter.currentPage);
        }
        if (nonoperatingOtherAdapter.selectedPage > 1 && nonoperatingOtherAdapter.selectedPage <= nonoperatingOtherAdapter.pageCount) {
            nonoperatingOtherAdapter.goToPage(--nonoperatingOtherAdapter.selectedPage);
        } else {
            nonoperatingOtherAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            String keyToText = KeyMapper.keyToText(event);
            if ("Enter".equals(keyToText)) {
                tvPrintForm.performClick();
            } else if ("Esc".equals(keyToText)) {
                tvCloseForm.performClick();
            } else if ("left".equals(keyToText)) {
                previousOtherPage();
                previousPayablePage();
                previousVipPage();
                previousNonoperatingPage();
            } else if ("right".equals(keyToText)) {
                nextOtherPage();
                nextPayablePage();
                nextVipPage();
                nextNonoperatingPage();
            } else if ("Tab".equals(keyToText)) {
                changeDateTv.performClick();
            } else {
                // keyCodes is null in shift mode; in daily mode the first entry equal to the
                // pressed key's code selects the cashier at the same index.
                if (keyCodes != null) {
                    for (int i = 0; i < keyCodes.length; i++) {
                        if (keyCodes[i] == event.getKeyCode()) {
                            selectCashier(i);
                            break;
                        }
                    }
                }
            }
        }
        return true;
    }


    /**
     * 上一页数据
     */
    public final void previousOtherPage() {
        pageIndex--;
        pageOffset = (pageIndex - 1) * pageSize;
        if (pageIndex < 1) {
            pageIndex = 1;
            return;
        }
        currentOtherPage.clear();
        for (KnotSettlementBean.PaysBean paysBean : otherGoodsPays.subList(pageOffset, pageIndex * pageSize)) {
            currentOtherPage.add(paysBean);
        }
        KnotSettlementBean.PaysBean paysBean1 = new KnotSettlementBean.PaysBean();
        paysBean1.stauts = "2";
        currentOtherPage.add(paysBean1);
        if ("0".equals(pagingMode)) {
            otherGoodsAdapter.currentPage = pageIndex;
            otherGoodsAdapter.pageTotal = pageCount;
        }
        otherGoodsAdapter.updateData(currentOtherPage);
    }

    /**
     * 上一页应缴款数据
     */
    public final void previousPayablePage() {
        payablePageIndex--;
        payableOffset = (payablePageIndex - 1) * payablePageSize;
        if (payablePageIndex < 1) {
            payablePageIndex = 1;
            return;
        }
        currentPayablePage.clear();
        for (KnotSettlementBean.PaysBean paysBean : payablePays.subList(payableOffset, payablePageIndex * payablePageSize)) {
            currentPayablePage.add(paysBean);
        }
        if ("1".equals(pagingMode)) {
            otherGoodsAdapter.currentPage = payablePageIndex;
            otherGoodsAdapter.pageTotal = payablePageCount;
            otherGoodsAdapter.notifyDataSetChanged();
        }
        payableAdapter.updateData(currentPayablePage);
    }


    /**
     * Three entries per page in each member and non-operating grid; their other-payments grids
     * drop to two per page once a pager entry is needed.
     */
    public final int vipPayableSpan = 3;
    public final int vipOtherSpan = 3;

    public final int nonoperatingPayableSpan = 3;
    public final int nonoperatingOtherSpan = 3;

    /**
     * Fills every section from one settlement and rebuilds all paging state, so switching cashier
     * or date starts again from page 1. The field keeps the argument even when it is null, and the
     * method then returns, leaving the previous views on screen. A section is filled only when its
     * part of the settlement is present, and empty amount strings are shown as 0.00.
     */
    public final void showSettlement(KnotBean.DataBean.SettlementBean mSettlement) {
        settlement = mSettlement;
        if (settlement == null) {
            return;
        }

        // pageSize must return to 8 because the multi layout below lowers it to 7 each time it
        // adds a pager entry.
        pageSize = 8;
        pageOffset = 0;
        pageIndex = 1;
        pageCount = 0;

        payablePageSize = 4;
        payableOffset = 0;
        payablePageIndex = 1;
        payablePageCount = 0;

        pendingPrints.clear();

        // The "all" tag is put on the first daily settlement in showKnot; for it the cashier label
        // and name are hidden.
        if ("all".equals(mSettlement.getCashier_no())) {
            tvCurrentCashier.setVisibility(View.GONE);
            tvCshierName.setVisibility(View.GONE);
        } else {
            tvCshierName.setText(settlement.getCashier_name());
            tvCurrentCashier.setVisibility(View.VISIBLE);
            tvCshierName.setVisibility(View.VISIBLE);
        }

        tvSoreName.setText(settlement.getBranch_name());//门店名称
        tvStorePos.setText(settlement.getPos_no());//终端号
        tvCurrentDate.setText(settlement.getOn_date());//当前日期
        tvCshierName.setText(settlement.getCashier_name());//收银员姓名
        String totalAmt = settlement.getTotal_amt();//总销售额
        tvTotalGeneralIncome.setText(NumberUtils.formatMoney(TextUtils.isEmpty(totalAmt) ? "0.00" : totalAmt));
        totalNumber.setText(settlement.getTotal_num());//总销售数量
        //暂定总计应缴
        String pay_in_amt = settlement.getPay_in_amt();
        //暂定总计应缴
        pay_in_amt = TextUtils.isEmpty(pay_in_amt) ? "0.00" : pay_in_amt;
        // The currency code, when present, is appended to the label in parentheses.
        tvTotalPayableName.setText(AppUtils.getString(R.string.label_total_payable)
                + (TextUtils.isEmpty(settlement.currency_code) ? "" : "(" + settlement.currency_code + ")"));//暂定总计应缴名称
        tvTotalPayable.setText(NumberUtils.formatMoney(pay_in_amt));

        KnotSettlementBean sale = settlement.getSale();
        if (sale != null) {
            tvTotalShow.setText(String.format(AppUtils.getString(R.string.label_total_income), sale.getTotal_num()));//总计收入文本

            String total_amt = sale.getTotal_amt();
            total_amt = TextUtils.isEmpty(total_amt) ? "0.00" : total_amt;
            tvTotalShowMoney.setText(NumberUtils.formatMoney(total_amt));//总计收
            tvSaleShow.setText(String.format(AppUtils.getString(R.string.label_total_sales), sale.getSale_num()));//销售文本
            String sale_amt = sale.getSale_amt();
            sale_amt = TextUtils.isEmpty(sale_amt) ? "0.00" : sale_amt;
            tvSaleShowMoney.setText(NumberUtils.formatMoney(sale_amt));//销售金额

            tvRefundShow.setText(String.format(AppUtils.getString(R.string.label_total_goods_return), sale.getReturn_num()));//退货文本
            String return_amt = sale.getReturn_amt();
            return_amt = TextUtils.isEmpty(return_amt) ? "0.00" : return_amt;
            tvRefundShowMoney.setText(NumberUtils.formatMoney(return_amt));//退货金额
            tvExchangeShow.setText(String.format(AppUtils.getString(R.string.label_total_redemptions), sale.getExchange_num()));//兑换文本
            // The icon appears only when there is an exchange detail string, the same condition
            // under which a click on the exchange row opens its popup.
            ivExchangeShow.setVisibility(TextUtils.isEmpty(sale.exchange_detail) ? View.GONE : View.VISIBLE);
            String exchange_amt = sale.getExchange_amt();
            exchange_amt = TextUtils.isEmpty(exchange_amt) ? "0.00" : exchange_amt;
            tvExchangeShowMoney.setText(NumberUtils.formatMoney(exchange_amt));//兑换金额
            String sale_pay_in_amt = sale.getPay_in_amt();//应缴金额
            sale_pay_in_amt = TextUtils.isEmpty(sale_pay_in_amt) ? "0.00" : sale_pay_in_amt;
            // Without a currency code the label is formatted with "0" in its place.
            tvPayableShowMoneyName.setText(String.format(AppUtils.getString(R.string.label_total_payable_in), (TextUtils.isEmpty(settlement.currency_code) ? "0" : settlement.currency_code)));//应缴金额文本
            tvPayableShowMoney.setText(NumberUtils.formatMoney(sale_pay_in_amt));//应缴金额

            ArrayList<KnotSettlementBean.PaysBean> pay_in_pays = sale.getPay_in_pays();
            ArrayList<KnotSettlementBean.PaysBean> not_pay_in_pays = sale.getNot_pay_in_pays();
            // An empty list becomes a single status "4" entry, so both sizes below are at least 1
            // and the span counts derived from them are never zero, which GridLayoutManager does
            // not accept.
            if (AppUtils.isEmpty(pay_in_pays)) {
                pay_in_pays = new ArrayList<>();
                KnotSettlementBean.PaysBean temp = new KnotSettlementBean.PaysBean();
                temp.stauts = "4";
                pay_in_pays.add(temp);
            }
            if (AppUtils.isEmpty(not_pay_in_pays)) {
                not_pay_in_pays = new ArrayList<>();
                KnotSettlementBean.PaysBean temp = new KnotSettlementBean.PaysBean();
                temp.stauts = "4";
                not_pay_in_pays.add(temp);
            }

            // The single layout is used when both grids fit in two rows with at most seven columns
            // together: each grid needs half its size rounded up, and the three thresholds are
            // that rule for odd-odd, even-even and mixed sizes. Example: 5 payable and 7 other
            // entries need 3 + 4 columns, total 12, so single layout; 5 and 9 are both odd with
            // total 14, so paging.
            int payableSize = pay_in_pays.size();
            int otherSize = not_pay_in_pays.size();
            boolean isPayableSingle = payableSize % 2 != 0;
            boolean isOtherSingle = otherSize % 2 != 0;
            boolean isSingleExplicitly = false;
            if (isPayableSingle && isOtherSingle) {
                isSingleExplicitly = payableSize + otherSize <= 12;
            } else if (!isPayableSingle && !isOtherSingle) {
                isSingleExplicitly = payableSize + otherSize <= 14;
            } else {
                isSingleExplicitly = payableSize + otherSize <= 13;
            }

            if (isSingleExplicitly) {
                llSingleSale.setVisibility(View.VISIBLE);
                llMultiSale.setVisibility(View.GONE);


                // The span count is half the size rounded up, so 5 entries use 3 columns over two
                // rows.
                payableSingleLayoutManager.setSpanCount(isPayableSingle ? (payableSize / 2 + 1) : (payableSize / 2));
                otherSingleLayoutManager.setSpanCount(isOtherSingle ? (otherSize / 2 + 1) : (otherSize / 2));

                payableSingleAdapter.setData(pay_in_pays);
                otherSingleAdapter.setData(not_pay_in_pays);
            } else {
                llSingleSale.setVisibility(View.GONE);
                llMultiSale.setVisibility(View.VISIBLE);

                // Multi layout: the other-payments list pages eight cells at a time, the payable
                // list four, and their sizes decide which one drives the shared page indicator.
                currentOtherPage.clear();
                pagingMode = "";
                // Up to 4 payable entries fit on one page, so only the other list can page, and it
                // always has at least one entry here because of the placeholder. Up to 8 entries
                // are shown as they are with pageCount 0; more lower pageSize to 7 to leave the
                // last cell for the status "2" pager entry. Example: 17 entries give pageCount 3
                // and a first page of 7 items plus the pager entry.
                if (pay_in_pays.size() <= 4) {
                    if (not_pay_in_pays.size() > 0) {
                        otherGoodsPays = not_pay_in_pays;
                        if (otherGoodsPays.size() <= pageSize) {
                            currentOtherPage.addAll(otherGoodsPays);
                        } else {
                            pageSize = pageSize - 1;
                            pageCount = otherGoodsPays.size() % pageSize == 0 ? otherGoodsPays.size() / pageSize : otherGoodsPays.size() / pageSize + 1;
                            for (KnotSettlementBean.PaysBean temp : otherGoodsPays.subList(pageOffset, pageIndex * pageSize)) {
                                currentOtherPage.add(temp);
                            }
                            KnotSettlementBean.PaysBean temp = new KnotSettlementBean.PaysBean();
                            temp.stauts = "2";
                            currentOtherPage.add(temp);
                        }
                        pagingMode = "0";
                        otherGoodsAdapter.currentPage = pageIndex;
                        otherGoodsAdapter.pageTotal = pageCount;
                    }

                } else if (pay_in_pays.size() > 4) {
                    if (not_pay_in_pays.size() <= pageSize - 1) {
                        pageSize = pageSize - 1;
                        otherGoodsPays = not_pay_in_pays;
                        currentOtherPage.addAll(otherGoodsPays);
                        int i = otherGoodsPays.size() % pageSize;
                        if (i != 0) {
                            for (int ii = 0; ii < (pageSize - i); ii++) {
                                KnotSettlementBean.PaysBean paysBean = new KnotSettlementBean.PaysBean();
                                paysBean.stauts = "3";
                                currentOtherPage.add(paysBean);
                            }
                        }
                        KnotSettlementBean.PaysBean paysBean = new KnotSettlementBean.PaysBean();
                        paysBean.stauts = "2";
                        currentOtherPage.add(paysBean);
                        pagingMode = "1";
                        payablePageCount = pay_in_pays.size() % payablePageSize == 0 ? pay_in_pays.size() / payablePageSize : pay_in_pays.size() / payablePageSize + 1;
                        otherGoodsAdapter.currentPage = payablePageIndex;
                        otherGoodsAdapter.pageTotal = payablePageCount;
                    } else {
                        // Both lists page here: the other list in sevens plus the pager entry, the
                        // payable list in fours, and the list with more pages drives the
                        // indicator, with the other list winning a tie. Example: 10 other and 13
                        // payable entries give 2 and 4 pages, so mode "1".
                        if (not_pay_in_pays.size() > 0) {
                            if (not_pay_in_pays.size() >= pageSize) {
                                pageSize = pageSize - 1;
                                otherGoodsPays = not_pay_in_pays;
                                pageCount = otherGoodsPays.size() % pageSize == 0 ? otherGoodsPays.size() / pageSize : otherGoodsPays.size() / pageSize + 1;
                                for (KnotSettlementBean.PaysBean temp : otherGoodsPays.subList(pageOffset, pageIndex * pageSize)) {
                                    currentOtherPage.add(temp);
                                }
                                KnotSettlementBean.PaysBean temp = new KnotSettlementBean.PaysBean();
                                temp.stauts = "2";
                                currentOtherPage.add(temp);

                                payablePageCount = pay_in_pays.size() % payablePageSize == 0 ? pay_in_pays.size() / payablePageSize : pay_in_pays.size() / payablePageSize + 1;
                                if (pageCount >= payablePageCount) {
                                    pagingMode = "0";
                                    otherGoodsAdapter.currentPage = pageIndex;
                                    otherGoodsAdapter.pageTotal = pageCount;
                                } else {
                                    pagingMode = "1";
                                    otherGoodsAdapter.currentPage = payablePageIndex;
                                    otherGoodsAdapter.pageTotal = payablePageCount;
                                }
                            }
                        }
                    }
                }
                otherGoodsAdapter.setData(currentOtherPage);
                currentPayablePage.clear();
                // First payable window: all entries when they fit in four, otherwise the first
                // four; payablePageCount is recomputed here for every multi layout.
                if (pay_in_pays.size() > 0) {
                    payablePays = pay_in_pays;
                    payablePageCount = payablePays.size() % payablePageSize == 0 ? payablePays.size() / payablePageSize : payablePays.size() / payablePageSize + 1;
                    if (payablePays.size() <= payablePageSize) {
                        currentPayablePage.addAll(payablePays);
                    } else {
                        for (KnotSettlementBean.PaysBean temp : payablePays.subList(payableOffset, payablePageIndex * payablePageSize)) {
                            currentPayablePage.add(temp);
                        }
                    }

                }
                payableAdapter.setData(currentPayablePage);
            }
        }

        // Member-charge section: each activity row (recharge, card return, credit repayment,
        // refund change) is hidden only when its count string equals "0", so a null count leaves
        // the row visible.
        KnotSettlementBean vipCharge = settlement.getVip_charge();
        if (vipCharge != null) {
            tvTotalVip.setText(String.format(AppUtils.getString(R.string.label_total_income), vipCharge.getTotal_num()));//总计收入文本
            String vip_charge_total_amt = vipCharge.getTotal_amt();
            vip_charge_total_amt = TextUtils.isEmpty(vip_charge_total_amt) ? "0.00" : vip_charge_total_amt;
            tvTotalVipMoney.setText(NumberUtils.formatMoney(vip_charge_total_amt));
            //会员充值
            llVipRecharge.setVisibility(TextUtils.equals("0", vipCharge.recharge_num) ? View.GONE : View.VISIBLE);
            tvVipRecharge.setText(String.format(AppUtils.getString(R.string.label_total_recharges), vipCharge.recharge_num));
            tvVipRechargeAmt.setText(NumberUtils.formatMoney(TextUtils.isEmpty(vipCharge.recharge_amt) ? "0.00" : vipCharge.recharge_amt));
            //退卡
            llVipReturnCard.setVisibility(TextUtils.equals("0", vipCharge.refund_card_num) ? View.GONE : View.VISIBLE);
            tvVipReturnCard.setText(String.format(AppUtils.getString(R.string.label_total_card_return), vipCharge.refund_card_num));
            tvVipReturnCardAmt.setText(NumberUtils.formatMoney(TextUtils.isEmpty(vipCharge.refund_card_amt) ? "0.00" : vipCharge.refund_card_amt));
            //赊欠还款
            llAccountReturnMoney.setVisibility(TextUtils.equals("0", vipCharge.credit_num) ? View.GONE : View.VISIBLE);
            tvAccountReturnMoney.setText(String.format(AppUtils.getString(R.string.label_total_outstanding_debt_repayments), vipCharge.credit_num));
            tvAccountReturnMoneyAmt.setText(NumberUtils.formatMoney(TextUtils.isEmpty(vipCharge.credit_amt) ? "0.00" : vipCharge.credit_amt));
            //退货找零
            llRefundChange.setVisibility(TextUtils.equals("0", vipCharge.refund_e_change_num) ? View.GONE : View.VISIBLE);
            tvRefundChange.setText(String.format(AppUtils.getString(R.string.label_total_refund_change), vipCharge.refund_e_change_num));
            tvRefundChangeAmt.setText(NumberUtils.formatMoney(TextUtils.isEmpty(vipCharge.refund_e_change_amt) ? "0.00" : vipCharge.refund_e_change_amt));

            //应缴款
            String vip_pay_in_amt = vipCharge.getPay_in_amt();//应缴金额
            vip_pay_in_amt = TextUtils.isEmpty(vip_pay_in_amt) ? "0.00" : vip_pay_in_amt;
            tvPayableVipMoneyName.setText(String.format(AppUtils.getString(R.string.label_total_payable_in), (TextUtils.isEmpty(settlement.currency_code) ? "0" : settlement.currency_code)));//应缴金额文本
            tvPayableVipMoney.setText(NumberUtils.formatMoney(vip_pay_in_amt));//应缴金额
            ArrayList<KnotSettlementBean.PaysBean> pay_in_pays = vipCharge.getPay_in_pays();
            ArrayList<KnotSettlementBean.PaysBean> not_pay_in_pays = vipCharge.getNot_pay_in_pays();

            // Missing lists become empty, and only the payable list gets a status "4" placeholder;
            // an empty other list gives zero list pages, which maxPage raises to 1 below.
            if (pay_in_pays == null) {
                pay_in_pays = new ArrayList<>();
            }
            if (not_pay_in_pays == null) {
                not_pay_in_pays = new ArrayList<>();
            }

            if (pay_in_pays.size() <= 0) {
                KnotSettlementBean.PaysBean temp = new KnotSettlementBean.PaysBean();
                temp.stauts = "4";
                pay_in_pays.add(temp);
            }

            // vipPageCount starts as the larger of the two lists' page counts at three per page,
            // and never below 1. Example: 4 payable and 5 other entries give 2 and 2.
            vipPageCount = 1;
            int vipPayablePage = (pay_in_pays.size() % vipPayableSpan == 0) ? (pay_in_pays.size() / vipPayableSpan) : (pay_in_pays.size() / vipPayableSpan + 1);
            vipPageCount = Math.max(vipPageCount, vipPayablePage);

            int vipOtherPage = (not_pay_in_pays.size() % vipOtherSpan == 0) ? (not_pay_in_pays.size() / vipOtherSpan) : (not_pay_in_pays.size() / vipOtherSpan + 1);
            vipPageCount = Math.max(vipPageCount, vipOtherPage);
            vipPageIndex = 1;

            vipPayableAdapter.items = pay_in_pays;
            vipPayableAdapter.pageSize = vipPayableSpan;
            vipPayableAdapter.pageCount = vipPayablePage;
            vipPayableAdapter.goToPage(1);


            int other;
            // With more than one combined page the other grid keeps one of its three cells for the
            // pager entry, so it pages two at a time and may need more pages than first counted: 5
            // other entries then need 3 pages and vipPageCount rises from 2 to 3.
            if (vipPageCount > 1) {
                //由于后续还有文本页面占一格子
                int temp = vipOtherSpan - 1;
                other = (not_pay_in_pays.size() % temp == 0) ? (not_pay_in_pays.size() / temp) : (not_pay_in_pays.size() / temp + 1);

                vipOtherAdapter.pays = not_pay_in_pays;
                vipOtherAdapter.maxPage = Math.max(other, 1);
                vipOtherAdapter.pageSize = temp;


                vipPageCount = Math.max(vipPageCount, other);
            } else {
                other = vipOtherPage;

                vipOtherAdapter.pays = not_pay_in_pays;
                vipOtherAdapter.maxPage = Math.max(other, 1);
                vipOtherAdapter.pageSize = vipOtherSpan;

            }

            // totalPages and displayPage carry the combined page position, apart from the
            // adapter's own list page set by selectPage.
            vipOtherAdapter.totalPages = vipPageCount;
            vipOtherAdapter.displayPage = vipPageIndex;
            vipOtherAdapter.selectPage(1);
        }

        // Non-operating section, paged the same way as the member section: a status "4"
        // placeholder when there are no payable entries, three per page, and two per page for the
        // other list once there is more than one combined page.
        KnotSettlementBean extraIncome = settlement.getExtra_income();
        if (extraIncome != null) {
            //营业外收入/支出
            tvNonoperatingSz.setText(String.format(AppUtils.getString(R.string.label_total_income), extraIncome.getTotal_num()));//总计文本
            String nonoperatingTotalAmt = extraIncome.getTotal_amt();
            nonoperatingTotalAmt = TextUtils.isEmpty(nonoperatingTotalAmt) ? "0.00" : nonoperatingTotalAmt;
            tvNonoperatingSzMoney.setText(NumberUtils.formatMoney(nonoperatingTotalAmt));
            //暂定总计应缴
            String payInAmtStr = extraIncome.getPay_in_amt();
            //暂定总计应缴
            payInAmtStr = TextUtils.isEmpty(payInAmtStr) ? "0.00" : payInAmtStr;
            tvNonoperatingSzPayableMoneyName.setText(String.format(AppUtils.getString(R.string.label_total_payable_in), (TextUtils.isEmpty(settlement.currency_code) ? "0" : settlement.currency_code)));//应缴金额文本
            tvNonoperatingSzpayableMoney.setText(NumberUtils.formatMoney(payInAmtStr));
            //应缴款
            ArrayList<KnotSettlementBean.PaysBean> payInPays = extraIncome.getPay_in_pays();
            ArrayList<KnotSettlementBean.PaysBean> notPayInPays = extraIncome.getNot_pay_in_pays();

            if (payInPays == null) {
                payInPays = new ArrayList<>();
            }
            if (notPayInPays == null) {
                notPayInPays = new ArrayList<>();
            }

            if (payInPays.size() <= 0) {
                KnotSettlementBean.PaysBean temp = new KnotSettlementBean.PaysBean();
                temp.stauts = "4";
                payInPays.add(temp);
            }

            nonoperatingPageCount = 1;
            int nonoperatingPayablePage = (payInPays.size() % nonoperatingPayableSpan == 0) ? (payInPays.size() / nonoperatingPayableSpan) : (payInPays.size() / nonoperatingPayableSpan + 1);
            nonoperatingPageCount = Math.max(nonoperatingPageCount, nonoperatingPayablePage);

            int nonoperatingOtherPage = (notPayInPays.size() % nonoperatingOtherSpan == 0) ? (notPayInPays.size() / nonoperatingOtherSpan) : (notPayInPays.size() / nonoperatingOtherSpan + 1);
            nonoperatingPageCount = Math.max(nonoperatingPageCount, nonoperatingOtherPage);
            nonoperatingPageIndex = 1;

            nonoperatingPayableAdapter.pays = payInPays;
            nonoperatingPayableAdapter.pageSize = nonoperatingPayableSpan;
            nonoperatingPayableAdapter.pageCount = nonoperatingPayablePage;
            nonoperatingPayableAdapter.setPage(1);

            int nonPayableOtherPage;
            if (nonoperatingPageCount > 1) {
                //由于后续还有文本页面占一格子
                int temp = nonoperatingOtherSpan - 1;
                nonPayableOtherPage = (notPayInPays.size() % temp == 0) ? (notPayInPays.size() / temp) : (notPayInPays.size() / temp + 1);
                // Example: 2 payable and 4 other entries give 1 and 2 pages at three per page; the
                // count is above 1, so the other list pages in twos, still 2 pages, and
                // nonoperatingPageCount stays 2.
                nonoperatingOtherAdapter.setPagedData(temp, nonPayableOtherPage, notPayInPays);

                nonoperatingPageCount = Math.max(nonoperatingPageCount, nonPayableOtherPage);
            } else {
                nonPayableOtherPage = nonoperatingOtherPage;

                nonoperatingOtherAdapter.setPagedData(nonoperatingOtherSpan, nonPayableOtherPage, notPayInPays);
            }


            nonoperatingOtherAdapter.totalPages = nonoperatingPageCount;
            nonoperatingOtherAdapter.currentPage = nonoperatingPageIndex;
            nonoperatingOtherAdapter.goToPage(1);
        }


    }

    /**
     * Daily settlements from the last "200" response, searched by cashier number in selectCashier;
     * the first one carries the "all" tag.
     */
    public final ArrayList<KnotBean.DataBean.SettlementBean> settlements = new ArrayList<>();

    /**
     * Marks the cashier at index as the only selected one and shows the first settlement whose
     * cashier number equals that cashier's oper_no. Out-of-range indexes, such as a key with no
     * cashier behind it, are ignored. Index 0 is the synthetic "all" entry, whose oper_no matches
     * the first daily settlement tagged in showKnot. With no matching settlement the selection
     * changes but the shown report stays.
     */
    public final void selectCashier(int index) {
        List<KnotBean.DataBean.CashierBean> cashierData = cashierAdapter.getData();
        if (index < 0 || index >= cashierData.size()) {
            return;
        }
        for (KnotBean.DataBean.CashierBean cashier : cashierData) {
            cashier.setSelect(false);
        }
        KnotBean.DataBean.CashierBean selectCashier = cashierData.get(index);
        selectCashier.setSelect(true);
        cashierAdapter.notifyDataSetChanged();
        if (settlements == null || settlements.size() <= 0) {
            return;
        }
        for (KnotBean.DataBean.SettlementBean settlement1 : settlements) {
            if (selectCashier.getOper_no().equals(settlement1.getCashier_no())) {
                showSettlement(settlement1);
                return;
            }
        }
    }

    @Override
    public final void showKnot(KnotBean bean, String type, String from) {
        if (bean == null) {
            return;
        }
        knotData = bean.getData();
        if (type == "100") {
            if (knotData != null) {
                showSettlement(knotData.getDuty_settlement());
                if (from.equals("1")) {
                    TicketPrinter.submitPrintJob(knotData.prints, knotData.cook_print, null, "11", knotData.open_cash_box);
                }
            }
        } else if (type == "200") {
            settlements.clear();
            if (knotData != null) {
                ArrayList<KnotBean.DataBean.CashierBean> allCashiers = knotData.getOpers();

                // Synthetic entry for all cashiers; its oper_no "all" lines up with the tag put on
                // the first daily settlement below.
                KnotBean.DataBean.CashierBean all = new KnotBean.DataBean.CashierBean();
                all.setType("0");
                all.setSelect(true);
                all.setOper_no("all");

                if (allCashiers != null && allCashiers.size() > 0) {
                    // Inserted at index 0 so the first cashier key and the first grid cell both
                    // select it.
                    allCashiers.add(0, all);
                } else {
                    if (allCashiers == null) {
                        allCashiers = new ArrayList<>();
                    }
                    allCashiers.add(all);
                }

                cashierAdapter.setData(allCashiers);


                ArrayList<KnotBean.DataBean.SettlementBean> tempSettlements = knotData.getDaily_settlement();
                if (tempSettlements != null && tempSettlements.size() > 0) {
                    settlements.addAll(tempSettlements);
                    KnotBean.DataBean.SettlementBean settlement = tempSettlements.get(0);
                    // The tag is written into the object itself, which the settlements list also
                    // holds, so selectCashier can find it again by "all".
                    settlement.setCashier_no("all");
                    showSettlement(settlement);
                }
            }
        }
    }

    @OnClick
    public void onClick(View view) {
        int id_tv_close_form = view.getId();
        if (id_tv_close_form == R.id.tv_close_form) {
            finish();
        } else if (id_tv_close_form == R.id.tv_print_form) {
            pendingPrints.clear();
            if ("1".equals(type)) {
                presenter.loadKnot(AppConfig.token, "100", this.date, "1");
            } else {
                if (knotData != null) {
                    TicketPrinter.submitPrintJob(knotData.prints, knotData.cook_print, null, "11", knotData.open_cash_box);
                }
            }

        } else if (id_tv_close_form == R.id.change_date_tv || id_tv_close_form == R.id.tv_current_knot) {
            Intent intent = new Intent();
            intent.setClass(this, ShiftDayKnotDateActivity.class);
            startActivityForResult(intent, 10086);

        } else if (id_tv_close_form == R.id.ll_exchange_show) {
            // Nothing opens unless the shown settlement has a sale part with a non-empty exchange
            // detail.
            if (settlement == null || settlement.getSale() == null || TextUtils.isEmpty(settlement.getSale().exchange_detail)) {
                return;
            }
            if (exchangePopup == null) {
                exchangePopup = new ShiftDayKnotPopup(this);
            }
            String exchangeDetail = settlement.getSale().exchange_detail;
            exchangePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            exchangePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            exchangePopup.setBackgroundDrawable(SkinCompatResources.getDrawable(exchangePopup.popupContext, R.drawable.bg_strong));
            TextView detailText = exchangePopup.messageText;
            // 每条兑换明细单独一行
            if (exchangeDetail.contains(",")) {
                String[] parts = exchangeDetail.split(",");
                exchangeDetail = "";
                for (int i = 0; i < parts.length; i++) {
                    exchangeDetail = exchangeDetail + parts[i];
                    if (i != parts.length - 1) {
                        exchangeDetail = exchangeDetail + "\n";
                    }
                }
            }
            detailText.setText(exchangeDetail);
            exchangePopup.rootView.measure(0, 0);
            exchangePopup.rootView.getMeasuredHeight();
            // A popup already on screen is dismissed first, so a repeated click shows it again,
            // centred on the exchange row, with the current text.
            if (exchangePopup.isShowing()) {
                exchangePopup.dismiss();
            }
            exchangePopup.showAtLocation(llExchangeShow, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Routes a pager action from the sale grids: "pre" and "next" turn the other-payments and
     * payable windows together, each doing nothing when it has no page in that direction, and
     * "other" opens the detail popup for the given entry with zero amounts when it has no detail.
     * Any other value does nothing.
     */
    public final void handlePagerAction(String from, KnotSettlementBean.PaysBean paysBean) {
        if ("pre".equals(from)) {
            previousOtherPage();
            previousPayablePage();
        } else if ("next".equals(from)) {
            nextOtherPage();
            nextPayablePage();
        } else if ("other".equals(from)) {
            if (detailPopup == null) {
                detailPopup = new GiftCouponPopup(this);
            }
            KnotSettlementBean.PaysBean.DetailBean detail = paysBean.getDetail();
            if (detail != null) {
                detailPopup.showCoupon(llShow, detail.getSum_amt(),
                        detail.getTotal_amt(), paysBean.getPay_name());
            } else {
                detailPopup.showCoupon(llShow, "0.00",
                        "0.00", paysBean.getPay_name());
            }
        }
    }

    @Override
    public final void onItemClick(int position, View itemView, ViewGroup parentView) {
        if (parentView == rvPayableShow) {
            KnotSettlementBean.PaysBean item = (KnotSettlementBean.PaysBean) payableAdapter.getItem(position);
            if (item != null && TextUtils.equals("1", item.is_show_detail)) {
                if (detailPopup == null) {
                    detailPopup = new GiftCouponPopup(this);
                }
                KnotSettlementBean.PaysBean.DetailBean detail = item.getDetail();
                if (detail != null) {
                    detailPopup.showCoupon(llShow, detail.getSum_amt(),
                            detail.getTotal_amt(), item.getPay_name());
                } else {
                    detailPopup.showCoupon(llShow, "0.00",
                            "0.00", item.getPay_name());
                }
            }
        } else if (parentView == rvCustomForm) {
            selectCashier(position);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10086) {
            String selectDate = data.getStringExtra("result");
            if (selectDate.contains("/")) {
                selectDate = selectDate.replace("/", "-");
            }
            date = selectDate;
            if ("1".equals(type)) {
                //当班
                presenter.loadKnot(AppConfig.token, "100", selectDate, "");
            } else {
                //日结
                presenter.loadKnot(AppConfig.token, "200", selectDate, "");
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The popups are dismissed before destruction so their windows are not left attached to a
        // finished activity.
        if (detailPopup != null) {
            detailPopup.dismiss();
            detailPopup = null;
        }
        if (exchangePopup != null) {
            exchangePopup.dismiss();
            exchangePopup = null;
        }
        super.onDestroy();
    }

    @Override
    public final void showErrorTip(String msg) {
        NotifyConfigBean config = new NotifyConfigBean();
        config.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        config.iconResId = R.drawable.v2_ic_notify_warn;
        config.title = AppUtils.getString(R.string.label_tips);
        config.content = msg;

        config.btCount = 1;
        config.bt1Str = AppUtils.getString(R.string.bt_understand);
        config.bt1KeyStr = "Esc";

        StrongNotifyHelper.getInstance().showStrongNotify(this, config);
        LogUtils2.log("ShiftDayKnotActivity", msg);
    }

}
