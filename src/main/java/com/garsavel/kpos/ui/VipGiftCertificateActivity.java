/*
 * Lists a member's gift coupons in pages of eight, lets the operator toggle coupons by touch or
 * keys, and posts a batch payment event for the summed amount. Coupons come either from the model,
 * looked up by member number, or from a list carried in the page parameter. Each successful
 * response flows through showCoupons, which refills the full list, the adapter and the paginator,
 * and sets up the confirm button from the response amount. A payment success event closes the
 * screen, and failures show a one-button notice that closes it when no coupons are loaded.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cardui.TitleBaseActivity;

import app.adapter.TakeOutOrVipGiftAdapter;
import app.kpos.view.VipGiftCallback;
import app.ui.DividerItemDecoration;
import app.ui.popup.VipGiftTipPopup;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;

import api.AppConfig;

import auth.StrongNotifyHelper;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PageParamGiftCertificate;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqVipGiftSelectBean;
import com.garsavel.kpos.bean.VipGiftCouponBean;
import com.garsavel.kpos.bean.VipGiftCouponInfoBean;
import com.garsavel.kpos.model.GiftCertificateModel;
import com.garsavel.kpos.presenter.GiftCertificatePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.PageController;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.view.PageView;

import app.log.layout.MiscUtils;

import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;

import callback.NotifyCallback;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

import app.callback2.VipGiftCouponListCallback;
import app.callback2.VipGiftCouponCallback;
import org.greenrobot.eventbus.Subscribe;

public class VipGiftCertificateActivity extends TitleBaseActivity<GiftCertificatePresenter, GiftCertificateModel> implements VipGiftCallback {
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pageView)
    PageView pageView;
    @BindView(R.id.lr_tv_confirm)
    LrTextView lrTvConfirm;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    public static final int DEFAULT_INDEX = 0;
    /**
     * -1 means no row is selected; showCoupons resets an out-of-range value to DEFAULT_INDEX.
     */
    public int selectedIndex = -1;
    public PageController<VipGiftCouponInfoBean> paginator;//分页
    /**
     * The full coupon list from the latest successful response, while the adapter may show only
     * the current page of it.
     */
    public final ArrayList<VipGiftCouponInfoBean> coupons = new ArrayList<>();
    public TakeOutOrVipGiftAdapter adapter;
    public PageParamGiftCertificate pageParam;
    /**
     * The amount from the latest successful response, sent as the payment amount and shown on the
     * confirm button.
     */
    public String couponAmount;
    public VipGiftTipPopup tipView;
    /**
     * Ensures the selection tip pops up only on the first load that returns coupons.
     */
    public boolean firstLoad = true;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_vip_gift_certificate;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_member_gift_certificate_cancellation);
    }

    @Override
    public final void initViews() {
        // initData3 and confirmSelectedCoupon reach the model through presenter.model, so they
        // depend on this assignment.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        tipView = new VipGiftTipPopup(this, AppUtils.getStringRes(R.string.tip_enter_or_click_to_select_cancel_the_current_line));
        // The Enter hint is added to the label only when AppUtils.isLFlagZeroOrTwo is true.
        tvCheck.setText(String.format("%s%s", getString(R.string.bt_select), AppUtils.isLFlagZeroOrTwo() ? "(Enter)" : ""));
        adapter = new TakeOutOrVipGiftAdapter(recyclerView, 1);
        //添加分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(this, (int) (float) Math.round(getResources().getDimension(R.dimen.R2)), SkinCompatResources.getColor(this, R.color.border_line1_15), false));
        recyclerView.setAdapter(adapter);
        // Row clicks go to onItemChildClick, which reacts only when the clicked view is ll_action;
        // child clicks go to onItemClick, which selects without any check.
        adapter.setOnRVItemClickListener((position, view, parent) -> onItemChildClick(position, view));
        adapter.setOnItemChildClickListener((position, view, parent) -> onItemClick(view, position));
        // 8 items per page. The listener replaces the layout manager and shows the page with its
        // selected row.
        paginator = new PageController<>(8, pageView);
        paginator.listener = (itemIndex, pageItems) -> {
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // The index the paginator reports becomes the selection that confirmSelectedCoupon
            // uses.
            selectedIndex = itemIndex;
            adapter.selectedPosition = itemIndex;
            adapter.updateData(pageItems);
        };
        //  获取礼品券信息
        pageParam = (PageParamGiftCertificate) getIntent().getSerializableExtra("pageParam");

        // 根据传递进来的会员卡信息获取 礼品券信息
        if (pageParam != null && !TextUtils.isEmpty(pageParam.vip_no)) {
            // The subscription is kept in the presenter's subscriptions, together with the
            // presenter's other requests.
            Subscription subscription = presenter.model.getVipGiftCoupons(pageParam.vip_no)
                    .subscribe(new VipGiftCouponListCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        } else {
            if (pageParam != null && pageParam.gift_coupons != null) {
                // Without a member number, a success-coded response is built around the passed
                // list so it takes the same path as a fetched one. Its coupon_amt of "0" leaves
                // the confirm button disabled at half opacity. If neither source exists, nothing
                // is loaded.
                VipGiftCouponBean vipGiftCouponBean = new VipGiftCouponBean();
                vipGiftCouponBean.code = "0";
                VipGiftCouponBean.DataDTO data = new VipGiftCouponBean.DataDTO();
                data.coupon_amt = "0";
                data.coupon_list = pageParam.gift_coupons;
                vipGiftCouponBean.data = data;
                giftCouponLoaded(vipGiftCouponBean);
            }
        }
    }

    private void onItemChildClick(int i, View view) {
        // Clicks on any other part of the row are ignored.
        if(view.getId() == R.id.ll_action) {
            selectedIndex = i;
            adapter.selectedPosition = selectedIndex;
            adapter.notifyDataSetChanged();
            // The paginator is updated only while its page control is visible.
            if (pageView.getVisibility() == View.VISIBLE) {
                paginator.setItemIndex(i);
            }
        }
    }

    //接收数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean message) {
        String type = message.getType();
        switch (type) {
            // Other message types are ignored.
            case "vip_gift_coupon_pay_suc":
                finishSafely();
                break;
        }
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @OnClick({R.id.lr_tv_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lr_tv_confirm) {
            // F1 reaches this method through performClick, which does not check the enabled state,
            // so this check is what blocks paying a zero amount.
            if (lrTvConfirm.isEnabled()) {
                ReqPayBean reqPayBean  = new ReqPayBean();
                // operate "60" and the batch flag are fixed request values; the payment itself is
                // handled by whatever receives the vip_gift_coupon_pay event.
                reqPayBean.operate = "60";
                reqPayBean.is_batch_coupon_pay = "1";
                reqPayBean.amount = couponAmount;
                EventBusHelper.postEvent(new EventBusMessageBean<>("vip_gift_coupon_pay", reqPayBean));
            }
        }
    }

    public void onItemClick(View view, int position) {
        selectedIndex = position;
        adapter.selectedPosition = selectedIndex;
        adapter.notifyDataSetChanged();
        if (pageView.getVisibility() == View.VISIBLE) {
            paginator.setItemIndex(selectedIndex);
        }
    }

    public final void confirmSelectedCoupon() {
        List<VipGiftCouponInfoBean> currentPageData = adapter.getData();
        // selectedIndex indexes the adapter's current data, so it must fall inside the adapter's
        // item count; otherwise Enter does nothing.
        if (AppUtils.isNotEmpty(currentPageData) && selectedIndex >= 0 && selectedIndex < adapter.getItemCount()) {
            VipGiftCouponInfoBean item = currentPageData.get(selectedIndex);
            // Toggles the row: an is_select of "1" sends "0", and any other value sends "1".
            Subscription subscription = presenter.model
                    .selectVipGiftCoupons(new ReqVipGiftSelectBean(item.code, TextUtils.equals("1", item.is_select) ? "0" :"1"))
                    .subscribe(new VipGiftCouponCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }
    }

    public final void showCoupons(VipGiftCouponBean vipGiftCouponBean) {
        // Any code other than "0" skips all list updates and shows the response message instead.
        if (TextUtils.equals("0", vipGiftCouponBean.code)) {
            coupons.clear();
            if (TextUtils.equals("0", vipGiftCouponBean.code)) {
                VipGiftCouponBean.DataDTO data = vipGiftCouponBean.data;
                if (data != null) {
                    if (AppUtils.isNotEmpty(data.coupon_list)) {
                        // An out-of-range selection falls back to the first row, so selectedIndex
                        // 5 with three coupons becomes 0; an index that is still valid keeps its
                        // row after a reload.
                        if (selectedIndex < 0 || selectedIndex >= vipGiftCouponBean.data.coupon_list.size()) {
                            selectedIndex = DEFAULT_INDEX;
                        }
                    }
                    coupons.addAll(vipGiftCouponBean.data.coupon_list);
                    adapter.updateData(coupons);
                    // The adapter gets the full list, then the paginator gets it as well and is
                    // moved to the selected index.
                    paginator.setData(coupons);
                    paginator.setItemIndex(selectedIndex);
                    adapter.selectedPosition = selectedIndex;
                    adapter.notifyDataSetChanged();

                    couponAmount = vipGiftCouponBean.data.coupon_amt;
                    // A zero amount disables and dims the button. Otherwise the text shows the
                    // currency symbol, the amount and the OK label, so an amount of "25" reads as
                    // the symbol, 25, a space and OK, with an F1 prefix when isLFlagZeroOrTwo
                    // holds.
                    if (NumberUtils.compareValues(couponAmount, "0") == 0) {
                        lrTvConfirm.refreshTexts("", AppUtils.getStringRes(R.string.bt_ok));
                        lrTvConfirm.setEnabled(false);
                        lrTvConfirm.setAlpha(0.5f);
                    } else {
                        lrTvConfirm.refreshTexts(AppUtils.isLFlagZeroOrTwo() ? "F1 " : "", AppConfig.currencySymbol + couponAmount + " " + AppUtils.getStringRes(R.string.bt_ok));
                        lrTvConfirm.setEnabled(true);
                        lrTvConfirm.setAlpha(1f);
                    }
                } else {
                    // With no data block the list stays cleared and the selection is dropped.
                    selectedIndex = -1;
                    adapter.selectedPosition = selectedIndex;
                    adapter.notifyDataSetChanged();
                }
            }
            // Empty-state and confirm-button visibility follow the list as it stands after the
            // clear and refill.
            llEmpty.setVisibility(AppUtils.isNotEmpty(coupons) ? View.GONE : View.VISIBLE);
            lrTvConfirm.setVisibility(AppUtils.isNotEmpty(coupons) ? View.VISIBLE : View.GONE);
            if (firstLoad && AppUtils.isNotEmpty(coupons)) {
                // 首次有数据时显示选择提示
                tvCheck.post(() -> tipView.show(tvCheck));
                firstLoad = false;
            }
        } else {
            //获取赠品券信息失败
            showErrorTip(vipGiftCouponBean.message);
        }
    }

    @Override
    public final void giftCouponResult(VipGiftCouponBean vipGiftCouponBean) {
        // Shares showCoupons with giftCouponLoaded, but this path neither adds the next-ticket
        // message nor advances the paginator.
        showCoupons(vipGiftCouponBean);
    }

    @Override
    public final void giftCouponLoaded(VipGiftCouponBean vipGiftCouponBean) {
        if (TextUtils.equals("0", vipGiftCouponBean.code)) {
            showCoupons(vipGiftCouponBean);
        } else if (selectedIndex != coupons.size() - 1) {
            showErrorTip(MiscUtils.appendFormattedInt(R.string.tip_system_will_jump_you_to_the_next_ticket_to_select, AppLogger.formatMessage(vipGiftCouponBean.message)));
        } else {
            showErrorTip(vipGiftCouponBean.message);
        }
        // This runs after success as well as failure, so every load advances the paginator by one
        // step.
        paginator.moveNext();
    }

    //显示弹框
    @Override
    public final void showErrorTip(String errMsg) {
        // 显示确认框
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();

        // The notice uses the single-button strong notify layout with an error icon; its content
        // is the caller's message, which can come straight from a response.
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_tips);
        notifyConfigBean.content = errMsg;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyConfigBean.bt1KeyStr = "Enter";
        notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public final void onFirstButtonClick() {
                // 已无礼品券时关闭页面
                if (VipGiftCertificateActivity.this.coupons.isEmpty()) {
                    VipGiftCertificateActivity.this.finishSafely();
                }
            }
        };
        StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
    }

    @Override
    public final void giftInfoLoaded(GiftInfoBean result) {
      // 获取赠品信息返回  不需要做什么
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Keys act on key-down as KeyMapper.isKeyDown judges it, and every event is still passed
        // to super.
        if (KeyMapper.isKeyDown(event)) {
            int keyCode = event.getKeyCode();
            // Enter toggles the selected row rather than paying; only F1 pays, through the confirm
            // button.
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                //enter键
                confirmSelectedCoupon();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // Down and Up step the paginator forward and back.
                paginator.moveNext();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                paginator.movePrevious();
            } else if (keyCode == KeyEvent.KEYCODE_F1) {
                lrTvConfirm.performClick();
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
