/*
 * Runs the goods exchange screen (scene "0") or the goods gift screen (scene "1"); the scene comes
 * from the launching intent and is copied into both shared request objects. initData3 sets up the
 * views and starts the chain: groups are loaded into the tag menu, and picking a tag sets
 * itemReq.group_id and loads that group's item page into the adapter. Scanner and keyboard input
 * arrives as strings in onScanSuccess, which searches, moves between groups, changes quantities or
 * confirms. Each remote call subscribes to an observable from the presenter's model and adds its
 * Subscription to presenter.subscriptions. The overridden ExchangeGiftCallback methods react to
 * the results by refreshing groups or items, showing notices, or leaving the screen.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExchangeGiftBean;
import com.garsavel.kpos.bean.ExchangeGiftConfirmBean;
import com.garsavel.kpos.bean.ExchangeGiftGroupBean;
import com.garsavel.kpos.bean.ExchangeGiftItemBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PageVipPayParams;
import com.garsavel.kpos.bean.ParamSettleBean;
import com.garsavel.kpos.bean.ReqExchangeGiftItemBean;
import com.garsavel.kpos.bean.ReqExchangeGiftItemListQtyBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.model.GoodsReplaceModel;
import com.garsavel.kpos.presenter.GoodsReplacePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.ThousandsEditText;

import app.adapter.ExchangeGoodsAdapter3;
import app.base.BasePresenter;
import app.callback2.ExchangeGiftConfirmCallback;
import app.callback2.GoodsReplaceGroupCallback;
import app.callback2.GoodsReplaceItemCallback;
import app.callback2.GoodsReplaceSubmitCallback;
import app.kpos.view.ExchangeGiftCallback;
import app.log.layout.MiscUtils;
import app.typing.CommonUtils;
import app.ui.DividerItemDecoration;
import app.ui.KeyEventHandler;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * Reads scanner and keyboard input through KeyEventHandler as a ScanKeyListener, and takes
 * exchange and gift results through ExchangeGiftCallback.
 */
public class GoodsReplaceActivity extends BaseNfcActivity<GoodsReplacePresenter, GoodsReplaceModel>
        implements KeyEventHandler.ScanKeyListener, ExchangeGiftCallback {

    public static final int DEFAULT_CODE = 0;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ibv_search)
    InputBoxView ibvSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    /**
     * Built in initData3 with this activity as its listener; dispatchKeyEvent forwards every key
     * event to it while it is non-null.
     */
    public KeyEventHandler keyEventHandler;
    public ThousandsEditText searchEditText;
    public ExchangeGoodsAdapter3 goodsAdapter;
    @BindView(R.id.ll_count)
    ViewGroup llCount;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.single_select_view_menu)
    SingleSelectView singleSelectViewMenu;
    @BindView(R.id.tktv_confirm)
    TkTextView tktvConfirm;
    @BindView(R.id.tv_back_pre)
    TextView tvBackPre;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_desc)
    TextView tvTitleDesc;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_empty_page)
    ViewGroup llEmptyPage;
    @BindView(R.id.tv_empty_page)
    TextView tvEmptyPage;
    @BindView(R.id.page_view)
    PageView pageView;
    @BindView(R.id.ll_back)
    ViewGroup llBack;
    @BindView(R.id.lrtv_total_money)
    LrTextView lrtvTotalMoney;
    @BindView(R.id.tv_scene_price_tag)
    TextView tvScenePriceTag;
    /**
     * "0" is exchange and "1" is gift; initData3 replaces this default only when the intent
     * carries a non-empty "scene" extra.
     */
    public String scene = "0";
    /**
     * Shared quantity request: line_id follows the current row, and operate and qty are
     * overwritten before each send ("301" with an empty qty to add, "302" to delete, "303" with
     * the row's qty to set it).
     */
    public final ReqExchangeGiftItemListQtyBean qtyReq = new ReqExchangeGiftItemListQtyBean();
    /**
     * Rebuilt on every group load; the menu's position indexes into this list to pick the group_id
     * for itemReq.
     */
    public final ArrayList<SelectTagBean> groupTags = new ArrayList<>();
    /**
     * Holds the scene and the currently chosen group_id used by loadExchangeItem.
     */
    public final ReqExchangeGiftItemBean itemReq = new ReqExchangeGiftItemBean();

    /**
     * Read from the "is_tui" extra; picks the refund or the settlement path in
     * onExchangeGiftConfirmed and is passed on when the screen is reopened for gifts.
     */
    public boolean isTui;

    /**
     * The extras are read in initData3; if the intent arrives through onNewIntent, initData3 runs
     * again with the new scene.
     */
    public static void start(Context context, String who, boolean isTui) {
        Intent intent = new Intent(context, GoodsReplaceActivity.class);
        intent.putExtra("scene", who);
        intent.putExtra("is_tui", isTui);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_goods_replace;
    }

    /**
     * Wires the presenter to this view and to the model by hand, before any request is made.
     */
    @Override
    public final void initViews() {
        BasePresenter presenter = this.presenter;
        presenter.view = this;
        presenter.model = model;
    }

    /**
     * Runs again from onNewIntent, so the null check on the adapter and the decoration count check
     * keep repeated runs from creating a second adapter or stacking dividers.
     */
    @Override
    public final void initData3() {
        searchEditText = ibvSearch.getEditText();

        // At this point scene still holds its previous value (the default "0" on the first run),
        // so the label set here is corrected once the intent has been read.
        if (TextUtils.equals("0", scene)) {
            tktvConfirm.updateContent("F5", AppUtils.getStringRes(R.string.bt_confirm_replace));
        } else if (TextUtils.equals("1", scene)) {
            tktvConfirm.updateContent("F5", AppUtils.getStringRes(R.string.bt_confirm_gift));
        }
        // Stays disabled until an item load reports a total_qty above zero.
        tktvConfirm.setEnabled(false);
        tvBackPre.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        String scene = getIntent().getStringExtra("scene");
        isTui = getIntent().getBooleanExtra("is_tui", false);
        // A missing or empty extra keeps the current scene, so a relaunch without one stays in the
        // same mode.
        if (!TextUtils.isEmpty(scene)) {
            this.scene = scene;
        }
        itemReq.scene = this.scene;
        qtyReq.scene = this.scene;
        if (TextUtils.equals("0", this.scene)) {
            tvScenePriceTag.setText(R.string.label_trade_in_price);
            tvTitle.setText(R.string.label_commodity_exchange);
            lrtvTotalMoney.setVisibility(View.VISIBLE);
            tktvConfirm.updateContent("F5", AppUtils.getStringRes(R.string.bt_confirm_replace));
        } else if (TextUtils.equals("1", this.scene)) {
            //赠送
            tvScenePriceTag.setText(R.string.label_complimentary_price);
            tvTitle.setText(R.string.label_commodity_gift);
            tktvConfirm.updateContent("F5", AppUtils.getStringRes(R.string.bt_confirm_gift));
            lrtvTotalMoney.setVisibility(View.GONE);
        }
        if (goodsAdapter == null) {
            goodsAdapter = new ExchangeGoodsAdapter3(rvGoods);
        }
        goodsAdapter.setOnRVItemClickListener(new GoodsReplaceListener(this));
        goodsAdapter.setOnItemChildClickListener(new GoodsReplaceCallback(this));
        goodsAdapter.replaceMode = this.scene;
        if (rvGoods.getItemDecorationCount() == 0) {
            rvGoods.addItemDecoration(new DividerItemDecoration(activity, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(activity, R.color.border_line1_15), true));
        }
        rvGoods.setLayoutManager(new NonScrollLinearLayoutManager2(activity));
        rvGoods.setAdapter(goodsAdapter);
        // -1 means no group is chosen, so onExchangeGiftGroupLoaded will select index 0 once the
        // groups arrive.
        singleSelectViewMenu.setSelectPosition(-1);
        // Choosing a tag stores its id in itemReq and loads the first view of that group's items.
        singleSelectViewMenu.setOperateListener(position -> {
            itemReq.group_id = groupTags.get(position).id;
            loadExchangeItem();
        });
        pageView.setOperateListener(new GoodsReplacePageListener(this));
        // The keyboard toggle appears only when the flag is set, which matches toggleKeyboard only
        // ever showing the keyboard under that flag.
        ivKeyboard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        hkvKeyboard.bindEditTextArray(new GoodsReplaceListener2(this), searchEditText);
        hkvKeyboard.switchPanel(2);
        ibvSearch.setEditTextClickListener(new GoodsReplaceListener(this));
        hkvKeyboard.hide();
        searchEditText.clearFocus();
        ibvSearch.setInputBackgroundResource(R.drawable.stroke_r12_border_line2_20);
        keyEventHandler = new KeyEventHandler(this);
        // Starts the load chain; items are loaded only after a group is chosen.
        loadExchangeGroups();
    }

    @OnClick({
            R.id.ll_back,
            R.id.iv_keyboard,
            R.id.tktv_confirm
    })
    public void onClick(View view) {
        int viewId = view.getId();
        //返回按钮
        if (viewId == R.id.ll_back) {
            finishSafely();
            //切换键盘按钮
        } else if (viewId == R.id.iv_keyboard) {
            this.toggleKeyboard();
        } else if (viewId == R.id.tktv_confirm) {
            //点击确定
            if (tktvConfirm.isEnabled()) {
                confirmExchange("0");
            }
        }
    }

    /**
     * setIntent must come before initData3, because initData3 reads the scene and is_tui extras
     * from getIntent().
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData3();
    }

    /**
     * 提交商品
     */
    public final void submitReplaceItem() {
        qtyReq.operate = "301";
        qtyReq.qty = "";
        presenter.replaceGoods(qtyReq);
    }

    public final void loadExchangeGroups() {
        GoodsReplacePresenter presenter = this.presenter;
        Subscription subscription = presenter.model.getExchangeGiftGroup(scene)
                .subscribe(new GoodsReplaceGroupCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * Uses the group_id last stored in itemReq by the menu listener.
     */
    public final void loadExchangeItem() {
        GoodsReplacePresenter presenter = this.presenter;
        Subscription subscription = presenter.model.getExchangeGiftItem(itemReq)
                .subscribe(new GoodsReplaceItemCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * 提交单商品信息
     */
    private void submitReplaceItemQty() {
        GoodsReplacePresenter presenter = this.presenter;
        GoodsReplaceCallback2 subscriber = new GoodsReplaceCallback2(this, activity);
        Subscription subscription = presenter.model.submitExchangeGiftItemQty(qtyReq)
                .subscribe(subscriber);
        presenter.subscriptions.add(subscription);
    }

    /**
     * 搜索商品
     */
    public final void searchGoods() {
        String searchText = MiscUtils.getTrimmedText(searchEditText);
        this.hkvKeyboard.hide();
        GoodsReplacePresenter presenter = this.presenter;
        Subscription subscription = presenter.model.getExchangeGift(scene, searchText)
                .subscribe(new app.callback2.ExchangeGiftCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void onScanSuccess(String code) {
        // Scanner input ends with "Enter"; a length above 5 tells a scanned code apart from the
        // bare "Enter" key, which is exactly 5 long. For "6901234Enter", lastIndexOf cuts only the
        // final suffix and leaves "6901234" to search for.
        if (code.contains("Enter") && code.length() > 5) {
            code = code.substring(0, code.lastIndexOf("Enter"));
            searchEditText.setText(code);
            this.searchGoods();
        } else if ("Tab".equalsIgnoreCase(code)) {
            //商品分组菜单切换
            ArrayList<SelectTagBean> menuData = this.groupTags;
            if (AppUtils.isNotEmpty(menuData)) {
                int size = menuData.size();
                // Tab wraps around the groups: with 3 groups, position 2 gives (1+2)%3 = 0, and
                // position -1 (nothing chosen) gives 0.
                int selectPosition = (1 + singleSelectViewMenu.getSelectPosition()) % size;
                singleSelectViewMenu.scrollToPosition(selectPosition);
                singleSelectViewMenu.selectItem(selectPosition);
            }
        } else if ("Esc".equalsIgnoreCase(code)) {
            // Esc goes the same way as the back control, so it also reaches finishSafely.
            this.llBack.performClick();
        } else if (code.equals("Enter")) {
            // Enter searches while the search box has focus; otherwise it commits the quantity of
            // the selected row.
            if (searchEditText.hasFocus()) {
                this.searchGoods();
            } else {
                //确定替换/赠送商品数量
                ExchangeGiftItemBean.DataDTO.ItemListDTO result = goodsAdapter.selectedItem;
                // selectedItem is cleared on every item load, so Enter does nothing until a row is
                // selected again in the adapter.
                if (result == null) {
                    return;
                }
                qtyReq.line_id = result.line_id;
                //执行提交数量
                if (result.canEmptyAdd && NumberUtils.compare(0, NumberUtils.toDouble(result.qty)) == 0) {
                    if (isPositiveQty(result.max_qty)) {
                        submitReplaceItem();
                    }
                } else {
                    if (isPositiveQty(result.max_qty)) {
                        qtyReq.qty = result.qty;
                        qtyReq.operate = "303";
                        submitReplaceItemQty();
                    }
                }
            }
        } else if (code.equalsIgnoreCase("F8")) {
            // F8 hides the keyboard when the search box is focused and empty, and otherwise moves
            // focus to the search box; in both cases any text is then cleared.
            if (searchEditText.hasFocus() && TextUtils.isEmpty(searchEditText.getText().toString())) {
                if (this.hkvKeyboard.isKeyboardShowing()) {
                    this.hkvKeyboard.hide();
                }
            } else {
                searchEditText.requestFocus();
            }
            String text = searchEditText.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                searchEditText.setText("");
            }
        } else if (code.equalsIgnoreCase("F5")) {
            tktvConfirm.performClick();
        } else if (code.equalsIgnoreCase("down")) {
            // "N" and "P" ask the server to move to the next or previous entry; this goes through
            // validateExchange, which also takes focus away from the search box.
            this.validateExchange("N");
        } else if (code.equalsIgnoreCase("up")) {
            this.validateExchange("P");
        } else if ("+".equalsIgnoreCase(code)) {
            //执行提交数量
            submitReplaceItem();
        } else if ("-".equals(code)) {
            //执行删除
            qtyReq.operate = "302";
            qtyReq.qty = "";
            presenter.replaceGoods(qtyReq);
        }
    }

    /**
     * Clearing focus here makes a later Enter commit the row rather than run a search.
     */
    public final void validateExchange(String nav) {
        searchEditText.clearFocus();
        ibvSearch.setInputBackgroundResource(R.drawable.stroke_r12_border_line2_20);
        GoodsReplacePresenter presenter = this.presenter;
        Subscription subscription = presenter.model.validateExchangeGift(scene, nav)
                .subscribe(new GoodsReplaceSubmitCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (keyEventHandler != null) {
            this.keyEventHandler.handleKeyEvent(event);
        }
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Focus moves to the search box even when the keyboard stays hidden because the flag is not
     * set.
     */
    public final void toggleKeyboard() {
        if (hkvKeyboard != null) {
            searchEditText.requestFocus();
            if (hkvKeyboard.isKeyboardShowing()) {
                hkvKeyboard.hide();
            } else if (AppUtils.isLFlagSet()) {
                hkvKeyboard.show();
            }
        }
    }

    /**
     * An empty tip shows nothing, so callers may pass server messages that can be empty; the
     * single button is bound to the Esc key.
     */
    public final void showNotify(String title, String tip) {
        if (TextUtils.isEmpty(tip)) {
            return;
        }
        NotifyConfigBean configBean = new NotifyConfigBean();
        configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        configBean.iconResId = R.drawable.v2_ic_notify_warn;
        configBean.title = title;
        configBean.content = tip;
        configBean.btCount = 1;
        configBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        configBean.bt1KeyStr = "Esc";
        StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
    }

    /**
     * Does not finish directly: it sends confirmExchange("1"), and onExchangeGiftConfirmed decides
     * where to go. If the response has no data, the screen stays open.
     */
    @Override
    public final void finishSafely() {
        confirmExchange("1");
    }

    public final void confirmExchange(String isExchange) {
        GoodsReplacePresenter presenter = this.presenter;
        Subscription subscription = presenter.model.confirmExchangeGift(scene, isExchange)
                .subscribe(new ExchangeGiftConfirmCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void onExchangeGiftLoaded(ExchangeGiftBean response) {
        searchEditText.clearFocus();
        ibvSearch.setInputBackgroundResource(R.drawable.stroke_r12_border_line2_20);
        loadExchangeGroups();
        showNotify(AppUtils.getStringRes(R.string.label_stock_tips), response.data.item_stock_message);
    }

    @Override
    public final void onExchangeGiftMessage(String message) {
        String title = AppUtils.getStringRes(R.string.label_search_error_tips);
        loadExchangeItem();
        showNotify(title, message);
        llBack.postDelayed(new ActionRunnable(this, 16), 150);
    }

    public static boolean isPositiveQty(String maxQty) {
        double num = NumberUtils.toDouble(maxQty);
        if (TextUtils.isEmpty(maxQty) || num <= 0) {
            return false;
        }
        return true;
    }

    @Override
    public final void onExchangeGiftItemLoaded(ExchangeGiftItemBean response) {
        ExchangeGiftItemBean.DataDTO data = response.data;
        if (data != null) {
            String tab_name = data.title;
            String total_qty = data.total_qty;
            double iTotal_qty = NumberUtils.toDouble(total_qty);
            tvTitleDesc.setText(tab_name);
            pageView.setTotalPage(data.total_page);
            pageView.setCurrentPage(data.current_page);
            if (iTotal_qty > 0) {
                llCount.setVisibility(View.VISIBLE);
                tvCount.setText(data.total_qty);
                tktvConfirm.setEnabled(true);
            } else {
                llCount.setVisibility(View.GONE);
                tktvConfirm.setEnabled(false);
            }
            // A total that is numerically zero is shown as "0.00" (for example "0.000"); any other
            // total is shown exactly as the server sent it.
            if (NumberUtils.compare(0, NumberUtils.toDouble(data.total_amt)) == 0) {
                lrtvTotalMoney.refreshTexts(AppUtils.getStringRes(R.string.label_total_), "0.00");
            } else {
                lrtvTotalMoney.refreshTexts(AppUtils.getStringRes(R.string.label_total_), data.total_amt);
            }
            List<ExchangeGiftItemBean.DataDTO.ItemListDTO> datas = data.item_list;
            String defaultLineId = data.current_line_id;
            // The server's current_line_id becomes the target for "+" and "-", while selectedItem
            // is cleared so that Enter needs a fresh selection.
            qtyReq.line_id = defaultLineId;
            ExchangeGoodsAdapter3 g = goodsAdapter;
            g.selectedItem = null;
            g.selectedLineId = defaultLineId;
            g.updateData(datas);
            if (AppUtils.isNotEmpty(datas)) {
                showEmptyPage("", false);
            } else {
                showEmptyPage(AppUtils.getStringRes(R.string.tip_no_data_available), true);
            }
        }
    }

    /**
     * Makes the row with this line_id the selected one: the target of Enter, "+" and "-".
     */
    public final void selectReplaceGoods(String lineId) {
        qtyReq.line_id = lineId;
        goodsAdapter.selectedLineId = lineId;
        // Redraws every row so the highlight moves; selectedItem is left as it is.
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * The message is used only when the empty page is shown; the list and the empty page are
     * always shown one at a time.
     */
    public final void showEmptyPage(String message, boolean isShow) {
        if (isShow) {
            llEmptyPage.setVisibility(View.VISIBLE);
            rvGoods.setVisibility(View.GONE);
            tvEmptyPage.setText(message);
        } else {
            llEmptyPage.setVisibility(View.GONE);
            rvGoods.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onExchangeGiftFinished() {
        loadExchangeItem();
    }

    private static final int MESSAGE_DEFAULT = 0;

    @Override
    public final void showErrorTip(String message) {
        showTipPopup(MESSAGE_DEFAULT, message, false);
    }

    @Override
    public final void onExchangeGiftError(String error) {
        showNotify(AppUtils.getStringRes(R.string.label_stock_tips), error);
    }

    @Override
    public final void onExchangeGiftCodeChecked(String message) {
        String title = AppUtils.getStringRes(R.string.label_stock_tips);
        loadExchangeItem();
        showNotify(title, message);
        llBack.postDelayed(new ActionRunnable(this, 16), 150);
    }

    @Override
    public final void onExchangeGiftGroupLoaded(ExchangeGiftGroupBean response) {
        ExchangeGiftGroupBean.DataDTO data = response.data;
        ArrayList<SelectTagBean> selectTagBeans = this.groupTags;
        if (data != null) {
            List<ExchangeGiftGroupBean.DataDTO.ListDTO> list = data.list;
            selectTagBeans.clear();
            if (AppUtils.isNotEmpty(list)) {
                for (ExchangeGiftGroupBean.DataDTO.ListDTO dto : list) {
                    int id_cnt = NumberUtils.toInt(dto.count);
                    String count;
                    if (id_cnt > 99) {
                        count = "99+";
                    } else {
                        count = CommonUtils.concatIntString(id_cnt, "");
                    }
                    SelectTagBean bean = new SelectTagBean(dto.group_id, false, dto.group_name, count, "Tab");
                    selectTagBeans.add(bean);
                }
            }
        }
        singleSelectViewMenu.setData(selectTagBeans);
        // When nothing is chosen, the first group is selected. A kept position is selected again
        // only while it is still in range, so after the list shrinks below it, no item is
        // selected.
        int selectPosition = singleSelectViewMenu.getSelectPosition();
        if (selectPosition < 0) {
            if (AppUtils.isNotEmpty(selectTagBeans)) {
                singleSelectViewMenu.selectItem(0);
            }
        } else {
            if (AppUtils.isNotEmpty(selectTagBeans) && selectPosition < selectTagBeans.size()) {
                singleSelectViewMenu.selectItem(selectPosition);
            }
        }
    }

    @Override
    public final void onExchangeGiftSaved(ExchangeGiftBean response) {
        loadExchangeGroups();
        if (!TextUtils.isEmpty(response.data.item_stock_message)) {
            showNotify(AppUtils.getStringRes(R.string.label_stock_tips), response.data.item_stock_message);
        }
    }

    @Override
    public final void onExchangeGiftConfirmed(ExchangeGiftConfirmBean response) {
        //是否快捷支付 0：否 1：是
        //检查礼品是否需要选择
        ExchangeGiftConfirmBean.DataDTO data = response.data;
        if (data != null) {
            String is_quick_pay = data.is_quick_pay;
            String has_gift = data.has_gift;
            //0:不需要 1: 需要
            if (TextUtils.equals("1", has_gift)) {
                start(activity, "1", isTui);
            }
            //是否启用会员码支付
            else if (TextUtils.equals("1", data.member_code_pay)) {
                //发送通知
                EventBusMessageBean<String> bus = new EventBusMessageBean<>("show_pay_vip_code", is_quick_pay);
                EventBusHelper.post(bus);
                finish();
            }
            //是否快捷支付 0：否 1：是
            else if ("1".equals(is_quick_pay)) {
                PageVipPayParams params = new PageVipPayParams();
                params.vip_check = isTui ? "RefundPayActivity" : "SettlementActivity";
                params.vip_pay_scene = "0";
                VipSelectActivity.startVipSelect(this, params);
                // If the screen is already finishing, it is not finished a second time.
                if (isFinishing()) {
                    return;
                }
                finish();
            } else {
                ParamSettleBean bundle = new ParamSettleBean();
                bundle.scene = "0";
                bundle.pageMode = isTui ? "1" : "0";
                bundle.isSingTask = true;
                AppUtils.openSettlement(activity, bundle);
                if (isFinishing()) {
                    return;
                }
                finish();
            }
        }
    }

    @Override
    public final void onExchangeGiftReset() {
        loadExchangeItem();
    }
}
