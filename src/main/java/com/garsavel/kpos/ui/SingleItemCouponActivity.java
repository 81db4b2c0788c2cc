/*
 * Shows a paged list of pay ways read from the launching intent, keeps one of them selected, and
 * sends a coupon query for the code typed into the gift input. loadPage copies one page of
 * allItems into pageItems, and selectItem marks one item, sets the ticket label and resets the
 * input through init. D-pad up and down move the selection and wrap across page ends, left and
 * right turn pages, and Enter or any non-empty text change calls submitCoupon. submitCoupon pairs
 * the code with the selected pay way and hands it to the presenter. Results arrive through
 * showErrorTip and singleCouponResult, which hide the spinner and then either show the error or
 * open the coupon selection screen.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cardui.BaseNfcActivity;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PayWayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqSingleItemCouponBean;
import com.garsavel.kpos.bean.SingleItemCouponResponseBean;
import com.garsavel.kpos.model.SingleItemCouponModel;
import com.garsavel.kpos.presenter.SingleItemCouponPresenter;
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
import app.kpos.view.SingleCouponCallback;
import app.ui.SpaceItemDecoration;
import app.text.ThousandsInputAdapter;
import loader.ImageLoader;

import java.util.ArrayList;

/**
 * 单品券查询：选择支付方式后输入券码进行查询
 */
public class SingleItemCouponActivity extends BaseNfcActivity<SingleItemCouponPresenter, SingleItemCouponModel> implements SingleCouponCallback {
    /**
     * Index of the first item on a page, used both as the top-of-page test and as the wrap target
     * in dispatchKeyEvent.
     */
    public static final int DEFAULT_ZERO = 0;

    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.pv_pay)
    PageView pvPay;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.hkv_keyboard_space)
    View hkvKeyboardSpace;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.ibv_gift_num)
    InputBoxView ibvGiftNum;
    @BindView(R.id.gift_loading_view)
    ProgressBar giftLoadingview;
    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;
    @BindView(R.id.ll_gift_num)
    ViewGroup llGiftNum;
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;

    /**
     * The edit text inside ibvGiftNum, fetched in initData3; every method that reads, clears or
     * focuses the code relies on it being set there first.
     */
    public ThousandsEditText giftNumInput;
    public PaySelectAdapter adapter;

    /**
     * 当前页的数据
     */
    public final ArrayList<PayWayBean> pageItems = new ArrayList<>();
    /**
     * 全部数据
     */
    public ArrayList<PayWayBean> allItems;

    /**
     * 当前选中的项（取值[0 ~ pageSize - 1]）
     */
    public int selectedPosition;

    /**
     * 每页展示多少项
     */
    public final int pageSize = 5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_item_coupon;
    }

    @Override
    public void initViews() {
        // Assigning through the BasePresenter type wires this activity as the view and the shared
        // model into the presenter before any query is made.
        BasePresenter presenter = this.presenter;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public void initData3() {
        // The launching intent must carry this list under this key, because the page count below
        // reads its size.
        allItems = (ArrayList<PayWayBean>) getIntent().getSerializableExtra("payWayBeanList");

        giftNumInput = ibvGiftNum.getEditText();

        if (adapter == null) {
            adapter = new PaySelectAdapter(rvItems, 0);
        }
        // A tap records the position on the current page and reuses selectItem, the same path the
        // D-pad keys take.
        adapter.setOnRVItemClickListener((position, itemView, parent) -> {
            selectedPosition = position;

            selectItem(position);
        });
        rvItems.addItemDecoration(new SpaceItemDecoration(activity, 1, Math.round(getResources().getDimension(R.dimen.R14)), 0));
        rvItems.setAdapter(adapter);

        pvPay.setOperateListener(new PageView.PageChangeListener() {
            // 下一页
            @Override
            public void onNextPage(int currentPage) {
                // A page reached forwards starts on its first item.
                loadPage(currentPage, 0);
            }

            // 上一页
            @Override
            public void onPrePage(int currentPage) {
                // A page reached backwards starts on its last item; every page before the last one
                // is full, so index pageSize - 1 exists there.
                loadPage(currentPage, pageSize - 1);
            }
        });
        // Ceiling division: 12 items give 12 / 5 + 1 = 3 pages, while 10 items give exactly 10 / 5
        // = 2.
        pvPay.setTotalPage(allItems.size() % pageSize == 0 ? allItems.size() / pageSize : allItems.size() / pageSize + 1);
        pvPay.setCurrentPage(1);

        // Binds the on-screen keyboard to the code field, with SingleItemCouponAction handling its
        // actions.
        hkvKeyboard.bindEditTextArray(new SingleItemCouponAction(this), giftNumInput);

        ibvGiftNum.setInputBoxOperateListener(new ThousandsInputAdapter() {
            @Override
            public void onAmountChanged(ThousandsEditText view, String s) {
                // Each non-empty change queries at once, so no separate confirm step is needed;
                // clearing the field to empty starts no query.
                if (!TextUtils.isEmpty(s)) {
                    submitCoupon();
                }
            }
        });

        // init runs before the first page is loaded so the input is shown and focused; selectItem
        // calls it again for the default item.
        init();

        // 默认展示第一页
        loadPage(1, 0);
    }

    public void init() {
        // Posting defers the reveal until after the current layout pass, then clears and focuses
        // the code field.
        llGiftNum.post(() -> showGiftInput(SingleItemCouponActivity.this));

        // The cast requires the keyboard to sit in a FrameLayout; only its width is changed, to
        // wrap its content.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) hkvKeyboard.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        hkvKeyboard.switchPanel(2);
    }

    /**
     * 载入指定页的数据
     *
     * @param loadPage      指定加载的页
     * @param selectedIndex 载入完成后，默认选中的项
     */
    public void loadPage(int loadPage, int selectedIndex) {
        // Pages are numbered from 1: page 3 of 12 items ends at min(12, 15) = 12 and starts at (3
        // - 1) * 5 = 10, giving two items.
        int endIndex = Math.min(allItems.size(), loadPage * pageSize);

        // pageItems is the list handed to the adapter and read by selectItem, submitCoupon and the
        // key handling, so it is refilled in place rather than replaced.
        pageItems.clear();
        pageItems.addAll(allItems.subList((loadPage - 1) * pageSize, endIndex));

        adapter.updateData(pageItems);

        // An empty page selects nothing and leaves selectedPosition as it was.
        if (!pageItems.isEmpty()) {
            selectItem(selectedIndex);
        }
    }

    /**
     * 改变选中状态
     *
     * @param index 选中的项的索引（[0 ~(pageSize - 1)]）
     */
    public void selectItem(int index) {
        // Every selection change re-shows the code field, which empties it, so a code typed for
        // the previous pay way is not sent with the new one.
        init();

        selectedPosition = index;

        // index must lie within pageItems, so callers pass a position on the page just loaded.
        PayWayBean payWayBean = pageItems.get(index);

        // These two pay_no values keep the plain pay name as the label; every other value gets the
        // label_no string appended.
        switch (payWayBean.pay_no) {
            case "31.2":
            case "31.5":
                tvTicketName.setText(payWayBean.pay_name);
                break;
            default:
                tvTicketName.setText(payWayBean.pay_name + AppUtils.getString(R.string.label_no));
                break;
        }

        // The adapter highlights by pay_no rather than by position.
        adapter.setSelectedKey(payWayBean.pay_no);
    }

    /**
     * 展示礼品编号输入框
     */
    public static void showGiftInput(SingleItemCouponActivity act) {
        // Static and given the activity explicitly; it is called from the Runnable posted in init.
        act.llGiftNum.setVisibility(View.VISIBLE);

        act.giftNumInput.setText("");
        act.giftNumInput.requestFocus();
    }

    /**
     * 提交优惠券查询
     */
    public void submitCoupon() {
        // With no pay way listed there is nothing to query with.
        if (pageItems.isEmpty()) {
            return;
        }
        // The spinner stays visible until showErrorTip or singleCouponResult hides it.
        giftLoadingview.setVisibility(View.VISIBLE);

        // 选中的支付方式
        PayWayBean payWayBean = pageItems.get(selectedPosition);

        // 执行查询
        ReqSingleItemCouponBean req = new ReqSingleItemCouponBean();

        // The raw field text is sent as the code, and selectedPosition indexes pageItems, the page
        // currently shown.
        req.code = giftNumInput.getText().toString();

        req.pay_no = payWayBean.pay_no;
        req.operate = "200";

        presenter.queryCoupon(req);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are acted on, and every event, handled or not, is still passed to
        // super at the end so the focused view also receives it.
        if (KeyMapper.isKeyDown(event)) {
            switch (event.getKeyCode()) {
                // 返回
                case KeyEvent.KEYCODE_ESCAPE:
                case KeyEvent.KEYCODE_BACK:
                    finishSafely();
                    break;
                case KeyEvent.KEYCODE_DPAD_UP: {
                    if (pageItems.isEmpty()) break;
                    // 按上键时，选中项索引在第一项时
                    if (selectedPosition == DEFAULT_ZERO) {
                        // 如果当前页=第一页，则跳到最后一页，并且展示最后一页的最后一项
                        if (pvPay.getCurrentPage() == 1) {
                            pvPay.setCurrentPage(pvPay.getTotalPage());

                            // 展示最后一页的最后一项
                            loadPage(pvPay.getTotalPage(), allItems.size() - (pvPay.getTotalPage() - 1) * pageSize - 1);
                        } else {
                            // 跳到上一页，并展示上一页的最后一项
                            pvPay.clickPrePage();
                        }
                    } else {
                        // 否则仍然选中当前页，但是选中项索引 - 1
                        selectedPosition -= 1;

                        // Moving within the page goes through selectItem, which also clears the
                        // code field.
                        selectItem(selectedPosition);
                    }
                }
                break;
                case KeyEvent.KEYCODE_DPAD_DOWN: {
                    if (pageItems.isEmpty()) break;
                    // 按下键时，选中項索引在最后一项时
                    if (selectedPosition == (pageItems.size() - 1)) {
                        // 如果当前页=最后一页，则跳到第一页，并且展示第一页的第一项
                        if (pvPay.getCurrentPage() == pvPay.getTotalPage()) {
                            // Wraps from the last item of the last page back to item 0 of page 1.
                            pvPay.setCurrentPage(1);

                            // 展示第一页的第一项
                            loadPage(1, DEFAULT_ZERO);
                        } else {
                            // 跳到下一页，并展示下一页的第一项
                            pvPay.clickNextPage();
                        }
                    } else {
                        // 否则仍然选中当前页，但是选中项索引 + 1
                        selectedPosition += 1;

                        selectItem(selectedPosition);
                    }
                }
                break;
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    // 跳到上一页
                    pvPay.clickPrePage();
                }
                break;
                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    // 跳到下一页
                    pvPay.clickNextPage();
                }
                break;
                // 提交
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    // Selects the whole code so the next typed digits replace it, then queries
                    // with the current text.
                    ViewStyleUtils.focusAndSelectAll(giftNumInput);
                    submitCoupon();
                    break;
                default:
                    break;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void payResult(PayBean bean, ReqPayBean reqPayBean, ExtraPayInfoBean extraPayInfoBean) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent reaching this activity starts with an empty code field.
        ibvGiftNum.getEditText().setText("");
    }

    @Override
    public void showErrorTip(String tip) {
        // Shows the tip, marks the input box as in error and stops the spinner; the tip passes
        // through ImageLoader.toDisplayText before it is displayed.
        tvErrorTip.setVisibility(View.VISIBLE);

        ibvGiftNum.showError();

        giftLoadingview.setVisibility(View.GONE);

        tvErrorTip.setText(ImageLoader.toDisplayText(tip));
    }

    @Override
    public void singleCouponResult(SingleItemCouponResponseBean responseBean, ReqSingleItemCouponBean req) {
        giftLoadingview.setVisibility(View.GONE);

        // Only a code of "0" is taken as a result, and the data bean is passed to
        // CouponSelectActivity as "itemInfo" only when it has items; any other code shows the
        // response message through showErrorTip.
        if (TextUtils.equals("0", responseBean.code)) {
            if (responseBean.data != null && AppUtils.isNotEmpty(responseBean.data.items)) {
                SingleItemCouponResponseBean.DataBean bean = responseBean.data;

                Intent intent = new Intent(SingleItemCouponActivity.this, CouponSelectActivity.class);
                intent.putExtra("itemInfo", bean);
                startActivity(intent);
            }
        } else {
            showErrorTip(responseBean.message);
        }
    }
}
