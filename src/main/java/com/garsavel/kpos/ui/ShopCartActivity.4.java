package com.garsavel.kpos.ui;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.welterex.common.commonutils.ScreenUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.bean.TabsItemBean;
import com.garsavel.kpos.model.ShopCartModel;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.self.SelfPaySuccessDisplay;
import com.garsavel.kpos.self.SelfShopCartDisplay;
import com.garsavel.kpos.self.dialog.SelfGoodsDeleteDialog;
import com.garsavel.kpos.self.dialog.SelfGoodsInputDialog;
import com.garsavel.kpos.self.dialog.SelfVipShowDialog;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.DebounceHelper;
import com.garsavel.kpos.utils.DelayedDispatchQueue;
import com.garsavel.kpos.utils.InputPresenterHost;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.FastVipPayFloatView;
import com.garsavel.kpos.view.GiftCardPayFloatView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.ThousandsTextView;
import app.adapter.MultiTypeAdapter3;
import app.adapter.PresetGoodAdapter;
import app.adapter.ShopCartGoodAdapter;
import app.kpos.view.MainCallback;
import app.log.layout.TextViewUtils;
import app.text.ConfirmCallback;
import app.util.NumberUtils;
import api.AppConfig;
import state.SharedState;
import cardui.BaseNfcActivity;
import common.display.util.DateCalc;

import skin.support.content.res.SkinCompatResources;

/**
 * This is the cart screen. It reacts to cart responses, input results and confirmations, and keeps
 * the customer display and float payment views in step with the cart.
 */
public class ShopCartActivity extends BaseNfcActivity<ShopCartPresenter, ShopCartModel> implements MainCallback, InputPresenterHost.InputResultCallback, ConfirmCallback {
    @BindView(R.id.pv_shop_cart)
    PageView pvShopCart;
    @BindView(R.id.ll_shop_cart)
    LinearLayout llShopCart;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.rv_switch_orders)
    RecyclerView rvSwitchOrders;
    /**
     * This flag is consumed on the next cart update when self checkout is enabled, opening the
     * member dialog once.
     */
    public boolean hangUpVip;
    @BindView(R.id.tv_shift_date)
    TextView tvShiftDate;
    @BindView(R.id.tv_scan_tip)
    TextView tvScanTip;
    @BindView(R.id.tk_tv_pay)
    TkTextView tkTvPay;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_sale_wait_scan)
    LinearLayout llSaleWaitScan;
    @BindView(R.id.fl_left)
    ViewGroup flLeft;
    @BindView(R.id.ll_pos_info)
    LinearLayout llPosInfo;
    @BindView(R.id.rl_shop_cart_info_l)
    RelativeLayout rlShopCartInfoL;
    @BindView(R.id.ll_shop_cart_discount_l)
    LinearLayout llShopCartDiscountL;
    @BindView(R.id.text_shop_cart_discount_l)
    TextView textShopCartDiscountL;
    @BindView(R.id.ll_shop_cart_qty_l)
    LinearLayout llShopCartQtyL;
    @BindView(R.id.text_shop_cart_qty_l)
    TextView textShopCartQtyL;
    @BindView(R.id.tv_shop_cart_discount_l)
    ThousandsTextView tvShopCartDiscountL;
    @BindView(R.id.tv_shop_cart_qty_l)
    TextView tvShopCartQtyL;
    @BindView(R.id.tv_shop_cart_total_price_l)
    ThousandsTextView tvShopCartTotalPriceL;
    @BindView(R.id.ll_shop_cart_discount_l56)
    LinearLayout llShopCartDiscountL56;
    @BindView(R.id.text_shop_cart_qty_l56_l)
    TextView textShopCartQtyL56L;
    @BindView(R.id.tv_shop_cart_discount_l56)
    ThousandsTextView tvShopCartDiscountL56;
    @BindView(R.id.ll_shop_cart_qty_l56)
    LinearLayout llShopCartQtyL56;
    @BindView(R.id.tv_shop_cart_qty_l56)
    TextView tvShopCartQtyL56;
    @BindView(R.id.text_shop_cart_qty_l56_r)
    TextView textShopCartQtyL56R;
    @BindView(R.id.ll_shop_cart_info_r)
    LinearLayout llShopCartInfoR;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.lr_tv_goods_price)
    LrTextView lrTvGoodsPrice;
    @BindView(R.id.ll_shop_cart_discount_r)
    LinearLayout llShopCartDiscountR;
    @BindView(R.id.tv_shop_cart_discount_r)
    ThousandsTextView tvShopCartDiscountR;
    @BindView(R.id.text_shop_cart_discount_l56)
    TextView textShopCartDiscountL56;
    @BindView(R.id.ll_shop_cart_qty_r)
    LinearLayout llShopCartQtyR;
    @BindView(R.id.tv_shop_cart_qty_r)
    TextView tvShopCartQtyR;
    @BindView(R.id.tv_shop_cart_total_price_r)
    ThousandsTextView tvShopCartTotalPriceR;
    @BindView(R.id.cl_input)
    ConstraintLayout clInput;
    @BindView(R.id.ibv_input)
    InputBoxView ibvInput;
    @BindView(R.id.ll_no_vip)
    LinearLayout llNoVip;
    @BindView(R.id.ll_exist_vip)
    LinearLayout llExistVip;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_vip_phone)
    TextView tvVipPhone;
    @BindView(R.id.iv_shop_cart_discount_l)
    ImageView ivShopCartDiscountL;
    @BindView(R.id.iv_shop_cart_discount_l56)
    ImageView ivShopCartDiscountL56;
    @BindView(R.id.iv_shop_cart_discount_r)
    ImageView ivShopCartDiscountR;
    @BindView(R.id.ll_add_good_info)
    LinearLayout llAddGoodInfo;
    @BindView(R.id.tv_vip_integral)
    TextView tvVipIntegral;
    @BindView(R.id.tv_vip_loose_change_name)
    TextView tvVipLooseChangeName;
    @BindView(R.id.tv_vip_loose_change)
    TextView tvVipLooseChange;
    @BindView(R.id.tv_vip_store_value)
    TextView tvVipStoreValue;
    public PresetGoodAdapter cartAdapter;
    public LoginBean loginBean;
    public Handler uiHandler;
    public ShopCartBean.DataBean cartData;

    /**
     * This is emptied on every cart update.
     */
    public String inputContent;
    @BindView(R.id.rl_last_order)
    RelativeLayout rlLastOrder;
    @BindView(R.id.tv_last_order_receivable_name)
    TextView tvLastOrderReceivableName;
    @BindView(R.id.tv_last_order_receivable)
    ThousandsTextView tvLastOrderReceivable;
    @BindView(R.id.tv_last_order_pay_name)
    TextView tvLastOrderPayName;
    @BindView(R.id.tv_last_order_pay)
    ThousandsTextView tvLastOrderPay;
    @BindView(R.id.tv_last_order_pay_way)
    TextView tvLastOrderPayWay;
    @BindView(R.id.ll_last_order_line)
    LinearLayout llLastOrderLine;
    @BindView(R.id.tv_last_order_qty_name)
    TextView tvLastOrderQtyName;
    @BindView(R.id.lr_tv_last_order_qty)
    LrTextView lrTvLastOrderQty;
    @BindView(R.id.tv_last_order_change_name)
    TextView tvLastOrderChangeName;
    @BindView(R.id.tv_last_order_change)
    ThousandsTextView tvLastOrderChange;
    @BindView(R.id.ll_last_order_change)
    LinearLayout llLastOrderChange;


    public ShopCartGoodAdapter cartAdapter3;

    public MultiTypeAdapter3 hotMenuAdapter;

    //预设商品
    public TabsItemBean selectedTab;
    public GridLayoutManager allTabGridLayout;
    public MultiTypeAdapter3 presetGoodsAdapter;
    /**
     * This is the position of the selected cart row, or -1 when nothing is selected.
     */
    public int selectedIndex;
    /**
     * This is turned off when a cart response asks for the preset tabs to be reloaded.
     */
    public boolean autoRefreshEnabled = true;
    @BindView(R.id.iv_sale_wait)
    ImageView ivSaleWait;
    @BindView(R.id.tv_pending_order_qty)
    TextView tvPendingOrderQty;
    @BindView(R.id.gift_card_pay_float_view)
    GiftCardPayFloatView giftCardPayFloatView;
    @BindView(R.id.fast_vip_pay_float_view)
    FastVipPayFloatView fastVipPayFloatView;
    public SelfShopCartDisplay selfDisplay;
    public SelfPaySuccessDisplay selfPaySuccessDisplay;
    public SelfGoodsDeleteDialog goodsDeleteDialog;
    /**
     * This flag is consumed on the next cart update that has a selected row, opening the goods
     * input dialog once.
     */
    public boolean isPendingConfirm;


    public final DebounceHelper debounceHelper = new DebounceHelper(new DebounceCallback(this));
    /**
     * The dispatched item is ignored. Only the reset of debounceHelper matters when the queue
     * fires.
     */
    public final DelayedDispatchQueue<String> inputDebouncer = new DelayedDispatchQueue<>(item -> {
        debounceHelper.reset();
    }, 2000);

    /**
     * This method redraws the whole cart screen from a server cart response. A null bean or null
     * data is ignored and leaves the current screen unchanged.
     */
    @Override
    public final void shopCartUpdated(ShopCartBean shopCartBean) {
        if (shopCartBean != null && shopCartBean.getData() != null) {
            final ShopCartBean.DataBean newCartData = shopCartBean.getData();
            // The previous snapshot is captured before cartData is overwritten further down. The
            // quantity and weight comparison that decides on audible feedback depends on comparing
            // against the cart as it was before this response.
            final ShopCartBean.DataBean oldCartData = cartData;
            String rowCurrent;
            ShopCartGoodBean topCartGoodBean = null;
            // row_current is read only when the list is non-empty, so the index lookup below never
            // runs against an empty list.
            if (newCartData != null && AppUtils.isNotEmpty(newCartData.getList())) {
                rowCurrent = newCartData.getRow_current();
            } else {
                rowCurrent = null;
            }
            if (!TextUtils.isEmpty(rowCurrent)) {
                // row_current is a zero-based position in the list, sent as a string.
                final int currentIndex = NumberUtils.toInt(newCartData.getRow_current());
                topCartGoodBean = newCartData.getList().get(currentIndex);
            }
            if (topCartGoodBean != null) {
                if (oldCartData != null) {
                    // Feedback sounds only when total quantity or total weight rose. The first
                    // response has no previous cart, so it stays silent, and removals or unchanged
                    // totals are silent too.
                    if (NumberUtils.compare(newCartData.getTotal_qty(), oldCartData.getTotal_qty()) > 0
                            || NumberUtils.compare(newCartData.getTotal_weight(), oldCartData.getTotal_weight()) > 0) {
                        // The spoken ai_voice prompt is used only when the current row is the item
                        // from the last input, matched by key, and that input carries voice text.
                        // In every other case the generic feedback sound plays instead.
                        if (AppConfig.lastInput != null && AppConfig.lastInput.getData() != null && TextUtils.equals(topCartGoodBean.key, AppConfig.lastInput.getData().getKey()) && !TextUtils.isEmpty(AppConfig.lastInput.getData().ai_voice)) {
                            TtsManager.getInstance().speakIfAllowed(AppConfig.lastInput.getData().ai_voice);
                        } else {
                            SoundPlayer.playFeedback(true);
                        }
                    }
                }
            }
            // The last input is cleared as soon as it has been matched, so a later refresh for
            // another reason cannot replay its voice prompt.
            AppConfig.lastInput = null;
            cartData = newCartData;
            String totalQty = cartData.getTotal_qty();
            // Text sizes are scaled down only on screens that are not large. Large screens keep
            // their layout sizes.
            if (!AppThemeUtils.isLargeScreen(this)) {
                textShopCartQtyL.setTextSize(AppThemeUtils.getScaledSize32(this));
                tvShopCartQtyL.setTextSize(AppThemeUtils.getScaledSize48Step(this));
                textShopCartDiscountL.setTextSize(AppThemeUtils.getScaledSize32(this));
                tvShopCartDiscountL.setTextSize(AppThemeUtils.getScaledSize48Step(this));
                textShopCartQtyL56L.setTextSize(AppThemeUtils.getScaledSize28Step(this));
                tvShopCartQtyL56.setTextSize(AppThemeUtils.getScaledSize32Step(this));
                textShopCartQtyL56R.setTextSize(AppThemeUtils.getScaledSize28Step(this));
                textShopCartDiscountL56.setTextSize(AppThemeUtils.getScaledSize28Step(this));
                tvShopCartDiscountL56.setTextSize(AppThemeUtils.getScaledSize32Step(this));
                tvShopCartTotalPriceL.setTextSize(AppThemeUtils.getScaledSize72(this));
            }
            ViewGroup.LayoutParams layoutParams = rlShopCartInfoL.getLayoutParams();
            Resources resources = getResources();
            // The left info panel is shorter, R124 rather than R145, when zeroAmountText is
            // exactly "0".
            int dimension = TextUtils.equals("0", AppConfig.zeroAmountText) ? R.dimen.R124 : R.dimen.R145;
            layoutParams.height = (int) resources.getDimension(dimension);
            inputContent = "";
            ivSaleWait.setImageResource(AppUtils.isLFlagZeroOrTwo() ? R.drawable.v2_ic_sale_wait_k : R.drawable.v2_ic_sale_wait_t);
            // Sale way "2" uses the refund labels, background and back button. Every other value
            // is treated as a normal sale.
            ivLogo.setVisibility(TextUtils.equals(cartData.getSale_way(), "2") ? View.GONE : View.VISIBLE);
            llPosInfo.setVisibility(TextUtils.equals(cartData.getSale_way(), "2") ? View.GONE : View.VISIBLE);
            llBack.setVisibility(TextUtils.equals(cartData.getSale_way(), "2") ? View.VISIBLE : View.GONE);
            tvBack.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
            tvShiftDate.setVisibility(TextUtils.isEmpty(cartData.getTrade_date()) ? View.INVISIBLE : View.VISIBLE);
            tvShiftDate.setText(AppUtils.getStringRes(R.string.label_shift_date_) + cartData.getTrade_date());
            tvScanTip.setText(cartData.getSub_title());
            tvScanTip.setVisibility(TextUtils.isEmpty(cartData.getSub_title()) ? View.GONE : View.VISIBLE);
            tkTvPay.updateContent(ShortcutKeyUtils.getHotkey("OrderPay"), AppUtils.getStringRes(TextUtils.equals(cartData.getSale_way(), "2") ? R.string.label_refunds : R.string.bt_settlement));
            final LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) llSaleWaitScan.getLayoutParams();
            // When preset items exist, the wait image is hidden and the scan block moves further
            // down, R124 instead of R64.
            if ("1".equals(cartData.getHas_preset_item())) {
                ivSaleWait.setVisibility(View.GONE);
                layoutParams1.topMargin = (int) getResources().getDimension(R.dimen.R124);
            } else {
                ivSaleWait.setVisibility(View.VISIBLE);
                layoutParams1.topMargin = (int) getResources().getDimension(R.dimen.R64);
            }
            llSaleWaitScan.setLayoutParams(layoutParams1);

            //显示上次支付信息
            if (cartData.getPrevious_info() != null && !TextUtils.equals("0", cartData.getPrevious_amt_mode())) {
                // The posted runnable reads the cartData field when it runs, not when it is
                // posted. If a newer response has replaced the field by then, that newer sale way
                // picks the background.
                flLeft.post(() -> {
                    flLeft.setBackgroundResource(TextUtils.equals(cartData.getSale_way(), "2") ? R.drawable.bg_layout_left_refund : R.drawable.bg_layout_left);
                    flLeft.setBackgroundTintList(ColorStateList.valueOf(SkinCompatResources.getColor(this, TextUtils.equals(cartData.getSale_way(), "2") ? R.color.universal_3cc254 : R.color.brand)));
                });
                // When the previous order panel is shown, this overrides the top margin chosen
                // from has_preset_item above. The wait image is hidden whatever the preset flag
                // says.
                llSaleWaitScan.setVisibility(tvScanTip.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                ((LinearLayout.LayoutParams) llSaleWaitScan.getLayoutParams()).topMargin = (int) getResources().getDimension(R.dimen.R64);
                llSaleWaitScan.setLayoutParams((ViewGroup.LayoutParams) llSaleWaitScan.getLayoutParams());
                ivSaleWait.setVisibility(View.GONE);
                ((FrameLayout.LayoutParams) rlLastOrder.getLayoutParams()).setMargins(0,
                        (int) getResources().getDimension(
                                tvScanTip.getVisibility() == View.VISIBLE
                                        ? R.dimen.R270
                                        : AppUtils.isNotEmpty(cartData.tmp_orders)
                                        ? R.dimen.R100
                                        : R.dimen.R220)
                        , 0, 0);
                tvLastOrderReceivableName.setText(AppUtils.getStringRes(TextUtils.equals("2", cartData.getPrevious_info().getSale_way()) ? R.string.label_should_return : R.string.label_receivable));
                tvLastOrderPayName.setText(AppUtils.getStringRes(TextUtils.equals("2", cartData.getPrevious_info().getSale_way()) ? R.string.label_actual_refund : R.string.label_receipts_received));

                tvLastOrderPayWay.setText(AppUtils.getStringRes(TextUtils.equals("2", cartData.getPrevious_info().getSale_way()) ? R.string.tip_refund_suc : R.string.tip_pay_suc));
                // Mode "1" replaces the success or refund text with the previous-order label.
                if (TextUtils.equals("1", cartData.getPrevious_amt_mode())) {
                    tvLastOrderPayWay.setText(AppUtils.getStringRes(R.string.label_previous_order_info));
                }
                tvScanTip.setTextColor(SkinCompatResources.getColor(this, TextUtils.equals("2", cartData.getSale_way()) ? R.color.txt_placeholder30 : R.color.txt_main80));

                final int mainTextColor = SkinCompatResources.getColor(this, TextUtils.equals("2", cartData.getPrevious_amt_mode()) ? R.color.txt_main80 : R.color.txt_placeholder30);
                final int tipTextColor = SkinCompatResources.getColor(this, TextUtils.equals("2", cartData.getPrevious_amt_mode()) ? R.color.txt_tip45 : R.color.txt_placeholder30);
                if (TextUtils.equals("2", cartData.getPrevious_amt_mode())) {
                    tvLastOrderChange.setTextColor(SkinCompatResources.getColor(this, R.color.universal_3cc254));
                    tvLastOrderPayWay.setTextColor(SkinCompatResources.getColor(this, R.color.universal_3cc254));
                } else if (TextUtils.equals("3", cartData.getPrevious_amt_mode())) {
                    tvLastOrderPayWay.setTextColor(SkinCompatResources.getColor(this, R.color.txt_main80));
                    tvLastOrderChange.setTextColor(SkinCompatResources.getColor(this, R.color.txt_main80));
                } else {
                    tvLastOrderChange.setTextColor(SkinCompatResources.getColor(this, R.color.txt_placeholder30));
                    tvLastOrderPayWay.setTextColor(SkinCompatResources.getColor(this, R.color.txt_placeholder30));
                }

                llLastOrderLine.setBackgroundResource(TextUtils.equals("2", cartData.getPrevious_amt_mode()) ?
                        R.drawable.stroke_r20_3cc254 : R.drawable.stroke_r20_txt_placeholder30);
                tvLastOrderQtyName.setTextColor(tipTextColor);
                if (TextUtils.equals("2", cartData.getPrevious_amt_mode())) {
                    lrTvLastOrderQty.setTextColors(R.color.txt_main80, R.color.txt_tip45);
                } else {
                    lrTvLastOrderQty.setTextColors(R.color.txt_placeholder30, R.color.txt_placeholder30);
                }
                tvLastOrderReceivableName.setTextColor(tipTextColor);
                tvLastOrderReceivable.setTextColor(mainTextColor);

                tvLastOrderPayName.setTextColor(tipTextColor);
                tvLastOrderPay.setTextColor(mainTextColor);

                tvLastOrderChangeName.setTextColor(tipTextColor);


                lrTvLastOrderQty.refreshTexts(cartData.getPrevious_info().getTotal_qty(), " " + AppUtils.getStringRes(R.string.label_pieces_j));
                lrTvLastOrderQty.getLeftTextView().setIncludeFontPadding(false);
                tvLastOrderReceivable.setText(cartData.getPrevious_info().getSum_amt());
                tvLastOrderPay.setText(cartData.getPrevious_info().getTotal_amt());
                // The currency name is appended to the change label only when dibs_currency is
                // set.
                tvLastOrderChangeName.setText(TextUtils.isEmpty(cartData.getPrevious_info().dibs_currency) ? AppUtils.getStringRes(R.string.label_give_n_change) : AppUtils.getStringRes(R.string.label_give_change_n) + cartData.getPrevious_info().dibs_currency);
                tvLastOrderChange.setText(cartData.getPrevious_info().getDibs_amt());
                // The change row is hidden when the previous order has no change amount.
                llLastOrderChange.setVisibility(TextUtils.isEmpty(cartData.getPrevious_info().getDibs_amt()) ? View.GONE : View.VISIBLE);

            } else {
                rlLastOrder.setVisibility(View.GONE);
                llSaleWaitScan.setVisibility(AppUtils.isNotEmpty(cartData.getList()) ? View.GONE : View.VISIBLE);
            }
            // The response has consumed the pending input. The debounce is reset and a visible
            // input box is hidden and emptied, so the next scan starts clean.
            debounceHelper.reset();
            if (clInput.getVisibility() == View.VISIBLE) {
                clInput.setVisibility(View.GONE);
                ibvInput.getEditText().setText("");
            }

            // Total price views are unselected in refund mode, so their selected-state styling
            // marks a sale.
            tvShopCartTotalPriceL.setSelected(!TextUtils.equals("2", cartData.getSale_way()));
            tvShopCartTotalPriceR.setSelected(!TextUtils.equals("2", cartData.getSale_way()));
            tvShopCartTotalPriceL.setText(cartData.getTotal_amount());
            tvShopCartTotalPriceR.setText(cartData.getTotal_amount());

            llShopCartDiscountL.setVisibility(TextUtils.equals("1", cartData.is_show_total_promote_amt) ? View.VISIBLE : View.GONE);
            llShopCartDiscountL56.setVisibility(TextUtils.equals("1", cartData.is_show_total_promote_amt) ? View.VISIBLE : View.GONE);
            llShopCartDiscountR.setVisibility(TextUtils.equals("1", cartData.is_show_total_promote_amt) ? View.VISIBLE : View.GONE);
            ivShopCartDiscountL.setVisibility(TextUtils.equals("1", loginBean.data.config.is_show_discount) ? View.VISIBLE : View.GONE);
            ivShopCartDiscountL56.setVisibility(TextUtils.equals("1", loginBean.data.config.is_show_discount) ? View.VISIBLE : View.GONE);
            ivShopCartDiscountR.setVisibility(TextUtils.equals("1", loginBean.data.config.is_show_discount) ? View.VISIBLE : View.GONE);
            tvShopCartDiscountL.setText(cartData.getTotal_promote_amt());
            tvShopCartDiscountL56.setText(cartData.getTotal_promote_amt());
            tvShopCartDiscountR.setText(cartData.getTotal_promote_amt());
            // Quantities are compared as numeric strings. The quantity rows show only when
            // total_qty is above "0".
            llShopCartQtyL.setVisibility(NumberUtils.compare(cartData.getTotal_qty(), "0") > 0 ? View.VISIBLE : View.GONE);
            llShopCartQtyL56.setVisibility(NumberUtils.compare(cartData.getTotal_qty(), "0") > 0 ? View.VISIBLE : View.GONE);
            llShopCartQtyR.setVisibility(NumberUtils.compare(cartData.getTotal_qty(), "0") > 0 ? View.VISIBLE : View.GONE);
            tvShopCartQtyL.setText(cartData.getTotal_qty());
            tvShopCartQtyL56.setText(cartData.getTotal_qty());
            tvShopCartQtyR.setText(cartData.getTotal_qty());
            if (AppUtils.isNotEmpty(cartData.getList())) {
                tvShiftDate.setVisibility(View.INVISIBLE);
                llShopCart.setVisibility(View.VISIBLE);
                // selectedIndex mirrors row_current, and -1 means no row is selected. The matching
                // bean is flagged isSelect for the adapter.
                if (!TextUtils.isEmpty(cartData.getRow_current())) {
                    selectedIndex = NumberUtils.toInt(cartData.getRow_current());
                    ShopCartGoodBean goodBean = cartData.getList().get(selectedIndex);
                    goodBean.isSelect = true;
                } else {
                    selectedIndex = -1;
                }
            } else {
                tvShiftDate.setVisibility(TextUtils.isEmpty(cartData.getTrade_date()) ? View.INVISIBLE : View.VISIBLE);
                llShopCart.setVisibility(View.GONE);
                selectedIndex = -1;
            }

            pvShopCart.setTotalPage(NumberUtils.toInt(cartData.getPage_count()));
            // page_current counts from zero while the page view counts from one. For example,
            // page_current "0" is shown as page 1 of page_count.
            pvShopCart.setCurrentPage(NumberUtils.toInt(cartData.getPage_current()) + 1);
            cartAdapter3.updateData(cartData.getList());
            hotMenuAdapter.updateData(cartData.hot_menu_list);

            if (AppUtils.isNotEmpty(cartData.tmp_orders)) {
                rvSwitchOrders.setVisibility(View.VISIBLE);
                // The switch-orders strip is one cart row tall. Its span count equals the number
                // of temporary orders, so all of them share one row.
                rvSwitchOrders.getLayoutParams().height = (int) cartAdapter3.getRowHeight();
                allTabGridLayout.setSpanCount(cartData.tmp_orders.size());
                presetGoodsAdapter.updateData(cartData.tmp_orders);
            } else {
                rvSwitchOrders.setVisibility(View.GONE);
            }
            // The pending-order badge shows only for a positive hang count.
            tvPendingOrderQty.setVisibility(NumberUtils.toInt(cartData.getHang_count()) > 0 ? View.VISIBLE : View.GONE);
            tvPendingOrderQty.setText(cartData.getHang_count());
            // Settlement stays disabled while the cart quantity is zero.
            tkTvPay.setEnabled(NumberUtils.compare(cartData.getTotal_qty(), "0") > 0);
            if (AppUtils.isFlagFEnabled()) {
                fastVipPayFloatView.setTextAlpha(NumberUtils.compare(cartData.getTotal_qty(), "0") > 0 ? 1 : 0.5f);
                TextView fastVipKeyView = fastVipPayFloatView.getContainerView().findViewById(R.id.tv_vip_fast_pay_key);
                fastVipKeyView.setVisibility(AppUtils.isLFlagZeroOrTwo() && !TextUtils.isEmpty(SharedState.title) ? View.VISIBLE : View.GONE);
            }

            // isSelectedItemValid is checked before selectedIndex is used to index the list. Every
            // pending message on uiHandler is removed first, so nothing queued earlier can change
            // the added-item panel after it is filled here.
            if (llShopCartInfoR.getVisibility() == View.VISIBLE && isSelectedItemValid()) {
                uiHandler.removeCallbacksAndMessages(null);
                llAddGoodInfo.setVisibility(View.VISIBLE);
                tvGoodsName.setText(cartData.getList().get(selectedIndex).name);
                lrTvGoodsPrice.refreshTexts(AppConfig.currencySymbol, cartData.getList().get(selectedIndex).price);
            } else {
                llAddGoodInfo.setVisibility(View.GONE);
            }
            if (cartData.vip != null && !TextUtils.isEmpty(cartData.vip.vip_no)) {
                TextViewUtils.setNameText(new StringBuilder().append(cartData.vip.name).append("/"), cartData.vip.category_name, tvVipName);
                tvVipPhone.setText(cartData.vip.telephone);
                tvVipIntegral.setText(cartData.vip.integral);
                // A positive e_change shows the change balance with its label. Otherwise the
                // coupon count is shown.
                tvVipLooseChangeName.setText(AppUtils.getStringRes(NumberUtils.compare(cartData.vip.e_change, "0") > 0 ? R.string.label_change_yuan : R.string.label_coupon_zhang));
                tvVipLooseChange.setText(NumberUtils.compare(cartData.vip.e_change, "0") > 0 ? cartData.vip.e_change : cartData.vip.coupon_num);
                tvVipStoreValue.setText(cartData.vip.store_balance);
                llNoVip.setVisibility(View.GONE);
                llExistVip.setVisibility(View.VISIBLE);
            } else {
                llNoVip.setVisibility(View.VISIBLE);
                llExistVip.setVisibility(View.GONE);
            }
            applyDualScreenSettings(cartData.dual_screen);
            if (AppUtils.isSelfCheckoutEnabled()) {
                // The customer-facing cart display opens once the cart holds items or a member is
                // attached. Any payment-success display still showing is dismissed.
                if (NumberUtils.compare(cartData.getTotal_qty(), "0") > 0 || llExistVip.getVisibility() == View.VISIBLE) {
                    if (!DateCalc.isDisplayShowing(selfDisplay)) {
                        showSelfCartDisplay();
                    }
                    if (selfPaySuccessDisplay != null) {
                        selfPaySuccessDisplay.dismiss();
                    }
                }
                // hangUpVip and isPendingConfirm are one-shot flags cleared here. The goods dialog
                // opens only when a row is selected.
                if (hangUpVip) {
                    hangUpVip = false;
                    SelfVipShowDialog dialog = new SelfVipShowDialog(this, cartData.vip);
                    dialog.show();
                } else if (isPendingConfirm && selectedIndex >= 0) {
                    isPendingConfirm = false;
                    SelfGoodsInputDialog dialog = new SelfGoodsInputDialog(this, cartData.getList().get(selectedIndex));
                    dialog.show();
                }
                if (selfDisplay != null) {
                    selfDisplay.updateShopCart(cartData);
                }
            }
            sendToRemote(cartData.getTotal_amount());
            // When the server asks for a preset refresh, the tabs are reloaded and auto refresh is
            // turned off. Otherwise, while the cart holds items, the selected preset tab is synced
            // from the selected row when their keys match.
            if ("1".equals(cartData.getIs_preset_item_refresh())) {
                autoRefreshEnabled = false;
                presenter.loadTabs();
            } else if (NumberUtils.compare(cartData.getTotal_qty(), "0") > 0) {
                if (selectedTab != null && TextUtils.equals(selectedTab.key, cartData.getList().get(selectedIndex).key)) {
                    // A sale price of "--" is left as it is, and only name and unit are updated.
                    if (!TextUtils.equals("--", selectedTab.sale_price))
                        selectedTab.sale_price = cartData.getList().get(selectedIndex).customer_display_org_price;
                    selectedTab.name = cartData.getList().get(selectedIndex).name;
                    selectedTab.unit = cartData.getList().get(selectedIndex).customer_display_unit;
                    if (!cartAdapter.aiMode) {
                        cartAdapter.notifyDataSetChanged();
                    }
                }
                // The selected tab is dropped after one sync attempt, so a later update cannot
                // write into it.
                selectedTab = null;
            }
            // A stock message opens a single-button notice that can be closed with Esc.
            String message = shopCartBean.getData().item_stock_message;
            if (!TextUtils.isEmpty(message)) {
                NotifyConfigBean data = new NotifyConfigBean();
                data.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                data.iconResId = R.drawable.v2_ic_notify_warn;
                data.title = AppUtils.getStringRes(R.string.label_stock_tips);
                data.content = message;
                data.btCount = 1;
                data.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                data.bt1KeyStr = "Esc";
                data.commonStrongCallBack = new StockTipsCallback(this);
                TextViewUtils.showNotify(this, data);
            }
            // Gift card settings from this response are kept in shared state and read again below.
            // A value of "1" shows the gift card float view.
            AppConfig.pointsBalance = newCartData.is_show_gift_card;
            SharedState.subtitle = newCartData.show_gift_card_quick_key;
            giftCardPayFloatView.setManualPayWayKey(SharedState.subtitle);

            fastVipPayFloatView.setVisibility(AppUtils.isFlagFEnabled() ? View.VISIBLE : View.GONE);
            if (fastVipPayFloatView.getVisibility() == View.VISIBLE) {
                // The gift card view is placed from the bottom-right corner. On a 1920×1080 screen
                // where R430 is 430 px and R740 is 740 px, it sits at x 1490, y 340.
                float positionX = ScreenUtils2.getScreenWidth(activity) - activity.getResources().getDimension(R.dimen.R430);
                float positionY = ScreenUtils2.getScreenHeight(activity) - activity.getResources().getDimension(R.dimen.R740);
                giftCardPayFloatView.positionX = positionX;
                giftCardPayFloatView.positionY = positionY;
            }
            giftCardPayFloatView.setVisibility(TextUtils.equals("1", AppConfig.pointsBalance) ? View.VISIBLE : View.GONE);
            if (AppUtils.isFlagFEnabled()) {
                // Float view labels are drawn at half opacity while the cart is empty.
                fastVipPayFloatView.setTextAlpha(NumberUtils.compare(cartData.getTotal_qty(), "0") > 0 ? 1 : 0.5f);
            }
            if (TextUtils.equals("1", AppConfig.pointsBalance)) {
                giftCardPayFloatView.setTextAlpha(NumberUtils.compare(cartData.getTotal_qty(), "0") > 0 ? 1 : 0.5f);
            }
            AppConfig.lastInput = null;
            // A value of "1" forces salesman input after every cart update.
            if (TextUtils.equals("1", cartData.pos_must_input_saleman)) {
                openSalesmanInput();
            }
        }
    }

}
