/*
 * Looks up exchangeable goods by a typed, scanned or passed-in code, lists the matches eight per
 * page with a detail panel for the selected one, and asks the presenter to exchange that
 * selection. A search goes from searchGoods to presenter.loadExchangeGoodsInfo, and the reply
 * arrives in goodsInfoLoaded or showErrorTip. goodsInfoLoaded fills allGoods and resets paging,
 * then loadPage copies one page into pageGoods for the adapter and showGoodsDetail selects a row.
 * Key commands from KeyEventHandler reach handleKeyCommand, which moves the selection across page
 * boundaries and decides whether Enter searches again or confirms. exchangeInputLoaded either
 * opens ExchangeGoodsInActivity or broadcasts bus messages and closes.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BasePresenter;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import app.ui.DividerItemDecoration;
import app.ui.KeyEventHandler;
import app.ui.window.EventBusHelper;
import app.adapter.ExchangeGoodsAdapter2;
import app.kpos.view.ExchangeCallback;
import cardui.TitleBaseActivity;
import org.greenrobot.eventbus.Subscribe;
import api.AppConfig;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExchangeGoodsBean;
import com.garsavel.kpos.bean.ExchangeGoodsDetailInfoBean;
import com.garsavel.kpos.bean.ExchangeGoodsInfoBean;
import com.garsavel.kpos.bean.ExchangeInputBean;
import com.garsavel.kpos.bean.RespExchangeCashConfirmBean;
import com.garsavel.kpos.model.ExchangeGoodsModel;
import com.garsavel.kpos.presenter.ExchangeGoodsPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

public class ExchangeGoodsOutActivity
        extends TitleBaseActivity<ExchangeGoodsPresenter, ExchangeGoodsModel>
        implements ExchangeCallback {

    // 每页加载数量
    private static final int PAGE_LOAD_MORE_COUNT = 8;

    @BindView(R.id.ibv_input)
    InputBoxView ibvInput;
    @BindView(R.id.iv_key_board)
    ImageView ivKeyBoard;
    @BindView(R.id.ll_goods_list)
    LinearLayout llGoodsList;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.pv_goods)
    PageView pvGoods;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_code)
    TextView tvGoodCode;
    @BindView(R.id.tv_good_barcode)
    TextView tvGoodBarcode;
    @BindView(R.id.tv_good_category)
    TextView tvGoodCategory;
    @BindView(R.id.tv_good_spec)
    TextView tvGoodSpec;
    @BindView(R.id.tv_good_unit)
    TextView tvGoodUnit;
    @BindView(R.id.lr_tv_good_price)
    LrTextView lrTvGoodPrice;
    @BindView(R.id.tk_tv_good_confirm)
    TkTextView tkTvGoodConfirm;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Time in milliseconds of the last accepted plain Enter, zero until the first one;
     * handleKeyCommand uses it to drop repeats within 700 ms.
     */
    public long lastEnterTime;
    /**
     * Selected row within the current page, not within allGoods; the position in allGoods is
     * (currentPage - 1) * 8 + currentIndex, and it is -1 while a search is pending.
     */
    public int currentIndex;
    /**
     * One-based page number, kept in step with pvGoods by every caller that changes it.
     */
    public int currentPage = 1;
    /**
     * Text of the last search; an Enter whose trimmed input still equals it, while the list is
     * visible, confirms the selection instead of searching again.
     */
    public String lastQuery = "";
    /**
     * Intent extra; the value "1" makes initData3 search immediately with the prefilled code.
     */
    public String autoSearch;
    public KeyEventHandler keyHandler;

    // 商品列表适配器
    public ExchangeGoodsAdapter2 goodsAdapter;
    /**
     * Goods shown in the detail panel and sent on confirm; stays null until showGoodsDetail first
     * runs, which both confirm paths check.
     */
    public ExchangeGoodsBean currentGoods;

    /**
     * Full result of the last successful search; showErrorTip empties it.
     */
    public final ArrayList<ExchangeGoodsBean> allGoods = new ArrayList<>();
    /**
     * Reused buffer holding only the rows of the current page, cleared and refilled by each
     * loadPage.
     */
    public final ArrayList<ExchangeGoodsBean> pageGoods = new ArrayList<>();

    public static void handleKeyCommand(ExchangeGoodsOutActivity activity, String command) {
        if (!TextUtils.isEmpty(command)) {
            if (command.contains("Enter")) {
                // Commands that contain "Enter" and are longer than five characters, other than
                // "EnterEnter", select the input and search with no debounce; "Enter" and
                // "EnterEnter" take the debounced path.
                if (command.length() > 5 && !command.equals("EnterEnter")) {
                    activity.ibvInput.getEditText().selectAll();
                } else {
                    // 忽略 700 毫秒内重复的回车
                    if (activity.lastEnterTime > 0 && Math.abs(System.currentTimeMillis() - activity.lastEnterTime) < 700) {
                        return;
                    }
                    // Stored only once an Enter passes the check, so rejected presses don't extend
                    // the 700 ms window.
                    activity.lastEnterTime = System.currentTimeMillis();
                    // Second Enter on an unchanged query confirms: e.g. type a code, Enter lists
                    // the matches, Enter again exchanges the highlighted one.
                    if (TextUtils.equals(activity.lastQuery, activity.ibvInput.getEditText().getText().toString().trim())
                            && activity.llGoodsList.getVisibility() == View.VISIBLE) {
                        ExchangeGoodsBean goods = activity.currentGoods;
                        if (goods == null) return;
                        activity.presenter.exchangeGoods("200", goods.key);
                        return;
                    }
                }
                // Reached after the select-all branch and after an accepted Enter whose input
                // changed or whose list is hidden.
                activity.searchGoods();
            } else if ("up".equals(command)) {
                // Up does nothing on the first row of page 1; on the first row of a later page it
                // moves back a page and selects that page's last row via loadPage(false).
                if (activity.currentPage != 1 || activity.currentIndex > 0) {
                    if (activity.currentIndex == 0) {
                        activity.currentPage--;
                        activity.pvGoods.setCurrentPage(activity.currentPage);
                        activity.loadPage(false);
                    } else {
                        activity.currentIndex--;
                        activity.showGoodsDetail(activity.currentIndex);
                    }
                }
            } else if ("down".equals(command)) {
                // Down stops at the last item overall: with 10 goods, page 2 row 1 gives 8 + 1 =
                // 9, not below 9. On the last row of a page (page 1 row 7) it opens page 2 on row
                // 0.
                if ((activity.currentPage - 1) * PAGE_LOAD_MORE_COUNT + activity.currentIndex < activity.allGoods.size() - 1) {
                    if (activity.currentIndex == activity.goodsAdapter.getItemCount() - 1) {
                        activity.currentPage++;
                        activity.pvGoods.setCurrentPage(activity.currentPage);
                        activity.loadPage(true);
                    } else {
                        activity.currentIndex++;
                        activity.showGoodsDetail(activity.currentIndex);
                    }
                }
            } else if ("Esc".equals(command)) {
                // finishSafely also broadcasts "finish_activity" before closing.
                activity.finishSafely();
            } else if ("F10".equals(command)) {
                // Reuses the icon's click handler to toggle the keyboard, then puts the cursor
                // after the existing text.
                activity.ivKeyBoard.performClick();
                ViewStyleUtils.moveCursorToEnd(activity.ibvInput.getEditText());
            }
        }
    }

    /**
     * Closes this screen on the "finish_activity" bus message; other message types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean eventMsg) {
        switch (eventMsg.getType()) {
            case "finish_activity":
                finish();
                break;
        }
    }

    /**
     * Points the presenter at this activity and its model so the presenter's replies reach the
     * ExchangeCallback methods below.
     */
    @Override
    public final void initViews() {
        BasePresenter basePresenter = presenter;
        basePresenter.view = this;
        basePresenter.model = model;
    }

    @Override
    public final void initData3() {
        String code = getIntent().getStringExtra("code");
        autoSearch = getIntent().getStringExtra("autoSearch");
        // Prefilled code is selected so the next typed or scanned code replaces it rather than
        // appending.
        ibvInput.getEditText().setText(code);
        ibvInput.getEditText().selectAll();
        // Created here, so dispatchKeyEvent forwards nothing until initData3 has run.
        keyHandler = new KeyEventHandler(command -> handleKeyCommand(this, command));
        // One flag decides both whether the keyboard icon is shown and whether the keyboard starts
        // open.
        ivKeyBoard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        hkvKeyboard.bindEditTextArray(new ExchangeGoodsOutKeyboardListener(this), ibvInput.getEditText());
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }
        hkvKeyboard.switchPanel(2);
        ibvInput.getEditText().requestFocus();
        rvGoods.addItemDecoration(new DividerItemDecoration(this, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15), true));
        goodsAdapter = new ExchangeGoodsAdapter2(rvGoods, 0);
        rvGoods.setAdapter(goodsAdapter);
        ViewStyleUtils.setKeyEventListener(ibvInput.getEditText());
        // Tapping a row selects it exactly as the arrow keys do; currentPage is unchanged because
        // only the current page is in the adapter.
        goodsAdapter.setOnRVItemClickListener((position, itemView, parent) -> {
            ExchangeGoodsOutActivity.this.showGoodsDetail(position);
        });
        pvGoods.setOperateListener(new ExchangeGoodsOutPageListener(this));
        // Auto-search runs with the prefilled code; if that code is empty searchGoods returns
        // without a request.
        if (TextUtils.equals("1", autoSearch)) {
            searchGoods();
        } else {
            hkvKeyboard.switchPanel(1);
        }
    }

    /**
     * Fills the adapter with currentPage's slice, ending at min(size, page * 8), e.g. 19 items on
     * page 3 end at 19. needTopPage selects the first row, otherwise the last; it needs a
     * non-empty page, which goodsInfoLoaded checks before calling.
     */
    public final void loadPage(boolean needTopPage) {
        int toIndex = Math.min(allGoods.size(), currentPage * PAGE_LOAD_MORE_COUNT);
        pageGoods.clear();
        MiscUtils.addSubList(currentPage, -1, PAGE_LOAD_MORE_COUNT, allGoods, toIndex, pageGoods);
        goodsAdapter.updateData(pageGoods);
        showGoodsDetail(needTopPage ? 0 : pageGoods.size() - 1);
    }

    /**
     * Starts a search of the input text; empty input returns without touching lastQuery or the
     * current list. The keyboard is hidden first because updateEmptyView shows the list only while
     * the keyboard is hidden.
     */
    public final void searchGoods() {
        currentIndex = -1;
        String code = MiscUtils.getInputText(ibvInput);
        if (TextUtils.isEmpty(code)) return;
        lastQuery = code;
        hkvKeyboard.hide();
        ibvInput.getEditText().selectAll();
        presenter.loadExchangeGoodsInfo("0", code);
    }

    /**
     * Three states: no goods and keyboard hidden shows the empty view; goods and keyboard hidden
     * shows the list; an open keyboard hides both.
     */
    public final void updateEmptyView() {
        llEmpty.setVisibility(allGoods.isEmpty() && !hkvKeyboard.isKeyboardShowing() ? View.VISIBLE : View.GONE);
        llGoodsList.setVisibility(allGoods.isEmpty() || hkvKeyboard.isKeyboardShowing() ? View.GONE : View.VISIBLE);
    }

    /**
     * Selects row index of the current page, redraws the whole adapter so the highlight moves, and
     * fills each labelled detail line as a resource label plus the field value.
     */
    public final void showGoodsDetail(int index) {
        currentIndex = index;
        currentGoods = goodsAdapter.getItem(currentIndex);
        goodsAdapter.selectedPosition = currentIndex;
        goodsAdapter.notifyDataSetChanged();
        tvGoodName.setText(currentGoods.name);
        TextViewUtils.setLabeledText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_commodity_code_)), currentGoods.item_no, tvGoodCode);
        TextViewUtils.setLabeledText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_commodity_barcode_)), currentGoods.item_code, tvGoodBarcode);
        TextViewUtils.setLabeledText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_commodity_category_)), currentGoods.item_cls_name, tvGoodCategory);
        TextViewUtils.setLabeledText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_commodity_specification_)), currentGoods.item_spec, tvGoodSpec);
        lrTvGoodPrice.refreshTexts(AppConfig.currencySymbol, currentGoods.price);
        TextViewUtils.setLabeledText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_commodity_unit_)), currentGoods.unit, tvGoodUnit);
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_exchange_inquiry);
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_exchange_goods_out;
    }

    /**
     * Broadcasts "finish_activity" before closing, so other screens listening on the bus close as
     * well.
     */
    @Override
    public final void finishSafely() {
        MiscUtils.postEventMessage("finish_activity");
        super.finishSafely();
    }

    /**
     * Every event is offered to keyHandler and then still passed to super, so normal handling such
     * as typing into the input continues.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (keyHandler != null) {
            keyHandler.onKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_key_board:
                if (hkvKeyboard != null) {
                    if (hkvKeyboard.isKeyboardShowing()) {
                        hkvKeyboard.hide();
                    } else {
                        hkvKeyboard.show();
                    }
                }
                break;
            // Same exchange request as a confirming Enter; ignored until some goods have been
            // selected.
            case R.id.tk_tv_good_confirm:
                if (currentGoods != null) {
                    presenter.exchangeGoods("200", currentGoods.key);
                }
                break;
        }
    }

    @Override
    public final void goodsInfoLoaded(ExchangeGoodsInfoBean bean) {
        if ("0".equals(bean.code)) {
            allGoods.clear();
            allGoods.addAll(bean.data.list);
            pvGoods.setTotalPage(allGoods.size() % PAGE_LOAD_MORE_COUNT != 0 ? allGoods.size() / PAGE_LOAD_MORE_COUNT + 1 : allGoods.size() / PAGE_LOAD_MORE_COUNT);
            pvGoods.setCurrentPage(currentPage = 1);
            if (!allGoods.isEmpty()) {
                loadPage(true);
            }
            updateEmptyView();
        } else {
            showErrorTip(bean.message);
        }
    }

    @Override
    public final void showErrorTip(String tip) {
        allGoods.clear();
        pvGoods.setTotalPage(1);
        pvGoods.setCurrentPage(currentPage = 1);
        currentIndex = 0;
        updateEmptyView();
        tvEmpty.setText(tip);
    }

    @Override
    public final void exchangeInputLoaded(ExchangeInputBean bean) {
        if (bean.data == null) return;
        switch (bean.data.type) {
            case "1":
                startActivity(new Intent(this, ExchangeGoodsInActivity.class)
                        .putExtra("code", MiscUtils.getInputText(ibvInput)));
                EventBusHelper.post(new EventBusMessageBean<>("clear_exchange_goods_detail"));
                break;
            case "2":
                EventBusHelper.post(new EventBusMessageBean<>("finish_activity"));
                EventBusHelper.post(new EventBusMessageBean<>("refresh_exchange_goods_detail", MiscUtils.getInputText(ibvInput)));
                finish();
                break;
        }
    }

    /**
     * Left empty; only the callbacks above are used by this screen.
     */
    @Override
    public final void goodsDetailLoaded(ExchangeGoodsDetailInfoBean bean) {
    }

    @Override
    public final void exchangeReset() {
    }

    @Override
    public final void cashConfirmResult(RespExchangeCashConfirmBean bean) {
    }
}
