/*
 * Runs the point-of-sale screen that opens a member card on a physical card the operator has
 * already picked. On start the screen launches a card query screen, and the chosen card arrives as
 * a "vip_select_info" event in selectedVip, which resets the form to an anonymous open. A phone
 * number lookup either binds an existing member into foundVip or switches the form to a new-member
 * open. onConfirm checks the passwords, runs that lookup first if it has not been done
 * (pendingOpenCard then resumes the confirm), checks the category, and either writes the number to
 * an IC card before submitting or submits at once. openCardResult then opens the success screen or
 * reports the failure. Keys from a hardware keyboard drive focus, confirm and the pickers through
 * dispatchKeyEvent.
 */
package com.garsavel.kpos.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.KeyboardUtils;
import com.welterex.common.commonutils.SoftKeyboardWatcher;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.DateChooseBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.ReqVipInputBean;
import com.garsavel.kpos.bean.ReqVipIntegralDumpBean;
import com.garsavel.kpos.bean.ReqVipOpenCardBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.VipCategoryBean;
import com.garsavel.kpos.bean.VipCategoryInfoBean;
import com.garsavel.kpos.bean.VipChangeIntegralBean;
import com.garsavel.kpos.bean.VipIntegralDumpBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.bean.VipOpenCardBean;
import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.model.VipOperateModel;
import com.garsavel.kpos.presenter.VipOperatePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PhoneEditText;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.VipInfoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

import loader.ImageLoader;
import app.kpos.view.VipCallback;
import app.log.layout.MiscUtils;
import app.reader.CardReaderHelper;
import app.ui.DividerItemDecoration;
import auth.StrongNotifyHelper;
import cardui.TitleBaseActivity;
import com.welrarex.middleware.core.DelegateRunnable;
import keyboard.SoftKeyboardUtils;
import app.callback2.VipOpenCardCallback;
import org.greenrobot.eventbus.Subscribe;

/**
 * Form screen that also acts as the VipCallback for its presenter; of the callback methods, only
 * categoryLoaded, vipSearchResult and openCardResult do any work here.
 */
public class YSVipOpenCardActivity extends TitleBaseActivity<VipOperatePresenter, VipOperateModel> implements VipCallback {

    @BindView(R.id.ll_vip_cate)
    LinearLayout llVipCate;
    @BindView(R.id.ll_vip_birth_choose)
    ViewGroup llVipBirthChoose;
    @BindView(R.id.iv_vip_cate)
    ImageView ivVipCate;
    @BindView(R.id.iv_birth)
    ImageView ivBirth;
    @BindView(R.id.tk_tv_system_keyboard)
    TkTextView tkTvSystemKeyboard;
    @BindView(R.id.et_vip_phone)
    PhoneEditText etVipPhone;
    @BindView(R.id.et_vip_cate)
    EditText etVipCate;
    @BindView(R.id.ssw_sex)
    SingleSelectView sswSex;
    @BindView(R.id.ll_vip_psd)
    LinearLayout llVipPsd;
    @BindView(R.id.ll_vip_confirm_psd)
    LinearLayout llVipConfirmPsd;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.vip_info_view)
    VipInfoView vivVipInfo;
    @BindView(R.id.tk_tv_exchange)
    TkTextView tkTvExchange;
    @BindView(R.id.vip_card_no)
    TextView tvVipCardNo;
    @BindView(R.id.et_vip_birth)
    EditText etVipBirth;
    @BindView(R.id.tv_vip_phone_error)
    TextView tvVipPhoneError;
    @BindView(R.id.tv_vip_select_error)
    TextView tvVipSelectError;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;

    @BindView(R.id.tv_tip_title)
    TextView tvTipTitle;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;
    @BindView(R.id.ll_empty_page)
    ViewGroup llEmptyPage;
    @BindView(R.id.tv_empty_page)
    TextView tvEmptyPage;

    @BindView(R.id.ibv_vip_name)
    InputBoxView ibvVipName;
    @BindView(R.id.ibv_vip_password)
    InputBoxView ibvVipPassword;
    @BindView(R.id.ibv_vip_confirm_password)
    InputBoxView ibvVipConfirmPassword;
    @BindView(R.id.iv_keyboard_phone)
    ImageView ivKeyboardPhone;
    @BindView(R.id.iv_keyboard_select_vip)
    ImageView ivKeyboardSelectVip;
    @BindView(R.id.iv_keyboard_name)
    ImageView ivKeyboardName;
    @BindView(R.id.iv_keyboard_password)
    ImageView ivKeyboardPassword;
    @BindView(R.id.iv_keyboard_confirm_password)
    ImageView ivKeyboardConfirmPassword;
    @BindView(R.id.tv_vip_category_key)
    TextView tvVipCategoryKey;
    @BindView(R.id.tv_vip_birth_key)
    TextView tvVipBirthKey;
    @BindView(R.id.tv_vip_confirm_password_error)
    TextView tvVipConfirmPasswordError;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    //键盘
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_ys_vip_open_card;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_open_member_card);
    }

    /**
     * Hands this screen and its model to the presenter, so presenter calls such as
     * loadCategoryInfo and searchVipForOperate have both a view and a model when initData3 makes
     * them.
     */
    @Override
    public final void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    /**
     * Used to post delayed work to the main thread: the password mismatch error and the scrolls in
     * highlightInput.
     */
    public Handler mainHandler;
    /**
     * Card reader settings parsed from shared preferences; AppUtils.isIcCard on it decides whether
     * the screen writes to, blanks and releases an IC card.
     */
    public ReadCardBean readCardInfo;

    /**
     * Raw list that checkCategory and categoryLoaded rebuild from one of the two typed lists
     * below; vipSearchResult reads its first entry to prefill the category.
     */
    public final ArrayList categoryList = new ArrayList<>();
    /**
     * Categories used once a member is bound (foundVip not null); filled by a categoryLoaded reply
     * with an empty scene.
     */
    public List<VipCategoryBean> normalCategories = new ArrayList<>();
    /**
     * Categories used while no member is bound; filled by a categoryLoaded reply whose scene is
     * not empty.
     */
    public List<VipCategoryBean> specialCategories = new ArrayList<>();
    // selected vip from VipInputActivity
    public VipSearchDetail.VipSearchDetailChild selectedVip;
    /**
     * Category number sent in the open request; an empty string means no category, and
     * checkCategory sets it again from the typed text.
     */
    public String categoryNo;
    /**
     * False until the first onResume, so that first call, made before the card query screen has
     * returned, does not close the screen.
     */
    public boolean resumed = false;

    /**
     * Existing member bound to the typed phone number, or null for an anonymous or new member; it
     * chooses the category list, the vip_no sent and the scene passed to the category picker.
     */
    public VipSearchDetail.VipSearchDetailChild foundVip;

    /**
     * Sets up the form and then immediately opens the physical card query screen with scene "5";
     * the form stays usable, but until a card is chosen selectedVip is null and onResume closes
     * the screen when it returns.
     */
    @Override
    public final void initData3() {
        mainHandler = new Handler();
        // Both later card writes and onDestroy test this parsed value through AppUtils.isIcCard,
        // so it is read once here.
        readCardInfo = JsonUtils.fromJsonByType(ReadCardBean.class, SpUtils.getStringValue("sp_read_card"));
        //跳转搜索界面
        ReqVipInputBean reqVipInputBean = new ReqVipInputBean();
        reqVipInputBean.scene = "5";
        reqVipInputBean.title = AppUtils.getStringRes(R.string.label_physical_card_query);
        reqVipInputBean.hint = AppUtils.getStringRes(R.string.tip_physical_card_number);
        VipInputActivity.start(this, reqVipInputBean);
        // 键盘提示初始化
        tvVipCategoryKey.setVisibility(AppUtils.isLFlagZeroOrTwo() && ivVipCate.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        tvVipBirthKey.setVisibility(AppUtils.isLFlagZeroOrTwo() && llVipBirthChoose.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        ibvVipName.setMaxLength(15);
        etVipBirth.setInputType(InputType.TYPE_NULL);
        //sex
        ArrayList<SelectTagBean> tempStaffList = new ArrayList<>();
        // Male has id "1" and starts selected, female has id "0"; the id is what submitOpenCard
        // sends as sex.
        SelectTagBean male = new SelectTagBean("1", true, AppUtils.getStringRes(R.string.label_male), AppUtils.isLFlagZeroOrTwo() ? Integer.valueOf(R.drawable.v2_ic_pointer_l) : null, "", true);
        tempStaffList.add(male);
        SelectTagBean female = new SelectTagBean("0", false, AppUtils.getStringRes(R.string.label_female), AppUtils.isLFlagZeroOrTwo() ? Integer.valueOf(R.drawable.v2_ic_pointer_r) : null, "", true);
        tempStaffList.add(female);
        sswSex.addItemDecoration(new DividerItemDecoration(this, 0, Math.round(getResources().getDimension(R.dimen.R20)), 0));
        sswSex.setData(tempStaffList);
        // Index 0 is male, matching the order added above; the left and right keys in
        // dispatchKeyEvent move between these two positions.
        sswSex.selectItemSilently(0);

        // Two loads, one with scene "2" and one with an empty scene; categoryLoaded sorts each
        // reply into the special or the normal list by the scene field of the reply.
        presenter.loadCategoryInfo("2");
        presenter.loadCategoryInfo("");

        //键盘服务
        hkvKeyboard.bindEditTextArray(new VipOpenCardKeyboardListener2(this), etVipPhone, etVipCate, ibvVipName.getEditText(), etVipBirth, ibvVipPassword.getEditText(), ibvVipConfirmPassword.getEditText());
        // All six fields share one hover keyboard, so the order bound here is the set of fields it
        // can type into.
        hkvKeyboard.switchPanel(2);

        // The hover keyboard is shown up front only when the L flag is set; otherwise the operator
        // opens it through the keyboard icons in onViewClicked.
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }

        //输入控制
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setShowSoftInputOnFocus exists only from API 21, hence the version check; below that
            // level the system keyboard may still appear when a field takes focus.
            etVipPhone.setShowSoftInputOnFocus(false);
            SoftKeyboardUtils.disableSoftInput(etVipCate);
            ibvVipName.getEditText().setShowSoftInputOnFocus(false);
            SoftKeyboardUtils.disableSoftInput(etVipBirth);
            ibvVipPassword.getEditText().setShowSoftInputOnFocus(false);
            ibvVipConfirmPassword.getEditText().setShowSoftInputOnFocus(false);
        }

        etVipCate.addTextChangedListener(new VipCateTextWatcher(this));
        ibvVipPassword.getEditText().setTransformationMethod(new MaskTransformation2());
        ibvVipConfirmPassword.getEditText().setTransformationMethod(new PasswordTransformation2());
        //监听
        ibvVipPassword.setInputBoxOperateListener(new YSVipOpenCardListener(this));
        ibvVipConfirmPassword.setInputBoxOperateListener(new YSVipOpenCardPasswordWatcher(this));
        // The listener is kept in a field so fillVipInfo can detach it while it writes the phone
        // number and attach it again afterwards.
        etVipPhone.setOnPhoneEditTextChangeListener(phoneChangeListener = new ListenerDispatcher(this, 15));
        SoftKeyboardWatcher softKeyboardWatcher = new SoftKeyboardWatcher(this);
        softKeyboardWatcher.listener = new YsVipKeyboardListener(this);
        ViewStyleUtils.setKeyEventListener(etVipPhone);
        ViewStyleUtils.setKeyEventListener(etVipCate);
        ViewStyleUtils.setKeyEventListener(ibvVipName.getEditText());
        ViewStyleUtils.setKeyEventListener(etVipBirth);
        ViewStyleUtils.setKeyEventListener(ibvVipPassword.getEditText());
        ViewStyleUtils.setKeyEventListener(ibvVipConfirmPassword.getEditText());
    }

    /**
     * Set when onConfirm had to start a phone lookup; a lookup that ends with one member, directly
     * or through the 10087 picker, clears it and runs onConfirm again.
     */
    public boolean pendingOpenCard;

    /**
     * Same instance as the one attached in initData3, so detaching and reattaching in fillVipInfo
     * restores the original listener.
     */
    public ListenerDispatcher phoneChangeListener;

    /**
     * The list is cleared before the null check, so a reply without data leaves categoryList empty
     * until the next reply or the next checkCategory. Whichever list the reply fills, categoryList
     * ends up as a copy of specialCategories, the list that applies while no member is bound.
     */
    @Override
    public final void categoryLoaded(VipCategoryInfoBean categoryInfoBean) {
        categoryList.clear();
        if (categoryInfoBean == null || categoryInfoBean.data == null) {
            return;
        }
        if (TextUtils.isEmpty(categoryInfoBean.scene)) {
            normalCategories = categoryInfoBean.data;
        } else {
            specialCategories = categoryInfoBean.data;
        }
        categoryList.addAll(specialCategories);
    }

    /**
     * Handles the result of a phone number lookup: code "0" with no match, one match or several
     * matches, or any other code as an error shown under the phone field.
     */
    @Override
    public final void vipSearchResult(VipSearchListBean vipSearchListBean) {
        if (TextUtils.equals("0", vipSearchListBean.code)) {
            VipSearchListBean.VipSearchList data = vipSearchListBean.data;
            if (data == null || !AppUtils.isNotEmpty(data.vips)) {
                // not found
                pendingOpenCard = false;

                // Only an 11-character phone number lets the form switch to a new-member open; a
                // shorter number still marks the lookup as done but leaves the form as it was.
                boolean canOpen = etVipPhone.getPhoneText().toString().trim().length() == 11;
                phoneLookupDone = true;
                if (canOpen) {
                    clearInputs();
                    tvVipCardNo.setText(selectedVip.card_number);
                    vivVipInfo.setVisibility(View.GONE);
                    llEmptyPage.setVisibility(View.GONE);
                    llTip.setVisibility(View.VISIBLE);
                    tvTipTitle.setText(R.string.label_new_member_opens_card);
                    tvTipContent.setText(R.string.label_register_member_information_and_open_a_card);
                    if (AppUtils.isNotEmpty(categoryList)) {
                        // Prefills the first special category; checkCategory later resolves this
                        // text back to a category number.
                        etVipCate.setText(((VipCategoryBean) categoryList.get(0)).name_ext);
                    }
                    //动态处理焦点状态
                    etVipCate.clearFocus();
                    // Together with the clearFocus just above, this makes the focus request a real
                    // change even if the category field already held focus.
                    etVipCate.requestFocus();
                    llVipPsd.setVisibility(View.VISIBLE);
                    llVipConfirmPsd.setVisibility(View.VISIBLE);
                }
                if (pendingOpenCard) {
                    pendingOpenCard = false;
                    onConfirm();
                }
            } else if (data.vips.size() == 1) {
                // exactly one, fill in silently
                foundVip = data.vips.get(0);
                fillVipInfo();
                if (pendingOpenCard) {
                    pendingOpenCard = false;
                    onConfirm();
                }
            } else {
                // number not unique, page to search vip activity
                String code = etVipPhone.getPhoneText().toString();
                Intent intent = new Intent(this, VipChargeSearchActivity.class);
                intent.putExtra("input", "");
                intent.putExtra("code", code);
                intent.putExtra("scene", "5");
                intent.putExtra("codeType", "1");
                startActivityForResult(intent, 10087);
                etVipPhone.requestFocus();
            }
        } else {
            // fail
            pendingOpenCard = false;
            // showInputError has no styling branch for the phone field, so here it only selects
            // the text, and the message below the field carries the error.
            String message = vipSearchListBean.message;
            etVipPhone.requestFocus();
            showInputError(etVipPhone);
            tvVipPhoneError.setText(ImageLoader.toDisplayText(message));
            tvVipPhoneError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the form for an anonymous open on the selected card: clears the inputs, shows the
     * card number, hides the member view and shows the password rows; focus goes to the phone
     * field so a number can still be looked up.
     */
    public final void fillAnonymousMember() {
        clearInputs();
        tvVipCardNo.setText(selectedVip.card_number);
        vivVipInfo.setVisibility(View.GONE);
        llEmptyPage.setVisibility(View.GONE);
        llTip.setVisibility(View.VISIBLE);
        tvTipTitle.setText(R.string.label_anonymous_member_opens_card);
        tvTipContent.setText(R.string.tip_no_need_to_enter_the_membership);
        etVipPhone.requestFocus();
        llVipPsd.setVisibility(View.VISIBLE);
        llVipConfirmPsd.setVisibility(View.VISIBLE);
    }

    @Override
    public final void vipDetailLoaded(VipSearchDetail vipSearchDetail) {
        // unused
    }

    @Override
    public final void integralDumpResult(VipIntegralDumpBean integralDumpBean, ReqVipIntegralDumpBean reqVipIntegralDumpBean) {
        // unused
    }

    @Override
    public final void integralDumpLoaded(VipIntegralDumpBean integralDumpBean) {
        // unused
    }

    @Override
    public final void integralChanged(VipChangeIntegralBean changeIntegralBean) {
        // unused
    }

    @Override
    public final void vipRefreshed() {
        // unused
    }

    /**
     * Code "0" opens the success screen and closes this one. Code "100" starts a member lookup by
     * the returned user_id and then continues as a failure. Code "200" opens the success screen
     * with its last argument true and returns without closing this screen. The first two arguments
     * report whether a password was typed and whether the password rows were showing.
     */
    @Override
    public final void openCardResult(VipOpenCardBean vipOpenCardBean) {
        if (TextUtils.equals("0", vipOpenCardBean.code)) {
            // success
            YSVipOpenCardSuccessActivity.launch(YSVipOpenCardActivity.this, vipOpenCardBean.data,
                    !TextUtils.isEmpty(ibvVipPassword.getEditText().getText().toString()),
                    llVipPsd.getVisibility() == View.VISIBLE, false);
            finish();
        } else {
            // fail
            if (TextUtils.equals("100", vipOpenCardBean.code)) {
                // This lookup and the error tip below both happen, because code "100" falls
                // through to the failure handling.
                presenter.searchVipForOperate(new VipListReqBean(vipOpenCardBean.data.user_id, "5", "0", "1", "2"));
            } else if (TextUtils.equals("200", vipOpenCardBean.code)) {
                YSVipOpenCardSuccessActivity.launch(YSVipOpenCardActivity.this, vipOpenCardBean.data,
                        !TextUtils.isEmpty(ibvVipPassword.getEditText().getText().toString()),
                        llVipPsd.getVisibility() == View.VISIBLE, true);
                return;
            }
            // For a card made in advance on an IC reader, the card is written with an empty
            // number; writeIcCard submits nothing for an empty number, so this does not start a
            // second open request. cardWriteAttempts is not reset here, so the earlier failed
            // writes of this confirm count toward the limit of three.
            if (TextUtils.equals("1", selectedVip.if_made_card) && AppUtils.isIcCard(readCardInfo)) {
                writeIcCard("");
            }
            showErrorTip(vipOpenCardBean.message);
        }
    }

    @Override
    public final void vipDone() {
        // unused
    }

    @Override
    public final void returnCardResult(VipReturnCardBean returnCardBean) {
        // unused
    }

    @Override
    public final void integralChangeSaved(VipChangeIntegralBean changeIntegralBean) {
        // unused
    }

    @Override
    public final void returnCardSaved(VipReturnCardBean returnCardBean) {
        // unused
    }

    @Override
    public final void vipCleared() {
        // unused
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final boolean shouldCreateHelper() {
        return true;
    }

    /**
     * Only RESULT_OK results are handled; a cancelled picker leaves the form unchanged and leaves
     * pendingOpenCard as it was.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10086) {
                // categoryNo is set from the picked bean, but checkCategory recomputes it from the
                // field text on the next Enter or confirm.
                VipCategoryBean vipCategoryBean = (VipCategoryBean) data.getSerializableExtra("vip_category");
                categoryNo = vipCategoryBean.no;
                etVipCate.setText(vipCategoryBean.name_ext);
                etVipCate.selectAll();
            } else if (requestCode == 10087) {
                // Member picked from several matches for one phone number; an
                // open_card_error_message on that member rejects it, clears foundVip and shows the
                // message under the phone field instead.
                foundVip = (VipSearchDetail.VipSearchDetailChild) data.getSerializableExtra("vipInfoBean");
                if (TextUtils.isEmpty(foundVip.open_card_error_message)) {
                    fillVipInfo();
                    if (pendingOpenCard) {
                        pendingOpenCard = false;
                        onConfirm();
                    }
                } else {
                    String message = foundVip.open_card_error_message;
                    etVipPhone.requestFocus();
                    showInputError(etVipPhone);
                    tvVipPhoneError.setText(ImageLoader.toDisplayText(message));
                    tvVipPhoneError.setVisibility(View.VISIBLE);
                    foundVip = null;
                }
            } else if (requestCode == 10088) {
                // The date chooser returns the date as text; submitOpenCard later turns its
                // slashes into dashes.
                String birth = data.getStringExtra("result");
                etVipBirth.setText(birth);
            }
        }
    }

    /**
     * Handles the on-screen buttons; the five keyboard icons share one toggle for the hover
     * keyboard.
     */
    @OnClick({R.id.iv_keyboard_confirm_password, R.id.iv_keyboard_name, R.id.iv_keyboard_password,
            R.id.iv_keyboard_phone, R.id.iv_keyboard_select_vip, R.id.iv_vip_cate, R.id.ll_vip_birth_choose,
            R.id.tk_tv_confirm, R.id.tk_tv_exchange, R.id.tk_tv_system_keyboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_keyboard_confirm_password:
            case R.id.iv_keyboard_name:
            case R.id.iv_keyboard_password:
            case R.id.iv_keyboard_phone:
            case R.id.iv_keyboard_select_vip: {
                if (hkvKeyboard != null) {
                    if (hkvKeyboard.isKeyboardShowing()) {
                        hkvKeyboard.hide();
                        break;
                    }
                    // The system keyboard is hidden for the current field before the hover
                    // keyboard opens, so the two are not shown at once.
                    KeyboardUtils.hideKeyboard(hkvKeyboard.getCurrentEditText());
                    hkvKeyboard.show();
                }
                break;
            }
            case R.id.iv_vip_cate: {
                // The picker gets scene "2" while no member is bound and an empty scene once one
                // is, the same split checkCategory makes between the special and normal lists.
                String scene = (foundVip == null ? "2" : "");
                Intent intent = new Intent(YSVipOpenCardActivity.this, VipCateSearchActivity.class);
                intent.putExtra("search_key", "");
                intent.putExtra("scene", scene);
                startActivityForResult(intent, 10086);
                break;
            }
            case R.id.ll_vip_birth_choose: {
                DateChooseBean mDateChooseBean = new DateChooseBean();
                // The current birthday text is passed as the chooser's starting value; it may be
                // empty.
                mDateChooseBean.curYear = etVipBirth.getText().toString();
                DateChooseActivity.start(YSVipOpenCardActivity.this, mDateChooseBean, 10088);
                break;
            }
            case R.id.tk_tv_confirm:
                onConfirm();
                break;
            case R.id.tk_tv_exchange: {
                ReqVipInputBean reqVipInputBean = new ReqVipInputBean();
                reqVipInputBean.scene = "5";
                reqVipInputBean.title = AppUtils.getStringRes(R.string.label_physical_card_query);
                reqVipInputBean.hint = AppUtils.getStringRes(R.string.label_physical_card_query);
                VipInputActivity.start(this, reqVipInputBean);
                break;
            }
            case R.id.tk_tv_system_keyboard:
                // This button is visible only while the name field has focus (see highlightInput),
                // so it opens the system keyboard for free-text name entry.
                KeyboardUtils.showKeyboard(ibvVipName.getEditText());
                break;
            default:
                break;
        }
    }

    /**
     * True once a phone lookup has resolved, either with no match in vipSearchResult or through
     * fillVipInfo; while false, onConfirm with a typed number runs a lookup instead of submitting.
     */
    public boolean phoneLookupDone = false;

    /**
     * While a dialog is showing, every key is consumed here so it cannot reach the form. Key-down
     * events are mapped to names; every case except the birthday default falls through to super,
     * so the focused field still receives the key as well.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (isDialogShowing()) {
            return true;
        }
        String key;
        if (KeyMapper.isKeyDown(event)) {
            key = KeyMapper.keyToText(event);
            switch (key) {
                case "F10": {
                    ReqVipInputBean reqVipInputBean = new ReqVipInputBean();
                    reqVipInputBean.scene = "5";
                    reqVipInputBean.title = AppUtils.getStringRes(R.string.label_physical_card_query);
                    reqVipInputBean.hint = AppUtils.getStringRes(R.string.label_physical_card_query);
                    VipInputActivity.start(this, reqVipInputBean);
                    break;
                }
                case "up": {
                    // Up moves focus back one field in the order phone, category, name, password,
                    // confirm password; the phone and birthday fields have no upward target.
                    View focusMoveTo = null;
                    if (etVipCate.hasFocus()) {
                        focusMoveTo = etVipPhone;
                    } else if (ibvVipName.getEditText().hasFocus()) {
                        focusMoveTo = etVipCate;
                    } else if (ibvVipPassword.getEditText().hasFocus()) {
                        focusMoveTo = ibvVipName.getEditText();
                    } else if (ibvVipConfirmPassword.getEditText().hasFocus()) {
                        focusMoveTo = ibvVipPassword.getEditText();
                    }
                    if (focusMoveTo != null) {
                        focusMoveTo.requestFocus();
                    }
                    break;
                }
                case "F5":
                    onConfirm();
                    break;
                // F1 opens the picker for the focused field; because the system keyboard button is
                // visible only for the name field, the middle branch applies while the name has
                // focus.
                case "F1":
                    if (etVipCate.hasFocus()) {
                        ivVipCate.performClick();
                    } else if (tkTvSystemKeyboard.getVisibility() == View.VISIBLE) {
                        tkTvSystemKeyboard.performClick();
                    } else if (etVipBirth.hasFocus()) {
                        llVipBirthChoose.performClick();
                    }
                    break;
                case "Enter":
                case "down":
                    onEnterPressed();
                    break;
                case "Esc":
                    finishSafely();
                    break;
                case "left": {
                    // The position is stepped down here and applied silently, while right uses
                    // selectNext; with two entries, left goes from female (1) to male (0) and does
                    // nothing at 0.
                    int selectedPosition = sswSex.selectPosition;
                    if (selectedPosition > 0) {
                        selectedPosition--;
                        sswSex.selectPosition = selectedPosition;
                        sswSex.selectItemSilently(selectedPosition);
                    }
                    break;
                }
                case "right":
                    sswSex.selectNext();
                    break;
                default:
                    // In the birthday field any other key opens the date chooser instead of
                    // typing. Text without a "/" is cleared first, so a stray character is not
                    // passed as the start value. The key is consumed by returning true.
                    if (etVipBirth.hasFocus()) {
                        String dateStr = etVipBirth.getText().toString().trim();
                        if (!dateStr.contains("/")) {
                            etVipBirth.setText("");
                        }
                        //时间选择
                        DateChooseBean mDateChooseBean = new DateChooseBean();
                        mDateChooseBean.curYear = etVipBirth.getText().toString();
                        DateChooseActivity.start(YSVipOpenCardActivity.this, mDateChooseBean, 10088);
                        return true;
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Enter and down move focus forward in the order phone, category, name, birthday, password,
     * confirm password. Leaving the category field requires checkCategory to pass. On the birthday
     * field it stops when the password rows are hidden, as they are for a bound member. On the
     * confirm field it only checks that the passwords match.
     */
    public final void onEnterPressed() {
        View focusMoveTo = null;
        if (etVipPhone.hasFocus()) {
            focusMoveTo = etVipCate;
        } else if (etVipCate.hasFocus()) {
            if (!checkCategory()) {
                return;
            }
            focusMoveTo = ibvVipName.getEditText();
        } else if (ibvVipName.getEditText().hasFocus()) {
            focusMoveTo = etVipBirth;
        } else if (etVipBirth.hasFocus()) {
            if (llVipPsd.getVisibility() == View.VISIBLE) {
                focusMoveTo = ibvVipPassword.getEditText();
            } else {
                return;
            }
        } else if (ibvVipPassword.getEditText().hasFocus()) {
            focusMoveTo = ibvVipConfirmPassword.getEditText();
        } else if (ibvVipConfirmPassword.getEditText().hasFocus()) {
            checkPasswordsMatch();
            return;
        }
        if (focusMoveTo != null) {
            focusMoveTo.requestFocus();
        }
    }

    /**
     * Hides the system keyboard for the current hover keyboard field only when hideKeyboardOnPause
     * is set; it starts false.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (hideKeyboardOnPause) {
            KeyboardUtils.hideKeyboard(hkvKeyboard.getCurrentEditText());
        }
    }

    /**
     * On every resume after the first, a missing selectedVip closes the screen; this covers
     * returning from the card query screen without a card being chosen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (resumed) {
            if (selectedVip == null) {
                finish();
            }
        } else {
            resumed = true;
        }
    }

    /**
     * Puts the three input boxes back into their normal state and resets the phone field's text
     * and highlight colors; the category and birthday borders are reset in highlightInput instead.
     */
    public final void resetInputStyles() {
        ibvVipConfirmPassword.refreshState();
        ibvVipName.refreshState();
        ibvVipPassword.refreshState();
        etVipPhone.setTextColor(SkinCompatResources.getColor(YSVipOpenCardActivity.this, R.color.txt_main80));
        etVipPhone.setHighlightColor(SkinCompatResources.getColor(this, R.color.txt_placeholder30));
    }

    /**
     * Clears category, both passwords and name, but not phone, birthday or sex; callers set those
     * fields themselves.
     */
    public final void clearInputs() {
        etVipCate.setText("");
        ibvVipPassword.getEditText().setText("");
        ibvVipConfirmPassword.getEditText().setText("");
        ibvVipName.getEditText().setText("");
        resetInputStyles();
    }

    /**
     * Rebuilds categoryList from the special list when no member is bound, or from the normal list
     * when one is, then matches the typed text as a prefix of name_ext. An empty text is valid and
     * sends an empty category_no. With names "01 Gold" and "02 Silver", typing "0" matches two and
     * fails, while "01" matches one and fills in "01 Gold". A full name that is also the prefix of
     * another name picks that name.
     */
    public final boolean checkCategory() {
        boolean result;
        categoryList.clear();
        categoryList.addAll(foundVip == null ? specialCategories : normalCategories);
        String prefix = etVipCate.getText().toString();
        ArrayList<VipCategoryBean> ss = new ArrayList<>();
        for (VipCategoryBean cate : (ArrayList<VipCategoryBean>) categoryList) {
            if (cate.name_ext.startsWith(prefix)) {
                ss.add(cate);
            }
        }
        if (ss.size() > 1) {
            ArrayList<VipCategoryBean> exact = new ArrayList<>();
            for (VipCategoryBean cate : ss) {
                if (cate.name_ext.equals(prefix)) {
                    exact.add(cate);
                }
            }
            if (!exact.isEmpty()) {
                ss = exact;
            }
        }
        // An empty prefix matches every category name, so it has to be tested before the match
        // count, or an empty field would fail as ambiguous.
        if (TextUtils.isEmpty(prefix)) {
            result = true;
            categoryNo = "";
        } else if (ss.size() != 1) {
            // too many or not exists
            result = false;
            etVipCate.requestFocus();
            categoryNo = "";
            showInputError(etVipCate);
            tvVipSelectError.setText(AppUtils.getStringRes(R.string.tip_membership_category_does_not_exist));
            tvVipSelectError.setVisibility(View.VISIBLE);
        } else {
            // exactly one
            result = true;
            tvVipSelectError.setVisibility(View.INVISIBLE);
            // auto switching to a single candidate
            categoryNo = ss.get(0).no;
            etVipCate.setText(ss.get(0).name_ext);
            etVipCate.selectAll();
        }
        return result;
    }

    /**
     * Returns whether the two password fields hold equal text; on a mismatch the error is posted
     * to run 1 ms later and false is returned at once, so onConfirm stops and onEnterPressed
     * leaves focus where it is.
     */
    public final boolean checkPasswordsMatch() {
        String newPassword = MiscUtils.getInputText(ibvVipPassword);
        String confirmPassword = MiscUtils.getInputText(ibvVipConfirmPassword);
        if (!TextUtils.equals(newPassword, confirmPassword)) {
            // shows the mismatch error after the current event
            mainHandler.postDelayed(new DelegateRunnable(this, 1), 1L);
        } else {
            tvVipConfirmPasswordError.setVisibility(View.INVISIBLE);
        }
        return TextUtils.equals(newPassword, confirmPassword);
    }

    /**
     * The viewport height is used as the target y; ScrollView clamps the target to its content
     * range, so short content just scrolls to its end.
     */
    public static void scrollToBottom(YSVipOpenCardActivity activity) {
        int height = activity.scrollView.getHeight();
        activity.scrollView.smoothScrollTo(0, height);
    }

    /**
     * Static so it can be called with the activity passed in; it moves focus to the confirm field,
     * marks it as an error and shows the mismatch text.
     */
    public static void showConfirmPasswordError(YSVipOpenCardActivity activity) {
        activity.ibvVipConfirmPassword.getEditText().requestFocus();
        activity.showInputError(activity.ibvVipConfirmPassword.getEditText());
        activity.tvVipConfirmPasswordError.setText(R.string.tip_two_passwords_inconsistent_re_enter);
        activity.tvVipConfirmPasswordError.setVisibility(View.VISIBLE);
    }

    /**
     * When true, onPause hides the system keyboard of the field the hover keyboard is currently
     * using.
     */
    public boolean hideKeyboardOnPause = false;
    /**
     * Counts failed card writes; it is reset only at the start of onConfirm, so one confirm and
     * any blanking write after a failed open share the same limit.
     */
    public int cardWriteAttempts = 0;

    public final void writeIcCard(String card_number) {
        // A failed write is retried until three have failed, then the error tip is shown and
        // nothing is submitted. The second argument is true only on the first try. The open
        // request is sent only after a write of a card number succeeds; blanking with "" sends none.
        if (cardWriteAttempts >= 3) {
            showErrorTip(AppUtils.getStringRes(R.string.tip_ic_card_failed_to_write_card));
            return;
        }
        if (CardReaderHelper.getInstance(this).writeCardData(card_number, cardWriteAttempts == 0)) {
            if (!TextUtils.isEmpty(card_number)) {
                submitOpenCard();
            }
        } else {
            cardWriteAttempts++;
            writeIcCard(card_number);
        }
    }

    /**
     * Builds the open request from the form. vip_no stays empty unless a member is bound, sex is
     * the selected tag id, and category_no is what checkCategory left. The birthday has its
     * slashes turned into dashes, so "1990/05/01" is sent as "1990-05-01".
     */
    public final void submitOpenCard() {
        //先开卡
        ReqVipOpenCardBean reqVipOpenCardBean = new ReqVipOpenCardBean();
        //卡号
        reqVipOpenCardBean.card_number = tvVipCardNo.getText().toString();
        //用户
        reqVipOpenCardBean.vip_no = foundVip == null ? "" : foundVip.user_id;
        //密码
        reqVipOpenCardBean.password = MiscUtils.getInputText(ibvVipPassword);
        //确认密码
        reqVipOpenCardBean.confirm_password = MiscUtils.getInputText(ibvVipConfirmPassword);
        //手机号
        reqVipOpenCardBean.mobile = etVipPhone.getPhoneText().toString().trim();
        //会员名
        reqVipOpenCardBean.vip_name = MiscUtils.getInputText(ibvVipName);
        //生日
        reqVipOpenCardBean.birthday = etVipBirth.getText().toString().trim().replaceAll("/", "-");
        //性别
        reqVipOpenCardBean.sex = sswSex.getSelectData().id;
        //分类
        reqVipOpenCardBean.category_no = categoryNo;
        // The request is subscribed with a VipOpenCardCallback built from the presenter, and the
        // subscription is added to the presenter's list with its other subscriptions.
        Subscription subscription = presenter.model.openCard(reqVipOpenCardBean)
                .subscribe(new VipOpenCardCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * Order matters here: the passwords are checked first, then the phone lookup runs, because its
     * result sets foundVip, which decides both the category list checkCategory uses and the vip_no
     * submitted.
     */
    public final void onConfirm() {
        cardWriteAttempts = 0;
        if (!checkPasswordsMatch()) {
            return;
        }

        // Only a non-empty phone number that has not been looked up starts a search; with no
        // number the confirm carries on as an anonymous open.
        if (!phoneLookupDone && !TextUtils.isEmpty(etVipPhone.getPhoneText().toString().trim())) {
            pendingOpenCard = true;
            presenter.searchVipForOperate(new VipListReqBean(etVipPhone.getPhoneText().toString(), "5", "0", "1", "1"));
            return;
        }

        // May replace the category text with the single match, or stop with an error under the
        // field; an empty category passes with categoryNo set to "".
        if (!checkCategory()) {
            return;
        }
        // An if_made_card of "1" means the number must be written to an IC card first, and
        // writeIcCard submits after a successful write; without an IC reader configured the
        // operator only sees a tip.
        if (TextUtils.equals("1", selectedVip.if_made_card)) {
            if (AppUtils.isIcCard(readCardInfo)) {
                writeIcCard(selectedVip.card_number);
            } else {
                showErrorTip(AppUtils.getStringRes(R.string.tip_set_card_reader_then_replace_ic_card));
            }
        } else {
            submitOpenCard();
        }
    }

    // receives the vip selected for opening a card
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean eventBusMessage) {
        // Only "vip_select_info" is handled; other event types are ignored.
        switch (eventBusMessage.getType()) {
            case "vip_select_info":
                // selectedVip must be set before fillAnonymousMember, which reads its card_number;
                // the phone is cleared afterwards so a number from a previous card is not kept.
                selectedVip = (VipSearchDetail.VipSearchDetailChild) eventBusMessage.getData();
                fillAnonymousMember();
                etVipPhone.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * The system keyboard is hidden for the name field before teardown, and the card reader is
     * released only when it was configured as an IC reader.
     */
    @Override
    public final void onDestroy() {
        KeyboardUtils.hideKeyboard(ibvVipName.getEditText());
        if (AppUtils.isIcCard(readCardInfo)) {
            CardReaderHelper.getInstance(this).release();
        }
        super.onDestroy();
    }

    /**
     * Restyles the form for the field that has just taken focus. It resets the input boxes, gives
     * the focused one of phone, category or birthday the theme border and the others the plain
     * border, and hides the phone and confirm password errors. Only the focused field's keyboard
     * icon stays visible, and only with the L flag set.
     */
    public final void highlightInput(EditText focusView) {
        KeyboardUtils.hideKeyboard(focusView);
        ibvVipConfirmPassword.refreshState();
        ibvVipName.refreshState();
        ibvVipPassword.refreshState();
        etVipPhone.setBackgroundResource(focusView == etVipPhone ? R.drawable.stroke_r12_theme_bg_bg_module : R.drawable.stroke_r12_line2_20_bg_bg_module);
        etVipPhone.setTextColor(SkinCompatResources.getColor(YSVipOpenCardActivity.this, R.color.txt_main80));
        ViewGroup inputLinker = (ViewGroup) etVipCate.getParent();
        inputLinker.setBackgroundResource(focusView == etVipCate ? R.drawable.stroke_r12_theme_bg_bg_module : R.drawable.stroke_r12_line2_20_bg_bg_module);
        etVipCate.setTextColor(SkinCompatResources.getColor(YSVipOpenCardActivity.this, R.color.txt_main80));
        ViewGroup inputLinker2 = (ViewGroup) etVipBirth.getParent();
        inputLinker2.setBackgroundResource(focusView == etVipBirth ? R.drawable.stroke_r12_theme_bg_bg_module : R.drawable.stroke_r12_line2_20_bg_bg_module);
        etVipBirth.setTextColor(SkinCompatResources.getColor(YSVipOpenCardActivity.this, R.color.txt_main80));
        // With the hover keyboard up, the birthday and password fields scroll to the bottom and
        // the others to the top, 100 ms later so the scroll runs after the current layout pass.
        if (hkvKeyboard.isKeyboardShowing()) {
            if (focusView != etVipBirth && focusView != ibvVipPassword.getEditText() && focusView != ibvVipConfirmPassword.getEditText()) {
                mainHandler.postDelayed(() -> scrollView.smoothScrollTo(0, 0), 100L);
            } else {
                mainHandler.postDelayed(() -> scrollToBottom(this), 100L);
            }
        }
        //系统键盘
        tkTvSystemKeyboard.setVisibility(focusView == ibvVipName.getEditText() ? View.VISIBLE : View.GONE);
        tvVipPhoneError.setVisibility(View.INVISIBLE);
        tvVipConfirmPasswordError.setVisibility(View.INVISIBLE);
        // The birthday field has no keyboard icon, so with it focused all five icons are
        // invisible.
        ivKeyboardSelectVip.setVisibility(AppUtils.isLFlagSet() && focusView == etVipCate ? View.VISIBLE : View.INVISIBLE);
        ivKeyboardPassword.setVisibility(AppUtils.isLFlagSet() && focusView == ibvVipPassword.getEditText() ? View.VISIBLE : View.INVISIBLE);
        ivKeyboardConfirmPassword.setVisibility(AppUtils.isLFlagSet() && focusView == ibvVipConfirmPassword.getEditText() ? View.VISIBLE : View.INVISIBLE);
        ivKeyboardPhone.setVisibility(AppUtils.isLFlagSet() && focusView == etVipPhone ? View.VISIBLE : View.INVISIBLE);
        ivKeyboardName.setVisibility(AppUtils.isLFlagSet() && focusView == ibvVipName.getEditText() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Selects the faulty text so the next keystroke replaces it; only the confirm password box and
     * the category field get extra error styling, and other fields get just the selection.
     */
    public final void showInputError(EditText errorView) {
        errorView.selectAll();
        if (errorView == ibvVipConfirmPassword.getEditText()) {
            ibvVipConfirmPassword.showError();
        } else if (errorView == etVipCate) {
            errorView.setTextColor(SkinCompatResources.getColor(YSVipOpenCardActivity.this, R.color.universal_ff5454));
            ((ViewGroup) etVipCate.getParent()).setBackgroundResource(R.drawable.stroke_r12_universal_ff5454_bg_bg_module);
        }
    }

    /**
     * Shows a blocking notice with one button labelled with the Enter key, used for failed opens
     * and IC card problems.
     */
    @Override
    public final void showErrorTip(String error) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_open_member_card);
        notifyConfigBean.content = error;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(context, notifyConfigBean);
    }

    /**
     * Binds foundVip into the form. It marks the lookup done, swaps the tip for the member card
     * view, fills category, name, phone, birthday and sex from the member, and hides the password
     * rows, since a bound member does not set a password here.
     */
    public final void fillVipInfo() {
        phoneLookupDone = true;
        clearInputs();
        llEmptyPage.setVisibility(View.GONE);
        llTip.setVisibility(View.GONE);
        vivVipInfo.setVisibility(View.VISIBLE);
        // Written as number, space, name, so category "01" named "Gold" shows as "01 Gold";
        // checkCategory later matches this text against name_ext.
        etVipCate.setText(foundVip.category_no + " " + foundVip.category_name);
        etVipCate.selectAll();
        ibvVipName.getEditText().setText(foundVip.name);

        // Detaching the listener stops the programmatic phone text from being handled as a typed
        // change; the spaces are removed from the stored number first.
        etVipPhone.setOnPhoneEditTextChangeListener(null);
        etVipPhone.setText(foundVip.telephone.replaceAll(" ", ""));
        etVipPhone.setOnPhoneEditTextChangeListener(phoneChangeListener);

        etVipBirth.setText(foundVip.birthday);
        ArrayList<SelectTagBean> sexList = new ArrayList<>();
        sexList.add(new SelectTagBean("1", TextUtils.equals("1", foundVip.sex), AppUtils.getStringRes(R.string.label_male), AppUtils.isLFlagZeroOrTwo() ? Integer.valueOf(R.drawable.v2_ic_pointer_l) : null, "", true));
        sexList.add(new SelectTagBean("0", TextUtils.equals("0", foundVip.sex), AppUtils.getStringRes(R.string.label_female), AppUtils.isLFlagZeroOrTwo() ? Integer.valueOf(R.drawable.v2_ic_pointer_r) : null, "", true));
        sswSex.setData(sexList);
        // A sex of "0" selects female at index 1; "1", an empty value or anything else selects
        // male at index 0.
        sswSex.selectItemSilently(TextUtils.equals("0", foundVip.sex) ? 1 : 0);
        // With these rows hidden, Enter on the birthday field stops (see onEnterPressed), and the
        // success screen is told that the password rows were not shown.
        llVipPsd.setVisibility(View.GONE);
        llVipConfirmPsd.setVisibility(View.GONE);
        vivVipInfo.hideExpiration = true;
        vivVipInfo.bindDetail(foundVip);
        tkTvExchange.setVisibility(View.VISIBLE);
        etVipCate.requestFocus();
    }
}
