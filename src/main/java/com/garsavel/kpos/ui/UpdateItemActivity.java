/*
 * Lets the user edit one line of the shopping cart. The screen copies the chosen row at its
 * original on-screen position and shows a column of tab buttons for quantity, delete, change
 * price, discount, gift, salesperson and credits exchange, each of which fills the right-hand
 * panel with its own editor. The field operateType records the active operation, and hardware
 * keys, EventBus messages from the editors, validation and the server-response handlers all branch
 * on it. Editors post EventBus messages back here, where onMessageEvent validates the input and
 * hands a ReqUpdateItemBean to the presenter. Results come back through showCreditsUpdateItem,
 * showCreditsExchange, showCreditsSalesperson and showErrorTip. The salesperson list loads
 * asynchronously at start, so a request to open that tab before the list arrives is held in
 * pendingSalesperson.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.ScreenUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.SalespersonBean;
import com.garsavel.kpos.bean.ShopAssistantBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.model.UpdateItemModel;
import com.garsavel.kpos.presenter.UpdateItemPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.PagedListHelper;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.view.CartItemEditor;
import com.garsavel.kpos.view.CountInput;
import com.garsavel.kpos.view.CreditsExchangeInput;
import com.garsavel.kpos.view.DiscountInput;
import com.garsavel.kpos.view.NestedKeyboardView;
import com.garsavel.kpos.view.SalesAssistantSelector;
import app.adapter.ShopAssistantAdapter2;
import api.AppConfig;
import auth.StrongNotifyHelper;
import callback.NotifyCallback;
import cardui.BaseNfcActivity;
import app.kpos.view.CreditsExchangeView;
import app.text.DialogCallback;
import app.ui.window.EventBusHelper;
import app.base.AppContextHolder;
import org.greenrobot.eventbus.Subscribe;
import format.AmountFormatter;
import app.util.NumberUtils;
import app.ui.DiscountPriceWatcher;
import app.ui.ExchangeHintWatcher;
import app.ui.GridDividerDecoration;
import app.ui.HandselClickListener;
import app.ui.ItemDeleteListener;
import app.ui.DiscountTotalWatcher;
import app.ui.SalespersonHintWatcher;
import app.ui.QuantityRatioWatcher;
import span.ColorSpan;
import span.SpanTextHelper;
import text.ResTextUtils;
import app.callback2.CreditsExchangeCallback;
import app.callback2.SalespersonCallback;
import app.log.layout.TextViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * Acts as the click listener for every tab and for the back area, as the CreditsExchangeView that
 * the presenter reports results to, and as a DialogCallback whose show hook gives key handling
 * back to the active editor.
 */
public class UpdateItemActivity extends BaseNfcActivity<UpdateItemPresenter, UpdateItemModel> implements View.OnClickListener, CreditsExchangeView, DialogCallback {
    public LinearLayout backLayout;
    public FrameLayout itemLayout;
    public TextView backText;
    public RadioButton numberRb;
    public RadioButton deleteRb;
    public RadioButton changePriceRb;
    public RadioButton discountRb;
    public RadioButton handselRb;
    public RadioButton salespersonRb;
    public RadioButton creditsExchangeRb;
    public LinearLayout rightLayout;
    /**
     * Tab whose margin and padding selectTab last changed. It starts as the quantity tab so the
     * first selectTab has a button to reset.
     */
    public RadioButton lastSelectedButton;

    /**
     * The editors below are created on the first click of their tab and reused afterwards. Each
     * stays null until its tab has been opened, which is why key routing and error handling check
     * them for null.
     */
    public CountInput numberView;
    public CartItemEditor changePriceView;
    public DiscountInput discountView;
    public SalesAssistantSelector salespersonView;
    public ItemDeleteListener deleteView;
    public HandselClickListener handselView;
    public CreditsExchangeInput creditsExchangeView;
    /**
     * Current operation code: "1" quantity, "2" delete, "3" change price, "9" change total amount,
     * "4" discount, "5" gift, "6" salesperson, "8" credits exchange. It defaults to quantity and
     * is reassigned by tab clicks, hotkeys and incoming messages.
     */
    public String operateType = "1";

    public ShopCartGoodBean item;
    /**
     * Row index of the item in the cart, taken from the intent. It is multiplied by the row height
     * to place the copied row over the original.
     */
    public int position;
    /**
     * Last value the user submitted. It is sent as the request code, shown in the zero-quantity
     * prompt and passed as the value to the authorization screen.
     */
    public String inputValue;
    /**
     * Text of the most recent key, or the shortcut passed in the intent at launch. routeKeyToTab
     * reads it to decide which tab to open.
     */
    public String keyCode;
    /**
     * Last request handed to the presenter. The authorization callback reuses this object for
     * discount and gift, so it must already have been built by the failed attempt.
     */
    public ReqUpdateItemBean request;

    /**
     * Salespersons returned by the server, appended in showCreditsSalesperson. The same list
     * object is handed to SalesAssistantSelector, so later additions are visible to it.
     */
    public final ArrayList<ShopAssistantBean> salespersons = new ArrayList<>();
    public ShopAssistantBean selectedSalesperson;
    /**
     * Set when the salesperson tab is wanted before the list has arrived; showCreditsSalesperson
     * clears it and clicks the tab once data is in.
     */
    public boolean pendingSalesperson = false;

    /**
     * Receives the salesperson list response. salespersonData is stored even when the list inside
     * is null, so a later tab click is no longer deferred and opens with whatever salespersons
     * holds. A pending open is replayed only when the list is present.
     */
    @Override
    public final void showCreditsSalesperson(SalespersonBean data) {
        salespersonData = data;
        if (data.getData().list != null) {
            salespersons.addAll(salespersonData.getData().list);
            if (pendingSalesperson) {
                pendingSalesperson = false;
                salespersonRb.performClick();
            }
        }
    }

    /**
     * Stays null until the first salesperson response arrives. The salesperson tab handler uses it
     * as the signal that data is ready.
     */
    public SalespersonBean salespersonData;

    /**
     * Mode passed by the caller. Values 1 and 2 disable price, discount, gift, salesperson and
     * exchange. Value 1 also adds a zero-quantity confirmation and refreshes the inventory cart,
     * value 2 sends quantities through queryItem, and the value is copied into the quantity
     * editor's maxCount, which picks the input length limit.
     */
    public int updateType = 0;
    /**
     * When true, every tab except salesperson is disabled, and both Esc and the back area show a
     * hint instead of closing the screen.
     */
    public boolean mustInputSaleman;
    /**
     * When true, a delete request closes the screen without contacting the server.
     */
    public boolean noDelete;

    /**
     * Tab that selectTab last activated. onClick ignores a repeated click on it, and refused tab
     * clicks re-check it so the visible selection stays on the open editor.
     */
    public RadioButton currentTab;

    /**
     * Exchange data supplied by the intent. The exchange hotkey shows it once without a server
     * call and then clears it, so the next use fetches fresh data.
     */
    public CreditsExchangeBean pendingCreditsExchange;

    /**
     * True means the next zero-quantity submission in updateType 1 must first be confirmed.
     * Showing the prompt sets it false, so the next submission is sent; any sent submission sets
     * it true again. Example: submit 0 shows the prompt, submit 0 again sends it, and a later 0
     * prompts again.
     */
    public boolean qtyConfirmed = true;

    @Override
    public final void onShowDialog() {
        if (numberView != null) {
            numberView.hintView.setText(null);
        }

        if ("3".equals(operateType) || "9".equals(operateType)) {
            changePriceView.selectField(changePriceView.selectedView);
        } else if ("4".equals(operateType)) {
            discountView.keyHandler = true;
        } else if ("1".equals(operateType)) {
            numberView.keyHandler = true;
        }
    }

    @Override
    public final void onDismissDialog() {
    }

    @Override
    public final boolean shouldCreateHelper() {
        return true;
    }

    @Override
    public final void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    /**
     * 初始化数据3
     */
    @Override
    public final void initData3() {
        // 根布局
        RelativeLayout pView = (RelativeLayout) findViewById(R.id.rl_root_view);

        // Header views: the back area and the frame that holds the copy of the cart row.
        backLayout = (LinearLayout) findViewById(R.id.back_ll);
        backText = (TextView) findViewById(R.id.back_tv);
        itemLayout = (FrameLayout) findViewById(R.id.item_layout);

        numberRb = (RadioButton) findViewById(R.id.number_rb);
        deleteRb = (RadioButton) findViewById(R.id.delete_rb);
        deleteRb.setBackgroundResource(R.drawable.bg_selector_number);
        changePriceRb = (RadioButton) findViewById(R.id.change_price_rb);
        discountRb = (RadioButton) findViewById(R.id.discount_rb);
        handselRb = (RadioButton) findViewById(R.id.handsel_rb);
        salespersonRb = (RadioButton) findViewById(R.id.salesperson_rb);
        creditsExchangeRb = (RadioButton) findViewById(R.id.credits_exchange_rb);
        rightLayout = (LinearLayout) findViewById(R.id.right_ll);

        // Starting value, so the first selectTab call resets the quantity tab's layout if it is no
        // longer checked.
        lastSelectedButton = numberRb;

        // Every clickable view here goes to onClick. Clicks on the row copy match no case there
        // and do nothing.
        itemLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        numberRb.setOnClickListener(this);
        deleteRb.setOnClickListener(this);
        changePriceRb.setOnClickListener(this);
        discountRb.setOnClickListener(this);
        handselRb.setOnClickListener(this);
        salespersonRb.setOnClickListener(this);
        creditsExchangeRb.setOnClickListener(this);

        Intent intent = getIntent();
        // All setup below, including loading salespersons and choosing the first tab, happens only
        // when an intent is present.
        if (intent != null) {
            position = intent.getIntExtra("position", 0);
            // Cart line being edited. The code below reads its fields without null checks, so
            // callers must supply a "bean" extra.
            item = (ShopCartGoodBean) intent.getSerializableExtra("bean");
            keyCode = intent.getStringExtra("keycode_str");
            pendingCreditsExchange = (CreditsExchangeBean) intent.getSerializableExtra("creditsExchangeData");
            updateType = intent.getIntExtra("updateType", 0);
            noDelete = getIntent().getBooleanExtra("no_delete", false);
            mustInputSaleman = getIntent().getBooleanExtra("must_input_saleman", false);
            // Locks the screen to salesperson entry: every other tab is disabled and greyed, and
            // keyCode is forced to the salesperson hotkey so routeKeyToTab opens that tab.
            if (mustInputSaleman) {
                numberRb.setEnabled(false);
                numberRb.setTextColor(SkinCompatResources.getColor(this, R.color.v2_text_60ffffff));
                numberRb.setBackgroundResource(R.drawable.bg_r4_top_30ffffff);
                deleteRb.setEnabled(false);
                deleteRb.setTextColor(SkinCompatResources.getColor(this, R.color.v2_text_60ffffff));
                deleteRb.setBackgroundResource(R.drawable.bg_r4_top_30ffffff);
                changePriceRb.setEnabled(false);
                changePriceRb.setTextColor(SkinCompatResources.getColor(this, R.color.v2_text_60ffffff));
                changePriceRb.setBackgroundResource(R.drawable.bg_r4_top_30ffffff);
                discountRb.setEnabled(false);
                discountRb.setBackgroundResource(R.color.v2_bg_30ffffff_d4d5da);
                discountRb.setTextColor(SkinCompatResources.getColor(this, R.color.v2_text_60ffffff));
                handselRb.setEnabled(false);
                handselRb.setBackgroundResource(R.drawable.bg_r4_30ffffff);
                handselRb.setTextColor(SkinCompatResources.getColor(this, R.color.v2_text_60ffffff));
                creditsExchangeRb.setEnabled(false);
                creditsExchangeRb.setBackgroundResource(R.drawable.bg_r4_30ffffff);
                creditsExchangeRb.setTextColor(SkinCompatResources.getColor(this, R.color.v2_text_60ffffff));
                keyCode = ShortcutKeyUtils.getHotkey("SaleMan");
            }
            // updateType 为 1 或 2 时禁用改价、折扣、赠送、营业员和积分兑换
            if (updateType == 1 || updateType == 2
            ) {
                // Quantity and delete stay enabled in this mode. The click handlers for the five
                // greyed tabs also return early for the same updateType values, so a performClick
                // or hotkey cannot open them either.
                changePriceRb.setEnabled(false);
                changePriceRb.setTextColor(SkinCompatResources.getColor(this,R.color.v2_text_60ffffff));
                changePriceRb.setBackgroundResource(R.drawable.bg_r4_top_30ffffff);

                discountRb.setEnabled(false);
                discountRb.setBackgroundResource(R.color.v2_bg_30ffffff_d4d5da);
                discountRb.setTextColor(SkinCompatResources.getColor(this,R.color.v2_text_60ffffff));

                handselRb.setEnabled(false);
                handselRb.setBackgroundResource(R.drawable.bg_r4_30ffffff);
                handselRb.setTextColor(SkinCompatResources.getColor(this,R.color.v2_text_60ffffff));

                salespersonRb.setEnabled(false);
                salespersonRb.setBackgroundResource(R.drawable.bg_r4_30ffffff);
                salespersonRb.setTextColor(SkinCompatResources.getColor(this,R.color.v2_text_60ffffff));

                creditsExchangeRb.setEnabled(false);
                creditsExchangeRb.setBackgroundResource(R.drawable.bg_r4_30ffffff);
                creditsExchangeRb.setTextColor(SkinCompatResources.getColor(this,R.color.v2_text_60ffffff));
            }

            // Loads salespersons for this item's key in the background. The subscription is kept
            // in the presenter's list, and salespersonData stays null until showCreditsSalesperson
            // runs.
            Subscription subscription = presenter.model.getSalesperson(item.key)
                    .subscribe(new SalespersonCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
            // Row layout copied from the cart; a "row" extra of "7" selects the alternate layout.
            View.inflate(this, TextUtils.equals("7",getIntent().getStringExtra("row"))?R.layout.shortcart_select_item1:R.layout.shortcart_select_item
                    , itemLayout);
            ScreenUtils2.getScreenWidth(AppContextHolder.context);
            getResources().getDimension(R.dimen.R20);
            getResources().getDimension(R.dimen.R200);
            getResources().getDimension(R.dimen.R656);
            getResources().getDimension(R.dimen.R20);
            // Height of one cart row, supplied by the caller. The top margin is row height times
            // position plus the R120 dimension. Example: with a height of 100 px, position 3 and
            // R120 resolving to 120 px, the copy is placed 420 px down.
            int viewHigh =  intent.getIntExtra("view_high", 0);
            itemLayout.getLayoutParams().height = viewHigh;
            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) itemLayout.getLayoutParams();
            ll.setMargins((int) getResources().getDimension(R.dimen.R20), viewHigh * position + (int)getResources().getDimension(R.dimen.R120),0,0);

            // The line number label is shown only when the item has a line_id.
            if (!TextUtils.isEmpty(item.line_id)) {
                ((TextView) itemLayout.findViewById(R.id.no_tv)).setText(item.line_id);
                itemLayout.findViewById(R.id.no_tv).setVisibility(View.VISIBLE);
            } else {
                itemLayout.findViewById(R.id.no_tv).setVisibility(View.GONE);
            }

            ((TextView) itemLayout.findViewById(R.id.code_tv)).setText(item.codeX);
            ((TextView) itemLayout.findViewById(R.id.name_tv)).setText(item.name);
            TextViewUtils.setTextWithScale(((TextView) itemLayout.findViewById(R.id.price_tv)), AppConfig.currencySymbol + item.price, 0.7f);
            // A struck-through original price appears only when org_price is present and differs
            // from price. The status label then comes from operate_flag: "3" adjust, "4" discount,
            // "5" gift, "6" exchange, and anything else the generic favourable label.
            if (!TextUtils.isEmpty(item.org_price) && !item.price.equals(item.org_price)) {
                ((TextView) itemLayout.findViewById(R.id.original_price_tv)).setText(AppConfig.currencySymbol + item.org_price);

                ((TextView) itemLayout.findViewById(R.id.original_price_tv)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                itemLayout.findViewById(R.id.original_price_tv).setVisibility(View.VISIBLE);
                itemLayout.findViewById(R.id.promotion_status_tv).setVisibility(View.VISIBLE);
                if ("3".equals(item.operate_flag)) {
                    ((TextView) findViewById(R.id.promotion_status_tv)).setText(R.string.label_adjust);
                } else if ("4".equals(item.operate_flag)) {
                    ((TextView) findViewById(R.id.promotion_status_tv)).setText(R.string.label_discount);
                } else if ("5".equals(item.operate_flag)) {
                    ((TextView) findViewById(R.id.promotion_status_tv)).setText(R.string.label_gift);
                } else if ("6".equals(item.operate_flag)) {
                    ((TextView) findViewById(R.id.promotion_status_tv)).setText(R.string.label_exchange);
                } else {
                    ((TextView) findViewById(R.id.promotion_status_tv)).setText(R.string.label_favorable);
                }

            } else {
                itemLayout.findViewById(R.id.original_price_tv).setVisibility(View.GONE);
            }
            // The promotion row is hidden when the amount is empty, "0.00" or "-0.00". Any other
            // text is shown through the label_favorable_s format.
            if (!TextUtils.isEmpty(item.promote_amt) && !"0.00".equals(item.promote_amt) && !"-0.00".equals(item.promote_amt)) {
                ((TextView) itemLayout.findViewById(R.id.promotion_tv)).setText(String.format(AppUtils.getStringRes(R.string.label_favorable_s), item.promote_amt));
                itemLayout.findViewById(R.id.promotion_layout).setVisibility(View.VISIBLE);
            } else {
                itemLayout.findViewById(R.id.promotion_layout).setVisibility(View.GONE);
            }
            TextViewUtils.setQtyUnitText(((TextView) itemLayout.findViewById(R.id.count_tv)), item.qty, item.unit, 0.75f);
            TextViewUtils.setTextWithScale(((TextView) itemLayout.findViewById(R.id.total_price_tv)), AppConfig.currencySymbol + item.amt, 0.7f);
            // Marks the row when a salesperson is already bound to the item.
            if (!TextUtils.isEmpty(item.sales_name)) {
                itemLayout.findViewById(R.id.iv_sale_status).setVisibility(View.VISIBLE);
            } else {
                itemLayout.findViewById(R.id.iv_sale_status).setVisibility(View.GONE);
            }

            // In the mode where AppUtils.isLFlagZeroOrTwo is true, tab labels show their hotkeys
            // and the first tab is picked from the launch key. Otherwise the salesperson tab opens
            // when it is mandatory, and the quantity tab opens in all other cases.
            if (AppUtils.isLFlagZeroOrTwo()) {
                // Each label becomes its text plus a newline and the configured hotkey. When no
                // hotkey is set, only the text is used.
                numberRb.setText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_qty)).append(TextUtils.isEmpty(ShortcutKeyUtils.getHotkey("ItemQty")) ? "" : "\n" + ShortcutKeyUtils.getHotkey("ItemQty")).toString());
                changePriceRb.setText(new StringBuilder().append(AppUtils.getStringRes(R.string.bt_change_price)).append(TextUtils.isEmpty(ShortcutKeyUtils.getHotkey("ItemPrice")) ? "" : "\n" + ShortcutKeyUtils.getHotkey("ItemPrice")).toString());
                deleteRb.setText(new StringBuilder().append(AppUtils.getStringRes(R.string.bt_delete)).append(TextUtils.isEmpty(ShortcutKeyUtils.getHotkey("ItemDelete")) ? "" : "\n" + ShortcutKeyUtils.getHotkey("ItemDelete")).toString());
                discountRb.setText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_to_discount)).append(TextUtils.isEmpty(ShortcutKeyUtils.getHotkey("ItemDiscount")) ? "" : "\n" + ShortcutKeyUtils.getHotkey("ItemDiscount")).toString());
                handselRb.setText(new StringBuilder().append(AppUtils.getStringRes(R.string.bt_gift)).append(TextUtils.isEmpty(ShortcutKeyUtils.getHotkey("ItemGift")) ? "" : "\n" + ShortcutKeyUtils.getHotkey("ItemGift")).toString());
                salespersonRb.setText(new StringBuilder().append(AppUtils.getStringRes(R.string.bt_shop_assistant)).append(TextUtils.isEmpty(ShortcutKeyUtils.getHotkey("SaleMan")) ? "" : "\n" + ShortcutKeyUtils.getHotkey("SaleMan")).toString());
                creditsExchangeRb.setText(new StringBuilder().append(AppUtils.getStringRes(R.string.bt_credits_exchange)).append(TextUtils.isEmpty(ShortcutKeyUtils.getHotkey("ItemExchange")) ? "" : "\n" + ShortcutKeyUtils.getHotkey("ItemExchange")).toString());

                backText.setVisibility(View.VISIBLE);


                // A launch key of exactly "Y" sets pendingSalesperson, so the next salesperson
                // response clicks the salesperson tab.
                if (TextUtils.equals("Y", keyCode)) {
                    pendingSalesperson = true;
                }

                // Opens the tab matching keyCode; with no launch key this falls back to the
                // quantity tab.
                routeKeyToTab();
            } else {
                // No hotkey routing in this mode, so the tab is clicked directly.
                if (mustInputSaleman) {
                    salespersonRb.performClick();
                } else {
                    numberRb.performClick();
                }
            }
        }
    }

    /**
     * 按键响应，选中对应的TAB
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {

        // Only key-down events are handled, and the method returns true for every event. Up events
        // and unmapped keys are therefore consumed too, and no key reaches the default dispatch.
        if (KeyMapper.isKeyDown(event)) {
            // Every key press overwrites keyCode, so a later routeKeyToTab call acts on the latest
            // key.
            keyCode = KeyMapper.keyToText(event);
            if (TextUtils.isEmpty(keyCode)) {
                return true;
            }
            if (!TextUtils.isEmpty(keyCode)) {
                // Editing keys (digits, ".", Enter, back, Tab, left, right) go to the editor for
                // the current operateType. Esc closes the screen, and any other key is treated as
                // a tab shortcut.
                if (NumberUtils.isNumericKey(keyCode)
                        || ".".equals(keyCode)
                        || "Enter".equals(keyCode)
                        || "back".equals(keyCode)
                        || "Tab".equalsIgnoreCase(keyCode)
                        || "left".equalsIgnoreCase(keyCode)
                        || "right".equalsIgnoreCase(keyCode)
                ) {
                    // Quantity editor: Enter presses its OK button, and every other editing key is
                    // passed to inputKey.
                    if ("1".equals(operateType)) {
                        if (numberView != null) {
                            if ("Enter".equalsIgnoreCase(keyCode)) {
                                numberView.okButton.performClick();
                            } else {
                                numberView.inputKey(keyCode);
                            }

                        }
                    } else if ("2".equals(operateType)) {
                        // The delete and gift panels only react to Enter, which presses their
                        // confirm button.
                        if (deleteView != null && "Enter".equalsIgnoreCase(keyCode)) {
                            deleteView.button2.performClick();
                        }
                    } else if ("3".equals(operateType) || "9".equals(operateType)) {
                        if (changePriceView != null) {
                            if ("Enter".equalsIgnoreCase(keyCode)) {
                                changePriceView.keypad.performClick();
                            } else {
                                // Picks a field to move to. Tab goes to amountView while
                                // priceView's tag is true and to priceView otherwise, left picks
                                // priceView and right picks amountView. Any other key yields null
                                // and is typed into the selected field.
                                TextView newView = "Tab".equalsIgnoreCase(keyCode)?(boolean) changePriceView.priceView.getTag() ?changePriceView.amountView:changePriceView.priceView:
                                        "left".equalsIgnoreCase(keyCode)? changePriceView.priceView
                                                :"right".equalsIgnoreCase(keyCode)?changePriceView.amountView: null;
                                if (newView == null) {
                                    changePriceView.inputKey(keyCode);
                                } else {
                                    changePriceView.selectField(newView);
                                }

                            }
                        }
                    } else if ("4".equals(operateType)) {
                        if (discountView != null) {
                            if ("Enter".equalsIgnoreCase(keyCode)) {
                                discountView.okButton.performClick();
                            } else {
                                discountView.inputKey(keyCode);
                            }
                        }
                    } else if ("5".equals(operateType)) { //是赠品
                        if (handselView != null && "Enter".equalsIgnoreCase(keyCode)) {
                            handselView.button.performClick();
                        }
                    } else if ("6".equals(operateType)) {//是营业员
                        // Salesperson editor: left and right are dropped, Enter confirms, and
                        // other editing keys are typed into the number field.
                        if (salespersonView != null) {
                            if ("Enter".equalsIgnoreCase(keyCode)) {
                                salespersonView.okButton.performClick();
                            } else {
                                if (!"left".equalsIgnoreCase(keyCode) && !"right".equalsIgnoreCase(keyCode)) {
                                    salespersonView.inputKey(keyCode);
                                }
                            }
                        }
                    } else if ("8".equals(operateType)) {//是会员积分兑换
                        if (creditsExchangeView != null) {
                            if ("Enter".equalsIgnoreCase(keyCode)) {
                                creditsExchangeView.okButton.performClick();
                            } else {
                                creditsExchangeView.inputKey(keyCode);
                            }
                        }
                    }
                } else if ("Esc".equalsIgnoreCase(keyCode)) {
                    // When a salesperson is mandatory, Esc only shows the hint and the screen
                    // stays open.
                    if (mustInputSaleman) {
                        if (salespersonView != null) {
                            salespersonView.hintView.setText(AppUtils.getStringRes(R.string.tip_enter_salesperson_and_exit));
                        }
                    } else {
                        finish();
                    }
                } else {
                    // Keys that are neither editing keys nor Esc may be hotkeys for another tab.
                    routeKeyToTab();
                }
            }
        }


        return true;
    }

    /**
     * Handles EventBus messages on the main thread. Each case fixes operateType, validates where
     * needed and hands a ReqUpdateItemBean to the presenter. onClick also calls this directly to
     * send delete and gift at the moment their tab opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {

        switch (event.getType()) {
            // Price change after authorization. It is sent without validateInput. With operateType
            // "3" the price is the code and the total amount the sub_code; with any other value
            // the two are swapped.
            case "item_update_price_auth":
                inputValue = TextUtils.equals("3", operateType) ? changePriceView.getPriceText() : changePriceView.getAmountText();
                ReqUpdateItemBean request2 = new ReqUpdateItemBean();
                request = request2;
                request2.operate = operateType;
                request2.code = inputValue;
                request2.sub_code = !TextUtils.equals("3", operateType) ? changePriceView.getPriceText() : changePriceView.getAmountText();
                presenter.saveItem(request);
                break;
            case "update_item_salesperson": //选择营业员事件

                // The event data must be a ShopAssistantBean. Its number becomes the request code.
                selectedSalesperson = (ShopAssistantBean) event.getData();
                inputValue = selectedSalesperson.no;
                // An empty choice is refused only when a salesperson is mandatory. The hint is
                // shown and no request is sent.
                if (mustInputSaleman && TextUtils.isEmpty(inputValue)) {
                    salespersonView.hintView.setText(AppUtils.getStringRes(R.string.tip_enter_salesperson));
                    return;
                }
                operateType = "6";
                // For salesperson, validateInput only stops a value of "-1".
                if (validateInput(inputValue)) return;

                request = new ReqUpdateItemBean();
                request.operate = operateType;
                request.code = inputValue;
                presenter.saveItem(request);
                break;
            case "update_item_credits_exchange": //积分兑换

                // The exchange amount comes straight from the event data; this case runs no
                // validation.
                String amt = event.getData().toString();
                inputValue = amt;
                operateType = "8";
                request = new ReqUpdateItemBean();
                request.operate = operateType;
                request.code = amt;
                presenter.saveItem(request);
                break;
            case "udpate_item_delete":

                // Delete goes through submitRequest, which closes the screen instead of sending
                // when noDelete is set.
                operateType = "2";

                submitRequest();
                break;
            case "update_item_count":

                operateType = "1";
                inputValue = event.getData().toString();
                // Quantity is validated first; submitQuantity then handles item.control_msg, the
                // zero confirmation and the choice between queryItem and saveItem.
                if (validateInput(event.getData().toString())) return;
                submitQuantity();

                break;
            case "item_update_price":

                // The event data carries the operation code ("3" or "9"), which decides which
                // editor field is the request code and which is the sub_code. Example: with "9",
                // an amount of 25 and a price of 5, the code is 25 and the sub_code 5.
                operateType = event.getData().toString();
                inputValue = TextUtils.equals("3", operateType) ? changePriceView.getPriceText() : changePriceView.getAmountText();
                if (validateInput(inputValue)) return;

                ReqUpdateItemBean request1 = new ReqUpdateItemBean();
                request = request1;
                request1.operate = operateType;
                request1.code = inputValue;
                request1.sub_code = !TextUtils.equals("3", operateType) ? changePriceView.getPriceText() : changePriceView.getAmountText();
                presenter.saveItem(request);
                break;
            case "update_item_discount":

                // Discount percent from the editor; validateInput rejects empty or zero values and
                // items that do not allow discounts.
                operateType = "4";
                inputValue = event.getData().toString();
                if (validateInput(event.getData().toString())) return;

                ReqUpdateItemBean request4 = new ReqUpdateItemBean();
                request = request4;
                request4.operate = operateType;
                request4.code = inputValue;
                presenter.saveItem(request);
                break;
            case "update_item_handsel":

                // Gift needs no input value: the request carries only the operation code.
                operateType = "5";
                ReqUpdateItemBean item1 = new ReqUpdateItemBean();
                request = item1;
                item1.operate = operateType;
                presenter.saveItem(request);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // A click on the tab that is already open is ignored. Views that are not radio buttons,
        // such as the back area, always get through.
        if ((v instanceof RadioButton) && currentTab == v) return;

        switch (v.getId()) {
            case R.id.back_ll:
                LogUtils2.logWithTag("onClick", "view----back_ll");
                // When a salesperson is mandatory, the back area only shows the hint and never
                // closes the screen.
                if (mustInputSaleman) {
                    if (salespersonView != null) {
                        salespersonView.hintView.setText(AppUtils.getStringRes(R.string.tip_enter_salesperson_and_exit));
                    }
                    return;
                }
                finish();
                break;
            case R.id.number_rb:
                // Each tab click reports its usage event before any guard, so refused clicks are
                // reported too.
                reportEvent(new ReqReportEventBean("ItemQty", "0"));
                LogUtils2.logWithTag("onClick", "view----number_rb");
                // Items with operate_flag "6" refuse this operation. The previously open tab is
                // re-checked, or this tab is unchecked when none has opened, so the radio state
                // matches the panel still shown.
                if (TextUtils.equals(item.operate_flag, "6")) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_credits_exchange_cannot_support_this_operation), false);
                    if (currentTab != null) {
                        currentTab.setChecked(true);
                    } else {
                        numberRb.setChecked(false);
                    }
                    return;
                }

                // selectTab empties the right panel, so the editor layout is inflated again on
                // every open even though the CountInput object is reused.
                selectTab(v);
                if (numberView == null) {
                    numberView = new CountInput(AppContextHolder.context, item, rightLayout);
                }
                CountInput countInput = numberView;
                // Copies updateType into the editor; the value 1 allows one more character in the
                // length filters below.
                countInput.maxCount = updateType;
                LayoutInflater numberInflater = (LayoutInflater) countInput.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                LinearLayout numberContainer = countInput.container;
                numberInflater.inflate(R.layout.update_number_view, numberContainer);
                countInput.keyHelper = new AmountFormatter(2, 0);
                (countInput.hintView = (TextView) numberContainer.findViewById(R.id.number_tv)).requestFocus();
                countInput.hintView.setFocusable(true);
                countInput.okButton = (Button) numberContainer.findViewById(R.id.ok_bt);
                countInput.unitView = (TextView) numberContainer.findViewById(R.id.unit_tv);
                (countInput.keyboardView = (NestedKeyboardView) numberContainer.findViewById(R.id.nkv_keyboard))
                        .setOnKeyBoardClickListener(key -> countInput.inputKey(key.name));
                ShopCartGoodBean countItem = countInput.item;
                // control_qty 为 1 时使用整数键盘
                if ("1".equals(countItem.control_qty)) {
                    countInput.keyboardView.setKeyboardStyleType(1);
                    countInput.keyHelper.setDigits(9);
                    // Whole-number items allow 5 characters when maxCount is 1 and 4 otherwise.
                    // Items with decimals switch to the decimal keyboard and allow 9 or 8
                    // characters.
                    if (countInput.maxCount == 1) {
                        countInput.hintView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                    } else {
                        countInput.hintView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                    }
                } else {
                    countInput.keyboardView.setKeyboardStyleType(0);
                    countInput.keyHelper.setDigits(2);
                    if (countInput.maxCount == 1) {
                        countInput.hintView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                    } else {
                        countInput.hintView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                    }
                }
                // In hotkey mode the OK label gets an " Enter" suffix, matching the Enter handling
                // in dispatchKeyEvent.
                if (AppUtils.isLFlagZeroOrTwo()) {
                    countInput.okButton.setText(ResTextUtils.appendStringResWithSuffix(R.string.bt_ok, new StringBuilder(), " Enter"));
                } else {
                    countInput.okButton.setText(AppUtils.getStringRes(R.string.bt_ok));
                }
                countInput.okButton.setOnClickListener(countInput);
                // Pre-fills the item's current quantity.
                countInput.hintView.setText(NumberUtils.formatNumber(countItem.qty));
                countInput.unitView.setText(countItem.unit);
                operateType = "1";
                break;
            case R.id.delete_rb:
                reportEvent(new ReqReportEventBean("ItemDelete", "0"));
                LogUtils2.logWithTag("onClick", "view----delete_rb");


                // Screen position of the delete tab, used to line up the confirm button with it.
                // When getLocationOnScreen reports a top of 0, the top of getGlobalVisibleRect is
                // used instead.
                int[] location = new int[2];
                deleteRb.getLocationOnScreen(location);
                int top = location[1];
                if (top == 0) {
                    Rect rect = new Rect();
                    deleteRb.getGlobalVisibleRect(rect);
                    top = rect.top;
                }
                selectTab(v);
                // Distance of the delete tab below the panel, taken as its top minus the R110
                // dimension.
                int spacing = (int) (top - getResources().getDimension(R.dimen.R110));
                if (deleteView == null) {
                    deleteView = new ItemDeleteListener(AppContextHolder.instance, rightLayout, spacing, v);
                }
                ItemDeleteListener deleteListener = deleteView;
                Context deleteContext = deleteListener.context;
                LayoutInflater deleteInflater = (LayoutInflater) deleteContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                LinearLayout deleteContainer = deleteListener.layout;
                deleteInflater.inflate(R.layout.update_delete_view, deleteContainer);
                deleteListener.button2 = (Button) deleteContainer.findViewById(R.id.ok_bt);
                if (AppUtils.isLFlagZeroOrTwo()) {
                    deleteListener.button2.setText(ResTextUtils.appendStringResWithSuffix(R.string.bt_ok, new StringBuilder(), " Enter"));
                } else {
                    deleteListener.button2.setText(AppUtils.getStringRes(R.string.bt_ok));
                }
                ViewGroup.MarginLayoutParams deleteParams = (ConstraintLayout.LayoutParams) (deleteListener.button = (LinearLayout) deleteContainer.findViewById(R.id.ok_layout))
                        .getLayoutParams();
                // Vertically centres the confirm block against the tab: spacing minus half the
                // difference between R160 and the tab's measured height. Example: spacing 300,
                // R160 of 160 and a tab height of 100 give 300 − 30 = 270.
                deleteParams.topMargin = (int) (deleteListener.spacing - (deleteContext.getResources().getDimension(R.dimen.R160)
                        - deleteListener.itemView.getMeasuredHeight()) / 2.0F);
                deleteListener.button.setLayoutParams(deleteParams);
                deleteListener.button2.setOnClickListener(deleteListener);

                operateType = "2";
                // Opening the delete tab sends the delete request at once through onMessageEvent;
                // the OK button is also wired to the delete listener.
                onMessageEvent(new EventBusMessageBean<>("udpate_item_delete"));
                break;
            case R.id.change_price_rb:
                reportEvent(new ReqReportEventBean("ItemAmount", "0"));
                LogUtils2.logWithTag("onClick", "view----change_price_rb");

                // Repeats the disabled-state check for updateType 1 and 2, so performClick or a
                // hotkey cannot open this tab either.
                if (updateType == 1 || updateType == 2) {
                    return;
                }

                if (TextUtils.equals(item.operate_flag, "6")) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_credits_exchange_cannot_support_this_operation), false);
                    if (currentTab != null) {
                        currentTab.setChecked(true);
                    } else {
                        changePriceRb.setChecked(false);
                    }
                    return;
                }

                // Keeps "9" when the amount hotkey chose it in routeKeyToTab; otherwise the editor
                // opens in price mode.
                if (!TextUtils.equals("9", operateType)) {
                    operateType = "3";
                }
                selectTab(v);
                if (changePriceView == null) {
                    // The mode is passed only when the editor is first created. Later openings
                    // reuse the same editor and the mode it was built with.
                    changePriceView = new CartItemEditor(this, item, rightLayout,operateType);
                }
                CartItemEditor editor = changePriceView;
                LayoutInflater priceInflater = (LayoutInflater) editor.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                LinearLayout priceContainer = editor.container;
                priceInflater.inflate(R.layout.update_change_price_view, priceContainer);
                editor.keyHelper = new AmountFormatter(10);
                editor.priceLayout = (LinearLayout) priceContainer.findViewById(R.id.ll_change_price);
                editor.priceView = (TextView) priceContainer.findViewById(R.id.change_price_tv);
                editor.priceIcon = (ImageView) priceContainer.findViewById(R.id.iv_price);
                editor.totalLayout = (LinearLayout) priceContainer.findViewById(R.id.ll_total_money);
                editor.amountView = (TextView) priceContainer.findViewById(R.id.total_moeny_tv);
                editor.amountIcon = (ImageView) priceContainer.findViewById(R.id.iv_money);
                editor.keypad = (Button) priceContainer.findViewById(R.id.ok_bt);
                ((NestedKeyboardView) priceContainer.findViewById(R.id.nkv_keyboard))
                        .setOnKeyBoardClickListener(new MultiActionListener(editor, 22));
                editor.selectedView = editor.priceView;
                editor.priceLabel = (TextView) priceContainer.findViewById(R.id.price_tv);
                editor.amountLabel = (TextView) priceContainer.findViewById(R.id.money_tv);
                if (AppUtils.isLFlagZeroOrTwo()) {
                    editor.priceIcon.setVisibility(View.VISIBLE);
                    editor.amountIcon.setVisibility(View.VISIBLE);
                    editor.keypad.setText(ResTextUtils.appendStringResWithSuffix(R.string.bt_ok, new StringBuilder(), " Enter"));
                } else {
                    editor.priceIcon.setVisibility(View.GONE);
                    editor.amountIcon.setVisibility(View.GONE);
                    editor.keypad.setText(AppUtils.getStringRes(R.string.bt_ok));
                }
                // Mode "9" starts with the total amount field selected, and every other mode
                // starts with the unit price.
                editor.selectField("9".equals(editor.mode) ? editor.amountView : editor.priceView);
                ShopCartGoodBean priceItem = editor.item;
                editor.priceView.setText(NumberUtils.formatNumber(priceItem.price));
                editor.amountView.setText(NumberUtils.formatNumber(priceItem.amt));
                // The tags tell the two fields apart: priceView holds TRUE and amountView FALSE.
                // dispatchKeyEvent reads priceView's tag to choose where Tab moves.
                editor.priceView.setTag(Boolean.TRUE);
                editor.amountView.setTag(Boolean.FALSE);
                editor.keypad.setOnClickListener(editor);
                editor.priceView.setOnClickListener(editor);
                editor.amountView.setOnClickListener(editor);
                editor.priceLabel.setOnClickListener(editor);
                editor.amountLabel.setOnClickListener(editor);
                // Watchers are added on each open, but to views inflated fresh after selectTab
                // cleared the panel, so they do not pile up on one view.
                editor.priceView.addTextChangedListener(new DiscountTotalWatcher(editor));
                editor.amountView.addTextChangedListener(new QuantityRatioWatcher(editor));

                break;
            case R.id.discount_rb:
                reportEvent(new ReqReportEventBean("ItemDiscount", "0"));
                LogUtils2.logWithTag("onClick", "view----discount_rb");

                if (updateType == 1 || updateType == 2) {
                    return;
                }


                if (TextUtils.equals(item.operate_flag, "6")) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_credits_exchange_cannot_support_this_operation), false);
                    if (currentTab != null) {
                        currentTab.setChecked(true);
                    } else {
                        discountRb.setChecked(false);
                    }
                    return;
                }

                selectTab(v);
                if (discountView == null) {
                    discountView = new DiscountInput(AppContextHolder.context, item, rightLayout);
                }
                DiscountInput discountInput = discountView;
                LayoutInflater discountInflater = (LayoutInflater) discountInput.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                LinearLayout discountContainer = discountInput.container;
                discountInflater.inflate(R.layout.update_discount_view, discountContainer);
                discountInput.keyHelper = new AmountFormatter(11);
                discountInput.keyboardView = (NestedKeyboardView) discountContainer.findViewById(R.id.nkv_keyboard);
                discountInput.discountText = (TextView) discountContainer.findViewById(R.id.discount_tv);
                discountInput.keyboardView.setOnKeyBoardClickListener(key -> discountInput.inputKey(key.name));
                discountInput.okButton = (Button) discountContainer.findViewById(R.id.ok_bt);
                discountInput.originalPriceView = (TextView) discountContainer.findViewById(R.id.original_price_tv);
                discountInput.discountPriceView = (TextView) discountContainer.findViewById(R.id.discount_price_tv);
                if (AppUtils.isLFlagZeroOrTwo()) {
                    discountInput.okButton.setText(ResTextUtils.appendStringResWithSuffix(R.string.bt_ok, new StringBuilder(), " Enter"));
                } else {
                    discountInput.okButton.setText(AppUtils.getStringRes(R.string.bt_ok));
                }
                discountInput.okButton.setOnClickListener(discountInput);
                discountInput.discountText.addTextChangedListener(new DiscountPriceWatcher(discountInput));
                String originalPriceFormat = AppUtils.getStringRes(R.string.label_original_price_s);
                ShopCartGoodBean discountItem = discountInput.item;
                // Shows the original price and the current price. The percentage below is derived
                // from these same two fields.
                discountInput.originalPriceView.setText(String.format(originalPriceFormat, NumberUtils.formatNumber(discountItem.org_price)));
                discountInput.discountPriceView.setText(String.format(AppUtils.getStringRes(R.string.label_discount_price_s),
                        NumberUtils.formatNumber(discountItem.price)));
                // 以现价与原价之比作为折扣百分数
                if (discountItem.org_price.equals(discountItem.price)) {
                    // Identical strings give 100 without dividing. Values equal in number but
                    // written differently, such as "10" and "10.00", take the division path, which
                    // also yields 100.
                    discountInput.discountText.setText("100");
                } else {
                    // Rounds the ratio to two decimals before scaling. Example: price 7.99 and
                    // org_price 10.00 give 0.799, which formats as "0.80" and is shown as 80.
                    double ratio = Double.parseDouble(String.format("%.2f",
                            Double.valueOf(NumberUtils.toDouble(discountItem.price) / NumberUtils.toDouble(discountItem.org_price))));
                    discountInput.discountText.setText(String.valueOf(Math.round(ratio * 100.0)));
                }

                operateType = "4";
                break;
            case R.id.handsel_rb:
                reportEvent(new ReqReportEventBean("ItemGift", "0"));
                LogUtils2.logWithTag("onClick", "view----handsel_rb");

                if (updateType == 1 || updateType == 2) {
                    return;
                }

                if (TextUtils.equals(item.operate_flag, "6")) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_credits_exchange_cannot_support_this_operation), false);
                    if (currentTab != null) {
                        currentTab.setChecked(true);
                    } else {
                        handselRb.setChecked(false);
                    }
                    return;
                }

                selectTab(v);
                int[] location2 = new int[2];
                v.getLocationOnScreen(location2);
                // The gift confirm button is aligned the same way as delete, but with no fallback
                // when the tab's top reads as 0.
                int spacing2 = (int) (location2[1] - getResources().getDimension(R.dimen.R110));
                if (handselView == null) {
                    handselView = new HandselClickListener(AppContextHolder.instance, rightLayout, spacing2, v);
                }

                HandselClickListener handselListener = handselView;
                Context handselContext = handselListener.context;
                LayoutInflater handselInflater = (LayoutInflater) handselContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                LinearLayout handselContainer = handselListener.layout2;
                handselInflater.inflate(R.layout.update_handsel_view, handselContainer);
                handselListener.button = (Button) handselContainer.findViewById(R.id.ok_bt);
                if (AppUtils.isLFlagZeroOrTwo()) {
                    handselListener.button.setText(ResTextUtils.appendStringResWithSuffix(R.string.bt_ok, new StringBuilder(), " Enter"));
                } else {
                    handselListener.button.setText(AppUtils.getStringRes(R.string.bt_ok));
                }
                ViewGroup.MarginLayoutParams handselParams = (ConstraintLayout.LayoutParams) (handselListener.layout = (LinearLayout) handselContainer.findViewById(R.id.ok_layout))
                        .getLayoutParams();
                handselParams.topMargin = (int) (handselListener.spacing - (handselContext.getResources()
                        .getDimension(R.dimen.R160) - handselListener.itemView.getMeasuredHeight()) / 2.0F);
                handselListener.layout.setLayoutParams(handselParams);
                handselListener.button.setOnClickListener(handselListener);


                operateType = "5";

                // As with delete, opening the gift tab sends the gift request at once.
                onMessageEvent(new EventBusMessageBean<>("update_item_handsel"));
                break;
            case R.id.salesperson_rb:
                reportEvent(new ReqReportEventBean("SaleMan", "0"));
                LogUtils2.logWithTag("onClick", "view----salesperson_rb");


                if (updateType == 1 || updateType == 2) {
                    return;
                }


                if (TextUtils.equals(item.operate_flag, "6")) {
                    showTipPopup(0, AppUtils.getStringRes(R.string.tip_credits_exchange_cannot_support_this_operation), false);
                    if (currentTab != null) {
                        currentTab.setChecked(true);
                    } else {
                        salespersonRb.setChecked(false);
                    }
                    return;
                }

                // 营业员列表未返回时，待返回后再打开
                if (salespersonData == null) {
                    // The click is dropped here; showCreditsSalesperson clicks the tab again once
                    // the list arrives.
                    pendingSalesperson = true;
                    return;
                }

                selectTab(v);
                if (salespersonView == null) {
                    // Built once, from the shared salespersons list and the item's current
                    // sales_no.
                    salespersonView = new SalesAssistantSelector(AppContextHolder.context, rightLayout, salespersons, item.sales_no);
                }
                SalesAssistantSelector selector = salespersonView;
                Context selectorContext = selector.context;
                LayoutInflater selectorInflater = (LayoutInflater) selectorContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                LinearLayout selectorContainer = selector.container;
                selectorInflater.inflate(R.layout.update_salesperson_view, selectorContainer);
                selector.numberText = (TextView) selectorContainer.findViewById(R.id.number_tv);
                selector.keyboardView = (NestedKeyboardView) selectorContainer.findViewById(R.id.nkv_keyboard);
                selector.hintView = (TextView) selectorContainer.findViewById(R.id.tv_saleman_error);
                selector.keyboardView.setOnKeyBoardClickListener(new MultiActionListener(selector, 23));
                selector.salespersonLayout = (LinearLayout) selectorContainer.findViewById(R.id.salesperson_ll);
                selector.recyclerView = (RecyclerView) selectorContainer.findViewById(R.id.recycler_view);
                (selector.pageHelper = new PagedListHelper<>()).pageSize = 12;
                GridLayoutManager manager = new GridLayoutManager(selectorContext, 3);
                selector.recyclerView.setLayoutManager(manager);
                // Rows and columns are separated by the R12 dimension, painted in the transparent
                // colour resource.
                int itemSpacing = Math.round(AppContextHolder.context.getResources()
                        .getDimension(R.dimen.R12));
                GridDividerDecoration decoration = new GridDividerDecoration(itemSpacing, itemSpacing,
                        SkinCompatResources.getColor(AppContextHolder.context, R.color.v2_bg_transparent));
                selector.recyclerView.addItemDecoration(decoration);
                ShopAssistantAdapter2 adapter = selector.adapter = new ShopAssistantAdapter2(selector.recyclerView, selector.pageHelper);
                selector.recyclerView.setAdapter(adapter);
                (selector.okButton = (Button) selectorContainer.findViewById(R.id.ok_bt))
                        .setText(new StringBuilder()
                        .append(AppUtils.getStringRes(R.string.bt_ok))
                        .append(!AppUtils.isLFlagZeroOrTwo() ? "" : " Enter").toString());
                selector.numberText.setTag(Boolean.TRUE);
                ShopAssistantBean selectedBean = selector.selected;
                // When a salesperson was chosen in an earlier opening, that number is shown
                // highlighted in the input field.
                if (selectedBean != null && !TextUtils.isEmpty(selectedBean.no)) {
                    selector.numberText.setText(selector.selected.no);
                    selector.inputText = selector.numberText.getText().toString();
                    selector.numberText.setTextColor(SkinCompatResources.getColor(AppContextHolder.context,
                            R.color.text_universal_ed7c32));
                    selector.numberText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, selectorContext.getResources()
                            .getDimension(R.dimen.R52));
                }
                selector.numberText.setOnClickListener(selector);
                selector.okButton.setOnClickListener(selector);
                selector.pageHelper.host = selector;
                selector.adapter.setOnRVItemClickListener(selector);
                selector.adapter.setOnItemChildClickListener(selector);
                selector.numberText.addTextChangedListener(new SalespersonHintWatcher(selector));
                ArrayList<ShopAssistantBean> displayList = selector.displayList;
                // The display list is rebuilt on every opening, so inserted and padding entries
                // never accumulate.
                displayList.clear();
                List<ShopAssistantBean> allSalespersons = selector.salespersons;
                String salesNo = selector.salesNo;
                for (int index = 0; index < allSalespersons.size(); index++) {
                    displayList.add(allSalespersons.get(index));
                    // 超过 12 人时，每 11 人后插入 status 为 1 的项
                    if (allSalespersons.size() > 12 && (index + 1) % 11 == 0) {
                        // Example: with 25 salespersons, one of these entries is inserted after
                        // the 11th and after the 22nd person, giving 27 entries before padding.
                        // With 12 or fewer, nothing is inserted.
                        ShopAssistantBean pageItem = new ShopAssistantBean();
                        pageItem.status = 1;
                        displayList.add(pageItem);
                    }
                    // Flags the salesperson whose number matches the item's sales_no and makes it
                    // the selection. If several match, the last one wins. Flags are left as they
                    // were when sales_no is empty.
                    if (!TextUtils.isEmpty(salesNo)) {
                        if (TextUtils.equals(salesNo, allSalespersons.get(index).no)) {
                            allSalespersons.get(index).is_select = true;
                            selector.selected = allSalespersons.get(index);
                        } else {
                            allSalespersons.get(index).is_select = false;
                        }
                    }
                }
                // 最后一页用空项补齐，末尾再放 status 为 1 的项
                if (allSalespersons.size() > 12 && displayList.size() % 12 > 0) {
                    // Continuing the example, 27 % 12 = 3, so 12 − 3 − 1 = 8 blanks and one final
                    // status-1 entry bring the list to 36, three full pages. A list that already
                    // fills whole pages, as 22 persons does at 24 entries, gets no padding.
                    int blankCount = 12 - displayList.size() % 12 - 1;
                    for (int blank = 0; blank < blankCount; blank++) {
                        ShopAssistantBean blankItem = new ShopAssistantBean();
                        blankItem.name = "";
                        blankItem.no = "";
                        displayList.add(blankItem);
                    }
                    ShopAssistantBean lastItem = new ShopAssistantBean();
                    lastItem.status = 1;
                    displayList.add(lastItem);
                }
                selector.pageHelper.setData(displayList);
                // The item's bound salesperson number is shown in the input field, highlighted
                // like an earlier choice.
                if (!TextUtils.isEmpty(salesNo)) {
                    selector.numberText.setText(salesNo);
                    selector.inputText = selector.numberText.getText().toString();
                    selector.numberText.setTextColor(SkinCompatResources.getColor(AppContextHolder.context,
                            R.color.text_universal_ed7c32));
                    selector.numberText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, selectorContext.getResources()
                            .getDimension(R.dimen.R52));
                }
                operateType = "6";
                break;
            case R.id.credits_exchange_rb:

                reportEvent(new ReqReportEventBean("ItemExchange", "0"));
                LogUtils2.logWithTag("onClick", "view----credits_exchange_rb");


                if (updateType == 1 || updateType == 2) {
                    return;
                }

                // Exchange data is requested only after some tab has been opened. The earlier tab
                // stays checked until showCreditsExchange selects this one, and when no tab is
                // open the click does nothing.
                if (currentTab != null) {
                    currentTab.setChecked(true);
                    Subscription subscription = presenter.model.getCreditsExchange()
                            .subscribe(new CreditsExchangeCallback(presenter, presenter.context));
                    presenter.subscriptions.add(subscription);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Must run before an editor is inflated: it restyles the tabs, empties the right panel and
     * records currentTab. The previous button is only reset once it is unchecked, which the
     * enclosing RadioGroup normally does before the click arrives.
     */
    public final void selectTab(View v) {
        if (lastSelectedButton != null) {
            if (!lastSelectedButton.isChecked()) {
                RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams) lastSelectedButton.getLayoutParams();
                layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.R32);
                lastSelectedButton.setLayoutParams(layoutParams);
                lastSelectedButton.setPadding(0, 0, 0, 0);
            }
        }


        RadioButton button = (RadioButton) v;
        RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams) v.getLayoutParams();
        layoutParams.rightMargin = 0;
        // The active tab loses its right margin and gains the same amount as right padding, so it
        // extends into the panel.
        button.setPadding(0, 0, (int) context.getResources().getDimension(R.dimen.R32), 0);
        button.setLayoutParams(layoutParams);
        lastSelectedButton = (RadioButton) v;

        LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) rightLayout.getLayoutParams();
        // The exchange panel uses the R62 dimension for both top and bottom margins; every other
        // panel uses R120 at the top and R144 at the bottom.
        linearLayout.topMargin = (int) getResources().getDimension(v.getId()==R.id.credits_exchange_rb?R.dimen.R62:R.dimen.R120);
        linearLayout.bottomMargin= (int) getResources().getDimension(v.getId() != R.id.credits_exchange_rb?R.dimen.R144:R.dimen.R62);
        rightLayout.removeAllViews();
        currentTab = button;
    }

    /**
     * Sends a quantity change once no item.control_msg blocks it. updateType 1 goes through
     * presenter.updateItem with the zero confirmation, updateType 2 through queryItem, and any
     * other value through saveItem. A non-empty control_msg is shown as a quantity error and
     * nothing is sent.
     */
    public final void submitQuantity() {
        if (TextUtils.isEmpty(item.control_msg)) {
            if (updateType == 1) {

                /*提交的数量是0*/
                if (NumberUtils.compareDouble(NumberUtils.toDouble(inputValue),0)==0&&qtyConfirmed) {
                    qtyConfirmed = false;
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                    notifyConfigBean.title = "";
                    notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_confirm_whether_the_qty_of_product) + inputValue;
                    notifyConfigBean.btCount = 1;
                    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                    notifyConfigBean.bt1KeyStr = "Enter";
                    StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
                } else {
                    qtyConfirmed = true;
                    // The item key is passed only when item.row is empty; otherwise an empty
                    // string is sent.
                    presenter.updateItem(operateType, inputValue, TextUtils.isEmpty(item.row)?item.key:"");
                }
            } else {
                if (updateType == 2) {
                    // Packs key and quantity into one query string. Example: key "A1" and quantity
                    // "3" give "A1{#}3".
                    presenter.queryItem(item.key + "{#}" + inputValue, "");
                } else {
                    ReqUpdateItemBean item = new ReqUpdateItemBean();
                    request = item;
                    item.operate = operateType;
                    item.code = inputValue;
                    presenter.saveItem(request);
                }
            }

        } else {//提示错误信息
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_qty_error);
            notifyConfigBean.content = item.control_msg;
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            notifyConfigBean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
        }
    }

    /**
     * Sends the delete request, which carries only the operation code. It is also the
     * authorization retry for delete, so it keeps both the noDelete and the isFinishing guards.
     */
    public final void submitRequest() {
        if (noDelete) {
            finish();
        } else {
            if (isFinishing()) return;

            //提交
            request = new ReqUpdateItemBean();
            request.operate = operateType;
            presenter.saveItem(request);
        }
    }

    /**
     * Returns true after showing an error notice, and the caller must then stop; false lets the
     * operation proceed. The rules depend on operateType, and any code other than "1", "3", "9",
     * "4" and "6" always passes.
     */
    public final boolean validateInput(String input) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = "";
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Enter";
        String tip_input_number;
        if ("1".equals(operateType)) {//修改数量

            // Quantity: an empty input asks for a number. A non-empty input is refused only when
            // the item carries control_msg, which becomes the notice text.
            if (!TextUtils.isEmpty(input)) {
                if (!TextUtils.isEmpty(item.control_msg)) {
                    tip_input_number = item.control_msg;
                } else {
                    return false;
                }
            } else {
                tip_input_number = AppUtils.getStringRes(R.string.tip_input_number);
            }

        } else if ("3".equals(operateType) || "9".equals(operateType)) {//修改价格
            if (!TextUtils.isEmpty(input)) {
                // Price: an empty value asks for a price. A control_price of "0" refuses the
                // change and names the item as code/name.
                if ("0".equals(item.control_price)) {
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
                    notifyConfigBean.title = AppUtils.getStringRes(R.string.label_failure_to_reprice);
                    tip_input_number = String.format(AppUtils.getStringRes(R.string.tip_update_not_price), item.codeX + "/" + item.name);
                } else {
                    return false;
                }
            } else {
                tip_input_number = AppUtils.getStringRes(R.string.tip_input_price);
            }

        } else if ("4".equals(operateType)) {//修改折扣
            // Discount: an empty or zero value asks for a discount. A valid value passes only when
            // control_discount is "1", and anything else refuses it with the item named.
            if (!TextUtils.isEmpty(input) && NumberUtils.toDouble(input) != 0.0) {
                if (TextUtils.equals("1", item.control_discount)) {
                    return false;
                } else {
                    tip_input_number = String.format(AppUtils.getStringRes(R.string.tip_update_not_discount), item.codeX + "/" + item.name);
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
                    notifyConfigBean.title = AppUtils.getStringRes(R.string.label_discount_fail);
                }
            } else {
                tip_input_number = AppUtils.getStringRes(R.string.tip_input_discount);
            }
        } else if ("6".equals(operateType)) {
            // Salesperson checks the inputValue field, not the parameter; only "-1" is rejected.
            if (TextUtils.equals("-1", inputValue)) {
                tip_input_number = AppUtils.getStringRes(R.string.tip_no_salesperson);
            } else {
                return false;
            }
        } else {
            return false;
        }
        notifyConfigBean.content = tip_input_number;
        StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
        return true;
    }


    /**
     * Routes the update response by code. "0" and "9008" post a cart refresh and close the screen,
     * and "8" starts authorization and stays open. "300" and "503" show their message and stay
     * open, and any other code is ignored.
     */
    @Override
    public final void showCreditsUpdateItem(UpdateItemBean bean) {
        if ("0".equals(bean.getCode())) {

            // selectedSalesperson is only set by the salesperson message, so this binding notice
            // needs that message to have arrived first.
            if (TextUtils.equals("6", operateType) && !TextUtils.isEmpty(selectedSalesperson.no)) {
                StringBuilder builder = new StringBuilder();
                text.ResTextUtils.appendStringResWithSuffix(R.string.tip_binding_salesperson_suc1, builder, "【");
                String msg = builder.append(selectedSalesperson.no).append("/").append(selectedSalesperson.name).append("】")
                        .append(AppUtils.getStringRes(R.string.tip_binding_salesperson_suc2)).toString();
                EventBusHelper.post(new EventBusMessageBean<>("main_show_msg_suc", msg));
            }

            // A cart refresh event is posted: the inventory cart when updateType is 1, the main
            // cart otherwise.
            EventBusHelper.post(new EventBusMessageBean<>(updateType == 1 ? "inventory_shop_cart" : "main_shop_cart"));
        } else if ("300".equals(bean.getCode())) {
            salespersonView.hintView.setText(bean.getMessage());
            return;


        } else if ("8".equals(bean.getCode())) {
            if (bean.getData() == null) {
                return;
            }
            // Before leaving for authorization, the active editor gets key handling back so input
            // can continue if the user returns without approval.
            if ("3".equals(operateType) || "9".equals(operateType)) {
                changePriceView.selectField(changePriceView.selectedView);
            } else if ("4".equals(operateType)) {
                discountView.keyHandler = true;
            } else if ("1".equals(operateType)) {
                numberView.keyHandler = true;
            }

            AuthConfigBean configBean = new AuthConfigBean();
            configBean.type = bean.getData().getAuth_type();
            configBean.auth_name = bean.getData().getAuth_name();
            configBean.value = inputValue;
            // A new random key is made for each authorization request.
            configBean.uuKey = UUID.randomUUID().toString();

            configBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public final void onAuthSuccess(RespAuthBean data) {
                    // After approval the operation is resent: quantity through submitQuantity (so
                    // the zero check runs again) and delete through submitRequest. Price rebuilds
                    // the request from the editor with price as the code. Any other code,
                    // including "9", returns without sending.
                    switch (operateType) {
                        case "1":
                            submitQuantity();
                            return;
                        case "2":
                            submitRequest();
                            return;
                        case "3":
                            request = new ReqUpdateItemBean();
                            request.operate = operateType;
                            request.code = changePriceView.getPriceText();
                            request.sub_code = changePriceView.getAmountText();
                            presenter.saveItem(request);
                            return;
                        case "4":
                            // Discount and gift reuse the request built by the attempt that needed
                            // authorization and overwrite its fields before sending.
                            request.operate = operateType;
                            request.code = inputValue;
                            break;
                        case "5":
                            request.operate = operateType;
                            break;
                        default:
                            return;
                    }
                    presenter.saveItem(request);
                }
            };

            AuthorizationActivity.start(context, configBean);
            return;
        } else if (TextUtils.equals("503", bean.getCode())) {
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfigBean.title = bean.getData().getTitle();
            // The light_text part of the server message is highlighted in the red text colour
            // resource.
            notifyConfigBean.content = SpanTextHelper.highlight(bean.getData().getMessage(), new ColorSpan[]{new ColorSpan(bean.getData().getLight_text(), SkinCompatResources.getColor(context, R.color.v2_text_ff5454))});
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            notifyConfigBean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(context, notifyConfigBean);
            return;
        } else if (TextUtils.equals("9008", bean.getCode())) {
            // Refreshes the cart like a success, shows the server message, then falls through to
            // finish.
            EventBusHelper.post(new EventBusMessageBean<>(updateType == 1 ? "inventory_shop_cart" : "main_shop_cart"));
            EventBusHelper.post(new EventBusMessageBean<>("main_show_msg", bean.getMessage()));
        } else {
            return;
        }
        finish();
    }


    @Override
    public final int getLayoutId() {
        return R.layout.update_item_activity;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * 根据快捷键切换TAB
     */
    public final void routeKeyToTab() {
        RadioButton radioButton;
        // Compares keyCode case-insensitively with each configured hotkey in a fixed order, and
        // the first match wins. A matching tab that is disabled is ignored, and an unmatched key
        // does nothing.
        if (TextUtils.isEmpty(keyCode)) {
            numberRb.performClick();
            return;
        } else if (ShortcutKeyUtils.getHotkey("ItemQty").equalsIgnoreCase(keyCode)) {
            if (!numberRb.isEnabled()) {
                return;
            }
            radioButton = numberRb;
        } else if (ShortcutKeyUtils.getHotkey("ItemDelete").equalsIgnoreCase(keyCode)) {
            if (!deleteRb.isEnabled()) {
                return;
            }
            // The delete click is posted after a 60 ms delay instead of being run at once.
            deleteRb.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    deleteRb.performClick();
                }
            }, 60L);
            return;
        } else if (ShortcutKeyUtils.getHotkey("ItemPrice").equalsIgnoreCase(keyCode)) {
            if (!changePriceRb.isEnabled()) {
                return;
            }
            radioButton = changePriceRb;
        } else if (ShortcutKeyUtils.getHotkey("ItemAmount").equalsIgnoreCase(keyCode)) {
            if (!changePriceRb.isEnabled()) {
                return;
            }
            // The amount hotkey sets operateType to "9" before the click, so the price handler
            // keeps it and opens on the amount field.
            operateType = "9";
            radioButton = changePriceRb;
        } else if (ShortcutKeyUtils.getHotkey("ItemDiscount").equalsIgnoreCase(keyCode)) {
            if (!discountRb.isEnabled()) {
                return;
            }
            radioButton = discountRb;
        } else if (ShortcutKeyUtils.getHotkey("ItemGift").equalsIgnoreCase(keyCode)) {
            if (!handselRb.isEnabled()) {
                return;
            }
            radioButton = handselRb;
        } else if (ShortcutKeyUtils.getHotkey("SaleMan").equalsIgnoreCase(keyCode)) {
            // No isEnabled check here; the salesperson handler's own guards decide whether the tab
            // opens.
            radioButton = salespersonRb;
        } else if (ShortcutKeyUtils.getHotkey("ItemExchange").equalsIgnoreCase(keyCode)) {
            // Exchange data from the intent is shown once without a server call, then cleared so
            // later presses fetch fresh data through onClick.
            if (pendingCreditsExchange != null) {
                creditsExchangeRb.setChecked(true);
                showCreditsExchange(pendingCreditsExchange);
                pendingCreditsExchange = null;
                return;
            } else {
                onClick(creditsExchangeRb);
            }
            return;
        } else {
            return;
        }


        radioButton.performClick();


    }

    @Override
    public final void showCreditsExchange(CreditsExchangeBean bean) {
        // Code "0" builds the exchange editor and "8" requests authorization and then fetches
        // again. Any other code shows the server message as a warning.
        if (TextUtils.equals("0",bean.code)){

            creditsExchangeRb.setChecked(true);
            // The tab is checked and selected here, since the exchange click handler never calls
            // selectTab itself.
            selectTab(creditsExchangeRb);
            if (creditsExchangeView == null) {
                // bean.data is captured only when the editor is first created; later responses
                // reuse the editor with its first data.
                creditsExchangeView = new CreditsExchangeInput(this,rightLayout,item,bean.data);
            }
            CreditsExchangeInput exchangeInput = creditsExchangeView;
            Context exchangeContext = exchangeInput.context;
            LayoutInflater exchangeInflater = (LayoutInflater) exchangeContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout parent = exchangeInput.parentLayout;
            exchangeInflater.inflate(R.layout.update_credits_exchange_view, parent);
            exchangeInput.keyHelper = new AmountFormatter(2);
            exchangeInput.totalCreditsView = (TextView) parent.findViewById(R.id.tv_total_credits);
            exchangeInput.needCreditsView = (TextView) parent.findViewById(R.id.tv_need_credits);
            exchangeInput.limitView = (TextView) parent.findViewById(R.id.tv_everyone_can_exchange);
            exchangeInput.stockView = (TextView) parent.findViewById(R.id.tv_exchange_inventory);
            exchangeInput.deadlineView = (TextView) parent.findViewById(R.id.tv_exchange_deadline);
            exchangeInput.hintView = (TextView) parent.findViewById(R.id.tv_error);
            exchangeInput.container = (LinearLayout) parent.findViewById(R.id.ll_number);
            (exchangeInput.inputView = (TextView) parent.findViewById(R.id.number_tv)).requestFocus();
            exchangeInput.inputView.setFocusable(true);
            exchangeInput.okButton = (TextView) parent.findViewById(R.id.ok_bt);
            ((NestedKeyboardView) parent.findViewById(R.id.nkv_keyboard))
                    .setOnKeyBoardClickListener(key -> exchangeInput.inputKey(key.name));
            ShopCartGoodBean exchangeItem = exchangeInput.item;
            // 已兑换的商品只能输入较短的数量
            exchangeInput.inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(TextUtils.equals(exchangeItem.operate_flag,
                    "6") ? 4 : 7)});
            exchangeInput.okButton.setText(AppUtils.isLFlagZeroOrTwo()
                    ? ResTextUtils.appendStringResWithSuffix(R.string.bt_exchange, new StringBuilder(), " Enter")
                    : AppUtils.getStringRes(R.string.bt_exchange));
            exchangeInput.okButton.setOnClickListener(exchangeInput);
            exchangeInput.inputView.addTextChangedListener(new ExchangeHintWatcher(exchangeInput));
            // An item already exchanged (operate_flag "6") starts with its quantity and a limit of
            // 4 characters. Other items start empty with a limit of 7.
            exchangeInput.inputView.setText(TextUtils.equals(exchangeItem.operate_flag, "6") ? exchangeItem.qty : "");
            boolean exchanged = TextUtils.equals(exchangeItem.operate_flag, "6");
            CreditsExchangeBean.DataDTO data = exchangeInput.data;
            if (exchanged) {
                double qty = NumberUtils.toQtyDouble(exchangeItem.qty);
                double needIntegral = NumberUtils.toDouble(data.exchange_need_integral);
                // Points already spent are quantity times the points per unit, formatted with at
                // most two decimals. Example: quantity 2 at 150.5 points gives "301", and 3 ×
                // 33.333 gives "100".
                String points = new DecimalFormat("#.##").format(qty * needIntegral);
                exchangeInput.inputView.setTextColor(SkinCompatResources.getColor(exchangeContext, R.color.text_universal_ed7c32));
                exchangeInput.okButton.setAlpha(1.0F);
                String okText = points + AppUtils.getStringRes(R.string.label_points) + "  "
                        + AppUtils.getStringRes(R.string.bt_exchange);
                exchangeInput.okButton.setText(AppUtils.isLFlagZeroOrTwo() ? okText + " Enter" : okText);
            }
            // The final input colour: the ed7c32 resource for exchanged items and the default text
            // colour otherwise.
            exchangeInput.inputView.setTextColor(SkinCompatResources.getColor(exchangeContext,
                    !TextUtils.equals(exchangeItem.operate_flag, "6") ? R.color.v2_text_ffffff_31353c : R.color.text_universal_ed7c32));
            TextView totalView = exchangeInput.totalCreditsView;
            // Each info line adds its value after a label and highlights just that value with a
            // ColorSpan.
            totalView.setText(SpanTextHelper.highlightFor(totalView,
                    AppUtils.getStringRes(R.string.label_can_exchange_credits_) + data.can_exchange_integral,
                    new ColorSpan[]{new ColorSpan(data.can_exchange_integral,
                    SkinCompatResources.getColor(exchangeContext, R.color.v2_text_ffffff_31353c))}));
            // Cost text: the points with their label, plus " + amount" and the currency label when
            // exchange_need_amt is set. Example: 200 points and 5 give "200" + points label + " +
            // 5" + yuan label.
            String needCredits = data.exchange_need_integral + AppUtils.getStringRes(R.string.label_points);
            if (!TextUtils.isEmpty(data.exchange_need_amt)) {
                needCredits = new StringBuilder(needCredits).append(" + ").append(data.exchange_need_amt)
                        .append(AppUtils.getStringRes(R.string.label_yuan)).toString();
            }
            TextView needView = exchangeInput.needCreditsView;
            needView.setText(SpanTextHelper.highlightFor(needView,
                    ResTextUtils.appendStringResWithSuffix(R.string.label_exchange_need_credits_, new StringBuilder(), needCredits),
                    new ColorSpan[]{new ColorSpan(needCredits,
                    SkinCompatResources.getColor(exchangeContext, R.color.v2_text_ffffff_31353c))}));
            TextView limitView = exchangeInput.limitView;
            limitView.setText(SpanTextHelper.highlightFor(limitView,
                    AppUtils.getStringRes(R.string.label_everyone_can_exchange) + data.exchange_limit,
                    new ColorSpan[]{new ColorSpan(data.exchange_limit,
                    SkinCompatResources.getColor(exchangeContext, R.color.v2_text_ffffff_31353c))}));
            TextView stockView = exchangeInput.stockView;
            stockView.setText(SpanTextHelper.highlightFor(stockView,
                    AppUtils.getStringRes(R.string.label_exchange_inventory) + data.exchange_stock,
                    new ColorSpan[]{new ColorSpan(data.exchange_stock,
                    SkinCompatResources.getColor(exchangeContext, R.color.v2_text_ffffff_31353c))}));
            TextView deadlineView = exchangeInput.deadlineView;
            deadlineView.setText(SpanTextHelper.highlightFor(deadlineView,
                    AppUtils.getStringRes(R.string.label_exchange_deadline) + data.exchange_enddate,
                    new ColorSpan[]{new ColorSpan(data.exchange_enddate,
                    SkinCompatResources.getColor(exchangeContext, R.color.v2_text_ffffff_31353c))}));
            operateType = "8";
        }else{
            // After authorization succeeds, the exchange data is requested again; the new response
            // comes back to this method.
            if (TextUtils.equals("8", bean.code)) {
                AuthConfigBean configBean = new AuthConfigBean();
                configBean.type = bean.data.auth_type;
                configBean.auth_name = bean.data.auth_name;
                configBean.value = inputValue;
                configBean.uuKey = UUID.randomUUID().toString();
                configBean.commonStrongCallBack = new NotifyCallback(11) {
                    @Override
                    public final void onAuthSuccess(RespAuthBean data) {
                        UpdateItemPresenter itemPresenter = UpdateItemActivity.this.presenter;
                        Subscription subscription = itemPresenter.model.getCreditsExchange()
                                .subscribe(new CreditsExchangeCallback(itemPresenter, itemPresenter.context));
                        itemPresenter.subscriptions.add(subscription);
                    }
                };
                AuthorizationActivity.start(context, configBean);
            }else{
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfigBean.title = "";
                notifyConfigBean.content = bean.message;
                notifyConfigBean.btCount = 1;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                notifyConfigBean.bt1KeyStr = "Enter";
                StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
            }
        }
    }

    /**
     * Shows a failed operation according to operateType. Exchange errors appear inline in the
     * editor and gift and quantity errors as titled notices. Any other code shows a generic
     * warning and gives focus back to the price or discount editor. Every message is also logged.
     */
    @Override
    public final void showErrorTip(String message) {
        if("8".equals(operateType)){
            // Marks the editor's input with replaceInput, paints the field and its container in
            // the error colour, dims the button and resets its label.
            creditsExchangeView.replaceInput = true;
            creditsExchangeView.hintView.setText(TextViewUtils.formatError(message));
            creditsExchangeView.hintView.setVisibility(View.VISIBLE);
            creditsExchangeView.inputView.setTextColor(SkinCompatResources.getColor(creditsExchangeView.context,R.color.v2_text_ff5454));
            creditsExchangeView.inputView.setBackgroundColor(SkinCompatResources.getColor(creditsExchangeView.context,R.color.v2_text_30ff5454));
            creditsExchangeView.container.setBackgroundResource(R.drawable.stroke_r4_ff5454_ff5454_ff2e47_ff2e47_2);
            creditsExchangeView.okButton.setAlpha(0.5F);
            creditsExchangeView.okButton.setText(AppUtils.getStringRes(R.string.bt_exchange));
        } else if ("5".equals(operateType)) { //是赠品

            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_gift_fail);
            notifyConfigBean.content = message;
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            notifyConfigBean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
        } else if ("1".equals(operateType)) { //是数量

            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfigBean.title = AppUtils.getStringRes(R.string.label_qty_error);
            notifyConfigBean.content = message;
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            // Unlike the other notices here, the quantity error labels its button with Esc;
            // quantity key handling is then re-enabled.
            notifyConfigBean.bt1KeyStr = "Esc";
            StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
            numberView.keyHandler = true;
        } else {

            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfigBean.title = "";
            notifyConfigBean.content = message;
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            notifyConfigBean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
            if ("3".equals(operateType) || "9".equals(operateType)) {
                changePriceView.selectField(changePriceView.selectedView);
            } else if ("4".equals(operateType)) {
                discountView.keyHandler = true;
            }
        }
        LogUtils2.logWithTag("UpdateItemActivity", message);
    }

}
