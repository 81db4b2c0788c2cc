/*
 * Screen for viewing and editing UnionPay terminal settings: several switches plus one input row
 * per visible argument of the selected parameter set. Requests go through the presenter with a
 * flag ("100" load, "200" save, "300" MIS-mode toggle), and every reply comes back to
 * showUnionPay, which refreshes fields and snapshots the current settings JSON into originalData.
 * buildSettingJson reads the switches and the rows rendered by renderArgFields, matching rows to
 * arguments by order while skipping hidden ones, so the two methods must agree on which arguments
 * get a row. isReady compares a fresh build against the snapshot to detect unsaved edits.
 */
package com.garsavel.kpos.fragment;

import app.kpos.view.UnionPayView;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.UnionPayArgsBean;
import com.garsavel.kpos.bean.UnionPayArgsInfoBean;
import com.garsavel.kpos.bean.UnionPayBean;
import com.garsavel.kpos.bean.UnionPaySettingBean;
import com.garsavel.kpos.contract.UnionPayContract$Model;
import com.garsavel.kpos.model.UnionPayModel;
import com.garsavel.kpos.presenter.UnionPayPresenter;
import com.garsavel.kpos.ui.UnionSearchActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.FileUtils;
import com.garsavel.kpos.utils.StateCallback;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.view.SwitchButton;

import app.adapter.KeyboardClickListener;
import app.ai.TipPopupClickListener;
import app.log.layout.TextViewUtils;
import app.ui.popup.NotifyTipPopup;
import auth.StrongNotifyHelper;
import app.base.BaseFragment;
import app.base.BasePresenter;
import keyboard.SoftKeyboardUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class UnionPaySettingFragment extends BaseFragment<UnionPayPresenter, UnionPayModel> implements UnionPayView, StateCallback {


    /**
     * Position in the argument sets used when none matches the saved setting number.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * One tag per available argument set, rebuilt on each load reply; exactly one is marked
     * selected when a saved number matches.
     */
    public final ArrayList<SelectTagBean> selectTags = new ArrayList<>();
    @BindView(R.id.rl_root)
    ViewGroup rlRoot;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.iv_union_mis)
    ImageView ivUnionMis;
    @BindView(R.id.sb_union_mis)
    SwitchButton sbUnionMis;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.sb_print_union)
    SwitchButton sbPrintUnion;
    @BindView(R.id.iv_union_return_order)
    ImageView ivUnionReturnOrder;
    @BindView(R.id.sb_union_return_order)
    SwitchButton sbUnionReturnOrder;
    @BindView(R.id.sb_only_pos)
    SwitchButton sbOnlyPos;
    @BindView(R.id.tv_union_tip)
    TextView tvUnionTip;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.tv_select_name)
    TextView tvSelectName;
    /**
     * JSON of the settings as last loaded or saved; isReady compares against it, and the empty
     * start value differs from any built JSON except the empty string returned when nothing is
     * selected.
     */
    public String originalData = "";
    /**
     * Latest loaded reply data; buildSettingJson reads its port, so it must be set before any
     * argument set is selected.
     */
    public UnionPayBean.DataDTO unionPayData;
    /**
     * Input fields of the rows currently shown, in row order; handed to the hover keyboard.
     */
    public final ArrayList<EditText> editTexts = new ArrayList<>();
    /**
     * Field that receives the path picked in the file chooser; set by chooseFile.
     */
    public EditText currentEditText;

    /**
     * Argument set whose fields are shown; its data list is also the list buildSettingJson writes
     * edited values into.
     */
    public UnionPayArgsBean selectedArgs;
    /**
     * Lets onResume wire listeners and load data only once.
     */
    public boolean firstResume = true;
    /**
     * Created lazily and shared by both warning icons, so only one warning shows at a time.
     */
    public NotifyTipPopup warningDialog;
    /**
     * True while code, not the user, changes the MIS switch, so its listener does not send a
     * toggle request.
     */
    private boolean misSwitchSyncing;


    @Override
    public final void initData2() {
        BasePresenter basePresenter = presenter;
        UnionPayContract$Model unionPayModel = model;
        basePresenter.view = this;
        basePresenter.model = unionPayModel;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_union_pay_setting;
    }

    /**
     * Wires the listeners and then sends the initial load request; replies arrive in showUnionPay.
     */
    public final void bindListeners() {
        ivUnionReturnOrder.setOnClickListener(view -> showReturnOrderWarning(this));

        // A user toggle sends request "300" with the full current settings, including the switch's
        // new state.
        sbUnionMis.setOnCheckedChangeListener((button, checked) -> {
            if (!misSwitchSyncing) {
                presenter.payByUnionPay("300", buildSettingJson());
            }
        });

        // 加载数据
        presenter.payByUnionPay("100", "");
    }

    /**
     * Rebuilds the input rows for selectedArgs, replacing any previous rows and keyboard bindings.
     */
    public final void renderArgFields() {
        llContent.removeAllViews();
        editTexts.clear();
        if (selectedArgs != null) {
            TextViewUtils.appendAndSetText(new StringBuilder().append(selectedArgs.no).append(": "), selectedArgs.name, tvSelectName);
        }
        // With nothing to edit the tip is hidden and the hover keyboard keeps its earlier field
        // binding.
        if (selectedArgs == null || selectedArgs.data == null || selectedArgs.data.isEmpty()) {
            tvUnionTip.setVisibility(View.GONE);
            return;
        }
        for (UnionPayArgsInfoBean args : selectedArgs.data) {
            // Hidden arguments get no row; buildSettingJson relies on this to skip them when
            // reading rows back.
            if ("1".equals(args.is_hide)) {
                // 是否隐藏
                continue;
            }
            View payItem = LayoutInflater.from(getContext()).inflate(R.layout.item_union_setting, null);
            TextView tvUnionName = payItem.findViewById(R.id.tv_union_name);
            EditText etUnion = payItem.findViewById(R.id.et_union);
            ImageView ivUnionKeyboard = payItem.findViewById(R.id.iv_union_keyboard);
            TextView tvChooseFile = payItem.findViewById(R.id.tv_choose_file);
            TextView tvRequiredFlag = payItem.findViewById(R.id.tv_required_flag);
            ImageView ivBankTip = payItem.findViewById(R.id.iv_bank_tip);

            // INVISIBLE rather than GONE keeps the flag's space, so optional and required labels
            // stay aligned.
            if (!"1".equals(args.is_optional)) {
                // 必填
                tvRequiredFlag.setVisibility(View.VISIBLE);
            } else {
                // 可选
                tvRequiredFlag.setVisibility(View.INVISIBLE);
            }
            editTexts.add(etUnion);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Input comes from the hover keyboard only; the system soft keyboard is kept from
                // opening for these fields.
                SoftKeyboardUtils.disableSoftInput(etUnion);
            }

            tvUnionName.setText(args.name);
            if (!TextUtils.isEmpty(args.show_tip)) {
                //tooltips
                etUnion.setHint(args.show_tip);
                ivBankTip.setVisibility(View.VISIBLE);
            } else {
                // Without a tip the hint is the localized "please enter" text followed by the
                // argument name.
                etUnion.setHint(AppUtils.getStringRes(R.string.tip_please_enter) + args.name);
                ivBankTip.setVisibility(View.GONE);
            }

            ivBankTip.setOnClickListener(new TipPopupClickListener(this, ivBankTip, args, 1));
            etUnion.setText(args.value);
            ivUnionKeyboard.setOnClickListener(new KeyboardClickHandler(1, this, etUnion));
            if (TextUtils.equals("1", args.is_file_path)) {
                tvChooseFile.setVisibility(View.VISIBLE);
            } else {
                tvChooseFile.setVisibility(View.GONE);
            }
            // The choose-file button gets its listener on every row but is visible only where
            // is_file_path is "1".
            tvChooseFile.setOnClickListener(new KeyboardClickListener(2, this, etUnion));
            llContent.addView(payItem);
        }

        // Fields are bound in row order and the first one takes focus; panel 2 is then shown on
        // the keyboard.
        EditText[] editTextArray = editTexts.toArray(new EditText[editTexts.size()]);
        hkvKeyboard.bindEditTextArray(new UnionPayKeyboardCallback(this), editTextArray);
        if (editTextArray.length > 0) {
            editTextArray[0].requestFocus();
        }
        hkvKeyboard.switchPanel(2);
        tvUnionTip.setVisibility(View.VISIBLE);
    }

    /**
     * Returns "" when nothing is selected, otherwise the settings as JSON with each argument's
     * value taken from its row.
     */
    public final String buildSettingJson() {
        if (selectedArgs == null) {
            return "";
        }
        UnionPaySettingBean settingBean = new UnionPaySettingBean();
        settingBean.no = selectedArgs.no;
        settingBean.port = unionPayData.setting.port;
        settingBean.mis_flow_mode_open = sbUnionMis.isChecked() ? "1" : "0";
        settingBean.is_print_bill = sbPrintUnion.isChecked() ? "1" : "0";
        settingBean.local_only = sbOnlyPos.isChecked() ? "1" : "0";
        settingBean.not_quick_return = sbUnionReturnOrder.isChecked() ? "1" : "0";
        // Same list object as selectedArgs.data, so the loop below also writes edited values into
        // the selected set.
        settingBean.union_pay_data = selectedArgs.data;
        // 隐藏的参数没有对应的输入项，需跳过
        int dataIndex = 0;
        // Each row maps to the next non-hidden argument. Example: data [A shown, B hidden, C
        // shown] gives two rows; row 0 takes A, then the while loop passes B, so row 1 takes C.
        for (int i = 0; i < llContent.getChildCount(); i++) {
            while ("1".equals(settingBean.union_pay_data.get(dataIndex).is_hide)) {
                dataIndex++;
            }
            View view = llContent.getChildAt(i);
            TextView et = view.findViewById(R.id.et_union);
            settingBean.union_pay_data.get(dataIndex).value = et.getText().toString();
            dataIndex++;
        }


        return JsonUtils.toJson(settingBean);
    }

    @Override
    public final void reset() {

    }

    @Override
    public final void initView() {

    }

    @Override
    public final void release() {
        bindListeners();
    }

    @Override
    public final boolean isReady() {
        String exitData = buildSettingJson();

        if (!TextUtils.equals(originalData, exitData)) {
            LogUtils2.logWithTag(getClass().getSimpleName() + "保存提醒",
                    "originalData:" + originalData + " exitData:" + exitData);
        }
        return !TextUtils.equals(originalData, exitData);
    }

    @Override
    public final void showUnionPay(UnionPayBean bean, String flag) {
        if (TextUtils.equals("0", bean.code)) {
            switch (flag) {
                case "100":
                case "300":
                    // 查询银联参数配置
                    unionPayData = bean.data;
                    tvError.setVisibility(TextUtils.isEmpty(unionPayData.setting_message) ? View.GONE : View.VISIBLE);
                    tvError.setText(unionPayData.setting_message);
                    // Set under the guard so applying server state does not trigger another "300"
                    // request.
                    misSwitchSyncing = true;
                    sbUnionMis.setChecked(TextUtils.equals("1", unionPayData.setting.mis_flow_mode_open));
                    misSwitchSyncing = false;
                    // The other switches are taken from the server only on the initial load; a
                    // toggle reply leaves the user's unsaved switch states alone.
                    if (TextUtils.equals(flag, "100")) {
                        sbPrintUnion.setChecked(TextUtils.equals("1", unionPayData.setting.is_print_bill));
                        sbOnlyPos.setChecked(TextUtils.equals("1", unionPayData.setting.local_only));
                        sbUnionReturnOrder.setChecked(TextUtils.equals("1", unionPayData.setting.not_quick_return));
                    }
                    selectTags.clear();

                    // selectedArgs is not cleared first, so if no set matches, an earlier choice
                    // stays; index 0 is used only when none was ever chosen.
                    if (unionPayData.union_pay_args != null && !unionPayData.union_pay_args.isEmpty()) {
                        for (int i = 0; i < unionPayData.union_pay_args.size(); i++) {
                            UnionPayArgsBean item = unionPayData.union_pay_args.get(i);
                            boolean isSelect = TextUtils.equals(unionPayData.setting.no, item.no);
                            if (isSelect) {
                                selectedArgs = item;
                            }
                            selectTags.add(new SelectTagBean(item.no, isSelect, item.name));
                        }
                        if (selectedArgs == null) {
                            selectedArgs = unionPayData.union_pay_args.get(DEFAULT_INDEX);
                        }
                    }
                    renderArgFields();
                    // 确保 union_pay_data 不为 null
                    if (unionPayData.setting.union_pay_data == null) {
                        unionPayData.setting.union_pay_data = new ArrayList<>();
                    }
                    // Snapshot taken after rendering so it reflects the fields just shown, leaving
                    // isReady false until the user edits.
                    originalData = buildSettingJson();
                    break;
                case "200":
                    // 保存
                    originalData = buildSettingJson();
                    showTipPopup(1, AppUtils.getStringRes(R.string.tip_save_suc));
                    break;
            }
            return;
        }
        // 切换 mis 流水模式失败时恢复开关状态
        if (TextUtils.equals("300", flag)) {
            misSwitchSyncing = true;
            sbUnionMis.setChecked(!sbUnionMis.isChecked());
            misSwitchSyncing = false;
        }
        showErrorTip(bean.message);
    }


    /**
     * Shows the return-order warning anchored to its icon, creating the shared popup on first use
     * and skipping if it is already open.
     */
    public static void showReturnOrderWarning(UnionPaySettingFragment fragment) {
        if (fragment.warningDialog == null) {
            fragment.warningDialog = new NotifyTipPopup(fragment.getContext());
        }
        if (!fragment.warningDialog.isShowing()) {
            fragment.warningDialog.showTip(0, fragment.ivUnionReturnOrder, AppUtils.getStringRes(R.string.tip_union_return_order_warning));
        }
    }


    /**
     * Handles the annotated ids; the view-binding class wires only the MIS icon, save and
     * select-name views to this method.
     */
    @OnClick({R.id.iv_union_mis, R.id.tv_save, R.id.iv_union_return_order, R.id.tv_select_name})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_union_mis:
                if (warningDialog == null) {
                    warningDialog = new NotifyTipPopup(getContext());
                }
                if (!warningDialog.isShowing()) {
                    warningDialog.showTip(0, ivUnionMis, AppUtils.getStringRes(R.string.tip_union_mis_warning));
                }
                break;
            case R.id.iv_union_return_order:
                if (warningDialog == null) {
                    warningDialog = new NotifyTipPopup(getContext());
                }
                if (!warningDialog.isShowing()) {
                    warningDialog.showTip(0, ivUnionReturnOrder, AppUtils.getStringRes(R.string.tip_union_return_order_warning));
                }
                break;
            case R.id.tv_save:
                // Save sends the full current settings; the reply comes back to showUnionPay with
                // flag "200".
                presenter.payByUnionPay("200", buildSettingJson());
                break;
            case R.id.tv_select_name: {
                Activity activity = getActivity();
                // Taps before the first load reply are ignored.
                if (unionPayData == null) {
                    break;
                }
                List<UnionPayArgsBean> unionPayArgs = unionPayData.union_pay_args;
                String no = selectedArgs.no;
                Intent intent = new Intent(activity, UnionSearchActivity.class);
                // The list is passed along with the current set number; the cast requires the list
                // object to be Serializable.
                intent.putExtra("list", (Serializable) unionPayArgs);
                intent.putExtra("no", no);
                activity.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread; "union_select" carries a chosen argument set, which replaces the
     * selection and rebuilds the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean postBean) {
        switch (postBean.getType()) {
            case "union_select":
                UnionPayArgsBean bean = (UnionPayArgsBean) postBean.getData();
                if (bean == null) {
                    return;
                }
                // originalData is left unchanged, so a new selection counts as an unsaved edit in
                // isReady.
                selectedArgs = bean;
                renderArgFields();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12306 is the request code chooseFile starts the picker with; the picked URI becomes a
        // path shown in the remembered field.
        if (resultCode == Activity.RESULT_OK && requestCode == 12306) {
            if (data != null) {
                Uri uri = data.getData();
                String path = FileUtils.getFilePath(getContext(), uri);
                if (this.currentEditText != null) {
                    this.currentEditText.setText(path);
                    // Puts the caret after the inserted path.
                    this.currentEditText.setSelection(this.currentEditText.getText().length());
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Listeners are wired and data loaded on the first resume only, not after returning from
        // the picker or selection screen.
        if (firstResume) {
            bindListeners();
            firstResume = false;
        }
        // Restores focus and end-of-text caret to the field the hover keyboard was editing.
        if (hkvKeyboard.getCurrentEditText() != null) {
            hkvKeyboard.getCurrentEditText().requestFocus();
            hkvKeyboard.getCurrentEditText().setSelection(hkvKeyboard.getCurrentEditText().getText().length());
        }
    }

    /**
     * Remembers the target field, then opens a chooser for any openable file; the result is
     * handled in onActivityResult.
     */
    public static void chooseFile(UnionPaySettingFragment fragment, EditText editText) {
        fragment.currentEditText = editText;
        fragment.hkvKeyboard.setCurrentEditText(editText);
        editText.setSelection(editText.getText().length());
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        fragment.startActivityForResult(Intent.createChooser(intent, "Choose a file"), 12306);
    }

    @Override
    public final void showErrorTip(String s) {
        NotifyConfigBean config = new NotifyConfigBean();
        config.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        config.iconResId = R.drawable.v2_ic_notify_warn;
        config.title = AppUtils.getStringRes(R.string.label_tips);
        config.content = s;
        config.btCount = 1;
        config.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        config.bt1KeyStr = "Esc";
        StrongNotifyHelper.getInstance().showStrongNotify(getContext(), config);
    }
}
