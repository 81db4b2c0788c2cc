/*
 * Redeems a group-buy coupon code against a payment method picked from a paged list, in two stages
 * on one screen. initData3 reads the payment methods and scene from the intent, then sets up the
 * adapter, the pager, the shared keyboard and the two input boxes, and shows page 1. In the
 * code-entry stage, onConfirm sends the typed code through the presenter's prepayCoupon.
 * giftInfoLoaded and showErrorTip report the outcome, either moving to the detail panel or marking
 * the code as invalid. In the detail stage, onConfirm checks the count and posts a
 * "ticktok_settle" event, and a "ticktok_settle_suc" event closes the screen.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cardui.BaseNfcActivity;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.bean.PayWayBean;
import com.garsavel.kpos.bean.ReqOrderPrepayBean;
import com.garsavel.kpos.bean.TiktokPayBean;
import com.garsavel.kpos.contract.CouponPayContract$Model;
import com.garsavel.kpos.model.CouponPayModel;
import com.garsavel.kpos.presenter.CouponPayPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.ThousandsEditText;

import app.adapter.PaySelectAdapter;
import app.base.BasePresenter;
import app.callback2.CouponPayCallback;
import app.kpos.view.GiftInfoCallback;
import app.log.layout.TextViewUtils;
import app.ui.DividerItemDecoration;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;

import loader.ImageLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

import span.ColorSpan;
import span.SpanTextHelper;

public class GrouponPayActivity extends BaseNfcActivity<CouponPayPresenter, CouponPayModel> implements GiftInfoCallback {

    public static final int NONE = 0;

    @BindView(R.id.tv_error)
    TextView tvError;

    @BindView(R.id.tv_product_name)
    TextView tvProductName;

    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;

    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;

    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;

    @BindView(R.id.ll_detail)
    ViewGroup llDetail;

    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.tv_max_count)
    TextView tvMaxCount;

    @BindView(R.id.ll_gift_num)
    ViewGroup llGiftNum;

    @BindView(R.id.ibv_gift_num)
    InputBoxView ibvGiftNum;

    @BindView(R.id.ibv_coupon_num)
    InputBoxView ibvCouponNum;

    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;

    @BindView(R.id.hkv_keyboard_space)
    View hkvKeyboardSpace;

    @BindView(R.id.rv_items)
    RecyclerView rvItems;

    @BindView(R.id.pv_pay)
    PageView pvPay;

    @BindView(R.id.gift_loading_view)
    ProgressBar giftLoadingview;

    /**
     * Taken from the "mScene" intent extra and passed unchanged into the prepay request.
     */
    public String scene;

    /**
     * Full list of payment methods from the intent; only up to pageSize of them are shown at a
     * time through pageItems.
     */
    public ArrayList<PayWayBean> payWayBeans;

    public ThousandsEditText giftNumEdit;
    public ThousandsEditText couponNumEdit;

    public FrameLayout.LayoutParams keyboardParams;
    public PaySelectAdapter adapter;
    /**
     * Null while the code-entry panel is active and set by giftInfoLoaded; onConfirm uses it
     * together with llGiftNum's visibility to decide which stage a confirm belongs to.
     */
    public GiftInfoBean giftInfo;

    public final int pageSize = 5;
    public final ArrayList<PayWayBean> pageItems = new ArrayList<>();
    /**
     * Index into pageItems, the current page, not into payWayBeans.
     */
    public int selectedIndex;

    /**
     * Blocks a second settle event while one is pending; onConfirm clears it and only onResume
     * sets it again.
     */
    public boolean canSettle = true;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_groupon_pay;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Hands this activity and the model to the presenter; the presenter's model is what onConfirm
     * uses for prepayCoupon.
     */
    @Override
    public final void initViews() {
        // attach this view and the model to the presenter
        BasePresenter presenter = this.presenter;
        CouponPayContract$Model model = this.model;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // The list must be present, since the page count below reads its size.
        payWayBeans = (ArrayList<PayWayBean>) getIntent().getSerializableExtra("payWayBeanList");
        scene = getIntent().getStringExtra("mScene");
        giftNumEdit = ibvGiftNum.getEditText();
        couponNumEdit = ibvCouponNum.getEditText();

        if (adapter == null) {
            adapter = new PaySelectAdapter(rvItems, 0);
        }

        // Clicks pass their position within the current page, which matches what selectItem and
        // selectedIndex expect.
        adapter.setOnRVItemClickListener((i, itemView, parent) -> {
            selectItem(i);
        });

        rvItems.addItemDecoration(new DividerItemDecoration(context, 1, Math.round(getResources().getDimension(R.dimen.R14)), 0));
        rvItems.setAdapter(adapter);

        pvPay.setOperateListener(new GrouponPayPageListener(this));
        // Rounds the page count up: 12 methods give 12 / 5 = 2 with remainder 2, so 3 pages; 10
        // methods give exactly 2.
        pvPay.setTotalPage(payWayBeans.size() % pageSize == 0 ? payWayBeans.size() / pageSize : (payWayBeans.size() / pageSize) + 1);
        pvPay.setCurrentPage(1);

        hkvKeyboard.bindEditTextArray(new GrouponPayKeyboardCallback(this), giftNumEdit, couponNumEdit);

        ibvGiftNum.setInputBoxOperateListener(new GrouponPayTextWatcher(this));
        ibvCouponNum.setInputBoxOperateListener(new GrouponPayTextListener(this));

        init();
        // Shows the first item of page 1; with an empty list pageItems stays empty and
        // selectItem(0) throws on pageItems.get.
        loadPage(1, 0);
    }

    /**
     * Returns to the code-entry layout: the gift panel is reset on a later turn of the main
     * thread, and the keyboard goes back to wrap-content width, type 2. giftInfoLoaded widens it
     * and switches it to type 11.
     */
    public final void init() {
        // Posted rather than called directly, so showGiftPanel runs after the current work on the
        // main thread, including any pending layout.
        llGiftNum.post(() -> showGiftPanel(this));

        keyboardParams = (FrameLayout.LayoutParams) hkvKeyboard.getLayoutParams();
        keyboardParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        hkvKeyboard.setKeyboardType(2);
        hkvKeyboard.switchPanel(2);
    }

    /**
     * Copies one page's slice into pageItems; for 12 methods and page 3, start is 10 and end is
     * min(12, 15) = 12, giving 2 items. itemIndex must be below that slice's size.
     */
    public final void loadPage(int targetPage, int itemIndex) {
        final int start = ((targetPage) - 1) * pageSize;
        final int end = Math.min(payWayBeans.size(), targetPage * pageSize);

        pageItems.clear();
        pageItems.addAll(payWayBeans.subList(start, end));

        adapter.updateData(pageItems);
        selectItem(itemIndex);
    }

    /**
     * Calls init first, so picking another payment method always discards any loaded coupon info
     * and goes back to code entry.
     */
    public final void selectItem(int position) {
        init();

        selectedIndex = position;
        PayWayBean selectedItem = pageItems.get(position);

        String payNo = selectedItem.pay_no;
        // Methods "31.2" and "31.5" show their name alone; every other method gets the label_no
        // string appended.
        switch (payNo) {
            case "31.2":
            case "31.5":
                tvTicketName.setText(selectedItem.pay_name);
                break;
            default:
                tvTicketName.setText(selectedItem.pay_name + AppUtils.getStringRes(R.string.label_no));
        }

        // The adapter marks the selection by pay_no rather than by position.
        adapter.setSelectedKey(selectedItem.pay_no);
    }

    /**
     * Delivered on the main thread; only the settle-success type closes the screen, and other
     * message types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean busMessage) {
        switch (busMessage.getType()) {
            case "ticktok_settle_suc":
                finishSafely();
                break;
        }
    }

    /**
     * Acts only on key-down events, and every key, handled or not, is still passed on to super.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    onConfirm();
                    break;
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_ESCAPE:
                    this.finishSafely();
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    pvPay.clickPrePage();
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    pvPay.clickNextPage();
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Down on the last item of a page moves to the next page, or wraps from the
                    // last page back to page 1, item 0; otherwise the selection moves down one
                    // row.
                    if (selectedIndex == pageItems.size() - 1) {
                        if (pvPay.getCurrentPage() == pvPay.getTotalPage()) {
                            pvPay.setCurrentPage(1);
                            loadPage(1, 0);
                        } else {
                            pvPay.clickNextPage();
                        }
                        return super.dispatchKeyEvent(event);
                    }
                    selectItem(++selectedIndex);
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (selectedIndex == 0) {
                        if (pvPay.getCurrentPage() == 1) {
                            // For 12 methods and 3 pages, the index is 12 - 2 * 5 - 1 = 1, the
                            // last item of the two on page 3.
                            pvPay.setCurrentPage(pvPay.getTotalPage());
                            // the last page may hold fewer items than the current one
                            loadPage(pvPay.getTotalPage(), payWayBeans.size() - (pvPay.getTotalPage() - 1) * pageSize - 1);
                        } else {
                            pvPay.clickPrePage();
                        }
                        return super.dispatchKeyEvent(event);
                    }
                    // Pre-decrement updates selectedIndex before it is passed, and selectItem
                    // assigns the same value again.
                    selectItem(--selectedIndex);
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Runs either stage of the flow: it settles when coupon details are showing, and otherwise
     * looks up the typed code.
     */
    public final void onConfirm() {
        // The detail stage needs both loaded coupon info and the code panel hidden, which
        // showDetailPanel does 150 ms after giftInfoLoaded.
        if (giftInfo != null && llGiftNum.getVisibility() == View.GONE) {
            // The amount currently shown is compared with NumberUtils.multiplyAmount applied to
            // the unit amount and the typed count. Settlement happens only when they are equal, so
            // after the count changes the first confirm updates the shown amount and the next one
            // settles.
            double maxNum = NumberUtils.toDouble(tvProductName.getText().toString().trim());
            int inputNum = NumberUtils.toInt(couponNumEdit.getText().toString().trim());
            double targetValue = NumberUtils.multiplyAmount(giftInfo.getData().getAmount(), couponNumEdit.getText().toString().trim());
            double goodsNum = NumberUtils.toDouble(giftInfo.getData().qty);

            // A count of zero or less is rejected before anything else, and the count box is
            // marked as an error.
            if (inputNum <= 0) {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(AppUtils.getStringRes(R.string.tip_written_off_qty_must_number_greater_than0));
                this.ibvCouponNum.showError();
                return;
            }

            // The count may not exceed the qty that the coupon info reports.
            if (inputNum > goodsNum) {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(AppUtils.getStringRes(R.string.tip_at_best_it_can_be_written_off1) + giftInfo.getData().qty + AppUtils.getStringRes(R.string.tip_at_best_it_can_be_written_off2));
                this.ibvCouponNum.showError();
                return;
            }

            if (NumberUtils.compare(maxNum, targetValue) == 0) {
                // canSettle stays false after the post, so repeated Enter presses send nothing
                // more until onResume.
                if (!canSettle) return;
                canSettle = false;
                PayWayBean selectItem = pageItems.get(selectedIndex);
                TiktokPayBean tiktokPayBean = new TiktokPayBean();
                tiktokPayBean.num = String.valueOf(inputNum);
                tiktokPayBean.price = tvProductName.getText().toString().trim();
                // The code sent is the raw text from the code box, untrimmed, while num and price
                // are trimmed.
                tiktokPayBean.code = giftNumEdit.getText().toString();
                tiktokPayBean.operate = selectItem.pay_no;
                EventBusHelper.post(new EventBusMessageBean(("ticktok_settle"), tiktokPayBean));
                return;
            }

            // Updates the shown amount to the new product, then reselects the count so the user
            // can confirm it or type another.
            tvProductName.setText(targetValue + "");
            ViewStyleUtils.focusAndSelectAll(couponNumEdit);
            return;
        }

        // Code-entry stage: the code is reselected so a retry can overwrite it, and the spinner
        // stays visible until giftInfoLoaded or showErrorTip hides it.
        ViewStyleUtils.focusAndSelectAll(giftNumEdit);

        giftLoadingview.setVisibility(View.VISIBLE);
        PayWayBean selectItem = pageItems.get(selectedIndex);
        CouponPayPresenter presenter = this.presenter;
        ReqOrderPrepayBean prepayBean = new ReqOrderPrepayBean(giftNumEdit.getText().toString(), selectItem.pay_no, "", scene);
        Subscription subscription = presenter.model.prepayCoupon(prepayBean)
                .subscribe(new CouponPayCallback(presenter, presenter.context));
        // Registered with the presenter's subscriptions together with its other subscriptions.
        presenter.subscriptions.add(subscription);
    }

    /**
     * Keeps the user in the code-entry stage: the code box shows an error, the spinner is hidden,
     * and the message is converted to styled text before display.
     */
    @Override
    public final void showErrorTip(String message) {
        tvErrorTip.setVisibility(View.VISIBLE);
        ibvGiftNum.showError();

        giftLoadingview.setVisibility(View.GONE);
        tvErrorTip.setText(ImageLoader.toStyledText(message));
    }

    @Override
    public final void giftInfoLoaded(GiftInfoBean giftInfoBean) {
        giftLoadingview.setVisibility(View.GONE);
        this.giftInfo = giftInfoBean;
        // Only a response code of "0" moves on to the details; any other code shows the response's
        // message through showErrorTip.
        if (TextUtils.equals("0", giftInfoBean.getCode())) {
            // Widens the keyboard to the R999 dimension and switches it to type 11 for count
            // entry; init undoes both.
            keyboardParams.width = Math.round(getResources().getDimension(R.dimen.R999));
            hkvKeyboard.setKeyboardType(11);
            hkvKeyboard.switchPanel(2);

            GiftInfoBean.DataBean dataBean = giftInfoBean.getData();
            if (dataBean != null) {
                tvCouponName.setText(dataBean.name);
                tvProductName.setText(dataBean.getAmount());
                TextViewUtils.appendText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_expiration_times_)), dataBean.expire_date, tvEndTime);

                StringBuilder tipStr = new StringBuilder();
                tipStr.append(AppUtils.getStringRes(R.string.tip_total_written_off_maximum1));
                tipStr.append(dataBean.qty);
                tipStr.append(AppUtils.getStringRes(R.string.tip_total_written_off_maximum2));
                // The qty value inside the tip text is coloured with the txt_main80 skin colour.
                CharSequence charSequence = SpanTextHelper.buildSpannable(tvMaxCount, tipStr.toString(), new ColorSpan[]{
                        new ColorSpan(dataBean.qty, SkinCompatResources.getColor(context, R.color.txt_main80))
                });
                this.tvMaxCount.setText(charSequence);
            }
            // The switch to the detail panel is delayed by 150 ms; until it runs, llGiftNum is
            // still visible, so onConfirm still takes the code-entry path.
            llGiftNum.postDelayed(() -> showDetailPanel(this), 150L);
        } else {
            showErrorTip(giftInfo.getMessage());
        }
    }

    /**
     * Clearing giftInfo sends the next confirm down the prepay path; the count resets to "1" and
     * the code box is emptied and focused.
     */
    public static void showGiftPanel(GrouponPayActivity activity) {
        activity.giftInfo = null;
        activity.llGiftNum.setVisibility(View.VISIBLE);
        activity.llDetail.setVisibility(View.GONE);
        activity.couponNumEdit.setText("1");
        activity.giftNumEdit.setText("");
        activity.giftNumEdit.requestFocus();
    }

    /**
     * Hiding llGiftNum here is the second condition onConfirm checks before it treats a confirm as
     * settlement.
     */
    public static void showDetailPanel(GrouponPayActivity activity) {
        activity.llGiftNum.setVisibility(View.GONE);
        activity.llDetail.setVisibility(View.VISIBLE);
        ViewStyleUtils.focusAndSelectAll(activity.couponNumEdit);
    }

    /**
     * Allows settlement again each time the activity resumes, so a confirm after returning to this
     * screen can post a new settle event.
     */
    @Override
    public final void onResume() {
        super.onResume();
        canSettle = true;
    }
}
