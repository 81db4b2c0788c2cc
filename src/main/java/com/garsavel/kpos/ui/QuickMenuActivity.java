/*
 * Edits a quick menu shown as a preview grid plus two eight-column grids of goods operations and
 * other operations. Items in both operation grids can be clicked and dragged. Every server
 * exchange goes through presenter.loadQuickMenu with a ReqQuickMenuBean whose operate picks the
 * action: "100" loads, "200" toggles one operation's check, and "400" saves with operate_type "1"
 * or resets with "0". Every reply arrives in showQuickMenu, which redraws after a load and
 * otherwise reloads or closes the screen. The save button is enabled only while the latest loaded
 * menu differs, as JSON, from the first one loaded.
 */
package com.garsavel.kpos.ui;

import app.callback.DispatchListener;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.bean.QuickMenuBean;
import com.garsavel.kpos.bean.ReqQuickMenuBean;
import com.garsavel.kpos.model.QuickMenuModel;
import com.garsavel.kpos.presenter.QuickMenuPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.TkTextView;

import app.adapter.MultiTypeAdapter3;
import app.adapter.QuickMenuAdapter;
import app.log.layout.MiscUtils;
import cardui.TitleBaseActivity;
import app.text.DragSwipeCallback;
import app.ui.GridSpacingDecoration;
import app.kpos.view.QuickMenuView;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class QuickMenuActivity extends TitleBaseActivity<QuickMenuPresenter, QuickMenuModel> implements QuickMenuView {

    public static final int DEFAULT_STATE = 0;
    @BindView(R.id.tk_tv_save)
    TkTextView tkTvSave;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;
    @BindView(R.id.rv_good_operate)
    RecyclerView rvGoodOperate;
    @BindView(R.id.rv_other_operate)
    RecyclerView rvOtherOperate;
    /**
     * Last request sent; each action replaces it before calling the presenter.
     */
    public ReqQuickMenuBean reqMenuBean;
    public ItemTouchHelper otherOperateTouchHelper;
    public ItemTouchHelper goodOperateTouchHelper;
    /**
     * JSON of the first menu loaded. It is kept across reloads as the baseline that the save
     * button compares against.
     */
    public String savedMenuJson;
    /**
     * JSON of the latest load, taken before the add-operation tile is appended.
     */
    public String currentMenuJson;
    public MultiTypeAdapter3 menuAdapter;
    public QuickMenuAdapter goodOperateAdapter;
    public QuickMenuAdapter otherOperateAdapter;
    /**
     * When true, a reset reply closes the screen instead of reloading. The reset button sets it to
     * false.
     */
    public boolean closeAfterSave;
    /**
     * The operateMode extra from the launching intent, sent as req_data on loads and saves.
     */
    public String reqData;

    @Override
    public final void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_quick_menu;
    }

    @Override
    public final void initData3() {
        Intent intent = getIntent();
        reqData = intent.getStringExtra("operateMode");
        menuAdapter = new MultiTypeAdapter3(rvMenu, 6);
        //菜单预览
        rvMenu.setAdapter(menuAdapter);
        //货品操作
        goodOperateAdapter = new QuickMenuAdapter(rvGoodOperate, holder -> goodOperateTouchHelper.startDrag(holder));
        // The drag lambda above reads goodOperateTouchHelper only when a drag starts, so it works
        // once that helper is assigned further down. Both operation grids use 8 columns.
        rvGoodOperate.setLayoutManager(new GridLayoutManager(this, 8));
        // Both grids share this spacing: the R20 dimension rounded to whole pixels.
        int keyDistance = Math.round(getResources().getDimension(R.dimen.R20));
        rvGoodOperate.addItemDecoration(new GridSpacingDecoration(keyDistance));
        rvGoodOperate.setAdapter(goodOperateAdapter);
        //其它操作
        otherOperateAdapter = new QuickMenuAdapter(rvOtherOperate, new DispatchListener(this, 25));
        rvOtherOperate.setLayoutManager(new GridLayoutManager(this, 8));
        rvOtherOperate.addItemDecoration(new GridSpacingDecoration(keyDistance));
        rvOtherOperate.setAdapter(otherOperateAdapter);
        // Each grid gets its own ItemTouchHelper, whose callback wraps that grid's adapter, so a
        // drag moves items only within its own list.
        ItemTouchHelper.Callback backCallback = new DragSwipeCallback(goodOperateAdapter, new QuickMenuClickListener(this));
        goodOperateTouchHelper = new ItemTouchHelper(backCallback);
        goodOperateTouchHelper.attachToRecyclerView(rvGoodOperate);

        ItemTouchHelper.Callback otherCallback = new DragSwipeCallback(otherOperateAdapter, new QuickMenuItemListener(this));
        otherOperateTouchHelper = new ItemTouchHelper(otherCallback);
        otherOperateTouchHelper.attachToRecyclerView(rvOtherOperate);
        titleView.setOperateListener(new QuickMenuStrongNotifyHelper(this));
        goodOperateAdapter.setOnRVItemClickListener(new QuickMenuClickListener(this));
        otherOperateAdapter.setOnRVItemClickListener(new QuickMenuItemListener(this));
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void showQuickMenu(QuickMenuBean menuBean, ReqQuickMenuBean reqMenuBean) {
        // Operate "100" is a load reply and redraws all three lists. "400" is a save or reset
        // reply. Any other reply, such as a "200" toggle, triggers a fresh load.
        if (TextUtils.equals("100", reqMenuBean.operate)) {
            QuickMenuBean.DataDTO data = menuBean.data;
            // Only the first load sets the baseline, so later reloads compare against it.
            if (TextUtils.isEmpty(savedMenuJson)) {
                savedMenuJson = JsonUtils.toJson(data);
            }
            currentMenuJson = JsonUtils.toJson(data);
            menuAdapter.updateData(data.list.hot_menu_preview);
            goodOperateAdapter.updateData(data.list.hot_menu_list.item_operate);
            OperateMenuInfoBean addOperate = new OperateMenuInfoBean();
            addOperate.no = "addOperate";
            addOperate.name = AppUtils.getStringRes(R.string.label_add_operation);
            // Appending the add-operation tile after currentMenuJson is taken keeps the tile out
            // of the change check.
            data.list.hot_menu_list.other_operate.add(data.list.hot_menu_list.other_operate.size(), addOperate);
            otherOperateAdapter.updateData(data.list.hot_menu_list.other_operate);
            // multiSelect is on whenever can_add is anything but "1".
            goodOperateAdapter.multiSelect = !TextUtils.equals("1", data.can_add);
            goodOperateAdapter.notifyDataSetChanged();
            otherOperateAdapter.multiSelect = !TextUtils.equals("1", data.can_add);
            otherOperateAdapter.notifyDataSetChanged();
            // Save is enabled only when the latest load differs from the first. For example, it
            // turns on after a toggle changes an is_check value.
            tkTvSave.setEnabled(!TextUtils.equals(savedMenuJson, currentMenuJson));
        } else if (TextUtils.equals("400", reqMenuBean.operate)) {
            // A save reply posts quick_menu_save_success and closes the screen. A reset reply
            // closes only if closeAfterSave is set; otherwise it reloads to show the reset menu.
            if (TextUtils.equals("1", reqMenuBean.operate_type)) {
                MiscUtils.postEventMessage("quick_menu_save_success");
                finishSafely();
            } else if (closeAfterSave) {
                finishSafely();
            } else {
                loadMenuData();
            }
        } else {
            loadMenuData();
        }
    }

    @Override
    public final void showErrorTip(String error) {
        showTipPopup(0, error, false);
    }

    /**
     * Shows the save-success tip when that message arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        switch (event.getType()) {
            case "quick_menu_add_save_success":
                showTipPopup(1, AppUtils.getStringRes(R.string.tip_save_suc), false);
                break;
        }
    }

    public final void toggleOperateCheck(OperateMenuInfoBean operateMenuInfoBean) {
        reqMenuBean = new ReqQuickMenuBean();
        reqMenuBean.operate = "200";
        reqMenuBean.no = operateMenuInfoBean.no;
        // Flips the check: is_check "1" sends operate_type "0", and any other value sends "1". The
        // reply triggers a reload through showQuickMenu.
        reqMenuBean.operate_type = TextUtils.equals("1", operateMenuInfoBean.is_check) ? "0" : "1";
        presenter.loadQuickMenu(reqMenuBean);
    }

    @OnClick({R.id.tk_tv_save, R.id.ll_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_reset:
                closeAfterSave = false;
                reqMenuBean = new ReqQuickMenuBean();
                reqMenuBean.operate = "400";
                reqMenuBean.operate_type = "0";
                presenter.loadQuickMenu(reqMenuBean);
                break;
            // Save sends req_data as a load does, but reset sends none. Save leaves closeAfterSave
            // unchanged.
            case R.id.tk_tv_save:
                reqMenuBean = new ReqQuickMenuBean();
                reqMenuBean.operate = "400";
                reqMenuBean.operate_type = "1";
                reqMenuBean.req_data = reqData;
                presenter.loadQuickMenu(reqMenuBean);
                break;
        }
    }

    /**
     * The reply to this "100" request redraws the lists through showQuickMenu.
     */
    public final void loadMenuData() {
        reqMenuBean = new ReqQuickMenuBean();
        reqMenuBean.operate = "100";
        reqMenuBean.req_data = reqData;
        presenter.loadQuickMenu(reqMenuBean);
    }

    @Override
    public final void onResume() {
        // Reloads on every resume. savedMenuJson is kept, so the save button still reflects
        // changes since the first load.
        super.onResume();
        loadMenuData();
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_quick_menu);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent key) {
        if (KeyMapper.isKeyDown(key)) {
            int keyCode = key.getKeyCode();
            switch (keyCode) {
                // Enter on either keyboard triggers save while it is enabled, and the event still
                // goes on to the default dispatch.
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    if (tkTvSave.isEnabled()) {
                        tkTvSave.performClick();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchKeyEvent(key);
    }

}
