/*
 * Shows a searchable, paged list of storehouses, six rows per page, and lets the user pick one by
 * touch, arrow keys, Esc or Enter. Loading goes through the presenter with operation "100" and the
 * search text. The reply arrives in storeHouseLoaded, which refills allStores and shows page 1.
 * pageNo and rowIndex together locate the selection, and showPage copies the current slice into
 * pageStores for the adapter. Confirming either posts the chosen store on the event bus (default
 * type) or sends an operation "300" request, whose reply shows a success tip and closes the
 * screen.
 */
package com.garsavel.kpos.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cardui.BaseNfcActivity;

import app.adapter.StoreHouseAdapter;
import app.kpos.view.StoreHouseCallback;
import app.log.layout.MiscUtils;
import app.ui.window.EventBusHelper;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReqStoreHouseBean;
import com.garsavel.kpos.bean.StoreHousesBean;
import com.garsavel.kpos.contract.StoreHousesContract$Model;
import com.garsavel.kpos.model.StoreHousesModel;
import com.garsavel.kpos.presenter.StoreHousesPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.PageView;

import java.util.ArrayList;

/**
 * 仓库列表
 */
public class StoreHousesActivity extends BaseNfcActivity<StoreHousesPresenter, StoreHousesModel> implements StoreHouseCallback {
    /**
     * 默认操作类型
     */
    public final static int DEFAULT_TYPE = 0;
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.ibv_search)
    InputBoxView ibvSearch;
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    @BindView(R.id.rv_store)
    RecyclerView rvStore;
    @BindView(R.id.pv_store)
    PageView pvStore;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;
    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    /**
     * 操作类型
     */
    public int type = DEFAULT_TYPE;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_store_houses;
    }

    /**
     * Hands this activity to the presenter as its view and gives the presenter this activity's
     * model, before initData3 calls loadStoreHouses.
     */
    @Override
    public final void initViews() {
        StoreHousesContract$Model model = this.model;
        presenter.view = this;
        presenter.model = model;
    }

    @SuppressLint("NewApi")
    @Override
    public final void initData3() {
        // The type extra picks the title: DEFAULT_TYPE gets one label and any other value the
        // temporary outbound label. The type also decides what confirmSelection does.
        type = getIntent().getIntExtra("type", DEFAULT_TYPE);
        dtvTitle.setTitle(AppUtils.getStringRes(type == DEFAULT_TYPE ? R.string.label_machine_goes_out_of_warehouse : R.string.label_temporary_outbound_warehouse));
        // When the L flag is set, the keyboard toggle icon shows and the function-key row hides;
        // otherwise it is the reverse.
        ivKeyboard.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
        // The hover keyboard types into the search field; it starts on panel 2 and stays hidden
        // until the icon toggles it.
        hkvKeyboard.bindEditTextArray(new StoreHousesHandler(this), ibvSearch.getEditText());
        hkvKeyboard.switchPanel(2);
        hkvKeyboard.hide();
        ibvSearch.getEditText().requestFocus();
        // The adapter must exist before its item-click listener is set and before loadStoreHouses,
        // whose reply calls showPage and selectRow on it.
        adapter = new StoreHouseAdapter(rvStore);
        rvStore.setAdapter(adapter);
        ViewStyleUtils.setKeyEventListener(ibvSearch.getEditText());
        ibvSearch.setInputBoxOperateListener(new StoreHousesTextListener(this));
        adapter.setOnRVItemClickListener(new ListenerDispatcher(this, 2));
        pvStore.setOperateListener(new StoreHousesPageListener(this));
        loadStoreHouses();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are mapped; every event, handled or not, still goes on to super.
        if (KeyMapper.isKeyDown(event)) {
            String code = KeyMapper.keyToText(event);
            switch (code) {
                // Esc and Enter click the cancel and confirm buttons, so keys take the same path
                // as taps.
                case "Esc":
                    tkTvCancel.performClick();
                    break;
                case "Enter":
                    tkTvConfirm.performClick();
                    break;
                case "up":
                    // Up does nothing on row 0 of page 1. On row 0 of a later page it moves back a
                    // page and selects that page's last row.
                    if (pageNo != 1 || rowIndex > 0) {
                        if (rowIndex == 0) {
                            pageNo -= 1;
                            showPage(false);
                        } else {
                            selectRow(rowIndex - 1);
                        }
                    }
                    break;
                case "down":
                    // Down moves only if the global index (pageNo - 1) * 6 + rowIndex comes before
                    // the last store. For example, with 14 stores, page 3 row 1 is index 13, so
                    // nothing happens. On a page's last row it moves forward a page and selects
                    // row 0.
                    if ((pageNo - 1) * 6 + rowIndex < allStores.size() - 1) {
                        if (rowIndex == adapter.getItemCount() - 1) {
                            pageNo += 1;
                            showPage(true);
                        } else {
                            selectRow(rowIndex + 1);
                        }
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.iv_keyboard, R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_keyboard:
                if (hkvKeyboard != null) {
                    if (hkvKeyboard.isKeyboardShowing()) {
                        hkvKeyboard.hide();
                    } else {
                        hkvKeyboard.show();
                    }
                }
                break;
            case R.id.tk_tv_cancel:
                finishSafely();
                break;
            case R.id.tk_tv_confirm:
                confirmSelection();
                break;
        }
    }

    /**
     * Opens this screen with type stored as the "type" extra that initData3 reads back.
     */
    public static void start(int type, Context activity) {
        Intent starter = new Intent(activity, StoreHousesActivity.class);
        starter.putExtra("type", type);
        activity.startActivity(starter);
    }

    /**
     * 当前页选中的行
     */
    public int rowIndex;

    /**
     * 选中某行
     *
     * @param rowIndex 下标
     */
    public final void selectRow(int rowIndex) {
        // An index at or past the current page's item count is ignored, leaving the selection
        // unchanged.
        if (rowIndex >= adapter.getItemCount()) {
            return;
        }
        // rowIndex and adapter.selectedIndex are kept equal, so the highlighted row is the one
        // that confirm uses.
        this.rowIndex = rowIndex;
        adapter.selectedIndex = rowIndex;
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    /**
     * 确定
     */
    public final void confirmSelection() {
        // On an empty page getItemCount is 0, so rowIndex 0 fails this test and nothing is
        // confirmed.
        if (rowIndex >= adapter.getItemCount()) {
            return;
        }
        // Default type hands the chosen store to "store_houses_info" subscribers and closes. Other
        // types send operation "300" with the store's number, and the screen closes only when
        // storeHouseLoaded sees that reply.
        if (type == DEFAULT_TYPE) {
            EventBusHelper.postEvent(new EventBusMessageBean<>("store_houses_info", pageStores.get(rowIndex)));
            finishSafely();
        } else {
            ReqStoreHouseBean request = new ReqStoreHouseBean("300", pageStores.get(rowIndex).store_house_no);
            presenter.loadStoreHouses(request);
        }
    }

    /**
     * StoreHouseAdapter
     */
    public StoreHouseAdapter adapter;

    /**
     * 所有的数据
     */
    public final ArrayList<StoreHousesBean.StoreHousesInfoBean> allStores = new ArrayList<>();
    /**
     * 当前页的数据
     */
    public final ArrayList<StoreHousesBean.StoreHousesInfoBean> pageStores = new ArrayList<>();
    /**
     * 当前页
     */
    public int pageNo = 1;

    /**
     * @param toFirstRow 是否选中第一行，否则选中最后一行
     */
    public final void showPage(boolean toFirstRow) {
        pvStore.setCurrentPage(pageNo);
        // Copies one page slice: for example, 14 stores on page 3 gives subList(12, 14), which is
        // two rows. toFirstRow true selects row 0; false selects the slice's last row.
        int endIndex = Math.min(allStores.size(), pageNo * 6);
        pageStores.clear();
        pageStores.addAll(allStores.subList((pageNo - 1) * 6, endIndex));
        adapter.updateData(pageStores);
        selectRow(toFirstRow ? 0 : pageStores.size() - 1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载仓库
     */
    public final void loadStoreHouses() {
        // Searches with the current input text as the key and operation "100"; the reply lands in
        // storeHouseLoaded.
        String key = MiscUtils.getInputText(ibvSearch);
        ReqStoreHouseBean request = new ReqStoreHouseBean("100", key);
        presenter.loadStoreHouses(request);
    }

    @Override
    public final void showErrorTip(String error) {
        showTipPopup(0, error, false);
    }

    @Override
    public final void storeHouseLoaded(StoreHousesBean shousesInfoBean, ReqStoreHouseBean request) {
        // The request's operation tells replies apart: "100" is a list load, and "300" is the
        // update sent by confirmSelection.
        if (TextUtils.equals("100", request.operate)) {
            allStores.clear();
            // An empty data list leaves allStores empty.
            if (AppUtils.isNotEmpty(shousesInfoBean.data)) {
                allStores.addAll(shousesInfoBean.data);
            }
            pageNo = 1;
            // Total pages is the size divided by 6, rounded up: 13 stores give 3 pages, 12 give 2,
            // and none give 0.
            pvStore.setTotalPage(allStores.size() % 6 != 0 ? (allStores.size() / 6 + 1) : allStores.size() / 6);
            pvStore.setCurrentPage(pageNo);
            showPage(true);
        } else if (TextUtils.equals("300", request.operate)) {
            // The success tip is the resource text followed by request.code, posted before the
            // screen closes.
            EventBusHelper.postEvent(new EventBusMessageBean<>("main_show_msg_suc", AppUtils.getStringRes(R.string.tip_modify_the_temporary_outbound_warehouse_to) + request.code));
            finishSafely();
        }
    }
}
