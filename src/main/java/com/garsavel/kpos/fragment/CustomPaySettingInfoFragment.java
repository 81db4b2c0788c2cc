/*
 * Edits one custom payment entry. initView inflates one row per CustomPayInfoBean in payArgs.data,
 * collects each row's EditText in order and binds them all to the on-screen HoverKeyboardView,
 * with the system soft keyboard disabled. It then snapshots serializeInput into originalData, and
 * isReady returns true whenever a fresh serialization differs from that snapshot. The save button
 * only posts a "save_custom_pay_setting" event, and the parent fragment performs the save and
 * later replaces originalData. File rows use a chooser started by chooseFile, whose result
 * onActivityResult writes into focusedEditText.
 */
package com.garsavel.kpos.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CustomPayBean;
import com.garsavel.kpos.bean.CustomPayInfoBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.FileUtils;
import com.garsavel.kpos.utils.StateCallback;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.HoverKeyboardView;

import app.base.BaseFragment;
import keyboard.SoftKeyboardUtils;
import app.log.layout.MiscUtils;
import app.ai.TipPopupClickListener;
import app.typing.CommonUtils;
import app.adapter.KeyboardClickListener;
import app.ui.popup.NotifyTipPopup;

import java.util.ArrayList;

public class CustomPaySettingInfoFragment extends BaseFragment implements StateCallback {
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.sb_only_pos)
    V2SwitchButton sbOnlyPos;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.view_key_board_shadow)
    View viewKeyBoardShadow;
    @BindView(R.id.ll_keyboard)
    LinearLayout llKeyboard;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;

    public static final int DEFAULT_FLAG = 0;

    /**
     * One EditText per row, in the same order as payArgs.data and llContent's children.
     */
    public final ArrayList<EditText> inputFields = new ArrayList<>();
    public CustomPayBean.DataDTO.PayArgsDTO payArgs;
    public NotifyTipPopup tipPopup;
    /**
     * Holds the argument value at first, then "1" or "0" after the switch is toggled; it is sent
     * with each save.
     */
    public String localOnly;

    /**
     * Baseline JSON from the last load or save; isReady compares against it.
     */
    public String originalData;

    /**
     * Field that receives the chosen file path; set by chooseFile.
     */
    public EditText focusedEditText;

    @Override
    public void initView() {
        // Arguments must contain "PayArgsDTO" and "local_only", as the parent's customPayResult
        // puts them.
        payArgs = (CustomPayBean.DataDTO.PayArgsDTO) getArguments().getSerializable("PayArgsDTO");

        localOnly = getArguments().getString("local_only");
        // The switch is on only when local_only is exactly "1"; null or any other value shows it
        // off.
        sbOnlyPos.setChecked(TextUtils.equals("1", localOnly));
        sbOnlyPos.setOnCheckedChangeListener((compoundButton, checked) -> localOnly = checked ? "1" : "0");

        // Clearing first keeps rows, inputFields and payArgs.data index-aligned if initView runs
        // again.
        llContent.removeAllViews();
        inputFields.clear();
        for (CustomPayInfoBean customPayInfoBean : payArgs.data) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_union_setting, null);
            TextView tvUnionName = view.findViewById(R.id.tv_union_name);
            EditText etUnion = view.findViewById(R.id.et_union);
            ImageView ivInputKeyboard = view.findViewById(R.id.iv_union_keyboard);
            TextView tvChooseFile = view.findViewById(R.id.tv_choose_file);
            TextView tvRequiredFlag = view.findViewById(R.id.tv_required_flag);
            ImageView ivBankTip = view.findViewById(R.id.iv_bank_tip);

            // Any is_optional other than "1", including null, marks the field as required.
            if (!TextUtils.equals("1", customPayInfoBean.is_optional)) {
                tvRequiredFlag.setVisibility(View.VISIBLE);
            } else {
                tvRequiredFlag.setVisibility(View.INVISIBLE);
            }

            inputFields.add(etUnion);
            // Disables the system keyboard on API 21 and above so input comes from the
            // HoverKeyboardView.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SoftKeyboardUtils.disableSoftInput(etUnion);
            }
            tvUnionName.setText(customPayInfoBean.name);
            // The server tip becomes the hint and shows the tip icon; without one, the hint is a
            // fixed prompt followed by the field name.
            if (!TextUtils.isEmpty(customPayInfoBean.show_tip)) {
                etUnion.setHint(customPayInfoBean.show_tip);
                ivBankTip.setVisibility(View.VISIBLE);
            } else {
                etUnion.setHint("请输入" + customPayInfoBean.name);
                ivBankTip.setVisibility(View.GONE);
            }
            ivBankTip.setOnClickListener(new TipPopupClickListener(this, ivBankTip, customPayInfoBean, 0));

            etUnion.setText(customPayInfoBean.value);

            // The keyboard icon focuses its own row before toggling the keyboard.
            ivInputKeyboard.setOnClickListener(v -> {
                etUnion.requestFocus();
                updateKeyboardVisibility();
            });

            // The file link shows only when is_file_path is "1".
            tvChooseFile.setVisibility(TextUtils.equals("1", customPayInfoBean.is_file_path) ? View.VISIBLE : View.GONE);
            tvChooseFile.setOnClickListener(new KeyboardClickListener(1, this, etUnion));

            llContent.addView(view);
        }

        EditText[] array = inputFields.toArray(new EditText[inputFields.size()]);
        hkvKeyboard.bindEditTexts(new CustomPayKeyboardCallback(this), array);
        // Focusing array[0] requires at least one entry in payArgs.data.
        array[0].requestFocus();
        hkvKeyboard.switchPanel(2);
        hkvKeyboard.setParentView(llKeyboard);

        hkvKeyboard.setNumConfirmStr(AppUtils.isLFlagZeroOrTwo() ? CommonUtils.appendConfirm2(R.string.bt_ok, new StringBuilder(), "\nEnter") : AppUtils.getStringRes(R.string.bt_ok));
        hkvKeyboard.setLetterConfirmStr(AppUtils.isLFlagZeroOrTwo() ? CommonUtils.appendConfirm2(R.string.bt_ok, new StringBuilder(), " Enter") : AppUtils.getStringRes(R.string.bt_ok));

        // The snapshot is taken after every field holds its loaded value, so an untouched tab
        // reports isReady false; localOnly is not part of it, so toggling the switch alone leaves
        // isReady unchanged.
        originalData = serializeInput();
    }

    @Override
    public void initData2() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_pay_setting_info;
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Save posts an event instead of calling a presenter;
                // CustomPaySettingFragment.onMessageEvent performs the request.
                MiscUtils.postEventMessage("save_custom_pay_setting");
                break;
            default:
                break;
        }
    }

    /**
     * Remembers which field receives the path and makes it the keyboard's current field with the
     * cursor at its end, then opens a chooser for any openable type under the request code
     * onActivityResult checks.
     */
    public static void chooseFile(CustomPaySettingInfoFragment fragment, EditText etUnion) {
        fragment.focusedEditText = etUnion;
        fragment.hkvKeyboard.setCurrentEditText(etUnion);
        etUnion.setSelection(etUnion.getText().length());
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");

        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(Intent.createChooser(intent, "Choose a file"), 12307);
    }

    // Shows the keyboard when it is hidden and hides it when it is shown.
    public void updateKeyboardVisibility() {
        if (hkvKeyboard != null) {
            if (hkvKeyboard.isKeyboardShown()) {
                hkvKeyboard.setVisibility(View.GONE);
            } else {
                hkvKeyboard.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a PayArgsDTO with no, name and the same data list, writes each row's text into
     * data[i].value and returns the JSON. Because the list is shared, payArgs.data also holds the
     * typed values afterwards. Returns "" before payArgs is set. Example: two rows holding "A" and
     * "" give data values "A" and "".
     */
    public String serializeInput() {
        if (this.payArgs == null) return "";

        CustomPayBean.DataDTO.PayArgsDTO payArgsDTO = new CustomPayBean.DataDTO.PayArgsDTO();
        payArgsDTO.no = payArgs.no;
        payArgsDTO.name = payArgs.name;
        payArgsDTO.data = payArgs.data;

        // Row i maps to data index i because initView added the rows in data order.
        for (int i = 0; i < llContent.getChildCount(); i++) {
            View child = llContent.getChildAt(i);
            EditText etUnion = child.findViewById(R.id.et_union);
            payArgsDTO.data.get(i).value = etUnion.getText().toString();
        }

        return JsonUtils.toJson(payArgsDTO);
    }

    @Override
    public boolean isReady() {
        // True means the fields differ from originalData, that is, there are unsaved edits; only
        // then are both lengths logged.
        String exitData = serializeInput();
        if (!TextUtils.equals(originalData, exitData)) {
            LogUtils2.logWithTag(getClass().getSimpleName() + "保存提醒", "originalData length:" + (originalData == null ? 0 : originalData.length()) + " exitData length:" + (exitData == null ? 0 : exitData.length()));
        }
        return !TextUtils.equals(originalData, exitData);
    }

    @Override
    public void reset() {
    }

    @Override
    public void release() {
    }

    /**
     * Refocuses the keyboard's current field with the cursor at its end, and does nothing before
     * binding or while no field is current.
     */
    public void focusCurrentInput() {
        if (hkvKeyboard != null && hkvKeyboard.getCurrentEditText() != null) {
            hkvKeyboard.getCurrentEditText().requestFocus();
            hkvKeyboard.getCurrentEditText().setSelection(hkvKeyboard.getCurrentEditText().getText().length());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request code with a non-null Intent is applied; the path
        // resolved from the URI replaces the text of the field chosen in chooseFile.
        if (resultCode == Activity.RESULT_OK && requestCode == 12307) {
            if (data != null) {
                Uri uri = data.getData();
                String path = FileUtils.getFilePath(getContext(), uri);
                if (focusedEditText != null) {
                    focusedEditText.setText(path);
                    focusedEditText.setSelection(focusedEditText.getText().length());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores focus and the end-of-text cursor, for example when the file chooser closes.
        if (hkvKeyboard.getCurrentEditText() != null) {
            hkvKeyboard.getCurrentEditText().requestFocus();
            hkvKeyboard.getCurrentEditText().setSelection(hkvKeyboard.getCurrentEditText().getText().length());
        }
    }
}
