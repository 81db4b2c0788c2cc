/*
 * Runs the screen for opening or renewing a paid membership for the member whose number arrives in
 * the launching intent. It first asks the model to begin a recharge. It lists the returned plans
 * four per page. It requests the charge scheme of the selected plan and fills the member panel and
 * OK button from the chosen scheme. OK either requests open-card info, which leads to settlement
 * or a pay call, or re-queries the pay result. Most of this behaviour turns on the shared
 * payStatus string. Plans can be moved through by touch or by scanner/key strings such as "up",
 * "down", "F5", "Enter" and "Esc".
 */
package com.garsavel.kpos.ui;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welterex.common.basebean.EventBusMessageBean;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ParamSettleBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqRechargeBeginBean;
import com.garsavel.kpos.bean.VipChargePlusBean;
import com.garsavel.kpos.bean.VipChargeSchemeBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.model.VipOpenModel;
import com.garsavel.kpos.presenter.VipOpenPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.PageView;

import loader.ImageLoader;
import app.adapter.VipCategoryAdapter;
import app.adapter.VipOpenAdapter;
import app.base.AppContextHolder;
import app.kpos.view.ChargeSchemeCallback;
import listener.ItemClickListener;
import listener.ItemClickListener2;
import app.log.layout.TextViewUtils;
import app.typing.CommonUtils;
import app.ui.KeyEventHandler;
import app.util.NumberUtils;
import api.AppConfig;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import app.callback2.VipOpenSchemeCallback;
import app.callback2.VipChargeSchemeRefreshCallback;
import app.callback2.VipOpenPayCallback;
import app.callback2.VipOpenPayCallback2;
import app.callback2.VipOpenInfoCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * Takes its own clicks, list item clicks, key events and the presenter's scheme/pay results, so
 * every request and reply of this flow meets in this one activity.
 */
public class VipOpenActivity extends BaseNfcActivity<VipOpenPresenter, VipOpenModel> implements ChargeSchemeCallback,
        View.OnClickListener, KeyEventHandler.KeyEventListener, ItemClickListener2, ItemClickListener {

    public static final int DEFAULT_CHARGE_TYPE = 0;

    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.ll_title_back)
    LinearLayout llTitleBack;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.tv_title_pre)
    TextView tvTitlePre;
    @BindView(R.id.left_cl)
    ConstraintLayout leftCl;
    @BindView(R.id.vip_type_tv)
    TextView vipTypeTv;
    @BindView(R.id.vip_type_rv)
    RecyclerView vipTypeRv;
    @BindView(R.id.vip_open_rv)
    RecyclerView vipOpenRv;
    @BindView(R.id.page_view)
    PageView pageView;
    @BindView(R.id.del_key_tv)
    TextView delKeyTv;
    @BindView(R.id.del_iv)
    ImageView delIv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.vip_ll)
    LinearLayout vipLl;
    @BindView(R.id.vip_error_ll)
    LinearLayout vipErrorLl;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.vip_desc_tv)
    TextView vipDescTv;
    @BindView(R.id.vip_time_tv)
    TextView vipTimeTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.card_no_tv)
    TextView cardNoTv;
    @BindView(R.id.account_balance_tv)
    TextView accountBalanceTv;
    @BindView(R.id.recharge_balance_tv)
    TextView rechargeBalanceTv;
    @BindView(R.id.handsel_balance_tv)
    TextView handselBalanceTv;
    @BindView(R.id.integral_tv)
    TextView integralTv;
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    @BindView(R.id.pkg_error_ll)
    LinearLayout pkgErrorLl;
    @BindView(R.id.pkg_error_tv)
    TextView pkgErrorTv;
    @BindView(R.id.right_rl)
    RelativeLayout rightRl;

    /**
     * Created in initData3 and released and set to null in onDestroy, so dispatchKeyEvent checks
     * it for null.
     */
    public KeyEventHandler keyEventHelper;
    public VipOpenAdapter planAdapter;
    public VipCategoryAdapter categoryAdapter;
    /**
     * The plan whose scheme was last requested; it is also pushed into planAdapter.mechPlusBean so
     * the adapter can tell which row is current.
     */
    public VipChargePlusBean selectedPlan;
    /**
     * Index within the current page (0 to 3), not within allPlans, because planAdapter only holds
     * the current page's slice.
     */
    public int selectedPosition;
    /**
     * Page on which selectedPosition was last set; onScanSuccess compares it with the PageView's
     * page to find out if the user paged by touch in between.
     */
    public int lastPage = 1;
    /**
     * Every plan from the last successful chargeSchemeListed; pagePlans holds the slice of at most
     * four that showPlanPage hands to the adapter.
     */
    public final ArrayList allPlans = new ArrayList();
    public final ArrayList pagePlans = new ArrayList();
    /**
     * Passed unchanged into the settlement parameters in payInfoChosen.
     */
    public final String jumpType = "";
    public String vipNo;
    /**
     * Read from the intent: "3" picks the open title and button text, "4" the renewal button text;
     * it is also sent as recharge_type.
     */
    public String chargeType;
    /**
     * "1" means OK requests open-card info, "2" means OK re-queries the pay result and plan
     * navigation and selection are ignored, and "3" (member disabled) makes OK do nothing.
     */
    public String payStatus = "1";


    @Override
    public final int getLayoutId() {
        return R.layout.vip_open_activity;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void initViews() {
        // Gives the presenter this view and the model that every request below goes through.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // 会员类型标签
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // 主轴方向
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // 超出部分自动换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        vipTypeRv.setLayoutManager(flexboxLayoutManager);
        // Tags wrap left to right across rows, so a long tag list grows downward instead of
        // scrolling sideways.
        categoryAdapter = new VipCategoryAdapter(vipTypeRv, 1);
        vipTypeRv.setAdapter(categoryAdapter);

        // 会员方案列表
        planAdapter = new VipOpenAdapter(vipOpenRv);
        vipOpenRv.setAdapter(planAdapter);

        // 按键监听
        keyEventHelper = new KeyEventHandler(this);
        searchEt.setOnClickListener(this);
        // Both page directions only redraw the slice for the new page; they do not change
        // selectedPosition, which onScanSuccess later repairs by comparing lastPage.
        pageView.setOperateListener(new PageView.PageChangeListener() {
            @Override
            public void onNextPage(int currentPage) {
                showPlanPage(currentPage);
            }

            @Override
            public void onPrePage(int currentPage) {
                showPlanPage(currentPage);
            }
        });
        planAdapter.setOnRVItemClickListener(this);
        planAdapter.setOnItemChildClickListener(this);
        okTv.setOnClickListener(this);

        llTitleBack.setOnClickListener(this);

        // Without an intent, vipNo and chargeType stay null and are still sent in the request
        // below; any chargeType other than "3", null included, gets the renewal title.
        if (getIntent() != null) {
            vipNo = getIntent().getStringExtra("vip_no");
            chargeType = getIntent().getStringExtra("charge_type");
            if (TextUtils.equals("3", chargeType)) {
                tvCenterTitle.setText(R.string.label_open_a_paid_membership);
            } else {
                tvCenterTitle.setText(R.string.label_paid_membership_renewal);
            }
        }

        ReqRechargeBeginBean requestBean = new ReqRechargeBeginBean();
        requestBean.vip_no = vipNo;
        requestBean.category_no = "";
        requestBean.recharge_type = chargeType;

        // The subscription is kept in the presenter's list so the presenter owns its lifetime
        // along with the later requests.
        Subscription subscription = presenter.model.beginRecharge(requestBean)
                .subscribe(new VipOpenSchemeCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void onScanSuccess(String content) {
        // Esc always clicks back, and Enter clicks OK only while the right panel is visible; any
        // other string is ignored unless the current page has plans.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if ((content.contains("Enter") && rightRl.getVisibility() == View.VISIBLE)
                || "Esc".equals(content)) {
            View confirmView = "Esc".equals(content) ? llTitleBack : okTv;
            confirmView.performClick();
        } else if (planAdapter.getItemCount() > 0) {
            // While the screen shows a failed result ("2"), arrow and F5 keys are dropped, but
            // Enter and Esc above still work.
            if (TextUtils.equals("2", payStatus)) {
                return;
            }
            if ("up".equals(content)) {
                // If the page changed since the last selection, start from one past the last row
                // so the decrement below lands on the last row of the new page.
                if (lastPage != pageView.getCurrentPage()) {
                    selectedPosition = planAdapter.getItemCount();
                }
                // Nothing happens when already on row 0 of page 1. Example: page 2, row 0, "up"
                // gives -1, which becomes row 3 and the previous page is requested.
                if (selectedPosition > 0 || pageView.getCurrentPage() != 1) {
                    --selectedPosition;
                    if (selectedPosition == -1 && pageView.getCurrentPage() > 1) {
                        // 上翻页
                        selectedPosition = 3;
                        pageView.clickPrePage();
                    }
                    // Read after clickPrePage so lastPage records the page now shown, matching
                    // what selectPlan also stores.
                    lastPage = pageView.getCurrentPage();
                    selectPlan(selectedPosition);
                }
            } else if ("down".equals(content)) {
                // If the page changed by touch, start from -1 so the increment below lands on row
                // 0.
                if (lastPage != pageView.getCurrentPage()) {
                    selectedPosition = -1;
                }
                // Stops only on the last row of the last page. Example: page 1 of 3 on row 3,
                // "down" gives 4, which wraps to row 0 and the next page is requested.
                if (pageView.getCurrentPage() != pageView.getTotalPage()
                        || selectedPosition < planAdapter.getItemCount() - 1) {
                    ++selectedPosition;
                    if (selectedPosition == 4 && pageView.getCurrentPage() < pageView.getTotalPage()) {
                        selectedPosition = 0;
                        pageView.clickNextPage();
                    }
                    lastPage = pageView.getCurrentPage();
                    selectPlan(selectedPosition);
                }
            } else if ("F5".equals(content)) {
                // 会员方案详情
                openPlanDetail(selectedPosition);
            }
        }
    }

    @Override
    public final void chargeSchemeListed(VipChargeSchemeBean result) {
        // A success code with a null or empty plan list returns without touching any view, so the
        // screen keeps whatever it already showed.
        if ("0".equals(result.code)) {
            if (result.data==null||result.data.plus_items==null||result.data.plus_items.isEmpty()){
                return;
            }
            // The first plan is selected by default and its scheme is requested below, so the
            // member panel has data before any user input.
            selectedPlan = result.data.plus_items.get(0);
            planAdapter.mechPlusBean = selectedPlan;

            int count = result.data.plus_items.size();
            // Ceiling of count / 4. Example: 9 plans give 9 / 4 = 2 with remainder 1, so 3 pages,
            // the last one holding one plan.
            int pageSize = count % 4 == 0 ? count/4 : (count/4)+1;
            pageView.setTotalPage(pageSize);
            pageView.setCurrentPage(1);
            allPlans.clear();
            allPlans.addAll(result.data.plus_items);
            showPlanPage(1);

            Subscription subscription = presenter.model.getChargeScheme(AppConfig.token, selectedPlan.plan_id)
                    .subscribe(new VipChargeSchemeRefreshCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        } else {
            // Any non-"0" code hides both columns and shows only the formatted server message.
            pkgErrorLl.setVisibility(View.VISIBLE);
            rightRl.setVisibility(View.GONE);
            leftCl.setVisibility(View.GONE);
            pkgErrorTv.setText(ImageLoader.formatMessage(result.message));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            // In state "3" neither branch matches, so OK stays inert even if it were clickable.
            case R.id.ok_tv:
                //确定按钮
                if(TextUtils.equals("2", payStatus)){
                    Subscription subscription = presenter.model.queryPayResult(AppConfig.token)
                            .subscribe(new VipOpenPayCallback(presenter, presenter.context));
                    presenter.subscriptions.add(subscription);
                }else if(TextUtils.equals("1", payStatus)){
                    Subscription subscription = presenter.model.getOpenCardInfo(AppConfig.token)
                            .subscribe(new VipOpenInfoCallback(presenter, presenter.context));
                    presenter.subscriptions.add(subscription);
                }
                break;
            case R.id.search_et:
                // Moves the cursor to the end before opening the search screen for result code
                // 10001. Once chargeSchemeChosen disables the field, it no longer receives this
                // click.
                String keyWord = searchEt.getText().toString();
                searchEt.setSelection(keyWord.length());
                VipChargeSearchActivity.startForResult(this, searchEt.getText().toString(),"","3",10001);
                break;
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The event is passed on to the default dispatch after the handler sees it, so the handler
        // never consumes keys itself.
        if (keyEventHelper != null) {
            keyEventHelper.handleKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void chargeSchemeChosen(VipChargeSchemeBean result) {
        // Expects data.vip to be present whenever data is; the field is filled with the member
        // number and locked so the member can't be changed on this screen.
        if (result.data != null) {
            //选中的VIP信息
            VipSearchDetail.VipSearchDetailChild vip = result.data.vip;
            searchEt.setText(vip.vip_no);
            searchEt.setEnabled(false);
            vipDescTv.setText(vip.plan_name);
            vipTimeTv.setText(vip.plus_expired_time_desc);
            //标签
            List vipTypeList = new ArrayList<>();
            if (!TextUtils.isEmpty(vip.plus_preferential)) {
                if (vip.plus_preferential.contains(",")) {
                    String[] plusArray = vip.plus_preferential.split(",");
                    vipTypeList.addAll(Arrays.asList(plusArray));
                    categoryAdapter.plusCount = plusArray.length;
                } else {
                    String[] plusArray = new String[]{vip.plus_preferential};
                    vipTypeList.addAll(Arrays.asList(plusArray));
                    categoryAdapter.plusCount = 1;
                }
            }
            if (!TextUtils.isEmpty(vip.preferential)) {
                if (vip.preferential.contains(",")) {
                    String[] categoryArray = vip.preferential.split(",");
                    vipTypeList.addAll(Arrays.asList(categoryArray));
                } else {
                    String[] categoryArray = new String[]{vip.preferential};
                    vipTypeList.addAll(Arrays.asList(categoryArray));
                }
            }
            categoryAdapter.updateData(vipTypeList);
            // The tag row is hidden only when both sources are empty.
            if (TextUtils.isEmpty(vip.preferential) && TextUtils.isEmpty(vip.plus_preferential)) {
                vipTypeRv.setVisibility(View.GONE);
            } else {
                vipTypeRv.setVisibility(View.VISIBLE);
            }
            vipTypeTv.setText(vip.category_name);
            nameTv.setText(String.format(AppUtils.getStringRes(R.string.label_vip_name_s), TextUtils.isEmpty(vip.name) ? "--" : vip.name));
            phoneTv.setText(String.format(AppUtils.getStringRes(R.string.label_vip_phone_s), TextUtils.isEmpty(vip.telephone) ? "--" : vip.telephone));
            cardNoTv.setText(String.format(AppUtils.getStringRes(R.string.label_vip_code_s), TextUtils.isEmpty(vip.card_number) ? "--" : vip.card_number));
            //账户余额
            String accountBalanceStr = String.format(AppUtils.getStringRes(R.string.label_vip_balance_s), vip.balance);
            SpannableString accountBalanceSpannableString;
            if (!TextUtils.isEmpty(vip.balance_add)) {
                final String splitStr = "  ";
                accountBalanceSpannableString = new SpannableString(CommonUtils.newBuilderTwoStrings(accountBalanceStr, splitStr).append(vip.balance_add).toString());
                accountBalanceSpannableString.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.context, R.color.txt_main80)), 5, accountBalanceStr.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                accountBalanceSpannableString.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.context, R.color.txt_stress_money)), accountBalanceStr.length(), accountBalanceSpannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                accountBalanceSpannableString = new SpannableString(accountBalanceStr);
                accountBalanceSpannableString.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.context, R.color.txt_main80)), 5, accountBalanceStr.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            accountBalanceTv.setText(accountBalanceSpannableString);
            //充值余额
            String rechargeBalanceStr = String.format(AppUtils.getStringRes(R.string.label_vip_charge_balance_s), vip.recharge_balance);
            SpannableString rechargeBalanceSpannableString;
            if (!TextUtils.isEmpty(vip.recharge_balance_add)) {
                final String splitStr = "  ";
                rechargeBalanceSpannableString = new SpannableString(CommonUtils.newBuilderTwoStrings(rechargeBalanceStr, splitStr).append(vip.recharge_balance_add).toString());
                rechargeBalanceSpannableString.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.context, R.color.txt_main80)), 5, rechargeBalanceStr.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                rechargeBalanceSpannableString.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.context, R.color.txt_stress_money)), rechargeBalanceStr.length(), rechargeBalanceSpannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                rechargeBalanceSpannableString = new SpannableString(rechargeBalanceStr);
                rechargeBalanceSpannableString.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.context, R.color.txt_main80)), 5, rechargeBalanceStr.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            rechargeBalanceTv.setText(rechargeBalanceSpannableString);
            //赠送余额
            String sendBalanceStr = String.format(AppUtils.getStringRes(R.string.label_vip_send_balance_s), vip.gift_balance);
            // Gift balance is shown only if the balance or its increment is non-empty and compares
            // unequal to 0.0. Example: "0.00" with an empty increment hides the row.
            if (!TextUtils.isEmpty(vip.gift_balance) && NumberUtils.compare(0.0, NumberUtils.parseNumber(vip.gift_balance)) != 0
                    || !TextUtils.isEmpty(vip.gift_balance_add) && NumberUtils.compare(0.0, NumberUtils.parseNumber(vip.gift_balance_add)) != 0) {
                handselBalanceTv.setVisibility(View.VISIBLE);
            } else {
                handselBalanceTv.setVisibility(View.GONE);
            }
            SpannableString handselBalanceSpanableString;
            if (!TextUtils.isEmpty(vip.gift_balance_add)) {
                final String splitStr = "  ";
                handselBalanceSpanableString = new SpannableString(CommonUtils.newBuilderTwoStrings(sendBalanceStr, splitStr).append(vip.gift_balance_add).toString());
                handselBalanceSpanableString.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.context, R.color.txt_main80)), 5, sendBalanceStr.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                handselBalanceSpanableString.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.context, R.color.txt_stress_money)), sendBalanceStr.length(), handselBalanceSpanableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                handselBalanceSpanableString = new SpannableString(sendBalanceStr);
                handselBalanceSpanableString.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.context, R.color.txt_main80)), 5, sendBalanceStr.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            handselBalanceTv.setText(handselBalanceSpanableString);
            //积分
            String integralStr = String.format(AppUtils.getStringRes(R.string.label_vip_integral_s), vip.integral);
            SpannableString integralSpannableString;
            if (!TextUtils.isEmpty(vip.integral_add)) {
                final String splitStr = "  ";
                integralSpannableString = new SpannableString(CommonUtils.newBuilderTwoStrings(integralStr, splitStr).append(vip.integral_add).toString());
                // The integral label uses offset 3 instead of 5, so changes to this string
                // resource must keep that prefix length.
                integralSpannableString.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.context, R.color.txt_main80)), 3, integralStr.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                integralSpannableString.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.context, R.color.txt_stress_money)), integralStr.length(), integralSpannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                integralSpannableString = new SpannableString(integralStr);
                integralSpannableString.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.context, R.color.txt_main80)), 3, integralStr.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            integralTv.setText(integralSpannableString);
            //优惠券
            String couponStr = String.format(AppUtils.getStringRes(R.string.label_vip_coupons_s), TextViewUtils.appendText(new StringBuilder(), vip.coupon_num, ""));
            SpannableString couponSpannableString;
            if (!TextUtils.isEmpty(vip.coupon_num_add)) {
                final String splitStr = "  ";
                couponSpannableString = new SpannableString(CommonUtils.newBuilderTwoStrings(couponStr, splitStr).append(vip.coupon_num_add).toString());
                couponSpannableString.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.context, R.color.txt_main80)), 7, couponStr.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                couponSpannableString.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.context, R.color.txt_stress_money)), couponStr.length(), couponSpannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                couponSpannableString = new SpannableString(couponStr);
                couponSpannableString.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(AppContextHolder.context, R.color.txt_main80)), 7, couponStr.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            couponTv.setText(couponSpannableString);
            // A chargeType other than "3" or "4" leaves the button text empty.
            String okTvStr = "";
            if ("3".equals(chargeType)) {
                okTvStr = new StringBuilder()
                        .append(AppConfig.currencySymbol)
                        .append(vip.sum_amt_desc)
                        .append("  ")
                        .append(AppUtils.getStringRes(R.string.bt_open_immediately))
                        .append(AppUtils.isLFlagZeroOrTwo() ? " Enter" : "")
                        .toString();
            } else if ("4".equals(chargeType)) {
                okTvStr = new StringBuilder()
                        .append(AppConfig.currencySymbol)
                        .append(vip.sum_amt_desc)
                        .append("  ")
                        .append(AppUtils.getStringRes(R.string.bt_immediate_renewal))
                        .append(AppUtils.isLFlagZeroOrTwo() ? " Enter" : "")
                        .toString();
            }
            okTv.setText(okTvStr);
            // Only is_disable "0" enables OK. This also resets payStatus to "1", which clears an
            // earlier "2" state if a scheme reply arrives afterwards.
            if (TextUtils.equals("0", vip.is_disable)) {
                okTv.setEnabled(true);
                okTv.setAlpha(1);
                payStatus = "1";
            } else {
                okTv.setEnabled(false);
                okTv.setAlpha(0.5f);
                payStatus = "3";
            }
        }
    }

    @Override
    public final void onItemChildClick(int position, View view, ViewGroup parent) {
        switch (view.getId()) {
            // The detail tap also selects that plan, so returning from the detail screen leaves it
            // current.
            case R.id.detail_tv:
                //会员方案详情
                openPlanDetail(position);
                selectPlan(position);
                break;
        }
    }

    @Override
    public final void onItemClick(int position, View view, ViewGroup parent) {
        selectPlan(position);
    }

    public final void openPlanDetail(int position) {
        // position is page-relative because the adapter holds only the current page's slice; a
        // null item opens nothing.
        VipChargePlusBean data = planAdapter.getItem(position);
        if (data != null) {
            Context context = activity;
            Intent intent = new Intent(context, PaidMemberDetailActivity.class);
            intent.putExtra("plan_id", data.plan_id);
            context.startActivity(intent);
        }
    }

    public final void selectPlan(int position) {
        // Ignored in state "2". Otherwise it records the row and page, redraws the whole list so
        // the current-plan marker moves, and requests that plan's scheme.
        if (!TextUtils.equals("2", payStatus)) {
            selectedPosition = position;
            lastPage = pageView.getCurrentPage();
            selectedPlan = planAdapter.getItem(position);
            planAdapter.mechPlusBean = selectedPlan;
            planAdapter.notifyDataSetChanged();
            vipDescTv.setText(selectedPlan.plan_name);
            Subscription subscription = presenter.model.getChargeScheme(AppConfig.token, selectedPlan.plan_id)
                    .subscribe(new VipChargeSchemeRefreshCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }
    }

    /**
     * 更新会员方案分页
     */
    public final void showPlanPage(int currentPage) {
        // Pages are 1-based and four long. Example: page 3 of 9 plans copies subList(8, 9). A page
        // below 1 or past the last would make subList throw.
        int endIndex = Math.min(allPlans.size(), currentPage * 4);
        pagePlans.clear();
        pagePlans.addAll(allPlans.subList((currentPage - 1) * 4, endIndex));
        planAdapter.setData(pagePlans);
    }

    @Override
    public final void payBeanResult(PayBean result) {
        // Success opens the finish screen and closes this one; any other code switches to the
        // re-query state.
        if(TextUtils.equals("0", result.code)){
            VipOpenFinishActivity.start(this, result);
            finish();
        }else{
            showQueryError();
        }
    }

    public final void showQueryError(){
        // Swaps the member panel for the error panel and restyles OK. It is also reached through
        // the "vip_charge_error" event.
        vipErrorLl.setVisibility(View.VISIBLE);
        vipLl.setVisibility(View.GONE);
        // This switches the OK button to a query-again label. payStatus is set to "2", so the
        // next OK queries the pay result.
        payStatus = "2";
        okTv.setText(AppUtils.isLFlagZeroOrTwo() ? CommonUtils.appendFormatted(R.string.bt_query_again, new StringBuilder(), " Enter") : AppUtils.getStringRes(R.string.bt_query_again));
        okTv.setBackgroundResource(R.drawable.bg_r4_main_standard);
        okTv.setTextColor(SkinCompatResources.getColor(this, R.color.universal_ffffff));
    }

    @Override
    public final void payInfoChosen(PayInfo result) {
        // Code "0" goes straight to settlement as scene "1", not as a single task.
        if(TextUtils.equals("0", result.code)){
            ParamSettleBean paramSettleBean = new ParamSettleBean();
            paramSettleBean.scene = "1";
            paramSettleBean.jumpType = jumpType;
            paramSettleBean.isSingTask = false;
            AppUtils.openSettlement(activity, paramSettleBean);
            return;
        }
        // Code "20" sends a pay request with operate "99", amount "0" and an empty code.
        // presenter.enabled is cleared before sending so a second OK in the meantime sends
        // nothing.
        if(TextUtils.equals("20", result.code)){
            ReqPayBean reqPayBean = new ReqPayBean();
            reqPayBean.operate = "99";
            reqPayBean.code = "";
            reqPayBean.amount = "0";
            reqPayBean.scene = "1";
            // 防止重复提交支付
            if (presenter.enabled) {
                presenter.enabled = false;
                Subscription subscription = presenter.model.pay(reqPayBean)
                        .subscribe(new VipOpenPayCallback2(presenter, presenter.context, reqPayBean));
                presenter.subscriptions.add(subscription);
            }
            return;
        }
        // Any other code only shows the server message.
        showTipPopup(0, result.message, false);
    }

    @Override
    public final void payBeanConfirmed(PayBean result) {
        // A failed confirmation shows a blocking one-button notice dismissed by Enter, and the
        // screen stays in its current state.
        if(TextUtils.equals("0", result.code)){
            VipOpenFinishActivity.start(this, result);
            finish();
        }else{
            NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
            notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfigBean.title = "";
            notifyConfigBean.content = result.message;
            notifyConfigBean.btCount = 1;
            notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            notifyConfigBean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
        }
    }

    @Override
    public final void showErrorTip(String failMsg) {
        showTipPopup(0, failMsg, false);
    }

    /**
     * Delivered on the main thread, so the view changes in showQueryError are made on the UI
     * thread; other message types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean messageEvent) {
        switch (messageEvent.getType()){
            case "vip_charge_error":
                showQueryError();
                break;
            case "vip_charge_finish":
                finish();
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // Released before super.onDestroy and set to null so a late key event skips it.
        if (keyEventHelper != null) {
            keyEventHelper.release();
            keyEventHelper = null;
        }
        super.onDestroy();
    }
}
