/*
 * Looks up a member for a charge flow from typed text, scanner or keyboard input, or a card read,
 * and returns the chosen member to the caller. A search builds a VipListReqBean and goes to
 * presenter.searchVipList, and the presenter answers through vipSearchResult. One match is
 * selected at once, while several fill vipList and the page controller so the user can pick one in
 * onItemClick. When scene is "11", the selected member is first re-fetched through loadVipDetail,
 * and vipDetailShown finishes. selectedVip, vipNo and searchVipNo carry state between these steps,
 * and the card readers set up in initView are released in onDestroy.
 */
package com.garsavel.kpos.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VipSearchAdapter;
import app.compat.UiTaskRunnable;
import loader.ImageLoader;
import app.kpos.view.VipPayCallback;
import app.log.layout.MiscUtils;
import listener.ItemClickListener2;
import app.reader.CardReaderHelper;
import app.reader.MifareCardReader;
import app.ui.DividerItemDecoration;
import app.ui.KeyEventHandler;
import app.ui.window.EventBusHelper;

import butterknife.BindView;
import butterknife.OnClick;

import cardui.BaseNfcActivity;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.ReadCardBean;
import com.garsavel.kpos.bean.ReqVipDetailBean;
import com.garsavel.kpos.bean.RespTopItemBean;
import com.garsavel.kpos.bean.VipGiftCouponBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.bean.VipSureBean;
import com.garsavel.kpos.model.VipSearchModel;
import com.garsavel.kpos.presenter.VipSearchPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.CardReader;
import com.garsavel.kpos.utils.PageController;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.ThousandsEditText;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * 会员充值-会员搜索。
 */
public class VipChargeSearchActivity extends BaseNfcActivity<VipSearchPresenter, VipSearchModel> implements VipPayCallback,
        ItemClickListener2, KeyEventHandler.KeyEventListener, CardReader.CardReadListener {
    public static final int DEFAULT_MODE = 0;

    @BindView(R.id.ibv_search)
    InputBoxView ibvSearch;
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    @BindView(R.id.tktv_read_card)
    TkTextView tktvReadCard;
    @BindView(R.id.rl_list_show)
    ViewGroup rlListShow;
    @BindView(R.id.rv_vip_list)
    RecyclerView rvVipList;
    @BindView(R.id.pv_vip_list)
    PageView pvVipList;
    @BindView(R.id.ll_empty_page)
    ViewGroup llEmptyPage;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ll_title_back)
    ViewGroup llTitleBack;

    public ThousandsEditText searchInput;
    public VipSearchAdapter vipAdapter;
    /**
     * Rows per page, handed to PageController in initView.
     */
    public final int pageSize = 6;
    public String vipNo;
    /**
     * Last state passed to setListState: "0" for the empty page, "1" for the list, "2" for both
     * hidden.
     */
    public String emptyState = "";
    /**
     * Trimmed search box text captured when a search returns matches; finishWithVipInfo copies it
     * onto the member and into the result intent.
     */
    public String searchVipNo;
    public String entranceName;
    /**
     * Receives the full match list through setData and is moved by moveNext, movePrevious and
     * setItemIndex.
     */
    public PageController<VipSearchDetail.VipSearchDetailChild> pageHelper;
    public KeyEventHandler keyHandler;
    public ReadCardBean readCard;
    public final CardReader cardReader = new CardReader();
    /**
     * Member that finishWithVipInfo returns. It is set by a single search match, a list click or a
     * successful detail response.
     */
    public VipSearchDetail.VipSearchDetailChild selectedVip;
    /**
     * Read from the intent; the value "11" adds a detail fetch before finishing.
     */
    public String scene;
    /**
     * Passed into every VipListReqBean this screen builds.
     */
    public String codeType;

    /**
     * One list instance is kept and is cleared and refilled on each search result.
     */
    public final ArrayList vipList = new ArrayList<>();

    /**
     * Launches without expecting a result. A non-empty vipNo goes in as "code", which initView
     * puts into the search box.
     */
    public static void start(Context context, String vipNo, String scene, String entranceName) {
        Intent intent = new Intent(context, VipChargeSearchActivity.class);
        intent.putExtra("input", "");
        intent.putExtra("code", vipNo);
        intent.putExtra("scene", scene);
        intent.putExtra("codeType", "");
        intent.putExtra("entranceName", entranceName);
        context.startActivity(intent);
    }

    /**
     * The caller receives RESULT_OK with "vipInfoBean" and "search_vip_no" from finishWithVipInfo.
     * codeType and entranceName are not put here, so initView reads them as null.
     */
    public static void startForResult(Activity activity, String inputText, String vipNo, String scene, int requestCode) {
        Intent intent = new Intent(activity, VipChargeSearchActivity.class);
        intent.putExtra("input", inputText);
        intent.putExtra("code", vipNo);
        intent.putExtra("scene", scene);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_charge_search;
    }

    @Override
    public final boolean isCardReaderActivity() {
        return true;
    }

    /**
     * Points the presenter at this view and the model before any search can run.
     */
    @Override
    public final void initPresenter() {
        VipSearchPresenter vipSearchPresenter = presenter;
        VipSearchModel vipSearchModel = model;
        vipSearchPresenter.view = this;
        vipSearchPresenter.model = vipSearchModel;
    }

    /**
     * Sets up the card readers according to the saved read-card setting, then the keyboard and
     * paged list, then applies intent extras last.
     */
    @SuppressLint({"NewApi"})
    @Override
    public final void initView() {
        keyHandler = new KeyEventHandler(this);
        // The read-card setting is stored as JSON in shared preferences and decides which readers
        // below are started.
        readCard = JsonUtils.fromJsonByType(ReadCardBean.class, SpUtils.getStringValue("sp_read_card"));
        // In IC card mode the read-card button is shown, and F1 or a tap on it triggers
        // CardReaderHelper.read.
        if (AppUtils.isIcCard(readCard)) {
            tktvReadCard.setVisibility(View.VISIBLE);
            CardReaderHelper.getInstance(this).setCallback(new VipChargeSearchCallback(this));
        } else {
            tktvReadCard.setVisibility(View.GONE);
        }
        if (AppUtils.isRfidCard(readCard)) {
            MifareCardReader.getInstance().setListener(new VipChargeSearchCallback(this));
        }
        // The USB reader gets permission, opens and polls, and only then gets this activity as its
        // listener.
        if (cardReader.isCardReadable(readCard)) {
            cardReader.requestUsbPermission(getApplicationContext());
            cardReader.open();
            cardReader.sendPollCommand();
            cardReader.listener = this;
        }
        searchInput = ibvSearch.getEditText();
        // Starts on the empty page showing the "no member information available" tip.
        showEmptyTip("0");
        // The keyboard icon and panel are shown only when AppUtils.isLFlagSet.
        ivKeyboard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        hkvKeyboard.bindEditTextArray(new VipSearchKeyboardCallback(this), searchInput);
        if (AppUtils.isLFlagSet()) {
            hkvKeyboard.show();
        } else {
            hkvKeyboard.hide();
        }
        hkvKeyboard.switchPanel(2);
        searchInput.requestFocus();

        vipAdapter = new VipSearchAdapter(rvVipList);
        rvVipList.addItemDecoration(new DividerItemDecoration(this, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15), false));
        rvVipList.setAdapter(vipAdapter);
        pageHelper = new PageController<>(pageSize, pvVipList);
        pageHelper.listener = new MultiActionListener(this, 16);
        vipAdapter.setOnRVItemClickListener(this);
        ViewStyleUtils.setKeyEventListener(searchInput);
        ibvSearch.setEditTextClickListener(new ClickDispatcher(this, 20));
        ibvSearch.setInputBoxOperateListener(new VipChargeSearchTextListener(this));

        // A "code" extra fills the box, drops focus, hides the keyboard and posts a UiTaskRunnable
        // 200 ms later.
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
            codeType = getIntent().getStringExtra("codeType");
            String code = getIntent().getStringExtra("code");
            entranceName = getIntent().getStringExtra("entranceName");
            if (!TextUtils.isEmpty(code)) {
                searchInput.setText(code);
                searchInput.setSelection(code.length());
                searchInput.clearFocus();
                hkvKeyboard.hide();
                searchInput.postDelayed(new UiTaskRunnable(this, 24), 200L);
            }
            String inputText = getIntent().getStringExtra("input");
            // An "input" extra only prefills the box with the cursor at the end. If both extras
            // are set, this text replaces the code.
            if (!TextUtils.isEmpty(inputText)) {
                searchInput.setText(inputText);
                searchInput.requestFocus();
                searchInput.setSelection(inputText.length());
            }
        } else {
            searchInput.requestFocus();
        }
    }

    @Override
    public final void topItemLoaded(RespTopItemBean topItemBean) {
    }

    /**
     * Only code "0" with a non-empty vips list counts as a hit. With one match the member is
     * chosen at once: with scene "11" the detail is loaded, otherwise the screen finishes. With
     * three matches, for example, the list state becomes "1" and the three rows replace vipList.
     * Any other outcome (another code, null data, an empty list) clears the list and shows the
     * not-found tip.
     */
    @Override
    public final void vipSearchResult(VipSearchListBean vipSearchListBean) {
        VipSearchDetail.VipSearchDetailChild vipInfoBean;
        List<VipSearchDetail.VipSearchDetailChild> vipInfoBeans;
        if ("0".equals(vipSearchListBean.code)) {
            VipSearchListBean.VipSearchList vipSearchList = vipSearchListBean.data;
            if (vipSearchList != null) {
                vipInfoBeans = vipSearchList.vips;
                if (AppUtils.isNotEmpty(vipInfoBeans)) {
                    searchVipNo = MiscUtils.getTrimmedText(searchInput);
                    if (vipInfoBeans.size() == 1) {
                        vipInfoBean = vipInfoBeans.get(0);
                        selectedVip = vipInfoBean;
                        vipNo = vipInfoBean.vip_no;
                        if (TextUtils.equals("11", scene)) {
                            ReqVipDetailBean reqVipDetailBean = new ReqVipDetailBean();
                            reqVipDetailBean.code = vipNo;
                            reqVipDetailBean.scene = scene;
                            presenter.loadVipDetail(reqVipDetailBean);
                        } else {
                            finishWithVipInfo();
                        }
                    } else {
                        // State "1" shows the list; the tip text is not used for that state.
                        showEmptyTip("1");
                        vipList.clear();
                        vipList.addAll(vipInfoBeans);
                        pageHelper.setData(vipList);
                    }
                    return;
                }
            }
        }
        vipList.clear();
        pageHelper.setData(vipList);
        setListState("0", AppUtils.getStringRes(R.string.tip_no_member_information_found));
    }

    /**
     * On code "0" the detailed member replaces the one picked from the list before finishing.
     * Otherwise the server message is shown on the empty page.
     */
    @Override
    public final void vipDetailShown(VipSearchDetail vipInfoBean) {
        if (TextUtils.equals("0", vipInfoBean.code)) {
            selectedVip = vipInfoBean.data;
            finishWithVipInfo();
        } else {
            setListState("0", ImageLoader.toSafeString(vipInfoBean.message));
        }
    }

    @Override
    public final void vipPaySaved(VipPayBean vipPayBean, ExtraPayInfoBean extraPayInfoBean) {
    }

    @Override
    public final void vipPayDone() {
    }

    @Override
    public final void giftCouponResult(VipGiftCouponBean vipGiftCouponBean) {
    }

    @Override
    public final void vipSureResult(VipSureBean vipSureBean) {
    }

    @Override
    public final void extraPayInfoLoaded(ExtraPayInfoBean extraPayInfoBean) {
    }

    @Override
    public final void vipMessage(String message) {
    }

    @Override
    public final void vipError(String message) {
    }

    /**
     * Closes the USB reader, releases the key handler and, in IC mode, the card helper before the
     * base teardown.
     */
    @Override
    public final void onDestroy() {
        if (cardReader != null) {
            cardReader.listener = null;
            cardReader.close();
        }
        if (keyHandler != null) {
            keyHandler.release();
            keyHandler = null;
        }
        if (AppUtils.isIcCard(readCard)) {
            CardReaderHelper.getInstance(this).release();
        }
        super.onDestroy();
    }

    /**
     * Every event goes to keyHandler first. Escape and Back then return true without default
     * handling, so leaving the screen goes through the title back view instead.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyHandler != null) {
            keyHandler.handleKeyEvent(keyEvent);
        }
        if (keyEvent == null || KeyEvent.KEYCODE_ESCAPE != keyEvent.getKeyCode() && KeyEvent.KEYCODE_BACK != keyEvent.getKeyCode())
            return super.dispatchKeyEvent(keyEvent);
        return true;
    }

    @OnClick({R.id.iv_keyboard, R.id.tktv_read_card, R.id.ll_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_keyboard:
                if (hkvKeyboard != null) {
                    if (hkvKeyboard.isKeyboardShowing()) {
                        hideKeyboard();
                    } else if (hkvKeyboard != null && AppUtils.isLFlagSet()) {
                        hkvKeyboard.show();
                    }
                }
                break;
            case R.id.ll_title_back:
                // Posts the back event before finishing, so subscribers see it whether or not a
                // member was chosen.
                EventBusHelper.post(new EventBusMessageBean("hang_account_first_back"));
                finishSafely();
                break;
            case R.id.tktv_read_card:
                // Reads only when the button is visible, that is in IC card mode; F1 from
                // onScanSuccess also lands here.
                if (tktvReadCard.getVisibility() == View.VISIBLE)
                    CardReaderHelper.getInstance(this).read();
                break;
            default:
        }
    }

    /**
     * Positions beyond the adapter's item count are ignored. A row with an empty vip_no shows a
     * tip and keeps the screen open; any other row follows the same scene "11" path as a single
     * search match.
     */
    @Override
    public final void onItemClick(int position, View view, ViewGroup parent) {
        if (vipAdapter.getItemCount() > position) {
            pageHelper.setItemIndex(position);
            selectedVip = vipAdapter.getData().get(position);
            vipNo = selectedVip.vip_no;
            if (!TextUtils.isEmpty(vipNo)) {
                if (TextUtils.equals("11", scene)) {
                    ReqVipDetailBean reqVipDetailBean = new ReqVipDetailBean();
                    reqVipDetailBean.code = vipNo;
                    reqVipDetailBean.scene = scene;
                    presenter.loadVipDetail(reqVipDetailBean);
                } else {
                    finishWithVipInfo();
                }
            } else {
                showTipPopup(0, AppUtils.getStringRes(R.string.tip_member_code_is_empty), false);
            }
        }
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard() {
        if (hkvKeyboard != null && hkvKeyboard.isKeyboardShowing()) {
            hkvKeyboard.hide();
        }
    }

    /**
     * Handles key-handler strings. For "12345Enter" (longer than 5 and not "EnterEnter"), the text
     * up to the last "Enter" gives "12345", the configured affixes are stripped, and a search is
     * sent with type "2". A bare "Enter" (length 5) or "EnterEnter" acts as the Enter key instead.
     */
    @Override
    public final void onScanSuccess(String value) {
        if (!TextUtils.isEmpty(value)) {
            if (value.contains("Enter")) {
                if (value.length() > 5 && !value.equals("EnterEnter")) {
                    value = value.substring(0, value.lastIndexOf("Enter"));
                    ReadCardBean readCardBean = readCard;
                    if (readCardBean != null) {
                        value = cardReader.stripAffixes(readCardBean, value);
                    }
                    ViewStyleUtils.focusAndSelectAll(searchInput);
                    hideKeyboard();
                    VipListReqBean vipListReqBean = new VipListReqBean(value, scene, "2", "0", codeType);
                    presenter.searchVipList(vipListReqBean);
                } else if (TextUtils.isEmpty(vipNo) || hkvKeyboard.isKeyboardShowing()) {
                    submitSearch();
                } else if (TextUtils.equals("11", scene)) {
                    ReqVipDetailBean reqVipDetailBean = new ReqVipDetailBean();
                    reqVipDetailBean.code = vipNo;
                    reqVipDetailBean.scene = scene;
                    presenter.loadVipDetail(reqVipDetailBean);
                } else {
                    finishWithVipInfo();
                }
            } else if ("Esc".equals(value)) {
                // Esc behaves exactly like tapping the title back view.
                llTitleBack.performClick();
            } else if ("F10".equals(value)) {
                ViewStyleUtils.focusAndSelectAll(searchInput);
            } else if (value.equalsIgnoreCase("down")) {
                // Arrow keys page through the results, and F1 presses the read-card button.
                pageHelper.moveNext();
            } else if (value.equalsIgnoreCase("up")) {
                pageHelper.movePrevious();
            } else if (value.equalsIgnoreCase("F1")) {
                tktvReadCard.performClick();
            }
        }
    }

    /**
     * Hands the card number to the UI thread through runOnUiThread before it touches any views.
     */
    @Override
    public final void onCardRead(String cardNo) {
        runOnUiThread(new SwitchTaskRunnable(4, this, cardNo));
    }

    /**
     * Shows the error text on the empty page, replacing the list.
     */
    @Override
    public final void showErrorTip(String message) {
        setListState("0", ImageLoader.toSafeString(message));
    }

    /**
     * 提交查询的会员搜索
     */
    public final void submitSearch() {
        // Empty text does nothing; otherwise the trimmed text is sent with type "0".
        String input = searchInput.getText().toString();
        if (TextUtils.isEmpty(input)) {
            return;
        }
        hideKeyboard();
        String keyword = input.trim();
        // Selecting all text means the next typed or scanned input replaces it.
        ViewStyleUtils.focusAndSelectAll(searchInput);
        VipListReqBean vipListReqBean = new VipListReqBean(keyword, scene, "0", "0", codeType);
        presenter.searchVipList(vipListReqBean);
    }

    /**
     * Needs selectedVip to be non-null. The same object goes out both in the event bus message and
     * in the result intent.
     */
    public final void finishWithVipInfo() {
        selectedVip.search_vip_no = searchVipNo;
        selectedVip.entranceName = entranceName;
        EventBusHelper.post(new EventBusMessageBean("vip_select_info_result", selectedVip));
        Intent intent = new Intent();
        intent.putExtra("vipInfoBean", selectedVip);
        intent.putExtra("search_vip_no", searchVipNo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 显示空页面的提示
     */
    public final void showEmptyTip(String state) {
        setListState(state, AppUtils.getStringRes(R.string.tip_no_member_information_available));
    }

    /**
     * 设置列表显示的状态
     *
     * @param state 0：空页面，1：列表，2：全部隐藏
     */
    public final void setListState(String state, String emptyTipStr) {
        emptyState = state;
        View show = null;
        View hide = null;
        switch (state) {
            case "0":
                show = llEmptyPage;
                hide = rlListShow;
                tvEmpty.setText(emptyTipStr);
                break;
            case "1":
                show = rlListShow;
                hide = llEmptyPage;
                break;
            case "2":
                // State "2" hides the list directly because no view is shown.
                rlListShow.setVisibility(View.GONE);
                hide = llEmptyPage;
                break;
        }
        if (show != null) {
            show.setVisibility(View.VISIBLE);
        }
        if (hide != null) {
            hide.setVisibility(View.GONE);
        }
    }
}
