/*
 * Edits one ticket print template: it fills switches, drop-downs and pickers from the loaded
 * template, and writes each change back into templateInfo as "1"/"0" or as an option id. After
 * most changes, saveTicketConfig compares the template's JSON with the snapshot taken at load
 * time, enables or dims the apply button, and asks for a fresh preview. showPrint turns that
 * preview into a tree of views, or sends the content to the printer. A loaded config reaches the
 * screen through showTicketConfig, which runs applySettings and then the preview request;
 * showResetTicket routes reset results through the same path. Header/footer lines live in
 * headerFooterInfo and each line gets its own row and watcher, while EventBus messages and release
 * trigger reloads.
 */
package com.garsavel.kpos.fragment;

import auth.StrongNotifyHelper;
import app.base.BaseFragment;
import api.AppConfig;
import contract.TicketTemplateView;
import app.ui.window.EventBusHelper;
import loader.ImageLoader;
import app.ai.TicketEditFocusHelper;
import app.ai.TicketHeaderSelectListener;
import app.ai.TicketPickerListener;
import app.ai.TicketSizeToggleListener;
import app.ai.TicketSoftInputListener;
import app.permission.PermissionHelper;
import app.permission.Permissions;
import app.ui.popup.NotifyTipPopup;
import text.ResTextUtils;
import subscriber.ApplyTemplateSubscriber;
import app.callback2.TicketTemplatePrintCallback;
import app.callback2.TicketTemplateCallback3;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import app.util.NumberUtils;
import widget.AmountTextView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.KeyboardUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SoftKeyboardWatcher;
import com.welterex.common.commonutils.SpUtils;
import com.bumptech.glide.Glide;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CommonTicketDataBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PrintBean;
import com.garsavel.kpos.bean.PrintContentBean;
import com.garsavel.kpos.bean.PrintInfoBean;
import com.garsavel.kpos.bean.PrintNameBean;
import com.garsavel.kpos.bean.ResetTicketBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.TicketConfigBean;
import com.garsavel.kpos.bean.TicketHeaderFooterBean;
import com.garsavel.kpos.bean.TicketTemplateAllBean;
import com.garsavel.kpos.bean.TicketTemplateInfoBaseBean;
import com.garsavel.kpos.bean.TicketTemplateInfoBean;
import com.garsavel.kpos.bean.UploadImageBean;
import com.garsavel.kpos.bean.UploadVideoBean;
import com.garsavel.kpos.model.TicketTemplateModel;
import com.garsavel.kpos.presenter.TicketTemplatePresenter;
import com.garsavel.kpos.print.PrintColumns;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.ui.TicketTemplateActivity;
import com.garsavel.kpos.ui.TicketTemplateSaveActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.StateCallback;
import com.garsavel.kpos.utils.UploadImageController;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.view.ComposeSingleSelectView;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 小票
 */
public class TicketFragment extends BaseFragment<TicketTemplatePresenter, TicketTemplateModel> implements TicketTemplateView, SwitchButton.SwitchChangeListener, UploadImageController.UploadResultListener, StateCallback {
    /**
     * Set from getContext() at the start of initView; the preview builder and the header/footer
     * rows create their views with it, so they need initView to have run.
     */
    public Context context;
    @BindView(R.id.rl_template)
    RelativeLayout rlTemplate;
    @BindView(R.id.ll_container)
    LinearLayout mTicketTemplateLl;
    @BindView(R.id.switch_button_decimals_cut_out)
    SwitchButton switchButtonDecimalsCutOut;
    @BindView(R.id.sb_num)
    SwitchButton sbNum;
    @BindView(R.id.sb_qty_unit_price_amt_on_line)
    SwitchButton sbQtyUnitPriceAmtOnLine;
    @BindView(R.id.sb_header_footer)
    SwitchButton sbHeaderFooter;
    @BindView(R.id.code_switch_button)
    SwitchButton mCodeButton;
    @BindView(R.id.sb_coding)
    SwitchButton mSbCoding;
    @BindView(R.id.sb_composite_printing)
    SwitchButton mSbCompositePrinting;
    @BindView(R.id.org_switch_button)
    SwitchButton mOrgButton;
    @BindView(R.id.discount_switch_button)
    SwitchButton mDiscountButton;
    @BindView(R.id.whole_discount_switch_button)
    SwitchButton mWholeDiscountButton;
    @BindView(R.id.sb_total_line_enlarged)
    SwitchButton sbTotalLineEnlarged;
    @BindView(R.id.sb_auto_cut_coupon)
    SwitchButton sbAutoCutCoupon;
    @BindView(R.id.switch_button_unit)
    SwitchButton switchButtonUnit;
    @BindView(R.id.switch_button_box_weight)
    SwitchButton sbBoxWeight;
    @BindView(R.id.switch_button_item_trx_rate)
    SwitchButton sbItemTrxRate;
    @BindView(R.id.switch_button_item_tax_amt)
    SwitchButton sbItemTaxAmt;
    @BindView(R.id.switch_button_order_untaxed_amt)
    SwitchButton sbOrderUntaxedAmt;
    @BindView(R.id.switch_button_order_tax_amt)
    SwitchButton sbOrderTaxAmt;
    @BindView(R.id.switch_button_sale_person)
    SwitchButton switchButtonSalePerson;
    @BindView(R.id.sb_meal_number)
    SwitchButton sbMealNumber;
    @BindView(R.id.switch_button_price_and_qty)
    SwitchButton switchButtonPriceAndQty;
    @BindView(R.id.sb_print_item_full_name)
    SwitchButton sbPrintItemFullName;
    @BindView(R.id.switch_button_title_print)
    SwitchButton switchButtonTitlePrint;
    @BindView(R.id.cssvPaperWidth)
    ComposeSingleSelectView cssvPaperWidth;
    @BindView(R.id.sswPrintCount)
    SingleSelectView sswPrintCount;
    @BindView(R.id.ddsvTitle)
    DropDownSelectView ddsvTitle;
    @BindView(R.id.ddsvDecimalsCutOut)
    DropDownSelectView ddsvDecimalsCutOut;
    @BindView(R.id.ddsvMealNumber)
    DropDownSelectView ddsvMealNumber;
    @BindView(R.id.ssvPrintShape)
    SingleSelectView ssvPrintShape;
    @BindView(R.id.cssvSpace)
    ComposeSingleSelectView cssvSpace;
    @BindView(R.id.save_bt)
    Button mSaveBt;
    @BindView(R.id.iv_show_picture)
    ImageView ivShowPicture;
    @BindView(R.id.rlShowPic)
    ViewGroup rlShowPic;
    @BindView(R.id.iv_show_bottom_picture)
    ImageView ivShowBottomPicture;
    @BindView(R.id.rlShowBottomPic)
    ViewGroup rlShowBottomPic;
    @BindView(R.id.ll_add_bottom_pic)
    ViewGroup llAddBottomPic;
    @BindView(R.id.iv_decimals_cut_out)
    ImageView ivDecimalsCutOut;
    @BindView(R.id.mTvCompositePrinting)
    TextView mTvCompositePrinting;
    @BindView(R.id.mLlCompositePrinting)
    LinearLayout mLlCompositePrinting;
    @BindView(R.id.bt_apply)
    TextView btApply;
    @BindView(R.id.ll_add_pic)
    ViewGroup llAddPic;
    @BindView(R.id.mllDiscount)
    ViewGroup mllDiscount;
    @BindView(R.id.tvTemplateName)
    TextView tvTemplateName;
    @BindView(R.id.llBoxWeight)
    LinearLayout llBoxWeight;
    @BindView(R.id.llItemTax)
    LinearLayout llItemTax;
    @BindView(R.id.llOrderTax)
    LinearLayout llOrderTax;
    @BindView(R.id.ll_print_item_full_name)
    ViewGroup llPrintItemFullName;
    @BindView(R.id.tv_system_keyboard)
    TextView tvSystemKeyboard;
    @BindView(R.id.hkvKeyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.llHeadFooterOuter)
    ViewGroup llHeadFooterOuter;
    @BindView(R.id.tv_add_head_footer_line)
    TextView tvAddHeadFooterLine;
    @BindView(R.id.ll_head_footer_container)
    LinearLayout llHeadFooterContainer;

    /**
     * Paper width choices; each tag id is a value of templateInfo.type, which applyTemplateType,
     * showPrint and getFontSize switch on, and applySettings selects the entry whose id matches
     * the template's type.
     */
    public final ArrayList<SelectTagBean> paperWidthOptions = new ArrayList<>();
    /**
     * Order-number print shapes; the ids are values of is_print_order_no and include no "1", so a
     * template holding "1" falls back to index 0 in applySettings.
     */
    public final ArrayList<SelectTagBean> printShapeOptions = new ArrayList<>();
    /**
     * Ids "1" and "2" become is_title_print_branch_name while the title switch is on; "0" stands
     * for the switch being off.
     */
    public final ArrayList<SelectTagBean> titleOptions = new ArrayList<>();
    /**
     * Ids "1" and "2" become is_print_zero while the decimals switch is on; "0" stands for the
     * switch being off.
     */
    public final ArrayList<SelectTagBean> decimalsOptions = new ArrayList<>();
    /**
     * Tag names "4" and "7" are stored as is_print_pick_up_no while the meal number switch is on;
     * "0" stands for the switch being off.
     */
    public final ArrayList<SelectTagBean> mealNumberOptions = new ArrayList<>();
    /**
     * Built only once, in initView, with tag names "1" to "3"; applySettings matches print_count
     * against these names.
     */
    public ArrayList<SelectTagBean> printCountOptions;
    /**
     * Built only once, in initView, with tag names "1" to "10"; applySettings matches
     * null_row_count against these names.
     */
    public ArrayList<SelectTagBean> spaceOptions;
    // 1: top picture, 2: bottom picture
    public int pictureTarget = 1;
    /**
     * Template being edited; the switch and click handlers write into it without a null check, so
     * they rely on applySettings or a select event having set it.
     */
    public TicketTemplateInfoBean templateInfo;
    public PrintContentBean printContent;
    /**
     * Created only once, in initView, with this fragment as its listener, so uploads report back
     * to onImageUploaded and onUploadError.
     */
    public UploadImageController imageSelector;
    /**
     * Copied from the last loaded config; applySettings writes it into current_setting before
     * taking the snapshot, and showResetTicket places it in the config it rebuilds.
     */
    public boolean isShared = false;
    /**
     * The last config that was passed to applySettings.
     */
    public TicketConfigBean.DataOuterDTO configData;
    /**
     * Passed to getFontSize to request the normal text size.
     */
    public static final int DEFAULT_VALUE = 0;
    // Id of the template currently applied
    public String currentTemplateId = "";
    /**
     * Created on the first tap of the decimals hint icon and reused after that.
     */
    public NotifyTipPopup tipDialog;
    // Whether the next loaded config should update currentTemplateId
    public boolean needsReload = true;
    /**
     * Copy of the template list from the last config, kept so that showResetTicket can build a
     * complete config around a single template.
     */
    public final ArrayList<TicketTemplateInfoBean> settingsList = new ArrayList<>();
    // JSON snapshot of the template as loaded, used to detect changes
    public String originalData = "";
    /**
     * Lines the user edits; rows and watchers write into these beans directly, and
     * saveTicketConfig serialises them while custom header/footer is on.
     */
    public TicketHeaderFooterBean headerFooterInfo;
    /**
     * A separate parse of the same JSON as headerFooterInfo that is never edited. It seeds
     * headerFooterInfo when the switch is turned on, and it is serialised instead while the switch
     * is off.
     */
    public TicketHeaderFooterBean defaultHeaderFooter;
    /**
     * One EditText per shown row, in row order; refreshHeaderFooter clears it, and the whole list
     * is handed to hkvKeyboard each time a row is added.
     */
    public final ArrayList<EditText> headerFooterEditTexts = new ArrayList<>();
    /**
     * Only read in this class: when true, onPause and addHeaderFooterLine also hide the system
     * keyboard.
     */
    public boolean keyboardOpen = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ticket;
    }

    @Override
    public void initData2() {
        // printTicket and loadTemplate use presenter.model directly, so this wiring must be done
        // before either runs.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        // The option lists and listeners below are set up before any config arrives, so
        // applySettings can later only pick indexes in them.
        context = getContext();
        cssvPaperWidth.setLifecycle(getLifecycle());
        // The fixed lists are cleared before refilling, so running initView again does not
        // duplicate options.
        paperWidthOptions.clear();
        paperWidthOptions.add(new SelectTagBean("0", false, "58mm"));
        paperWidthOptions.add(new SelectTagBean("1", false, "80mm"));
        paperWidthOptions.add(new SelectTagBean("2", false, "76mm"));
        paperWidthOptions.add(new SelectTagBean("3", false, ResTextUtils.appendStringResWithSuffix(R.string.label_characters, new StringBuilder("58mm(30"), ")")));
        paperWidthOptions.add(new SelectTagBean("4", false, ResTextUtils.appendStringResWithSuffix(R.string.label_characters, new StringBuilder("50mm(26"), ")")));
        // Index 0 (58mm) is shown until applySettings selects the template's width.
        cssvPaperWidth.updateTags(0, paperWidthOptions);
        // The second argument tells this use apart from the title drop-down, which receives 0.
        cssvPaperWidth.setCallBackListener(new TicketSelectListener(this, 1));
        printShapeOptions.clear();
        // "Not print" starts selected; applySettings later selects the entry whose id equals
        // is_print_order_no.
        printShapeOptions.add(new SelectTagBean("0", true, AppUtils.getStringRes(R.string.bt_not_print)));
        printShapeOptions.add(new SelectTagBean("2", false, AppUtils.getStringRes(R.string.bt_bar_code)));
        printShapeOptions.add(new SelectTagBean("3", false, AppUtils.getStringRes(R.string.bt_qr_code)));
        // Three columns, so the three shapes fit in one row.
        ssvPrintShape.setLayoutManager(new GridLayoutManager(context, 3));
        ssvPrintShape.setData(printShapeOptions);
        ssvPrintShape.setOperateListener(new TicketSelectCallbacks(this));
        if (spaceOptions == null) {
            spaceOptions = new ArrayList<>();
            // i + 1 + "" adds the numbers before joining, so i = 0 gives "1" and i = 9 gives "10".
            for (int i = 0; i < 10; i++) {
                spaceOptions.add(new SelectTagBean(i + 1 + ""));
            }
        }
        cssvSpace.setCallBackListener(new TicketOptionListener(this, 1));
        cssvSpace.updateTags(0, spaceOptions);
        if (printCountOptions == null) {
            printCountOptions = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                printCountOptions.add(new SelectTagBean(i + 1 + ""));
            }
        }
        // The same listener class also handles the picture permission result in showImagePicker.
        sswPrintCount.setOperateListener(new TicketPickerListener(this));
        sswPrintCount.setData(printCountOptions);
        titleOptions.clear();
        titleOptions.add(new SelectTagBean("1", true, AppUtils.getStringRes(R.string.bt_normal)));
        titleOptions.add(new SelectTagBean("2", false, AppUtils.getStringRes(R.string.bt_zoom)));
        ddsvTitle.setDataAndSelect(0, titleOptions);
        mealNumberOptions.clear();
        // The tag name is the value stored, e.g. choosing the second entry and switching meal
        // number on stores "7".
        mealNumberOptions.add(new SelectTagBean("1", true, "4"));
        mealNumberOptions.add(new SelectTagBean("2", false, "7"));
        ddsvMealNumber.setDataAndSelect(0, mealNumberOptions);
        decimalsOptions.clear();
        decimalsOptions.add(new SelectTagBean("1", true, AppUtils.getStringRes(R.string.bt_qty_and_price)));
        decimalsOptions.add(new SelectTagBean("2", false, AppUtils.getStringRes(R.string.bt_all)));
        ddsvDecimalsCutOut.setDataAndSelect(0, decimalsOptions);
        ddsvDecimalsCutOut.setLifecycle(getLifecycle());
        ddsvTitle.setLifecycle(getLifecycle());
        ddsvMealNumber.setLifecycle(getLifecycle());
        // Every switch reports to onSwitchChanged, which tells them apart by view id.
        mCodeButton.setOnCheckedChangeListener(this);
        mSbCoding.setOnCheckedChangeListener(this);
        mSbCompositePrinting.setOnCheckedChangeListener(this);
        mDiscountButton.setOnCheckedChangeListener(this);
        sbNum.setOnCheckedChangeListener(this);
        sbQtyUnitPriceAmtOnLine.setOnCheckedChangeListener(this);
        mOrgButton.setOnCheckedChangeListener(this);
        mWholeDiscountButton.setOnCheckedChangeListener(this);
        sbTotalLineEnlarged.setOnCheckedChangeListener(this);
        sbAutoCutCoupon.setOnCheckedChangeListener(this);
        switchButtonUnit.setOnCheckedChangeListener(this);
        switchButtonSalePerson.setOnCheckedChangeListener(this);
        switchButtonPriceAndQty.setOnCheckedChangeListener(this);
        sbPrintItemFullName.setOnCheckedChangeListener(this);
        switchButtonTitlePrint.setOnCheckedChangeListener(this);
        switchButtonDecimalsCutOut.setOnCheckedChangeListener(this);
        sbHeaderFooter.setOnCheckedChangeListener(this);
        sbBoxWeight.setOnCheckedChangeListener(this);
        sbItemTrxRate.setOnCheckedChangeListener(this);
        sbItemTaxAmt.setOnCheckedChangeListener(this);
        sbOrderUntaxedAmt.setOnCheckedChangeListener(this);
        sbOrderTaxAmt.setOnCheckedChangeListener(this);
        sbMealNumber.setOnCheckedChangeListener(this);
        // View.setOnScrollChangeListener exists only from API 23, so older devices get no scroll
        // listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new TicketScrollListener(this));
        }
        ddsvTitle.setCallBackListener(new TicketSelectListener(this, 0));
        ddsvMealNumber.setCallBackListener(new TicketSelectCallbacks(this));
        ddsvDecimalsCutOut.setCallBackListener(new TicketOptionListener(this, 0));
        // The watcher itself is not kept; only its listener is set, so keyboard show and hide
        // events reach this fragment.
        new SoftKeyboardWatcher(getActivity()).listener = new TicketSoftInputListener(this);
        if (imageSelector == null) {
            imageSelector = new UploadImageController(getContext(), this);
        }
        // saveType "100" requests the current config; showTicketConfig treats every saveType
        // except "400" as a load.
        presenter.saveTicketTemplate("100", null);
    }

    /**
     * @param action 0 prints the ticket, 1 refreshes the preview
     */
    public void printTicket(TicketTemplateInfoBean info, int action) {
        // The subscription is added to the presenter's subscriptions together with the other
        // requests.
        TicketTemplatePresenter ticketPresenter = presenter;
        // The login token is the session key for the request.
        String sessionKey = AppConfig.token;
        // The action is given both to the request and to its callback, so preview and real print
        // share one request path.
        Subscription subscription = ticketPresenter.model.printTicketTemplate(sessionKey, info, action)
                .subscribe(new TicketTemplatePrintCallback(ticketPresenter, ticketPresenter.context, action));
        ticketPresenter.subscriptions.add(subscription);
    }

    /**
     * alertTips is passed to TicketTemplateCallback3. The reset button passes true, while template
     * selection and release pass false.
     */
    public void loadTemplate(String id, boolean alertTips) {
        TicketTemplatePresenter ticketPresenter = presenter;
        // A reset and a plain template switch send the same request; alertTips only changes what
        // the callback is told.
        Subscription subscription = ticketPresenter.model.resetTicket(id)
                .subscribe(new TicketTemplateCallback3(ticketPresenter, ticketPresenter.context, alertTips));
        ticketPresenter.subscriptions.add(subscription);
    }

    @Override
    public void showPrint(PrintBean printBean, int action) {
        // Action 1 builds the on-screen preview; any other action sends the returned content to
        // the printer and draws nothing.
        if (action == 1) {
            if (printBean == null) {
                return;
            }
            printContent = printBean.getData();
            if (printContent == null) {
                return;
            }
            // Preview padding depends on the paper width
            int padding = (int) (float) Math.round(getResources().getDimension(R.dimen.R15));
            // Reads the template set by applySettings, which is why showTicketConfig calls
            // applySettings before asking for the preview.
            switch (templateInfo.type) {
                case "1":
                case "2":
                case "0":
                    padding = (int) (float) Math.round(getResources().getDimension(R.dimen.R10));
                    break;
                case "3":
                case "4":
                    padding = (int) (float) Math.round(getResources().getDimension(R.dimen.R14));
                    break;
            }
            mTicketTemplateLl.setPadding(padding, padding, padding, padding);
            // Three levels: groups of rows, each row a CommonTicketDataBean, each row holding
            // print_infos that become views side by side.
            List<List<CommonTicketDataBean>> prints = printContent.prints;
            if (AppUtils.isNotEmpty(prints)) {
                // The new preview is built in a detached layout and swapped in only at the end, so
                // an empty prints list leaves the old preview on screen.
                LinearLayout verticalLinear = new LinearLayout(context);
                verticalLinear.setOrientation(LinearLayout.VERTICAL);
                for (List<CommonTicketDataBean> printGroup : prints) {
                    // Null or empty groups add nothing.
                    if (!AppUtils.isNotEmpty(printGroup)) {
                        continue;
                    }
                    for (CommonTicketDataBean commonTicketDataBean : printGroup) {
                        // One row of the ticket
                        LinearLayout horizontalLinear = new LinearLayout(context);
                        // Each print info adds views to the same row; a type that matches no case
                        // adds nothing.
                        for (PrintInfoBean printInfoBean : commonTicketDataBean.print_infos) {
                            switch (printInfoBean.type) {
                                case "line":
                                    // A full-width separator, R1 high with R6 above and below.
                                    View horizontalSplitLine = new View(context);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                                    layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.R6);
                                    layoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.R6);
                                    layoutParams.height = (int) context.getResources().getDimension(R.dimen.R1);
                                    horizontalSplitLine.setLayoutParams(layoutParams);
                                    horizontalSplitLine.setBackground(SkinCompatResources.getDrawable(context, R.mipmap.ic_weak_line));
                                    horizontalLinear.addView(horizontalSplitLine);
                                    break;
                                case "text":
                                    AmountTextView itemView = new AmountTextView(context);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    itemView.setTextColor(SkinCompatResources.getColor(context, R.color.universal_31353c));
                                    // Width is set to 0 below, so the row's width is shared by
                                    // weight; e.g. weights 2 and 1 give the columns two thirds and
                                    // one third.
                                    params.weight = NumberUtils.toFloat(printInfoBean.weight);
                                    // Any other text_align keeps the view's default gravity.
                                    if ("left".equals(printInfoBean.text_align)) {
                                        itemView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                                    } else if ("center".equals(printInfoBean.text_align)) {
                                        itemView.setGravity(Gravity.CENTER);
                                    } else if ("right".equals(printInfoBean.text_align)) {
                                        itemView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                                    }
                                    params.width = 0;
                                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                    itemView.setLayoutParams(params);
                                    // "big" asks for the enlarged size, e.g. 34 on type "1" and 32
                                    // on type "3"; anything else gives 16.
                                    itemView.setTextSize(getFontSize(TextUtils.equals("big", printInfoBean.text_font) ? 1 : DEFAULT_VALUE));
                                    itemView.setTypeface(Typeface.SANS_SERIF, TextUtils.equals("1", printInfoBean.is_bold) ? Typeface.BOLD : Typeface.NORMAL);
                                    itemView.setText(printInfoBean.preview_text_value);
                                    horizontalLinear.addView(itemView);
                                    break;
                                case "image":
                                    // The row becomes a full-width vertical layout holding an R180
                                    // square image, centred; Glide loads preview_text_value with a
                                    // placeholder and shows an error image if the load fails.
                                    LinearLayout imageLinear = horizontalLinear;
                                    imageLinear.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    imageLinear.setOrientation(LinearLayout.VERTICAL);
                                    ImageView imageView = new ImageView(context);
                                    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    imageParams.height = (int) context.getResources().getDimension(R.dimen.R180);
                                    imageParams.width = (int) context.getResources().getDimension(R.dimen.R180);
                                    imageParams.gravity = Gravity.CENTER_HORIZONTAL;
                                    imageView.setLayoutParams(imageParams);
                                    Glide.with(context).load(printInfoBean.preview_text_value).placeholder(R.drawable.ps_image_placeholder)
                                            .transform(new FitCenter()).error(R.mipmap.bg_image_error).into(imageView);
                                    imageLinear.addView(imageView);
                                    break;
                                // The QR picture is a fixed drawable, not built from the value;
                                // the value only appears in the caption, e.g. "NO.123".
                                case "qrcode":
                                    LinearLayout qrcodeLinear = horizontalLinear;
                                    qrcodeLinear.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    qrcodeLinear.setOrientation(LinearLayout.VERTICAL);
                                    ImageView qrcodeView = new ImageView(context);
                                    LinearLayout.LayoutParams qrcodeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    qrcodeParams.height = (int) context.getResources().getDimension(R.dimen.R162);
                                    qrcodeParams.width = (int) context.getResources().getDimension(R.dimen.R162);
                                    qrcodeParams.gravity = Gravity.CENTER_HORIZONTAL;
                                    qrcodeView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    qrcodeView.setLayoutParams(qrcodeParams);
                                    qrcodeView.setImageResource(R.drawable.ic_qrcode);
                                    qrcodeLinear.addView(qrcodeView);
                                    AmountTextView barcodeText = new AmountTextView(context);
                                    LinearLayout.LayoutParams barcodeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    barcodeText.setTextColor(SkinCompatResources.getColor(context, R.color.universal_31353c));
                                    barcodeParams.topMargin = (int) context.getResources().getDimension(R.dimen.R5);
                                    barcodeParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                                    barcodeParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                    barcodeParams.gravity = Gravity.CENTER_HORIZONTAL;
                                    barcodeText.setLayoutParams(barcodeParams);
                                    barcodeText.setTextSize(getFontSize(DEFAULT_VALUE));
                                    barcodeText.setText("NO." + printInfoBean.preview_text_value);
                                    qrcodeLinear.addView(barcodeText);
                                    break;
                                case "barcode":
                                    // Same fixed barcode picture as barcodeOnly, followed by the
                                    // "NO." caption.
                                    LinearLayout barcodeLinear = horizontalLinear;
                                    addBarcodeView(barcodeLinear);
                                    TextView tvNo = new AmountTextView(context);
                                    LinearLayout.LayoutParams tvNoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    tvNo.setTextColor(SkinCompatResources.getColor(context, R.color.universal_31353c));
                                    tvNoParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    tvNoParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    tvNoParams.gravity = Gravity.CENTER_HORIZONTAL;
                                    tvNo.setLayoutParams(tvNoParams);
                                    tvNo.setTextSize(getFontSize(DEFAULT_VALUE));
                                    tvNo.setText("NO." + printInfoBean.preview_text_value);
                                    barcodeLinear.addView(tvNo);
                                    break;
                                case "barcodeOnly":
                                    LinearLayout barcodeOnlyLinear = horizontalLinear;
                                    addBarcodeView(barcodeOnlyLinear);
                                    break;
                                case "qrcodeOnly":
                                    LinearLayout qrcodeOnlyLinear = horizontalLinear;
                                    addQrCodeView(qrcodeOnlyLinear);
                                    break;
                                case "spaceline":
                                    // describe_type "bottomLine" inflates ticket_row_layout into
                                    // the row, any other non-empty type adds nothing, and an empty
                                    // one adds a blank gap R20 high.
                                    if (!TextUtils.isEmpty(printInfoBean.describe_type)) {
                                        switch (printInfoBean.describe_type) {
                                            case "bottomLine":
                                                LayoutInflater.from(context).inflate(R.layout.ticket_row_layout, horizontalLinear);
                                                break;
                                            default:
                                                break;
                                        }
                                    } else {
                                        // Blank line
                                        View horizontalBlankLine = new View(context);
                                        LinearLayout.LayoutParams blankLineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        blankLineParams.height = (int) context.getResources().getDimension(R.dimen.R20);
                                        horizontalBlankLine.setLayoutParams(blankLineParams);
                                        horizontalLinear.addView(horizontalBlankLine);
                                    }
                                    break;
                                case "fit_minus":
                                    // Text centered between two lines
                                    LinearLayout backdropLinear = horizontalLinear;
                                    backdropLinear.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                    backdropLinear.setGravity(Gravity.CENTER_VERTICAL);
                                    backdropLinear.setOrientation(LinearLayout.HORIZONTAL);
                                    // Both lines are zero-width with weight 1, so they split the
                                    // space left by the text equally and keep the text centred.
                                    View leftLine = new View(context);
                                    LinearLayout.LayoutParams leftLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    leftLineParams.width = 0;
                                    leftLineParams.weight = 1;
                                    leftLineParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                    leftLine.setLayoutParams(leftLineParams);
                                    leftLine.setBackground(SkinCompatResources.getDrawable(context, R.mipmap.ic_weak_line));
                                    backdropLinear.addView(leftLine);
                                    AmountTextView valueView = new AmountTextView(context);
                                    valueView.setTextColor(SkinCompatResources.getColor(context, R.color.universal_31353c));
                                    valueView.setTextSize(getFontSize(DEFAULT_VALUE));
                                    valueView.setText(printInfoBean.preview_text_value);
                                    backdropLinear.addView(valueView);
                                    View rightLine = new View(context);
                                    LinearLayout.LayoutParams rightLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    rightLineParams.width = 0;
                                    rightLineParams.weight = 1;
                                    rightLineParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                    rightLine.setLayoutParams(rightLineParams);
                                    rightLine.setBackground(SkinCompatResources.getDrawable(context, R.mipmap.ic_weak_line));
                                    backdropLinear.addView(rightLine);
                                    break;
                            }
                        }
                        // Rows are added even when no print info produced a view.
                        verticalLinear.addView(horizontalLinear);
                    }
                }
                // The old preview is removed only after the new tree is complete.
                mTicketTemplateLl.removeAllViews();
                mTicketTemplateLl.addView(verticalLinear);
            }
        } else {
            // Printing happens only when the response has content; nothing is shown otherwise.
            if (printBean == null || printBean.getData() == null) {
                return;
            }
            PrintContentBean data = printBean.getData();
            TicketPrinter.submitPrintJob(data.prints, data.cook_print, null, "1", data.getOpen_cash_box());
        }
    }

    /**
     * Turns the given row into a full-width vertical layout and adds the fixed QR picture, R162
     * square and centred; the "qrcode" case also adds a caption, this does not.
     */
    public void addQrCodeView(LinearLayout layout) {
        LinearLayout qrcodeLinear = layout;
        qrcodeLinear.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        qrcodeLinear.setOrientation(LinearLayout.VERTICAL);
        ImageView qrcodeView = new ImageView(context);
        LinearLayout.LayoutParams qrcodeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        qrcodeParams.height = (int) context.getResources().getDimension(R.dimen.R162);
        qrcodeParams.width = (int) context.getResources().getDimension(R.dimen.R162);
        qrcodeParams.gravity = Gravity.CENTER_HORIZONTAL;
        qrcodeView.setScaleType(ImageView.ScaleType.FIT_XY);
        qrcodeView.setLayoutParams(qrcodeParams);
        qrcodeView.setImageResource(R.drawable.ic_qrcode);
        qrcodeLinear.addView(qrcodeView);
    }

    /**
     * Turns the given row into a full-width vertical layout and adds the fixed barcode picture,
     * R398 by R80 and centred, without a caption.
     */
    public void addBarcodeView(LinearLayout layout) {
        LinearLayout barcodeLinear = layout;
        barcodeLinear.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        barcodeLinear.setOrientation(LinearLayout.VERTICAL);
        ImageView barcodeView = new ImageView(context);
        LinearLayout.LayoutParams barcodeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barcodeParams.height = (int) context.getResources().getDimension(R.dimen.R80);
        barcodeParams.width = (int) context.getResources().getDimension(R.dimen.R398);
        barcodeParams.gravity = Gravity.CENTER_HORIZONTAL;
        barcodeView.setScaleType(ImageView.ScaleType.FIT_XY);
        barcodeView.setImageResource(R.drawable.ic_barcode);
        barcodeView.setLayoutParams(barcodeParams);
        barcodeLinear.addView(barcodeView);
    }

    @Override
    public void resetPrintView() {
        // The edited template becomes the applied one, so isReady stops reporting a template
        // switch and release reloads this template.
        currentTemplateId = templateInfo.id;
        showTipPopup(1, AppUtils.getStringRes(R.string.tip_apply_suc));
    }

    @Override
    public void showResetTicket(ResetTicketBean data, boolean showTips) {
        // A freshly loaded template equals its snapshot, so applying is allowed again.
        updateApplyButton(true);
        if (showTips) {
            showTipPopup(1, AppUtils.getStringRes(R.string.tip_reset_suc));
        }
        if (data == null || data.data == null) {
            return;
        }
        // Wraps the single template in a config shaped like a normal load, with code "0", so it
        // goes through showTicketConfig and applySettings like any other load.
        TicketConfigBean ticketConfigBean = new TicketConfigBean();
        ticketConfigBean.code = "0";
        TicketConfigBean.DataOuterDTO dataOuterDTO = new TicketConfigBean.DataOuterDTO();
        dataOuterDTO.current_setting = data.data;
        dataOuterDTO.is_share = isShared;
        ArrayList<TicketTemplateInfoBean> arrayList = new ArrayList<>();
        // applySettings clears settingsList and then adds data.settings; passing settingsList
        // itself would empty it before the copy, so a new list is passed.
        arrayList.addAll(settingsList);
        dataOuterDTO.settings = arrayList;
        ticketConfigBean.data = dataOuterDTO;
        showTicketConfig("100", ticketConfigBean);
    }

    @Override
    public void showTicketConfig(String saveType, TicketConfigBean ticketConfig) {
        // "400" follows a save: the save screen opens with the current template and nothing is
        // reloaded.
        if (TextUtils.equals("400", saveType)) {
            Intent intent = new Intent(context, TicketTemplateSaveActivity.class);
            intent.putExtra("ticket_config_bean", templateInfo);
            context.startActivity(intent);
            return;
        }
        if (ticketConfig == null || ticketConfig.data == null || ticketConfig.data.current_setting == null) {
            return;
        }
        this.isShared = ticketConfig.data.is_share;
        TicketTemplateInfoBean info = ticketConfig.data.current_setting;
        // Only the first load, or the first load after a delete event, sets the applied template
        // id; later loads keep it, so isReady can tell when the shown template differs from the
        // applied one.
        if (needsReload) {
            needsReload = false;
            this.currentTemplateId = info.id;
        }
        String ticketBean = JsonUtils.toJson(info);
        // The loaded template is also stored as JSON in shared preferences under
        // "sp_ticket_template".
        SpUtils.saveString("sp_ticket_template", ticketBean);
        // applySettings must run before the preview request, because showPrint reads
        // templateInfo.type, which applySettings replaces.
        applySettings(ticketConfig.data);
        printTicket(info, 1);
    }

    @Override
    public void showPrintMessage(String code, String message, String content) {
        LogUtils2.logWithTag("TicketFragment", content);
        // Only code "400" shows a dialog, with a single OK button; every message is logged.
        if (TextUtils.equals("400", code)) {
            String title = AppUtils.getStringRes(R.string.label_tips);
            NotifyConfigBean bean = new NotifyConfigBean();
            bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            bean.iconResId = R.drawable.v2_ic_notify_warn;
            bean.title = title;
            bean.content = content;
            bean.btCount = 1;
            bean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
            bean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().show(context, bean);
        }
    }

    /**
     * Template lists are not shown on this screen, so these view callbacks do nothing here.
     */
    @Override
    public void showTicketTemplates(TicketTemplateAllBean bean) {

    }

    @Override
    public void showTicketTemplateList(TicketTemplateAllBean bean) {

    }

    @Override
    public void clearTicketTemplates() {

    }

    @Override
    public void showPrintName(PrintNameBean bean) {

    }

    @OnClick(value = {R.id.rl_template, R.id.bt_apply, R.id.tv_rest_template, R.id.test_print_bt, R.id.save_bt, R.id.ll_add_pic,
            R.id.iv_delete_picture, R.id.iv_show_picture, R.id.iv_delete_bottom_picture, R.id.iv_show_bottom_picture, R.id.ll_add_bottom_pic, R.id.iv_decimals_cut_out,
            R.id.tv_system_keyboard, R.id.tv_add_head_footer_line})
    public void onClick(View view) {
        // A single handler for every bound view, told apart by id.
        switch (view.getId()) {
            case R.id.bt_apply:
                LogUtils2.logWithTag("TicketFragment", "\u5c0f\u7968-\u5e94\u7528");
                // Applying needs a loaded template; without one the tap does nothing.
                if (templateInfo != null) {
                    TicketTemplatePresenter ticketPresenter = presenter;
                    // The request is made only when a template is loaded. Its subscription is
                    // tracked by the presenter's subscriptions.
                    Subscription subscription = ticketPresenter.model.getTicketConfig(templateInfo.id)
                            .subscribe(new ApplyTemplateSubscriber(ticketPresenter, ticketPresenter.context));
                    ticketPresenter.subscriptions.add(subscription);
                }
                break;
            case R.id.rl_template:
                // The template screen gets the current template as the "TemplateBean" extra.
                Intent intent = new Intent(context, TicketTemplateActivity.class);
                intent.putExtra("TemplateBean", this.templateInfo);
                context.startActivity(intent);
                break;
            case R.id.tv_rest_template:
                LogUtils2.logWithTag("TicketFragment", "\u5c0f\u7968-\u91cd\u7f6e");
                if (templateInfo != null) {
                    loadTemplate(templateInfo.id, true);
                }
                break;
            case R.id.test_print_bt:
                LogUtils2.logWithTag("TicketFragment", "\u5c0f\u7968-\u6d4b\u8bd5\u6253\u5370");
                // Action 0 makes showPrint send the result to the printer instead of redrawing the
                // preview.
                printTicket(templateInfo, 0);
                break;
            case R.id.save_bt:
                // While custom header/footer is on, the edited lines are serialised before
                // comparing; otherwise header_footer_info keeps the value saveTicketConfig last
                // set.
                if (TextUtils.equals("1", templateInfo.is_custom_ticket_header_footer)) {
                    templateInfo.header_footer_info = JsonUtils.toJson(headerFooterInfo);
                }
                // The apply button stays enabled only while the template still matches the loaded
                // snapshot.
                boolean unChanged = TextUtils.equals(originalData, JsonUtils.toJson(templateInfo));
                updateApplyButton(unChanged);
                LogUtils2.logWithTag("TicketFragment", "\u5c0f\u7968-\u4fdd\u5b58\u914d\u7f6e");
                presenter.saveTicketTemplate("400", templateInfo);
                break;
            case R.id.ll_add_pic:
            case R.id.iv_show_picture:
                LogUtils2.logWithTag("TicketFragment", "\u5c0f\u7968-\u9884\u89c8\u56fe\u7247");
                // Tells onImageUploaded which slot the uploaded URL belongs to.
                pictureTarget = 1;
                showImagePicker();
                break;
            case R.id.iv_delete_picture:
                rlShowPic.setVisibility(View.GONE);
                // The URL is cleared, then saveTicketConfig updates the apply button and the
                // preview.
                templateInfo.top_image_url = "";
                saveTicketConfig();
                break;
            case R.id.ll_add_bottom_pic:
            case R.id.iv_show_bottom_picture:
                LogUtils2.logWithTag("TicketFragment", "\u5c0f\u7968-\u9884\u89c8\u56fe\u7247");
                pictureTarget = 2;
                showImagePicker();
                break;
            case R.id.iv_delete_bottom_picture:
                rlShowBottomPic.setVisibility(View.GONE);
                templateInfo.bottom_image_url = "";
                saveTicketConfig();
                break;
            case R.id.iv_decimals_cut_out:
                if (tipDialog == null) {
                    tipDialog = new NotifyTipPopup(getContext());
                }
                // No second tip while one is already showing.
                if (!tipDialog.isShowing()) {
                    tipDialog.showTip(0, ivDecimalsCutOut, AppUtils.getStringRes(R.string.tip_choose_all_warning));
                }
                break;
            case R.id.tv_system_keyboard:
                // Let the system input method take focus again
                requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                EditText currentEditText = hkvKeyboard.getCurrentEditText();
                if (currentEditText != null) {
                    KeyboardUtils.showKeyboard(currentEditText);
                }
                break;
            case R.id.tv_add_head_footer_line:
                // New lines inherit type and size from the last one
                TicketHeaderFooterBean.HeaderFooterBean itemBean = new TicketHeaderFooterBean.HeaderFooterBean("1", "", "1");
                // Created on demand when the template had no header/footer JSON, so the first tap
                // still has a list to add to.
                if (headerFooterInfo == null) {
                    headerFooterInfo = new TicketHeaderFooterBean();
                    headerFooterInfo.header_footer = new ArrayList<>();
                }
                if (AppUtils.isNotEmpty(headerFooterInfo.header_footer)) {
                    List<TicketHeaderFooterBean.HeaderFooterBean> headerFooter = headerFooterInfo.header_footer;
                    TicketHeaderFooterBean.HeaderFooterBean lastOne = headerFooter.get(headerFooter.size() - 1);
                    itemBean.ticket_type = lastOne.ticket_type;
                    itemBean.size = lastOne.size;
                }
                // The bean is added to the list before its row is built, so addHeaderFooterLine's
                // size check counts the new line.
                headerFooterInfo.header_footer.add(itemBean);
                addHeaderFooterLine(itemBean);
                if (AppUtils.isNotEmpty(headerFooterEditTexts)) {
                    // With only one row nothing is saved here; when that row came from switching
                    // the feature on, onSwitchChanged saves after this click returns.
                    if (headerFooterEditTexts.size() > 1) {
                        saveTicketConfig();
                    }
                    EditText lastEditText = headerFooterEditTexts.get(headerFooterEditTexts.size() - 1);
                    // The newest row becomes the hover keyboard's target; the runnable runs 35 ms
                    // later, after the row has been added.
                    hkvKeyboard.setCurrentEditText(lastEditText);
                    scrollView.postDelayed(new MultiActionRunnable(1, this, lastEditText), 35);
                }
                break;
        }
    }

    public void showImagePicker() {
        FragmentActivity activity = getActivity();
        // Picture permissions are requested; the result goes to TicketPickerListener.
        PermissionHelper permissionHelper = new PermissionHelper(activity);
        permissionHelper.requestPermission(Permissions.Group.PICTURE);
        permissionHelper.setPermissionCallBack(new TicketPickerListener(this));
    }

    /**
     * Stores the header/footer state, updates the apply button and refreshes the preview.
     */
    public void saveTicketConfig() {
        boolean headerFooterEnabled = TextUtils.equals("1", templateInfo.is_custom_ticket_header_footer);
        // Example: with custom header/footer "1", header_footer_info gets the edited lines; with
        // "0" it gets the unedited loaded lines, so switching off restores them. A missing object
        // becomes "".
        templateInfo.header_footer_info = headerFooterEnabled ? (headerFooterInfo == null ? "" : JsonUtils.toJson(headerFooterInfo)) : (defaultHeaderFooter == null ? "" : JsonUtils.toJson(defaultHeaderFooter));
        // Enabled only while nothing differs from the snapshot, so edits have to be saved before
        // the template can be applied.
        boolean unChanged = TextUtils.equals(originalData, JsonUtils.toJson(templateInfo));
        updateApplyButton(unChanged);
        printTicket(templateInfo, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        // ThreadMode.MAIN delivers these events on the main thread, so the views can be touched
        // directly.
        switch (event.getType()) {
            case "refresh_save_ticket_temp_event":
                updateApplyButton(true);
                showTipPopup(1, AppUtils.getStringRes(R.string.tip_save_suc));
                // Reloads the current config after a save.
                presenter.saveTicketTemplate("100", null);
                // Sets the enabled state again 200 ms later, after this event has been handled.
                mSaveBt.postDelayed(() -> updateApplyButton(true), 200);
                break;
            case "delete_ticket_template_suc":
                // The next load will take the server's current setting as the applied template.
                needsReload = true;
                presenter.saveTicketTemplate("100", null);
                break;
            case "select_ticket_template":
                // templateInfo is replaced at once with the chosen template; loadTemplate then
                // fetches its full data without a tip.
                templateInfo = (TicketTemplateInfoBean) event.getData();
                loadTemplate(templateInfo.id, false);
                break;
        }
    }

    @Override
    public void onVideoUploaded(UploadVideoBean bean) {

    }

    @Override
    public void onImageUploaded(UploadImageBean bean) {
        if (bean == null) {
            return;
        }
        // Only the first URL of the upload result is used.
        String imageUrl = bean.data.list.get(0);
        if (pictureTarget == 1) {
            rlShowPic.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getContext(), ivShowPicture, imageUrl);
            templateInfo.top_image_url = imageUrl;
        } else {
            rlShowBottomPic.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getContext(), ivShowBottomPicture, imageUrl);
            templateInfo.bottom_image_url = imageUrl;
        }
        // A missing image position defaults to "0" once an image is set.
        if (TextUtils.isEmpty(templateInfo.image_position)) {
            templateInfo.image_position = "0";
        }
        saveTicketConfig();
    }

    @Override
    public void onUploadError(String msg) {
        // Upload errors are shown as a normal tip.
        showNormalTip(msg);
    }

    @Override
    public void showErrorTip(String msg) {
        LogUtils2.logWithTag("TicketFragment", msg);
    }

    /**
     * Syncs the column layout, templateInfo.type and the preview width: "1" gives R374, "2" R345,
     * "0" and "3" R316, "4" R278; an unknown type changes nothing but still reapplies the current
     * params.
     */
    public void applyTemplateType(String type) {
        ViewGroup.LayoutParams layoutParams = mTicketTemplateLl.getLayoutParams();
        switch (type) {
            case "1":
                PrintColumns.applyPaperType("1");
                templateInfo.type = "1";
                layoutParams.width = (int) context.getResources().getDimension(R.dimen.R374);
                break;
            case "2":
                PrintColumns.applyPaperType("2");
                templateInfo.type = "2";
                layoutParams.width = (int) context.getResources().getDimension(R.dimen.R345);
                break;
            case "0":
                PrintColumns.applyPaperType("0");
                templateInfo.type = "0";
                layoutParams.width = (int) context.getResources().getDimension(R.dimen.R316);
                break;
            case "3":
                PrintColumns.applyPaperType("3");
                templateInfo.type = "3";
                layoutParams.width = (int) context.getResources().getDimension(R.dimen.R316);
                break;
            case "4":
                PrintColumns.applyPaperType("4");
                templateInfo.type = "4";
                layoutParams.width = (int) context.getResources().getDimension(R.dimen.R278);
                break;
        }
        mTicketTemplateLl.setLayoutParams(layoutParams);
    }

    public void applySettings(TicketConfigBean.DataOuterDTO data) {
        this.configData = data;
        TicketTemplateInfoBean current = data.current_setting;
        // is_share is written before the snapshot at the end, so it never counts as an edit.
        current.is_share = this.isShared;
        this.templateInfo = current;
        tvTemplateName.setText(current.name);
        // Empty flags become "0" before the snapshot, so this normalising alone does not disable
        // the apply button.
        if (TextUtils.isEmpty(current.is_custom_ticket_header_footer)) {
            current.is_custom_ticket_header_footer = "0";
        }
        if (TextUtils.isEmpty(current.is_show_custom_header_footer)) {
            current.is_show_custom_header_footer = "0";
        }
        List<TicketTemplateInfoBean> settings = data.settings;
        this.settingsList.clear();
        this.settingsList.addAll(settings);
        applyTemplateType(current.type);
        int selectIndex = 0;
        // No break, so the last match wins; with no match index 0 (58mm) is selected.
        for (int i = 0; i < paperWidthOptions.size(); i++) {
            if (TextUtils.equals(current.type, paperWidthOptions.get(i).id)) {
                selectIndex = i;
            }
        }
        cssvPaperWidth.updateTags(selectIndex, paperWidthOptions);
        sbNum.setChecked(TextUtils.equals("1", current.is_print_line_id));
        mCodeButton.setChecked(TextUtils.equals("1", current.is_print_code));
        mSbCoding.setChecked(TextUtils.equals("1", current.is_print_item_no));
        mSbCompositePrinting.setChecked(TextUtils.equals("1", current.is_name_comb_print));
        // The combination row appears when either barcode or item code is on, and its label names
        // which one.
        if (mCodeButton.isChecked()) {
            mTvCompositePrinting.setText(R.string.label_barcode_name_combination_print);
            mLlCompositePrinting.setVisibility(View.VISIBLE);
            llPrintItemFullName.setVisibility(View.VISIBLE);
        } else if (mSbCoding.isChecked()) {
            mTvCompositePrinting.setText(R.string.label_code_name_combination_print);
            mLlCompositePrinting.setVisibility(View.VISIBLE);
            llPrintItemFullName.setVisibility(View.VISIBLE);
        } else {
            mLlCompositePrinting.setVisibility(View.GONE);
            llPrintItemFullName.setVisibility(View.GONE);
        }
        sbQtyUnitPriceAmtOnLine.setChecked(TextUtils.equals("1", current.is_qty_price_amt_single_line));
        mOrgButton.setChecked(TextUtils.equals("1", current.is_print_org_price));
        mDiscountButton.setChecked(TextUtils.equals("1", current.is_print_row_discount));
        // The row discount switch is visible only while the original price is printed.
        mllDiscount.setVisibility(TextUtils.equals("1", current.is_print_org_price) ? View.VISIBLE : View.GONE);
        sbAutoCutCoupon.setChecked(TextUtils.equals("1", current.is_gift_coupon_cut_paper));
        switchButtonUnit.setChecked(TextUtils.equals("1", current.is_print_unit));
        switchButtonSalePerson.setChecked(TextUtils.equals("1", current.is_print_sale_no));
        switchButtonPriceAndQty.setChecked(TextUtils.equals("1", current.is_price_qty_comb_print));
        sbPrintItemFullName.setChecked(TextUtils.equals("1", current.is_print_item_full_name));
        sbBoxWeight.setChecked(TextUtils.equals("1", current.is_print_tare));
        sbItemTrxRate.setChecked(TextUtils.equals("1", current.is_print_tax_rate));
        sbItemTaxAmt.setChecked(TextUtils.equals("1", current.is_print_tax_amt));
        sbOrderUntaxedAmt.setChecked(TextUtils.equals("1", current.is_print_order_no_tax_amt));
        sbOrderTaxAmt.setChecked(TextUtils.equals("1", current.is_print_order_tax_amt));
        // Stored values are "0" for off and the option id for on, e.g. is_print_zero "2" turns the
        // switch on and selects the second decimals option.
        switchButtonTitlePrint.setChecked((!TextUtils.isEmpty(current.is_title_print_branch_name)) && (!TextUtils.equals("0", current.is_title_print_branch_name)));
        switchButtonDecimalsCutOut.setChecked((!TextUtils.isEmpty(current.is_print_zero)) && (!TextUtils.equals("0", current.is_print_zero)));
        if (TextUtils.equals("2", current.is_title_print_branch_name)) {
            ddsvTitle.setSelectPosition(1);
        } else {
            ddsvTitle.setSelectPosition(0);
        }
        if (TextUtils.equals("2", current.is_print_zero)) {
            ddsvDecimalsCutOut.setSelectPosition(1);
        } else {
            ddsvDecimalsCutOut.setSelectPosition(0);
        }
        mWholeDiscountButton.setChecked(TextUtils.equals("1", current.is_print_discount));
        sbTotalLineEnlarged.setChecked(TextUtils.equals("1", current.is_print_big_font_total));
        String nullRowCount = current.null_row_count;
        int nullRowCountIndex = -1;
        // Matches null_row_count by tag name, e.g. "3" gives index 2; with no match the selector
        // keeps its previous position.
        for (int i = 0; i < spaceOptions.size(); i++) {
            if (TextUtils.equals(nullRowCount, spaceOptions.get(i).tagName)) {
                nullRowCountIndex = i;
                break;
            }
        }
        if (nullRowCountIndex > -1) {
            cssvSpace.updateTags(nullRowCountIndex, spaceOptions);
        }
        String printCount = current.print_count;
        int printCountIndex = -1;
        for (int i = 0; i < printCountOptions.size(); i++) {
            if (TextUtils.equals(printCount, printCountOptions.get(i).tagName)) {
                printCountIndex = i;
                break;
            }
        }
        if (printCountIndex > -1) {
            sswPrintCount.selectItemSilently(printCountIndex);
        }
        int target = 0;
        // No match selects index 0, "not print".
        for (int i = 0; i < printShapeOptions.size(); i++) {
            if (TextUtils.equals(current.is_print_order_no, printShapeOptions.get(i).id)) {
                target = i;
            }
        }
        ssvPrintShape.selectItemSilently(target);
        // Each image frame is shown only when its URL is set, and its picture is loaded into it.
        if (!TextUtils.isEmpty(current.top_image_url)) {
            rlShowPic.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, ivShowPicture, current.top_image_url);
        } else {
            rlShowPic.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(current.bottom_image_url)) {
            rlShowBottomPic.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, ivShowBottomPicture, current.bottom_image_url);
        } else {
            rlShowBottomPic.setVisibility(View.GONE);
        }
        // The whole header/footer section shows only when the template allows custom
        // header/footer.
        llHeadFooterOuter.setVisibility(TextUtils.equals("1", current.is_show_custom_header_footer) ? View.VISIBLE : View.GONE);
        sbHeaderFooter.setChecked(TextUtils.equals("1", current.is_custom_ticket_header_footer));
        // Parsing the same JSON twice gives two independent objects, so edits to headerFooterInfo
        // leave defaultHeaderFooter as loaded.
        this.headerFooterInfo = JsonUtils.fromJsonByType(TicketHeaderFooterBean.class, templateInfo.header_footer_info);
        this.defaultHeaderFooter = JsonUtils.fromJsonByType(TicketHeaderFooterBean.class, templateInfo.header_footer_info);
        // Rebuilds the rows and rewrites header_footer_info from the parsed lines before the
        // snapshot, so serialisation differences are not counted as edits.
        refreshHeaderFooter();
        // Taken after every normalising step above; saveTicketConfig, the save click and isReady
        // compare against it.
        this.originalData = JsonUtils.toJson(this.templateInfo);
        // These rows are only ever made visible here, never hidden.
        if (TextUtils.equals(data.is_show_setting_tare, "1")) {
            llBoxWeight.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(data.is_show_setting_tax_rate, "1")) {
            llItemTax.setVisibility(View.VISIBLE);
            llOrderTax.setVisibility(View.VISIBLE);
        }
        // "0" or empty means off; any other value is looked up by tag name, e.g. "7" selects index
        // 1, and an unmatched value selects 0.
        sbMealNumber.setChecked(!TextUtils.isEmpty(current.is_print_pick_up_no) && (!TextUtils.equals("0", current.is_print_pick_up_no)));
        int mealNumberIndex = 0;
        for (int i = 0; i < mealNumberOptions.size(); i++) {
            if (TextUtils.equals(current.is_print_pick_up_no, mealNumberOptions.get(i).tagName)) {
                mealNumberIndex = i;
            }
        }
        ddsvMealNumber.setSelectPosition(mealNumberIndex);
    }

    @Override
    public void onSwitchChanged(SwitchButton view, boolean isChecked) {
        // Every handled case ends in saveTicketConfig; an unknown id returns without saving.
        switch (view.getId()) {
            case R.id.code_switch_button:
                // Barcode and item code are mutually exclusive
                templateInfo.is_print_code = isChecked ? "1" : "0";
                boolean checked = mSbCoding.isChecked();
                // Turning barcode on switches item code off; turning it off while item code is
                // also off hides the combination and full-name rows and clears combination
                // printing.
                if (isChecked) {
                    if (checked) {
                        mSbCoding.setChecked(false);
                        templateInfo.is_print_item_no = "0";
                    }
                    mTvCompositePrinting.setText(R.string.label_barcode_name_combination_print);
                    mLlCompositePrinting.setVisibility(View.VISIBLE);
                    llPrintItemFullName.setVisibility(View.VISIBLE);
                } else if (!checked) {
                    mLlCompositePrinting.setVisibility(View.GONE);
                    llPrintItemFullName.setVisibility(View.GONE);
                    this.mSbCompositePrinting.setChecked(false);
                    this.sbPrintItemFullName.setChecked(false);
                    templateInfo.is_name_comb_print = "0";
                }
                break;
            case R.id.sb_coding:
                templateInfo.is_print_item_no = isChecked ? "1" : "0";
                boolean checked1 = mCodeButton.isChecked();
                // Mirror of the barcode case: item code on switches barcode off, and with both off
                // the dependent rows are hidden.
                if (isChecked) {
                    if (checked1) {
                        mCodeButton.setChecked(false);
                        templateInfo.is_print_code = "0";
                    }
                    mTvCompositePrinting.setText(R.string.label_code_name_combination_print);
                    mLlCompositePrinting.setVisibility(View.VISIBLE);
                    llPrintItemFullName.setVisibility(View.VISIBLE);
                } else if (!checked1) {
                    mLlCompositePrinting.setVisibility(View.GONE);
                    llPrintItemFullName.setVisibility(View.GONE);
                    this.mSbCompositePrinting.setChecked(false);
                    this.sbPrintItemFullName.setChecked(false);
                    templateInfo.is_name_comb_print = "0";
                }
                break;
            case R.id.sb_composite_printing:
                templateInfo.is_name_comb_print = isChecked ? "1" : "0";
                // Combination printing and full item name exclude each other.
                if (isChecked) {
                    sbPrintItemFullName.setChecked(false);
                    templateInfo.is_print_item_full_name = "0";
                }
                break;
            case R.id.org_switch_button:
                // Turning off the original price also turns off the row discount
                if (isChecked) {
                    templateInfo.is_print_org_price = "1";
                    mllDiscount.setVisibility(View.VISIBLE);
                } else {
                    templateInfo.is_print_org_price = "0";
                    // The row discount is cleared in the template as well as on its switch.
                    templateInfo.is_print_row_discount = "0";
                    mDiscountButton.setChecked(false);
                    mllDiscount.setVisibility(View.GONE);
                }
                break;
            case R.id.discount_switch_button:
                templateInfo.is_print_row_discount = isChecked ? "1" : "0";
                break;
            case R.id.whole_discount_switch_button:
                templateInfo.is_print_discount = isChecked ? "1" : "0";
                break;
            case R.id.sb_num:
                templateInfo.is_print_line_id = isChecked ? "1" : "0";
                break;
            case R.id.switch_button_decimals_cut_out:
                // While on, the stored value is the chosen option's id, e.g. "2"; off stores "0".
                templateInfo.is_print_zero = isChecked ? ddsvDecimalsCutOut.getCurrentBean().id : "0";
                break;
            case R.id.sb_qty_unit_price_amt_on_line:
                templateInfo.is_qty_price_amt_single_line = isChecked ? "1" : "0";
                break;
            case R.id.sb_auto_cut_coupon:
                templateInfo.is_gift_coupon_cut_paper = isChecked ? "1" : "0";
                break;
            case R.id.switch_button_unit:
                templateInfo.is_print_unit = isChecked ? "1" : "0";
                break;
            case R.id.switch_button_sale_person:
                templateInfo.is_print_sale_no = isChecked ? "1" : "0";
                break;
            case R.id.switch_button_price_and_qty:
                templateInfo.is_price_qty_comb_print = isChecked ? "1" : "0";
                break;
            case R.id.sb_print_item_full_name:
                templateInfo.is_print_item_full_name = isChecked ? "1" : "0";
                if (isChecked) {
                    mSbCompositePrinting.setChecked(false);
                    templateInfo.is_name_comb_print = "0";
                }
                break;
            case R.id.switch_button_title_print:
                // While on, the stored value is the chosen title option's id; off stores "0".
                templateInfo.is_title_print_branch_name = isChecked ? ddsvTitle.getCurrentBean().id : "0";
                break;
            case R.id.switch_button_box_weight:
                templateInfo.is_print_tare = isChecked ? "1" : "0";
                break;
            case R.id.switch_button_item_trx_rate:
                templateInfo.is_print_tax_rate = isChecked ? "1" : "0";
                break;
            case R.id.switch_button_item_tax_amt:
                templateInfo.is_print_tax_amt = isChecked ? "1" : "0";
                break;
            case R.id.switch_button_order_untaxed_amt:
                templateInfo.is_print_order_no_tax_amt = isChecked ? "1" : "0";
                break;
            case R.id.switch_button_order_tax_amt:
                templateInfo.is_print_order_tax_amt = isChecked ? "1" : "0";
                break;
            case R.id.sb_header_footer:
                templateInfo.is_custom_ticket_header_footer = isChecked ? "1" : "0";
                if (isChecked) {
                    // Start from a copy of the loaded header/footer
                    if (defaultHeaderFooter != null) {
                        // A JSON round trip makes a deep copy, so editing the lines leaves the
                        // loaded version untouched.
                        this.headerFooterInfo = JsonUtils.fromJsonByType(TicketHeaderFooterBean.class, JsonUtils.toJson(defaultHeaderFooter));
                    }
                    refreshHeaderFooter();
                    llHeadFooterContainer.setVisibility(View.VISIBLE);
                    tvAddHeadFooterLine.setVisibility(View.VISIBLE);
                    tvSystemKeyboard.setVisibility(View.VISIBLE);
                    // Add an empty line when there is none yet
                    if (this.headerFooterInfo == null || AppUtils.isEmpty(this.headerFooterInfo.header_footer)) {
                        tvAddHeadFooterLine.performClick();
                    }
                } else {
                    llHeadFooterContainer.setVisibility(View.GONE);
                    tvAddHeadFooterLine.setVisibility(View.GONE);
                    tvSystemKeyboard.setVisibility(View.GONE);
                }
                break;
            case R.id.sb_meal_number:
                if (isChecked) {
                    // Stores the chosen tag name, "4" or "7".
                    templateInfo.is_print_pick_up_no = ddsvMealNumber.getCurrentBean().tagName;
                } else {
                    templateInfo.is_print_pick_up_no = "0";
                }
                break;
            default:
                return;
        }
        saveTicketConfig();
    }

    /**
     * Adds one editable header/footer line to the container.
     */
    public void addHeaderFooterLine(TicketHeaderFooterBean.HeaderFooterBean itemBean) {
        if (llHeadFooterContainer.getVisibility() != View.VISIBLE) {
            llHeadFooterContainer.setVisibility(View.VISIBLE);
        }
        // No more lines can be added after ten
        if (headerFooterInfo.header_footer.size() > 9) {
            tvAddHeadFooterLine.setVisibility(View.GONE);
        }
        View view = View.inflate(context, R.layout.item_ticket_header_footer, null);
        DropDownSelectView ddsvSelect = view.findViewById(R.id.ddsv_select);
        EditText etContent = view.findViewById(R.id.et_content);
        ViewGroup llExtend = view.findViewById(R.id.ll_extend);
        ImageView ivExtend = view.findViewById(R.id.iv_extend);
        ddsvSelect.setLifecycle(getLifecycle());
        // The listener gets the drop-down, bean and field so a type change can update the bean and
        // the field's hint.
        ddsvSelect.setCallBackListener(new TicketHeaderSelectListener(this, ddsvSelect, itemBean, etContent));
        List<SelectTagBean> tagDatas = new ArrayList<>();
        tagDatas.add(new SelectTagBean("1", TextUtils.equals("1", itemBean.ticket_type), AppUtils.getStringRes(R.string.tip_header_content)));
        tagDatas.add(new SelectTagBean("2", TextUtils.equals("2", itemBean.ticket_type), AppUtils.getStringRes(R.string.tip_end_of_the_ticket)));
        // Selects the option whose id matches the line's ticket_type.
        int currentIndex = EventBusHelper.selectedIndex(tagDatas);
        ddsvSelect.setDataAndSelect(currentIndex, tagDatas);
        // The field is appended in row order, matching the bean order used when rows are built.
        headerFooterEditTexts.add(etContent);
        // The text is set before the watcher is attached, so filling the field does not go through
        // the watcher.
        etContent.setText(itemBean.content);
        etContent.addTextChangedListener(new HeaderTextWatcher(itemBean));
        etContent.setHint(TextUtils.equals("1", itemBean.ticket_type) ? R.string.tip_enter_the_header_content : R.string.tip_enter_the_end_of_the_ticket);
        ViewStyleUtils.setEnterKeyListener(etContent);
        // Selected means a large font size
        ivExtend.setSelected(TextUtils.equals("2", itemBean.size));
        llExtend.setOnClickListener(new TicketSizeToggleListener(this, ivExtend, itemBean));
        // The keyboard is rebound with the whole list each time, so it knows every row.
        hkvKeyboard.bindEditTexts(new TicketEditFocusHelper(this), headerFooterEditTexts);
        hkvKeyboard.switchPanel(2);
        HoverKeyboardView keyboard = hkvKeyboard;
        if (keyboard != null) {
            // Both the hover keyboard and, if open, the system keyboard are hidden after a row is
            // added.
            keyboard.hide();
        }
        if (keyboardOpen) {
            KeyboardUtils.hideKeyboard(hkvKeyboard.getCurrentEditText());
        }
        llHeadFooterContainer.addView(view);
    }

    /**
     * Rebuilds the header/footer lines from headerFooterInfo.
     */
    public void refreshHeaderFooter() {
        llHeadFooterContainer.removeAllViews();
        // The EditText list is cleared with the rows, so it matches the rows rebuilt below.
        headerFooterEditTexts.clear();
        if (headerFooterInfo != null && AppUtils.isNotEmpty(headerFooterInfo.header_footer)) {
            for (TicketHeaderFooterBean.HeaderFooterBean headerFooterBean : headerFooterInfo.header_footer) {
                // Lines with empty content get no row but stay in headerFooterInfo, and therefore
                // in the JSON written below.
                if (!TextUtils.isEmpty(headerFooterBean.content)) {
                    addHeaderFooterLine(headerFooterBean);
                }
            }
            templateInfo.header_footer_info = JsonUtils.toJson(headerFooterInfo);
        } else {
            llHeadFooterContainer.setVisibility(View.GONE);
        }
        // Final visibility follows the switch alone, whatever the branch above did.
        boolean enabled = sbHeaderFooter.isChecked();
        int visibility = enabled ? View.VISIBLE : View.GONE;
        llHeadFooterContainer.setVisibility(visibility);
        tvAddHeadFooterLine.setVisibility(visibility);
        tvSystemKeyboard.setVisibility(visibility);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The selectors' pop-ups are closed when the fragment is hidden.
        if (hidden) {
            cssvPaperWidth.dismissPopup();
            cssvSpace.dismissPopup();
        }

    }

    @Override
    public boolean isReady() {
        // True means there are unsaved edits or the shown template is not the applied one; nothing
        // is loaded yet gives false.
        if (templateInfo == null) {
            return false;
        }
        templateInfo.header_footer_info = JsonUtils.toJson(headerFooterInfo);
        // A round trip through TicketTemplateInfoBaseBean keeps only that type's fields, giving
        // their JSON without the rest.
        TicketTemplateInfoBaseBean bean = JsonUtils.fromJsonByType(TicketTemplateInfoBaseBean.class, JsonUtils.toJson(templateInfo));
        String refData = JsonUtils.toJson(bean);
        String exitData = JsonUtils.toJson(templateInfo);
        // Strips the outer braces and checks that the base fields' text appears inside the
        // snapshot, e.g. snapshot {"a":1,"b":2,"c":3} and base {"a":1,"b":2} give "a":1,"b":2,
        // which is contained, so the result is true.
        boolean equalsWithoutFooter = originalData.substring(1, originalData.length() - 1).contains(refData.substring(1, refData.length() - 1));
        // With the base fields unchanged and custom header/footer off, this returns false before
        // the template id is compared.
        if (equalsWithoutFooter && !TextUtils.equals("1", templateInfo.is_custom_ticket_header_footer)) {
            return false;
        }
        if (!TextUtils.equals(originalData, exitData)) {
            LogUtils2.logWithTag("\u4fdd\u5b58\u63d0\u9192", "originalData:" + originalData + " exitData:" + exitData);
        }
        return !TextUtils.equals(currentTemplateId, templateInfo.id) || !TextUtils.equals(originalData, exitData);
    }

    @Override
    public void reset() {

    }

    @Override
    public void release() {
        // Reloads the applied template without a tip, replacing any unsaved edits on screen.
        loadTemplate(currentTemplateId, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both keyboards are hidden when the screen pauses.
        HoverKeyboardView keyboard = hkvKeyboard;
        if (keyboard != null) {
            keyboard.hide();
        }
        if (keyboardOpen) {
            KeyboardUtils.hideKeyboard(hkvKeyboard.getCurrentEditText());
        }
    }

    /**
     * @param extend 1 for the enlarged font, otherwise the normal one
     * @return text size of the preview for the current paper width
     */
    public int getFontSize(int extend) {
        // Example: type "1" with extend 1 gives 34, type "4" with extend 1 gives 32, and extend 0
        // or an unknown type gives 16.
        int fontSize = 16;
        if (templateInfo == null) {
            return 16;
        }
        switch (templateInfo.type) {
            case "1":
            case "2":
                if (extend == 1) {
                    fontSize = 34;
                }
                break;
            case "0":
            case "3":
            case "4":
                if (extend == 1) {
                    fontSize = 32;
                }
                break;
        }
        return fontSize;
    }

    @Override
    public void onDestroyView() {
        // Both keyboards are hidden before the view is destroyed.
        if (hkvKeyboard != null) {
            hkvKeyboard.hide();
        }
        KeyboardUtils.hideKeyboard(hkvKeyboard.getCurrentEditText());
        super.onDestroyView();
    }

    public void updateApplyButton(boolean unChanged) {
        // The button is dimmed to half opacity and disabled while there are unsaved changes.
        btApply.setAlpha(unChanged ? 1f : 0.5f);
        btApply.setEnabled(unChanged);
    }
}
