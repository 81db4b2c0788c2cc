/*
 * Lets the user pick a delivery warehouse, shows it in tvClickWarehouse and saves its number and
 * name to shared preferences. On first resume, and again on release, loadSavedWarehouse reads the
 * saved pair, and if both parts are empty it asks the presenter for a default with operate "100".
 * A picked warehouse arrives as a "store_houses_info" EventBus message, and Save sends operate
 * "200" with the current number. storeHouseLoaded handles the replies to both requests.
 * originalData holds the text last loaded or saved, so isReady can report an unsaved change by
 * comparing that text with what is shown now.
 */
package com.garsavel.kpos.fragment;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.BasePresenter;
import org.greenrobot.eventbus.Subscribe;
import app.kpos.view.StoreHouseCallback;
import app.log.layout.TextViewUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReqStoreHouseBean;
import com.garsavel.kpos.bean.StoreHousesBean;
import com.garsavel.kpos.contract.StoreHousesContract$Model;
import com.garsavel.kpos.model.StoreHousesModel;
import com.garsavel.kpos.presenter.StoreHousesPresenter;
import com.garsavel.kpos.ui.StoreHousesActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.StateCallback;

import org.greenrobot.eventbus.ThreadMode;

public class DeliveryWarehouseFragment extends BaseFragment<StoreHousesPresenter, StoreHousesModel> implements StoreHouseCallback, StateCallback {


    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_click_warehouse)
    TextView tvClickWarehouse;
    @BindView(R.id.tv_save_delivery)
    TextView tvSaveDelivery;
    @BindView(R.id.rl_delivery_show)
    RelativeLayout rlDeliveryShow;


    /**
     * Baseline text of tvClickWarehouse, set when a warehouse is loaded or saved; isReady compares
     * the current text against it.
     */
    public String originalData = "";//进来固定的值
    /**
     * Text captured by the latest isReady call.
     */
    public String exitData = "";//离开的值
    /**
     * Number of the current choice; sent with the save request and written to preferences on
     * success.
     */
    public String storeHouseNo;//仓库 编号
    public String storeHouseName;//仓库 名称
    /**
     * Lets onResume load the saved warehouse only once per fragment instance.
     */
    public boolean firstLoad = true;

    /**
     * Runs on the main thread because it writes to tvClickWarehouse. A message with data replaces
     * the number and name. A null payload only clears the shown text and keeps the previous number
     * and name, so a later save still sends the old number. Other message types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean busMessageBean) {

        switch (busMessageBean.getType()) {
            case "store_houses_info":
                if (busMessageBean.getData() != null) {
                    StoreHousesBean.StoreHousesInfoBean data = (StoreHousesBean.StoreHousesInfoBean) busMessageBean.getData();
                    storeHouseNo = data.store_house_no;
                    storeHouseName = data.store_house_name;
                    TextViewUtils.setPrefixedText(new StringBuilder().append(data.store_house_no).append(" "), data.store_house_name, tvClickWarehouse);

                } else {
                    tvClickWarehouse.setText("");
                }
                break;
        }

    }

    @Override
    public final void initView() {

    }

    /**
     * Save first shows the loading indicator, but only if the host is a live BaseActivity, and
     * then requests operate "200" with storeHouseNo, which may still be null if nothing was
     * loaded. The warehouse row opens StoreHousesActivity with 0.
     */
    @OnClick({R.id.tv_save_delivery, R.id.ll_click_warehouse})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_save_delivery) {
            final Activity activity = getActivity();
            if (activity != null && !activity.isFinishing() && activity instanceof BaseActivity) {
                ((BaseActivity) activity).showDefaultLoading();
            }
            presenter.loadStoreHouses(new ReqStoreHouseBean("200", storeHouseNo));
        } else if (id == R.id.ll_click_warehouse) {
            StoreHousesActivity.start(0, getContext());
        }
    }

    /**
     * Connects the presenter to this fragment as its view and to the fragment's model.
     */
    @Override
    public final void initData2() {
        BasePresenter presenter = this.presenter;
        StoreHousesContract$Model model = this.model;
        presenter.view = this;
        presenter.model = model;
    }


    /**
     * Serves both request kinds, with code "0" meaning success. For operate "100" (default lookup)
     * it shows the first returned warehouse and takes it as the baseline; an empty or null list
     * leaves the view unchanged. Any other operate is treated as a save: the shown text becomes
     * the baseline, number and name are stored under "delivery_ware_tag" and "store_house_name",
     * and a success popup appears. A non-"0" code shows the save-failure tip for either kind.
     */
    @Override
    public final void storeHouseLoaded(StoreHousesBean houses, ReqStoreHouseBean reqStoreHouseBean) {
        dismissLoading();
        if ("0".equals(houses.code)) {
            if (TextUtils.equals("100", reqStoreHouseBean.operate)) {
                if (houses.data != null && !houses.data.isEmpty()) {
                    TextViewUtils.setPrefixedText(new StringBuilder().append(houses.data.get(0).store_house_no).append(" "), houses.data.get(0).store_house_name, tvClickWarehouse);
                    originalData = tvClickWarehouse.getText().toString();
                }
            } else {
                originalData = tvClickWarehouse.getText().toString();
                SpUtils.putString2("delivery_ware_tag", storeHouseNo);
                SpUtils.putString2("store_house_name", storeHouseName);
                showTipPopup(1, AppUtils.getStringRes(R.string.tip_save_suc));
            }
        } else {
            showNormalTip(AppUtils.getStringRes(R.string.tip_save_fail));

        }

    }


    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_delivery_warehouse;
    }

    /**
     * Returns true when the shown text differs from the baseline, i.e. there is an unsaved choice,
     * and logs both values in that case. Example: baseline "12 Main", current "15 East" gives
     * true.
     */
    @Override
    public final boolean isReady() {
        final CharSequence text = tvClickWarehouse.getText();
        exitData = text.toString();
        if (!TextUtils.equals(originalData, exitData)) {
            LogUtils2.logWithTag(getClass().getSimpleName() + "保存提醒", "originalData:" + originalData + " exitData:" + exitData);
        }

        return !TextUtils.equals(originalData, exitData);
    }



    @Override
    public final void showErrorTip(String error) {
    }

    /**
     * Reloads the saved warehouse, discarding an unsaved pick and resetting the baseline.
     */
    @Override
    public final void release() {
        loadSavedWarehouse();
    }

    @Override
    public final void reset() {

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (firstLoad) {
            loadSavedWarehouse();
            firstLoad = false;
        }
    }
    /**
     * If either saved value is non-empty, shows number and name joined by a space and makes that
     * the baseline; e.g. "12" and "Main" give "12 Main". Only when both are empty does it request
     * the default with operate "100" and an empty number; the reply goes to storeHouseLoaded.
     */
    public final void loadSavedWarehouse() {
        storeHouseNo = SpUtils.getString("delivery_ware_tag");
        storeHouseName = SpUtils.getString("store_house_name");
        String warehouseText = storeHouseNo + " " + storeHouseName;
        // 未保存过仓库时向服务端请求默认仓库
        if (!TextUtils.isEmpty(storeHouseNo) || !TextUtils.isEmpty(storeHouseName)) {
            tvClickWarehouse.setText(warehouseText);
            originalData = warehouseText;
        } else {
            presenter.loadStoreHouses(new ReqStoreHouseBean("100", ""));
        }
    }
}
