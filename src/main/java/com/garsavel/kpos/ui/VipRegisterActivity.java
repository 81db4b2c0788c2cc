/*
 * Lets staff register a new member or edit an existing one, collecting category, phone, name, ID
 * number, an optional memo, birthday and sex through an on-screen hover keyboard, hardware keys
 * and pickers. In edit mode (jump types 5 and 6), initViews first fetches the member with operate
 * "100" and vipDetailSaved fills the form; only after that are the register info and categories
 * requested, while new-member mode requests them at once. registerInfoLoaded sets which fields are
 * required and builds the key-navigation order. The validators and updateSaveButton read those
 * flags together with the stored strings phone, name, idCard, memo and categoryNo.
 * submitRegistration either registers the member or sends operate "200", and the outcomes are
 * handled in registerResult, in vipDetailSaved under "200", and in registerMessage.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseActivity;
import app.kpos.view.VipRegisterCallback;
import cardui.TitleBaseActivity;
import app.ui.DividerItemDecoration;
import auth.StrongNotifyHelper;
import app.ui.window.EventBusHelper;
import keyboard.SoftKeyboardUtils;
import callback.NotifyCallback;
import app.callback2.VipRegisterInfoCallback;
import app.callback2.VipSearchDetailCallback;
import app.callback2.VipRegisterResultCallback;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.KeyboardUtils;
import com.welterex.common.commonutils.SoftKeyboardWatcher;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.DateChooseBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqVipRegisterBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.UpdateVipPasswordInfo;
import com.garsavel.kpos.bean.VipCategoryBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.bean.VipRegisterInfoBean;
import com.garsavel.kpos.bean.VipRegisterResultBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.model.VipRegisterModel;
import com.garsavel.kpos.presenter.VipRegisterPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PhoneEditText;
import com.garsavel.kpos.view.SingleSelectView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * The presenter and model types come from TitleBaseActivity; initPresenter links them to this
 * view, and every request below goes through presenter.model.
 */
public class VipRegisterActivity extends TitleBaseActivity<VipRegisterPresenter, VipRegisterModel>
        implements VipRegisterCallback {

    /**
     * Default for jumpType when the launching intent carries no jump type.
     */
    public static final int MODE_NEW_MEMBER = 0;

    /**
     * 5 and 6 mean edit mode everywhere in this class. After a successful registration, 1, 2 and 3
     * choose the dialog in registerResult; any other value, 0 included, shows no dialog.
     */
    public int jumpType = MODE_NEW_MEMBER;
    /**
     * Passed through to the edit requests. navigateToVipSearch maps "2.1" to "2" and passes other
     * values unchanged.
     */
    public String scene;
    /**
     * Holds the digits reported by the phone field's change listener or copied from fetched
     * details. updateSaveButton compares its length with 11, so it starts as "" rather than null.
     */
    public String phone = "";
    public String name = "";
    public String idCard = "";
    public String memo = "";
    /**
     * Code given through startWithCode. registerInfoLoaded copies it into the phone field when it
     * is exactly 11 digits.
     */
    public String initialVipCode;
    /**
     * Filled from the fetched member details and sent back with the operate "200" save.
     */
    public String userId = "";
    /**
     * onPause hides the system keyboard only while this is true.
     */
    public boolean pageVisible = false;
    /**
     * All false until registerInfoLoaded reads must_properties. Until then, every validator passes
     * and saving stays enabled.
     */
    public boolean categoryRequired = false;
    /**
     * Read from must_properties together with categoryRequired. Each flag makes its validator and
     * updateSaveButton enforce that field.
     */
    public boolean phoneRequired = false;
    public boolean nameRequired = false;
    public boolean idCardRequired = false;
    public boolean memoRequired = false;
    /**
     * Number of the chosen category, where empty means none is chosen. It is set by
     * selectCategory, by the picker result in onActivityResult and by the fetched details, and
     * cleared when typed text matches nothing.
     */
    public String categoryNo = "";
    /**
     * Kept so the dialog callbacks, which run later, can read vip_no, user_id and default_pwd.
     */
    public VipRegisterResultBean.DataDTO registerResult;
    /**
     * Set from the fetched details. It is sent with the edit save and used to open member search
     * once the save succeeds.
     */
    public String vipNo = "";

    /**
     * onFieldFocusChanged scrolls this view so the memo box clears the hover keyboard, and scrolls
     * it back to the top for other fields.
     */
    @BindView(R.id.sv_child)
    ScrollView nestedScrollView;
    @BindView(R.id.iv_keyboard_vip_category)
    ImageView ivKeyboardVipCategory;
    @BindView(R.id.tv_vip_category_key)
    TextView tvVipCategoryKey;
    /**
     * Clicking it opens the category picker; F1 clicks it while the category field has focus.
     */
    @BindView(R.id.ll_vip_category_choose)
    ViewGroup llVipCategoryChoose;
    @BindView(R.id.et_vip_category)
    EditText etVipCategory;
    @BindView(R.id.lr_vip_category)
    LrTextView lrVipCategory;
    @BindView(R.id.tv_vip_category_error)
    TextView tvVipCategoryError;

    @BindView(R.id.iv_keyboard_vip_phone)
    ImageView ivKeyboardVipPhone;
    @BindView(R.id.et_vip_phone)
    PhoneEditText etVipPhone;
    @BindView(R.id.lr_vip_phone)
    LrTextView lrVipPhone;
    @BindView(R.id.tv_vip_phone_error)
    TextView tvVipPhoneError;

    @BindView(R.id.iv_keyboard_vip_name)
    ImageView ivKeyboardVipName;
    @BindView(R.id.et_vip_name)
    EditText etVipName;
    @BindView(R.id.lr_vip_name)
    LrTextView lrVipName;
    @BindView(R.id.tv_vip_name_error)
    TextView tvVipNameError;

    @BindView(R.id.iv_keyboard_vip_id_card)
    ImageView ivKeyboardVipIdCard;
    @BindView(R.id.et_vip_id_card)
    EditText etVipIdCard;
    @BindView(R.id.lr_vip_id_card)
    LrTextView lrVipIdCard;
    @BindView(R.id.tv_vip_id_card_error)
    TextView tvVipIdCardError;

    @BindView(R.id.iv_keyboard_memo)
    ImageView ivKeyboardMemo;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.ll_memo_container)
    ViewGroup llMemoContainer;
    @BindView(R.id.lr_memo)
    LrTextView lrMemo;
    @BindView(R.id.tv_memo_error)
    TextView tvMemoError;

    @BindView(R.id.iv_birth)
    ImageView ivBirth;
    @BindView(R.id.tv_vip_birth_key)
    TextView tvVipBirthKey;
    /**
     * Clicking it opens the date picker; F1 clicks it while the birthday field has focus.
     */
    @BindView(R.id.ll_vip_birth_choose)
    ViewGroup llVipBirthChoose;
    @BindView(R.id.et_vip_birth)
    EditText etVipBirth;

    /**
     * Its item ids "1" and "0" are sent as the member's sex.
     */
    @BindView(R.id.ssw_sex)
    SingleSelectView sswSex;

    /**
     * Tracks the field it types into. moveToNextField and the up key ask it for the current field
     * rather than checking view focus.
     */
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;

    /**
     * These three buttons switch to the system keyboard; F1 clicks the one that belongs to the
     * focused field.
     */
    @BindView(R.id.tk_tv_vip_id_card_sys_keyboard)
    TkTextView tkTvVipIdCardSysKeyboard;
    @BindView(R.id.tk_tv_vip_name_sys_keyboard)
    TkTextView tkTvVipNameSysKeyboard;
    @BindView(R.id.tk_tv_memo_sys_keyboard)
    TkTextView tkTvMemoSysKeyboard;

    /**
     * Filled from register info. filterCategories searches this list, so every typed category
     * fails to match while it is empty.
     */
    public final ArrayList<VipCategoryBean> categories = new ArrayList<>();
    /**
     * Order of this list is the Enter/down/up navigation order. It stays empty until
     * registerInfoLoaded fills it, so arrow navigation does nothing before the register info arrives.
     * Memo is included only when the server lists it as shown, and birthday is always last.
     */
    public final ArrayList<EditText> inputFields = new ArrayList<>();


    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_register;
    }

    /**
     * The real title is set in initViews once the jump type is known.
     */
    @Override
    public final String getTitleText() {
        return "";
    }

    @Override
    public final boolean shouldCreateHelper() {
        return true;
    }

    /**
     * Wires keyboards and listeners, reads the launch extras and then starts one of two flows.
     * Edit mode fetches the member first, and new-member mode requests categories right away.
     */
    @Override
    public final void initViews() {
        // The same flag also decides whether the sex options carry pointer icons.
        tvVipCategoryKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        tvVipBirthKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        // These six fields can be typed into from the hover keyboard. Navigation order comes from
        // inputFields, not from this array.
        hkvKeyboard.bindEditTextArray(new VipRegisterKeyboardListener(this),
                etVipCategory, etVipPhone, etVipName, etVipIdCard, etVipBirth, etMemo);
        hkvKeyboard.switchPanel(2);
        // Whether the hover keyboard is visible at start depends only on this flag.
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }

        // On API 21 and above, focusing these fields does not raise the system soft keyboard, so
        // input comes from the hover keyboard or hardware keys. The phone field calls the
        // platform's setShowSoftInputOnFocus directly, a method that only exists from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoftKeyboardUtils.disableShowSoftInput(etVipCategory);
            etVipPhone.setShowSoftInputOnFocus(false);
            SoftKeyboardUtils.disableShowSoftInput(etVipName);
            SoftKeyboardUtils.disableShowSoftInput(etVipIdCard);
            SoftKeyboardUtils.disableShowSoftInput(etVipBirth);
            SoftKeyboardUtils.disableShowSoftInput(etMemo);
        }

        titleView.setOperateListener(new VipRegisterListener(this));

        // The watcher is given its listener here; this method keeps no reference to it.
        SoftKeyboardWatcher softKeyboardWatcher = new SoftKeyboardWatcher(this);
        softKeyboardWatcher.listener = new VipRegisterKeyboardListener2(this);

        ViewStyleUtils.setKeyEventListener(etVipCategory);
        etVipCategory.addTextChangedListener(new VipRegisterTextWatcher2(this));
        etVipCategory.setOnFocusChangeListener(new VipRegisterFocusListener2(this, 0));

        ViewStyleUtils.setKeyEventListener(etVipPhone);
        etVipPhone.setOnFocusChangeListener(new RegisterFocusListener(this,1));
        // Copies each phone change into the stored phone string and refreshes the save button at
        // once.
        etVipPhone.setOnPhoneEditTextChangeListener(phoneText -> {
            phone = phoneText;
            updateSaveButton();
        });

        ViewStyleUtils.setKeyEventListener(etVipName);
        etVipName.setOnFocusChangeListener(new VipRegisterFocusListener(this,1));
        etVipName.addTextChangedListener(new VipRegisterNameWatcher(this));

        ViewStyleUtils.setKeyEventListener(etVipIdCard);
        etVipIdCard.setOnFocusChangeListener(new VipRegisterFocusListener2(this,1));
        etVipIdCard.addTextChangedListener(new VipIdCardTextWatcher(this));

        ViewStyleUtils.setKeyEventListener(etMemo);
        etMemo.setOnFocusChangeListener(new RegisterFocusListener(this,0));
        etMemo.setOnTouchListener(new VipRegisterTouchListener(this));
        etMemo.addTextChangedListener(new VipMemoTextWatcher(this));

        ViewStyleUtils.setKeyEventListener(etVipBirth);
        // TYPE_NULL means the birthday cannot be typed. Its text comes from the date picker result
        // or the fetched details.
        etVipBirth.setInputType(InputType.TYPE_NULL);
        etVipBirth.setOnFocusChangeListener(new VipRegisterFocusListener(this,0));
        etVipBirth.addTextChangedListener(new VipRegisterTextWatcher(this));

        titleView.getTkTvRightTip().setBackgroundResource(R.drawable.bg_r12_main_standard);

        // These keys match those set by start and startWithCode. start supplies member info and
        // startWithCode supplies a code, and either extra may be absent.
        jumpType = getIntent().getIntExtra("extra_param_jump_type", MODE_NEW_MEMBER);
        scene = getIntent().getStringExtra("extra_param_vip_scene");
        initialVipCode = getIntent().getStringExtra("extra_param_vip_code");
        VipSearchDetail.VipSearchDetailChild tableBean = (VipSearchDetail.VipSearchDetailChild) getIntent()
                .getSerializableExtra("extra_param_vip_info");

        // Female is created already selected and is index 1, which selectItemSilently also picks.
        // A new member therefore sends sex "0" unless the selection is changed.
        List<SelectTagBean> sexDatas = new ArrayList<>();
        sexDatas.add(new SelectTagBean("1",false,AppUtils.getStringRes(R.string.label_male),AppUtils.isLFlagZeroOrTwo() ? R.drawable.v2_ic_pointer_l:null,"",true));
        sexDatas.add(new SelectTagBean("0",true,AppUtils.getStringRes(R.string.label_female),AppUtils.isLFlagZeroOrTwo() ? R.drawable.v2_ic_pointer_r:null,"",true));
        sswSex.addItemDecoration(new DividerItemDecoration(this, 0, Math.round(getResources().getDimension(R.dimen.R20)),0));
        sswSex.setData(sexDatas);
        sswSex.selectItemSilently(1);
        // jump types 5 and 6 edit an existing member, all others register a new one
        if (jumpType == 5 || jumpType == 6){
            setTitleText(AppUtils.getStringRes(R.string.label_modify_member_information));
            titleView.getTkTvRightTip().updateContent("F5",AppUtils.getStringRes(R.string.bt_save));
            // Operate "100" only fetches the member's current details. The reply arrives in
            // vipDetailSaved.
            ReqVipRegisterBean reqVipRegisterBean = new ReqVipRegisterBean();
            reqVipRegisterBean.operate = "100";
            reqVipRegisterBean.scene = scene;
            // Without member info the fetch is still sent, only without a vip_no.
            if (tableBean!=null) {
                reqVipRegisterBean.vip_no = tableBean.vip_no;
            }
            Subscription subscription = presenter.model.editVipInfo(reqVipRegisterBean)
                    .subscribe(new VipSearchDetailCallback(presenter, presenter.context, reqVipRegisterBean));
            presenter.subscriptions.add(subscription);
        }else{
            setTitleText(AppUtils.getStringRes(R.string.label_new_member));
            titleView.getTkTvRightTip().updateContent("F5",AppUtils.getStringRes(R.string.bt_save));
            // New-member mode: the category field takes focus, a select task for it runs 5 ms
            // later, and the categories are requested.
            etVipCategory.requestFocus();
            etVipCategory.postDelayed(new VipRegisterSelectTask(this, 0),5);
            requestVipCategories();
        }
    }

    /**
     * Handles only key-down events that KeyMapper turns into text. Every event still reaches
     * super, except a key that opens the birthday picker, which is consumed.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        if (KeyMapper.isKeyDown(event)) {
            String keyStr = KeyMapper.keyToText(event);
            switch (keyStr) {
                // Down and Enter validate the current field before moving on; see moveToNextField.
                case "down":
                case "Enter":
                    moveToNextField();
                    break;
                // Up moves back without any validation. The first field, or a field not in
                // inputFields (index -1), stays where it is.
                case "up":
                    EditText currentEditText = hkvKeyboard.getCurrentEditText();
                    int index = inputFields.indexOf(currentEditText);
                    if (index > 0) {
                        inputFields.get(index - 1).requestFocus();
                        inputFields.get(index - 1).postDelayed(new FocusSelectAllRunnable(inputFields.get(index - 1), 1),5);
                    }
                    break;
                // Left steps back one option and stops at index 0. Right leaves bounds to
                // selectNext.
                case "left":
                    int selectedIndex = sswSex.selectPosition;
                    if (selectedIndex > 0) {
                        selectedIndex--;
                        sswSex.selectPosition = selectedIndex;
                        sswSex.selectItemSilently(selectedIndex);
                    }
                    break;
                case "right":
                    sswSex.selectNext();
                    break;
                // F5 follows the enabled state that updateSaveButton last set, so it does nothing
                // while a required field is unmet.
                case "F5":
                    if (titleView.getTkTvRightTip().isEnabled()) {
                        submitRegistration();
                    }
                    break;
                case "Esc":
                    finishSafely();
                    break;
                // F1 opens the picker for category or birthday, or switches name, ID number or
                // memo to the system keyboard; the phone field has no F1 action.
                case "F1":
                    if (etVipCategory.hasFocus() || etVipBirth.hasFocus()){
                        (etVipCategory.hasFocus() ? llVipCategoryChoose : llVipBirthChoose).performClick();
                    }else if (etVipName.hasFocus()){
                        tkTvVipNameSysKeyboard.performClick();
                    }else if (etVipIdCard.hasFocus()){
                        tkTvVipIdCardSysKeyboard.performClick();
                    }else if (etMemo.hasFocus()){
                        tkTvMemoSysKeyboard.performClick();
                    }
                    break;
                // While the birthday field has focus, any other mapped key opens the date picker.
                // Text without a "/" is cleared first, so the picker starts from an empty value; a
                // text such as "1990/05/01" is kept as its start.
                default:
                    if (etVipBirth.hasFocus()){
                        if (!etVipBirth.getText().toString().trim().contains("/")){
                            etVipBirth.setText("");
                        }
                        DateChooseBean chooseBean = new DateChooseBean();
                        chooseBean.curYear = etVipBirth.getText().toString();
                        DateChooseActivity.start(this, chooseBean, 10087);
                        return true;
                    }
                    break;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Applies the register info: required flags, navigation order, memo visibility and the
     * category list.
     */
    @Override
    public final void registerInfoLoaded(VipRegisterInfoBean info) {
        VipRegisterInfoBean.DataDTO data = info.data;
        // Returning here leaves inputFields empty and the required flags unchanged.
        if (data == null) {
            return;
        }
        // When must_properties is empty, the flags and labels keep their current values, which are
        // all false on the first load.
        if (AppUtils.isNotEmpty(data.must_properties)) {
            List<String> mustProps = data.must_properties;
            categoryRequired = mustProps.contains("category_no");
            phoneRequired = mustProps.contains("phone");
            boolean birthdayRequired = mustProps.contains("birth_day");
            nameRequired = mustProps.contains("name");
            idCardRequired = mustProps.contains("id_card");
            memoRequired = mustProps.contains("memo");
            // A leading "*" on a label marks that field as required.
            lrVipCategory.refreshTexts(categoryRequired ? "*" : "", AppUtils.getStringRes(R.string.label_membership_cls));
            lrVipPhone.refreshTexts( phoneRequired ? "*" : "",AppUtils.getStringRes(R.string.label_phone_number));
            lrVipName.refreshTexts( nameRequired ? "*" : "",AppUtils.getStringRes(R.string.label_member_name));
            lrVipIdCard.refreshTexts( idCardRequired ? "*" : "",AppUtils.getStringRes(R.string.label_id_number));
            lrMemo.refreshTexts(memoRequired ? "*" : "",AppUtils.getStringRes(R.string.label_remark));
        }
        // Entries are appended to the list without clearing it first.
        inputFields.add(etVipCategory);
        inputFields.add(etVipPhone);
        inputFields.add(etVipName);
        inputFields.add(etVipIdCard);
        if (AppUtils.isNotEmpty(data.show_properties) && data.show_properties.contains("memo")) {
            llMemoContainer.setVisibility(View.VISIBLE);
            inputFields.add(etMemo);
        } else {
            llMemoContainer.setVisibility(View.GONE);
        }
        inputFields.add(etVipBirth);
        // The category list is replaced only by a non-empty list, otherwise the earlier contents
        // are kept.
        if (AppUtils.isNotEmpty(data.categories)) {
            categories.clear();
            categories.addAll(data.categories);
            // New-member mode preselects the first category, which fills categoryNo and the field
            // text.
            if (jumpType != 5 && jumpType != 6) {
                selectCategory(categories);
            }
            // Only a code of exactly 11 ASCII digits counts as a phone, for example "12345678901".
            // A 10-digit code or one containing a letter does not, and this prefill happens only
            // when categories arrived.
            boolean matchesPhonePattern = false;
            if (!TextUtils.isEmpty(initialVipCode)) {
                Pattern phonePattern = Pattern.compile("^([0-9]{11}$)");
                Matcher phoneMatcher = phonePattern.matcher(initialVipCode);
                matchesPhonePattern = phoneMatcher.matches();
            }

            if (matchesPhonePattern) {
                etVipPhone.setText(initialVipCode);
                etVipPhone.requestFocus();
                etVipPhone.selectAll();
            }

        }
    }

    /**
     * The validators are joined with &&, so checking stops at the first failure and only that
     * field shows an error and takes focus.
     */
    public final void submitRegistration() {
        if (validateCategory() && validatePhone() && validateName() && validateIdCard() && validateMemo()) {
            // The birthday is read from the view and the sex from the selector, while the other
            // values come from the stored strings.
            String birthday = etVipBirth.getText().toString();
            ReqVipRegisterBean vipRegisterBean = new ReqVipRegisterBean();
            vipRegisterBean.category_no = categoryNo;
            vipRegisterBean.phone = phone;
            vipRegisterBean.name = name;
            // Slashes become dashes, for example "1990/05/01" is sent as "1990-05-01".
            vipRegisterBean.birth_day = birthday.replace("/", "-");
            vipRegisterBean.sex = sswSex.getSelectData().id;
            vipRegisterBean.id_card = idCard;
            vipRegisterBean.memo = memo;
            // The edit save uses the same callback type as the "100" fetch; vipDetailSaved
            // branches on the operate code.
            if (jumpType == 5 || jumpType == 6){
                vipRegisterBean.operate = "200";
                vipRegisterBean.scene = scene;
                vipRegisterBean.vip_no = vipNo;
                vipRegisterBean.user_id = userId;
                Subscription subscription = presenter.model.editVipInfo(vipRegisterBean)
                        .subscribe(new VipSearchDetailCallback(presenter, presenter.context, vipRegisterBean));
                presenter.subscriptions.add(subscription);
            } else {
                Subscription subscription = presenter.model.registerVip(vipRegisterBean)
                        .subscribe(new VipRegisterResultCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
            }
            return;
        }
        // After a failed validation the save button is refreshed from the stored values.
        updateSaveButton();
    }

    /**
     * Starts enabled, and any unmet required rule disables it. It reads the stored strings, not
     * the views, and for the category it checks only that categoryNo is non-empty. For example, a
     * required phone with phone "1234" disables saving, and F5 is then ignored.
     */
    public final void updateSaveButton() {
        boolean enabled = true;
        if (categoryRequired && TextUtils.isEmpty(categoryNo)) {
            enabled = false;
        }
        if (phoneRequired && phone.length() != 11) {
            enabled = false;
        }
        if (nameRequired && TextUtils.isEmpty(name)) {
            enabled = false;
        }
        if (idCardRequired && TextUtils.isEmpty(idCard)) {
            enabled = false;
        }
        if (memoRequired && TextUtils.isEmpty(memo)) {
            enabled = false;
        }
        titleView.getTkTvRightTip().setEnabled(enabled);
    }

    @OnClick({
            R.id.iv_keyboard_vip_category,
            R.id.ll_vip_category_choose,
            R.id.iv_keyboard_vip_phone,
            R.id.iv_keyboard_vip_name,
            R.id.iv_keyboard_vip_id_card,
            R.id.tk_tv_vip_id_card_sys_keyboard,
            R.id.tk_tv_vip_name_sys_keyboard,
            R.id.iv_keyboard_memo,
            R.id.tk_tv_memo_sys_keyboard,
            R.id.ll_vip_birth_choose
    })
    public void onViewClicked(View view) {
        // The iv_keyboard_* icons toggle the hover keyboard for their field. The *_sys_keyboard
        // buttons hide it and open the system keyboard instead.
        switch (view.getId()) {
            case R.id.iv_keyboard_vip_category:
                hkvKeyboard.setCurrentEditText(etVipCategory);
                toggleKeyboardFor(etVipCategory);
                break;
            case R.id.ll_vip_category_choose:
                // Same scene mapping as requestVipCategories: "1" in edit mode and "0" otherwise.
                // The chosen category returns to onActivityResult under request code 10086.
                String categoryScene = (jumpType == 5 || jumpType == 6) ? "1" : "0";
                Intent intent = new Intent(this, VipCateSearchActivity.class);
                intent.putExtra("search_key", "");
                intent.putExtra("scene", categoryScene);
                startActivityForResult(intent, 10086);
                break;
            case R.id.iv_keyboard_vip_phone:
                hkvKeyboard.setCurrentEditText(etVipPhone);
                toggleKeyboardFor(etVipPhone);
                break;
            case R.id.ll_vip_birth_choose:
                DateChooseBean df = new DateChooseBean();
                // The whole current field text travels in curYear, and the chosen date returns
                // under request code 10087.
                df.curYear = etVipBirth.getText().toString();
                DateChooseActivity.start(this, df, 10087);
                break;
            case R.id.iv_keyboard_vip_name:
                hkvKeyboard.setCurrentEditText(etVipName);
                toggleKeyboardFor(etVipName);
                break;
            case R.id.tk_tv_vip_name_sys_keyboard:
                hkvKeyboard.setCurrentEditText(etVipName);
                if (hkvKeyboard.isKeyboardShowing()) {
                    hkvKeyboard.hide();
                }
                KeyboardUtils.showKeyboard(etVipName);
                break;
            case R.id.iv_keyboard_vip_id_card:
                hkvKeyboard.setCurrentEditText(etVipIdCard);
                toggleKeyboardFor(etVipIdCard);
                break;
            case R.id.tk_tv_vip_id_card_sys_keyboard:
                hkvKeyboard.setCurrentEditText(etVipIdCard);
                if (hkvKeyboard.isKeyboardShowing()) {
                    hkvKeyboard.hide();
                }
                KeyboardUtils.showKeyboard(etVipIdCard);
                break;
            case R.id.iv_keyboard_memo:
                hkvKeyboard.setCurrentEditText(etMemo);
                toggleKeyboardFor(etMemo);
                break;
            case R.id.tk_tv_memo_sys_keyboard:
                hkvKeyboard.setCurrentEditText(etMemo);
                if (hkvKeyboard.isKeyboardShowing()) {
                    hkvKeyboard.hide();
                }
                KeyboardUtils.showKeyboard(etMemo);
                break;
        }
    }

    /**
     * Validates the field the hover keyboard is typing into, then moves focus one step along
     * inputFields.
     */
    public final void moveToNextField() {
        boolean canProceed = true;
        EditText current = hkvKeyboard.getCurrentEditText();
        // Exactly one prefix match, or one exact name, picks that category. Several matches show an
        // error without touching categoryNo. No match also clears categoryNo and refreshes the save
        // button.
        if (current == etVipCategory) {
            String input = etVipCategory.getText().toString().trim();
            List<VipCategoryBean> filtered = matchCategories(input);
            if (AppUtils.isNotEmpty(filtered)) {
                if (filtered.size() == 1) {
                    selectCategory(filtered);
                } else {
                    canProceed = false;
                    etVipCategory.requestFocus();
                    showFieldError((ViewGroup) etVipCategory.getParent(), etVipCategory, tvVipCategoryError,
                            AppUtils.getStringRes(R.string.tip_membership_category_does_not_exist));
                }
            } else {
                canProceed = false;
                categoryNo = "";
                updateSaveButton();
                etVipCategory.requestFocus();
                showFieldError((ViewGroup) etVipCategory.getParent(), etVipCategory, tvVipCategoryError,
                        AppUtils.getStringRes(R.string.tip_membership_category_does_not_exist));
            }
        } else if (current == etVipPhone) {
            // Phone, name, ID number and memo each use their own validator.
            canProceed = validatePhone();
        } else if (current == etVipName) {
            canProceed = validateName();
        } else if (current == etVipIdCard) {
            canProceed = validateIdCard();
        } else if (current == etVipBirth) {
            // Leaving birthday checks only the phone, using the same 11-character rule and
            // messages as validatePhone, and sends focus back to the phone on failure.
            if (phoneRequired) {
                String phoneText = etVipPhone.getPhoneText().trim();
                boolean isValid = phoneText.length() == 11;
                canProceed = isValid;
                if (!isValid) {
                    canProceed = false;
                    etVipPhone.requestFocus();
                    showFieldError((ViewGroup) etVipPhone.getParent(), etVipPhone, tvVipPhoneError,
                            AppUtils.getStringRes(TextUtils.isEmpty(phoneText) ? R.string.tip_phone_number_cannot_be_empty :
                                    R.string.tip_phone_number_format_is_incorrect));
                }
            }
        } else if (current == etMemo) {
            canProceed = validateMemo();
        }

        // Moves only when the current field is in inputFields and is not last. Before register
        // info arrives the list is empty, so nothing moves. With memo shown the order is category,
        // phone, name, ID number, memo, birthday, so Enter on ID number goes to memo.
        if (canProceed) {
            int currentIndex = inputFields.indexOf(current);
            if (currentIndex > -1 && currentIndex < inputFields.size() - 1) {
                EditText nextField = inputFields.get(currentIndex + 1);
                nextField.requestFocus();
                nextField.postDelayed(new FocusSelectAllRunnable(nextField, 1),5);
            }
        }
    }

    /**
     * An optional category always passes and leaves categoryNo as it is. A required one passes
     * only when the typed text is a prefix of exactly one category name, or equals exactly one
     * name. For example, with "Gold" and "Gold Plus", typing "Gold" matches both and "Gold" is
     * taken, while "Gol" is rejected. An empty field matches every category, so it fails whenever
     * there is more than one.
     */
    public final boolean validateCategory() {
        if (!categoryRequired) return true;
        List<VipCategoryBean> filtered = matchCategories(etVipCategory.getText().toString().trim());
        boolean valid = filtered.size() == 1;
        if (!valid) {
            etVipCategory.requestFocus();
            categoryNo = "";
            showFieldError((ViewGroup) etVipCategory.getParent(), etVipCategory, tvVipCategoryError,
                    AppUtils.getStringRes(R.string.tip_membership_category_does_not_exist));
        } else {
            selectCategory(filtered);
        }
        return valid;
    }

    /**
     * Only the trimmed length is checked. Empty text gives the "cannot be empty" message, and any
     * other length, for example "12345", gives the format message.
     */
    public final boolean validatePhone() {
        if (!phoneRequired) return true;
        String phoneText = etVipPhone.getPhoneText().trim();
        boolean valid = phoneText.length() == 11;
        if (!valid) {
            etVipPhone.requestFocus();
            showFieldError((ViewGroup) etVipPhone.getParent(), etVipPhone, tvVipPhoneError,
                    AppUtils.getStringRes(TextUtils.isEmpty(phoneText) ? R.string.tip_phone_number_cannot_be_empty :
                            R.string.tip_phone_number_format_is_incorrect));
        }
        return valid;
    }

    /**
     * Whitespace-only text counts as empty. This reads the view, while updateSaveButton reads the
     * stored name, so the two can disagree until the stored string is updated.
     */
    public final boolean validateName() {
        if (!nameRequired) return true;
        boolean hasContent = !TextUtils.isEmpty(etVipName.getText().toString().trim());
        if (!hasContent) {
            etVipName.requestFocus();
            showFieldError((ViewGroup) etVipName.getParent(), etVipName, tvVipNameError,
                    AppUtils.getStringRes(R.string.tip_name_cannot_be_blank));
        }
        return hasContent;
    }

    /**
     * Same rule as validateName, applied to the ID number view.
     */
    public final boolean validateIdCard() {
        if (!idCardRequired) return true;
        boolean hasContent = !TextUtils.isEmpty(etVipIdCard.getText().toString().trim());
        if (!hasContent) {
            etVipIdCard.requestFocus();
            showFieldError((ViewGroup) etVipIdCard.getParent(), etVipIdCard, tvVipIdCardError,
                    AppUtils.getStringRes(R.string.tip_id_number_cannot_be_empty));
        }
        return hasContent;
    }

    /**
     * Same rule as validateName, applied to the memo view.
     */
    public final boolean validateMemo() {
        if (!memoRequired) return true;
        boolean hasContent = !TextUtils.isEmpty(etMemo.getText().toString().trim());
        if (!hasContent) {
            etMemo.requestFocus();
            showFieldError((ViewGroup) etMemo.getParent(), etMemo, tvMemoError,
                    AppUtils.getStringRes(R.string.tip_remarks_cannot_be_empty));
        }
        return hasContent;
    }

    /**
     * filterCategories, narrowed to the names equal to the text when several match and some do,
     * so "Gold" picks "Gold" beside "Gold Plus".
     */
    public final List<VipCategoryBean> matchCategories(String text) {
        List<VipCategoryBean> filtered = filterCategories(text);
        // A single match or no match is returned unchanged.
        if (filtered.size() > 1) {
            List<VipCategoryBean> exact = new ArrayList<>();
            for (VipCategoryBean category : filtered) {
                if (category.name_ext.equals(text)) {
                    exact.add(category);
                }
            }
            if (!exact.isEmpty()) {
                filtered = exact;
            }
        }
        return filtered;
    }

    /**
     * Case-sensitive prefix match on name_ext. An empty query matches every category, and the
     * result keeps the order of categories.
     */
    public final List<VipCategoryBean> filterCategories(String query) {
        ArrayList<VipCategoryBean> filtered = new ArrayList<>();
        for (VipCategoryBean category : categories) {
            if (category.name_ext.startsWith(query)) {
                filtered.add(category);
            }
        }
        return filtered;
    }

    /**
     * Uses only the first element, so the caller must pass a non-empty list of VipCategoryBean. It
     * selects the whole name so the next keystroke replaces it, and it does not refresh the save
     * button.
     */
    public final void selectCategory(List categories) {
        categoryNo = ((VipCategoryBean) categories.get(0)).no;
        String categoryName = ((VipCategoryBean) categories.get(0)).name_ext;
        etVipCategory.setText(((VipCategoryBean) categories.get(0)).name_ext);
        etVipCategory.setSelection(0, etVipCategory.getText().toString().length());
    }

    /**
     * On focus gain, makes the field current for the hover keyboard and restores normal text and
     * highlight colours, undoing showFieldError's red. The container gets its selector background
     * back with its selected state following focus, but the error label stays visible.
     */
    public final void onFieldFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            EditText editText = (EditText) view;
            hkvKeyboard.setCurrentEditText(editText);
            editText.setTextColor(SkinCompatResources.getColor(this, R.color.txt_main80));
            editText.setHighlightColor(SkinCompatResources.getColor(this, R.color.bg_bg15_middle));
        }

        // Scrolls by the memo box's overflow when memo has focus and the hover keyboard is up. Any
        // other focus change, including a loss of focus, scrolls back to the top.
        if (etMemo.hasFocus() && hkvKeyboard.isKeyboardShowing()) {
            int overflowHeight = AppUtils.getOverflowHeight(activity, llMemoContainer);
            nestedScrollView.smoothScrollBy(0, overflowHeight);
        } else {
            nestedScrollView.smoothScrollTo(0, 0);
        }
        ((ViewGroup) view.getParent()).setBackgroundResource(R.drawable.selector_r12_stroke_line2_20_select_stroke_main_standard);
        ((ViewGroup) view.getParent()).setSelected(hasFocus);

    }

    /**
     * Scene is "1" in edit mode and "0" otherwise. The reply is handled by
     * VipRegisterInfoCallback.
     */
    public final void requestVipCategories() {
        String categoryScene = (jumpType == 5 || jumpType == 6) ? "1" : "0";
        Subscription subscription = presenter.model.getRegisterInfo(categoryScene)
                .subscribe(new VipRegisterInfoCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * Selects the text so retyping replaces it, and paints the field and its container red. All
     * five error labels are hidden before this one is shown, so at most one message is visible;
     * birthday has no label.
     */
    public final void showFieldError(ViewGroup container, EditText editText, TextView errorTextView, String errorMessage) {
        editText.selectAll();
        editText.setTextColor(SkinCompatResources.getColor(this, R.color.universal_ff5454));
        editText.setHighlightColor(SkinCompatResources.getColor(this, R.color.universal_30ff5454));
        container.setBackgroundResource(R.drawable.stroke_r12_universal_ff5454);
        errorTextView.setText(errorMessage);

        tvVipCategoryError.setVisibility(View.INVISIBLE);
        tvVipPhoneError.setVisibility(View.INVISIBLE);
        tvVipNameError.setVisibility(View.INVISIBLE);
        tvVipIdCardError.setVisibility(View.INVISIBLE);
        tvMemoError.setVisibility(View.INVISIBLE);
        errorTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Launches the screen with member info, which initViews uses in edit mode to fetch that
     * member.
     */
    public static void start(BaseActivity activity, int jumpType, String scene, VipSearchDetail.VipSearchDetailChild table) {
        Intent intent = new Intent(activity, VipRegisterActivity.class);
        intent.putExtra("extra_param_jump_type", jumpType);
        intent.putExtra("extra_param_vip_scene", scene);
        intent.putExtra("extra_param_vip_info", table);
        activity.startActivity(intent);
    }

    /**
     * Launches the screen with a raw code, which becomes the phone when it is 11 digits.
     */
    public static void startWithCode(String scene,BaseActivity activity, String vipCode, int jumpType) {
        Intent intent = new Intent(activity, VipRegisterActivity.class);
        intent.putExtra("extra_param_jump_type", jumpType);
        intent.putExtra("extra_param_vip_scene", scene);
        intent.putExtra("extra_param_vip_code", vipCode);
        activity.startActivity(intent);
    }

    /**
     * Opens an exact member search (is_exact "1", operate "2") for the given code and closes this
     * screen. pageType is "1" after registration, "" for jump types 2 and 3, and "3" after an
     * edit.
     */
    public final void navigateToVipSearch(String pageType, String vipNo) {
        VipListReqBean vipListReqBean = new VipListReqBean();
        vipListReqBean.code = vipNo;
        vipListReqBean.is_exact = "1";
        vipListReqBean.operate = "2";
        vipListReqBean.scene = TextUtils.equals("2.1", scene)? "2" : scene;
        vipListReqBean.pageType = pageType;
        VipSearchActivity.start(activity, vipListReqBean);
        finishSafely();
    }

    /**
     * Any touch-down hides the system keyboard for a focused name, ID number or memo field and is
     * then dispatched as usual. The activity sees the touch first, so a tap on memo hides that
     * keyboard before memo's own touch listener runs.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (etVipName.hasFocus()) {
                KeyboardUtils.hideKeyboard(etVipName);
            } else if (etVipIdCard.hasFocus()) {
                KeyboardUtils.hideKeyboard(etVipIdCard);
            } else if (etMemo.hasFocus()) {
                KeyboardUtils.hideKeyboard(etMemo);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Handles both the "100" fetch and the "200" save reply.
     */
    @Override
    public final void vipDetailSaved(VipSearchDetail roleBean, String operate) {
        switch (operate) {
            case "100":
                VipSearchDetail.VipSearchDetailChild tableBean = roleBean.data;
                if (tableBean != null){
                    // The category shows as number and name, for example "03 Gold", until
                    // registerInfoLoaded or a picker choice changes it.
                    etVipCategory.setText(tableBean.category_no + " " + tableBean.category_name);
                    etVipPhone.setText(tableBean.telephone);
                    etVipName.setText(tableBean.name);
                    etVipIdCard.setText(tableBean.id_card);
                    etVipBirth.setText(tableBean.birthday);
                    List<SelectTagBean> dataList = new ArrayList<>();
                    dataList.add(new SelectTagBean("1",TextUtils.equals("1",tableBean.sex),AppUtils.getStringRes(R.string.label_male),AppUtils.isLFlagZeroOrTwo() ? R.drawable.v2_ic_pointer_l:null,"",true));
                    dataList.add(new SelectTagBean("0",TextUtils.equals("0",tableBean.sex),AppUtils.getStringRes(R.string.label_female),AppUtils.isLFlagZeroOrTwo() ? R.drawable.v2_ic_pointer_r:null,"",true));
                    sswSex.setData(dataList);
                    // A sex of "1" selects male at index 0. Any other value, null included,
                    // selects index 1, female.
                    sswSex.selectItemSilently(TextUtils.equals("1",tableBean.sex) ? 0:1);
                    etMemo.setText(tableBean.memo);
                    vipNo = tableBean.vip_no;
                    userId = tableBean.user_id;
                    // The stored strings are copied from the details so updateSaveButton and
                    // submitRegistration see them without any edit.
                    categoryNo = tableBean.category_no;
                    phone = tableBean.telephone;
                    name = tableBean.name;
                    idCard = tableBean.id_card;
                    memo = tableBean.memo;
                    updateSaveButton();
                }
                // Categories are requested only after the details are filled, so registerInfoLoaded
                // sees edit mode and keeps this category text.
                etVipCategory.requestFocus();
                etVipCategory.postDelayed(new VipRegisterSelectAllRunnable(this, 0),5);
                requestVipCategories();
                break;
            // Operate "200" is sent only in edit mode, so only jump types 5 and 6 reach here, and
            // both take the same steps. They post "vip_info_modify_success", show a success dialog
            // with a 3-second countdown, and confirming it opens member search for vipNo.
            case "200":
                if (jumpType == 5){
                    EventBusHelper.post(new EventBusMessageBean<>("vip_info_modify_success"));
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_success;
                    notifyConfigBean.title = AppUtils.getStringRes(R.string.label_modify_member_information);
                    notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_save_suc);
                    notifyConfigBean.btCount = 1;
                    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                    notifyConfigBean.bt1KeyStr = "Enter";
                    notifyConfigBean.countDownTime = 3L;
                    notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                        @Override
                        public final void onFirstButtonClick() {
                            navigateToVipSearch("3", vipNo);
                        }
                    };
                    StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
                }else if(jumpType == 6) {
                    EventBusHelper.post(new EventBusMessageBean<>("vip_info_modify_success"));
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_success;
                    notifyConfigBean.title = AppUtils.getStringRes(R.string.label_modify_member_information);
                    notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_save_suc);
                    notifyConfigBean.btCount = 1;
                    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                    notifyConfigBean.bt1KeyStr = "Enter";
                    notifyConfigBean.countDownTime = 3L;
                    notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                        @Override
                        public final void onFirstButtonClick() {
                            navigateToVipSearch("3", vipNo);
                        }
                    };
                    StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
                }
                break;
        }
    }

    /**
     * Keeps the result for the dialog callbacks and builds the success dialog from the jump type.
     */
    @Override
    public final void registerResult(VipRegisterResultBean registeredVip) {
        registerResult = registeredVip.data;
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_success;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_registered_suc);
        switch (jumpType) {
            // Type 1 gets two buttons: F1 sets a password and Enter confirms.
            case 1:
                notifyConfigBean.btCount = 2;
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_set_a_password);
                notifyConfigBean.bt1KeyStr = "F1";
                notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                notifyConfigBean.bt2KeyStr = "Enter";

                notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {

                    @Override
                    public final void onSecondButtonClick() {
                        if (registerResult != null) {
                            // Search uses vip_no and falls back to user_id when vip_no is empty.
                            navigateToVipSearch("1", TextUtils.isEmpty(registerResult.vip_no) ? registerResult.user_id : registerResult.vip_no);
                        }
                    }

                    @Override
                    public final void onFirstButtonClick() {
                        if (registerResult != null) {
                            UpdateVipPasswordInfo passwordInfo = new UpdateVipPasswordInfo();
                            passwordInfo.vip_no = registerResult.vip_no;
                            passwordInfo.user_id = registerResult.user_id;
                            // is_has_pwd is "1" when the server returned a default password, and
                            // that password is passed along as the old one.
                            passwordInfo.is_has_pwd = TextUtils.isEmpty(registerResult.default_pwd) ? "0" : "1";
                            passwordInfo.oldPassword = registerResult.default_pwd;
                            passwordInfo.page_type = "1";
                            VipUpdatePasswordActivity.start(activity, passwordInfo);
                            finishSafely();
                        }
                    }
                };
                break;
            // Types 2 and 3 get a single OK button with a 3-second countdown.
            case 2:
            case 3:
                notifyConfigBean.btCount = 1;
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                notifyConfigBean.bt1KeyStr = "Enter";
                notifyConfigBean.countDownTime = 3L;
                notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onFirstButtonClick() {
                        if (registerResult != null) {
                            navigateToVipSearch("", TextUtils.isEmpty(registerResult.vip_no) ? registerResult.user_id : registerResult.vip_no);
                        }
                    }
                };
                break;
            // Other jump types return here, so no dialog is shown and the screen stays open.
            default:
                return;
        }
        StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
    }


    /**
     * Shows the server's failure text in an error dialog, then focuses and selects the phone field
     * whichever field caused the failure.
     */
    @Override
    public final void registerMessage(String tip) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.tip_save_fail);
        notifyConfigBean.content = tip;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
        ViewStyleUtils.focusAndSelectAll(etVipPhone);
    }

    @Override
    public final void showErrorTip(String errorTip) {
        showTipPopup(0, errorTip,false);
    }

    @Override
    public final void initPresenter() {
        presenter.view = this;
        presenter.model = model;
    }

    /**
     * Showing the hover keyboard also hides the system one, while hiding it leaves the system
     * keyboard alone. The field is focused either way, and a null keyboard only skips the toggle.
     */
    public final void toggleKeyboardFor(EditText editText) {
        if (hkvKeyboard != null) {
            if (hkvKeyboard.isKeyboardShowing()) {
                hkvKeyboard.hide();
            } else {
                hkvKeyboard.show();
                KeyboardUtils.hideKeyboard(editText);
            }
        }
        if (editText != null) {
            editText.requestFocus();
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker leaves the fields unchanged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10086) {
                VipCategoryBean category = (VipCategoryBean) data.getSerializableExtra("vip_category");
                // categoryNo is set and the save button refreshed before the category text, and
                // focus moves on to the phone.
                categoryNo = category.no;
                updateSaveButton();
                etVipPhone.requestFocus();
                etVipCategory.setText(category.name_ext);
            } else if (requestCode == 10087) {
                // The picker's "result" string becomes the birthday text as given.
                etVipBirth.setText(data.getStringExtra("result"));
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Hides the system keyboard for the field the hover keyboard last tracked before the
        // activity is torn down.
        KeyboardUtils.hideKeyboard(hkvKeyboard.getCurrentEditText());
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (pageVisible){
            KeyboardUtils.hideKeyboard(hkvKeyboard.getCurrentEditText());
        }
    }
}
