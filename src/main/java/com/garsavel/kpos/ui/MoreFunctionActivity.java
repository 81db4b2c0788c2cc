/*
 * Shows a two-pane function menu, with category headings on the left and their entries on the
 * right, loaded through FunctionPresenter and delivered back through workplaceLoaded and
 * workplaceOperated. The intent's type picks the mode: 0 fetches the workplace once for browsing
 * and shortcut keys, while 1 requests operate "100" and shows a save action that compares menu
 * JSON snapshots before sending an operate "300" request. Each delivered menu list is filtered in
 * refreshMenus, which also fills shortcutMap and replays any combinationStr from the intent
 * through handleKeyInput. Key presses arrive through dispatchKeyEvent, which builds multi-digit
 * codes in keyBuffer and maps F1 to F6 onto category positions.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cardui.TitleBaseActivity;

import callback.NotifyCallback;
import app.adapter.FunctionLeftAdapter;
import app.adapter.FunctionRightAdapter;
import app.kpos.view.WorkplaceCallback;
import app.log.layout.MiscUtils;
import app.reader.CardReaderHelper;
import app.util.NumberUtils;

import auth.StrongNotifyHelper;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.symetor.core.date.ClockTaskRunnable;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.bean.OperateWorkplaceBean;
import com.garsavel.kpos.bean.ReqOperateWorkplaceBean;
import com.garsavel.kpos.bean.ShortcutKeyInfoBean;
import com.garsavel.kpos.bean.WorkplaceBean;
import com.garsavel.kpos.model.FunctionModel;
import com.garsavel.kpos.presenter.FunctionPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ShortcutKeyUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class MoreFunctionActivity extends TitleBaseActivity<FunctionPresenter, FunctionModel> implements WorkplaceCallback, FunctionRightAdapter.FunctionRightCallback
{
    public static final int FIRST_INDEX = 0;
    @BindView(R.id.rv_left) RecyclerView rvLeft;
    @BindView(R.id.rv_right) RecyclerView rvRight;
    public LinearLayoutManager rightLayoutManager;
    public FunctionLeftAdapter leftAdapter;
    public FunctionRightAdapter rightAdapter;
    public List<OperateMenuInfoBean> menuList;
    public int type;//0=工作台，1=添加操作
    public ReqOperateWorkplaceBean workplaceRequest;
    /**
     * JSON of the first non-null data returned by an operate request; it is set once and compared
     * with currentMenuJson to decide whether the save action is enabled and whether leaving asks
     * for confirmation.
     */
    public String initialMenuJson;
    public String currentMenuJson;
    /**
     * Digits typed so far for a numeric hotkey; handleKeyInput clears it when a shortcut matches
     * and drops its oldest digit after a miss at three.
     */
    public StringBuffer keyBuffer = new StringBuffer();
    /**
     * Child menu entries keyed by their no, filled by refreshMenus with the first entry seen for
     * each no; handleKeyInput looks here to check a shortcut's is_open state.
     */
    public final HashMap<String/*no*/, OperateMenuInfoBean> shortcutMap = new HashMap<>();
    public int selectedIndex = -1;

    @Override
    public String getTitleText() {
        // type is only assigned here, so it keeps its default 0 until the title is requested.
        type = getIntent().getIntExtra("type", 0);
        return (type == 0) ? AppUtils.getStringRes(R.string.label_workbench) : AppUtils.getStringRes(R.string.label_add_operation);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_more_function;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        // Presenter requests made later in initData3 rely on these links to reach this view and
        // the model.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public void initData3() {
        // Add-operation mode styles a save button on the title bar; its listener's onDone and
        // onCancel both end in an operate "300" request, which workplaceOperated answers by
        // finishing.
        if (type == 1) {
            tkTitle.getTkTvRightTip().updateContent("", AppUtils.getStringRes(R.string.bt_save));
            tkTitle.getTkTvRightTip().updateColors(R.color.universal_ffffff, R.color.universal_ffffff);
            tkTitle.getTkTvRightTip().setBackgroundResource(R.drawable.bg_r12_main_standard);
            tkTitle.setOperateListener(new CardReaderHelper(11) {
                @Override
                public void onDone() {
                    // Unsaved edits are detected by comparing the JSON snapshots; if they differ,
                    // the user must confirm through a two-button notice whose second button sends
                    // the same request as the unchanged branch below.
                    if (!TextUtils.equals(currentMenuJson, initialMenuJson)) {
                        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_save_reminder);
                        notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_save_reminder_warning);
                        notifyConfigBean.btCount = 2;
                        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_do_not_save);
                        notifyConfigBean.bt1KeyStr = "Esc";
                        notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_go_save);
                        notifyConfigBean.bt2KeyStr = "Enter";
                        notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                            @Override
                            public void onSecondButtonClick() {
                                workplaceRequest = new ReqOperateWorkplaceBean();
                                workplaceRequest.operate = "300";
                                workplaceRequest.operate_type = "0";
                                presenter.operateWorkplace(workplaceRequest);
                            }
                        };
                        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
                    }
                    else {
                        workplaceRequest = new ReqOperateWorkplaceBean();
                        workplaceRequest.operate = "300";
                        workplaceRequest.operate_type = "0";
                        presenter.operateWorkplace(workplaceRequest);
                    }
                }

                @Override
                public void onCancel() {
                    workplaceRequest = new ReqOperateWorkplaceBean();
                    workplaceRequest.operate = "300";
                    // operate_type "1" makes workplaceOperated post quick_menu_add_save_success
                    // before finishing, unlike the "0" sent from onDone.
                    workplaceRequest.operate_type = "1";
                    presenter.operateWorkplace(workplaceRequest);
                }
            });
        }

        leftAdapter = new FunctionLeftAdapter(rvLeft);
        rvLeft.setAdapter(leftAdapter);
        rightLayoutManager = (LinearLayoutManager) rvRight.getLayoutManager();
        rightAdapter = new FunctionRightAdapter(rvRight);
        rvRight.setAdapter(rightAdapter);
        // Entries on the right are only checkable in add-operation mode.
        rightAdapter.checkable = type == 1;
        rightAdapter.notifyDataSetChanged();
        leftAdapter.setOnRVItemClickListener(new ClickDispatcher(this, 2));

        rvRight.addOnScrollListener(new MoreFunctionScrollListener(this));
        rightAdapter.callback = this;

        // Browsing mode subscribes to the model directly and keeps the Subscription in the
        // presenter's list, and its result arrives in workplaceLoaded; add mode asks for operate
        // "100" instead, answered in workplaceOperated.
        if (type == 0) {
            FunctionPresenter functionPresenter = presenter;
            Subscription subscription = functionPresenter.model.getWorkplace()
                    .subscribe(new app.callback2.WorkplaceCallback(functionPresenter, functionPresenter.context));
            functionPresenter.subscriptions.add(subscription);
        }
        else {
            workplaceRequest = new ReqOperateWorkplaceBean();
            workplaceRequest.operate = "100";
            presenter.operateWorkplace(workplaceRequest);
        }
    }

    @Override
    public void showErrorTip(String tip) {
        showTipPopup(0, tip, false);
    }

    @Override
    public void workplaceLoaded(WorkplaceBean bean) {
        // A null data list leaves the screen unchanged; otherwise the first category is
        // highlighted and the list is filtered and shown.
        List<OperateMenuInfoBean> data = bean.data;
        if (data != null) {
            menuList = data;
            leftAdapter.selectIndex = 0;
            leftAdapter.notifyDataSetChanged();
            refreshMenus();
        }
    }

    @Override
    public void workplaceOperated(OperateWorkplaceBean bean, ReqOperateWorkplaceBean req) {
        // An operate "200" reply is followed by a fresh "100" request so the menus reload; the
        // reply's own data is not used.
        if (TextUtils.equals("200", req.operate)) {
            workplaceRequest = new ReqOperateWorkplaceBean();
            workplaceRequest.operate = "100";
            presenter.operateWorkplace(workplaceRequest);
            return;
        }
        if (TextUtils.equals("300", req.operate)) {
            if (TextUtils.equals("1", req.operate_type)) {
                MiscUtils.postEventMessage("quick_menu_add_save_success");
            }
            finishSafely();
            return;
        }
        if (bean.data != null) {
            // Only the first reply with data fixes the baseline snapshot; later replies just
            // update currentMenuJson.
            if (TextUtils.isEmpty(initialMenuJson)) {
                initialMenuJson = JsonUtils.toJson(bean.data);
                leftAdapter.selectIndex = 0;
                leftAdapter.notifyDataSetChanged();
            }
            currentMenuJson = JsonUtils.toJson(bean.data);

            menuList = bean.data.list;
            refreshMenus();
            // Checking entries is disabled when can_add equals "1".
            rightAdapter.checkEnabled = !TextUtils.equals("1", bean.data.can_add);
            rightAdapter.notifyDataSetChanged();
            // The save button is enabled and fully opaque only while the snapshots differ;
            // otherwise it is disabled at half opacity.
            tkTitle.getTkTvRightTip().setEnabled(!TextUtils.equals(initialMenuJson, currentMenuJson));
            tkTitle.getTkTvRightTip().setAlpha(!TextUtils.equals(initialMenuJson, currentMenuJson) ? 1.0f : 0.5f);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are interpreted, and every event, handled or not, still goes to the
        // superclass.
        if (KeyMapper.isKeyDown(event)) {
            String key = KeyMapper.keyToText(event);
            handleKeyInput(key);
        }
        return super.dispatchKeyEvent(event);
    }

    public void handleKeyInput(String key) {
        // A single digit is appended and the whole buffer becomes the key, so pressing 1 then 2
        // looks up hotkey "12"; any other key, such as "F3", is matched as it is and leaves the
        // buffer alone.
        if (NumberUtils.isNumeric(key) && (key.length() == 1)) {
            keyBuffer.append(key);
            key = keyBuffer.toString().trim();
        }

        // F1 to F6 jump to a fixed category by its no; if that category is missing, findMenuIndex
        // gives -1 and selectMenu does nothing.
        if (TextUtils.equals(key, "F1")) {
            selectMenu(findMenuIndex("FunctionButton"));
        }
        else if (TextUtils.equals(key, "F2")) {
            selectMenu(findMenuIndex("SpecialBusiness"));
        }
        else if (TextUtils.equals(key, "F3")) {
            selectMenu(findMenuIndex("SystemFunction"));
        }
        else if (TextUtils.equals(key, "F4")) {
            selectMenu(findMenuIndex("BusinessBill"));
        }
        else if (TextUtils.equals(key, "F5")) {
            selectMenu(findMenuIndex("VipManager"));
        }
        else if (TextUtils.equals(key, "F6")) {
            selectMenu(findMenuIndex("CardChange"));
        }
        else if (TextUtils.equals(key, "up")) {
            // up and down scroll the right list by 250 pixels rather than moving a selection.
            rvRight.scrollBy(0, -250);
        }
        else if (TextUtils.equals(key, "down")) {
            rvRight.scrollBy(0, 250);
        }
        else {
            // 如果是添加页面，按快捷键无效
            if (type == 1) {
                return;
            }

            boolean canHandle = true;
            ShortcutKeyInfoBean shortcutKeyInfoBean = ShortcutKeyUtils.findByHotkey(key);
            if (shortcutKeyInfoBean != null) {
                // A known hotkey only acts when its no was registered from the current menus and
                // that entry's is_open is "1"; a closed entry shows its not_open_msg, and an
                // unregistered one is silently ignored.
                OperateMenuInfoBean menuInfoBean = shortcutMap.get(shortcutKeyInfoBean.no);

                if (menuInfoBean != null) {
                    if (!"1".equals(menuInfoBean.is_open)) {
                        canHandle = false;
                        showTipPopup(0, menuInfoBean.not_open_msg, false);
                    }
                }
                else {
                    canHandle = false;
                }

                if (canHandle) {
                    // An open entry is still refused with a tip when AppUtils.isBusinessAllowed
                    // rejects its no; this path returns before the buffer is cleared.
                    if (!AppUtils.isBusinessAllowed(shortcutKeyInfoBean.no)) {
                        showTipPopup(0,
                                AppUtils.getStringRes(R.string.tip_does_not_support_practice), false);
                        return;
                    }
                    else {
                        ShortcutKeyUtils.reportKey(shortcutKeyInfoBean.no);
                    }
                }
                // Any matched hotkey, acted on or not, resets the digit buffer.
                keyBuffer.setLength(0);
            }
            else {
                // On a miss with three digits the oldest is dropped, so an unmatched "123" becomes
                // "23" and the next digit forms a new three-digit code.
                if (keyBuffer.length() == 3) {
                    keyBuffer = keyBuffer.delete(0, 1);
                }
            }
        }
    }

    /**
     * Returns the position of the top-level menu whose no matches, or -1 when the list is not
     * loaded or has no such entry.
     */
    public int findMenuIndex(String no) {
        if (menuList == null) {
            return -1;
        }
        for (int i = 0; i < menuList.size(); i++) {
            if (TextUtils.equals(menuList.get(i).no, no)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Highlights the left category and scrolls the right list so the same position sits at the
     * top; this relies on both adapters receiving the same menuList so that left and right
     * positions line up.
     */
    public void selectMenu(int index) {
        if (index < 0) {
            return;
        }

        if (menuList != null) {
            leftAdapter.selectIndex = index;
            leftAdapter.notifyDataSetChanged();
        }

        if (rightLayoutManager != null) {
            rightLayoutManager.scrollToPositionWithOffset(index, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        keyBuffer.setLength(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean message) {
        // close_more_function finishes at once, while the delayed variant posts a task on rvLeft
        // that runs after 300 ms.
        switch (message.getType()) {
            case "close_more_function":
                finishSafely();
                break;

            case "close_more_function_delayed":
                rvLeft.postDelayed(new ClockTaskRunnable(this, 21), 300L);
                break;
        }
    }

    /**
     * Filters menuList in place, so the lists held by the delivered bean change too: top-level
     * entries with is_open "0" are removed, as are children that are closed or whose no is
     * "Minimize". menuList must be non-null, and both callers assign it just before.
     */
    public void refreshMenus()
    {
        Iterator<OperateMenuInfoBean> it = menuList.iterator();
        while (it.hasNext()) {
            OperateMenuInfoBean menu = it.next();
            if ("0".equals(menu.is_open)) {
                it.remove();
            }
            else {
                if (menu.children != null) {
                    Iterator<OperateMenuInfoBean> childIt = menu.children.iterator();
                    while (childIt.hasNext()) {
                        OperateMenuInfoBean subMenu = childIt.next();
                        if ("0".equals(subMenu.is_open) || "Minimize".equals(subMenu.no)) {
                            childIt.remove();
                        }
                        else {
                            // Only the first entry for a given no is registered; when a shortcut
                            // definition exists for it and the menu's hotkey is numeric, that
                            // hotkey replaces the definition's defaultKey.
                            if (!shortcutMap.containsKey(subMenu.no)) {
                                shortcutMap.put(subMenu.no, subMenu);
                                ShortcutKeyInfoBean shortcutKeyInfoBean =
                                        ShortcutKeyUtils.findByNo(subMenu.no);
                                if (shortcutKeyInfoBean != null
                                        && NumberUtils.isNumeric(subMenu.hotkey)) {
                                    shortcutKeyInfoBean.defaultKey = subMenu.hotkey;
                                }
                            }
                        }
                    }
                }
            }
        }

        leftAdapter.updateData(menuList);
        rightAdapter.updateData(menuList);

        // After every refresh the combinationStr extra is replayed: a string NumberUtils accepts
        // as numeric, such as "12", is fed one digit at a time to build the buffer, and anything
        // else, such as "F2", is passed whole.
        String combinationStr = getIntent().getStringExtra("combinationStr");
        if (!TextUtils.isEmpty(combinationStr)) {
            if (NumberUtils.isNumeric(combinationStr)) {
                for (int i = 0; i < combinationStr.length(); i++) {
                    handleKeyInput(String.valueOf(combinationStr.charAt(i)));
                }
            }
            else {
                handleKeyInput(combinationStr);
            }
        }
    }

    /**
     * type chooses the mode, and combinationStr may be null or empty, in which case nothing is
     * replayed once menus load.
     */
    public static void start(int type, Context context, String combinationStr) {
        Intent intent = new Intent(context, MoreFunctionActivity.class);
        intent.putExtra("combinationStr", combinationStr);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
