/*
 * Lets the user list Bluetooth printers, save the chosen set and send a test ticket. initView
 * binds a PrintDeviceAdapter to the RecyclerView and loads devices once the needed runtime
 * permission is held. loadDevices fills the adapter, records its JSON in savedDevicesJson and then
 * posts UpdateDevicesRunnable. Saving writes the adapter data through PrintAdmin and refreshes the
 * same JSON, so isReady can compare the current list against that snapshot to flag unsaved edits.
 * Clicks reach onClick through the debouncing listeners set up by the view binding.
 */
package com.garsavel.kpos.fragment;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.print.BluetoothAdmin;
import com.garsavel.kpos.print.PrintAdmin;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.StateCallback;

import app.adapter.PrintDeviceAdapter;
import app.base.BaseFragment;
import app.permission.PermissionInterceptor;
import app.ai.BluetoothPermissionCallback;
import app.permission.ImageSelectListener;
import app.permission.PermissionConstants;
import app.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class BlueToothFragment extends BaseFragment implements StateCallback {
    public static final int DEFAULT_INDEX = 0;
    public PrintDeviceAdapter adapter;
    @BindView(R.id.item_rv)
    RecyclerView itemRv;
    @BindView(R.id.load_pb)
    ProgressBar loadPb;
    @BindView(R.id.save_ll)
    LinearLayout saveLl;
    @BindView(R.id.select_devices_tv)
    TextView selectDevicesTv;
    // Device list as last loaded or saved, used to detect unsaved changes
    public String savedDevicesJson = "[]";

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_bluetooth;
    }

    @Override
    public final void initData2() {
    }

    @Override
    public final void initView() {
        // The adapter must exist before loadDevices runs, because loadDevices calls updateData on
        // it.
        this.adapter = new PrintDeviceAdapter(this.itemRv);
        this.itemRv.setAdapter(this.adapter);
        // Android API 31 and later need BLUETOOTH_CONNECT, while older versions need fine location
        // instead. If the permission is missing, it is requested and the early return skips
        // loading here.
        if (Build.VERSION.SDK_INT >= 31) {
            if (!PermissionHelper.isGranted(getContext(), "android.permission.BLUETOOTH_CONNECT")) {
                FragmentActivity activity = getActivity();
                PermissionHelper permissionHelper = new PermissionHelper(activity);
                permissionHelper.addPermission("android.permission.BLUETOOTH_CONNECT");
                permissionHelper.interceptor = new PermissionInterceptor();
                permissionHelper.request(new BluetoothPermissionCallback(this));
                return;
            }
        } else if (!PermissionHelper.isGranted(getContext(), "android.permission.ACCESS_FINE_LOCATION")) {
            requestLocationPermission();
            return;
        }
        loadDevices();
    }

    @OnClick
    public void onClick(View view) {
        // Dispatches by view id to save, search or test print; any other id does nothing.
        int id = view.getId();
        if (id != R.id.save_bt) {
            if (id != R.id.seach_ll) {
                if (id == R.id.test_print_bt) {
                    LogUtils2.logWithTag("BlueToothFragment", "蓝牙-测试打印");
                    Fragment parentFragment = getParentFragment();
                    // Test print needs this fragment to sit inside a PrinterFragment whose
                    // ticketFragment is set; otherwise the click is silently ignored.
                    if (parentFragment != null && (parentFragment instanceof PrinterFragment)) {
                        TicketFragment ticketFragment = ((PrinterFragment) parentFragment).ticketFragment;
                        if (ticketFragment != null) {
                            ticketFragment.printTicket(ticketFragment.templateInfo, 0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            LogUtils2.logWithTag("BlueToothFragment", "蓝牙-搜索打印机");
            // If the DEVICE_SCAN group is not granted, the fine location request runs instead, and
            // it loads devices once granted.
            if (PermissionHelper.isGranted(getContext(), PermissionConstants.Groups.DEVICE_SCAN)) {
                loadDevices();
            } else {
                requestLocationPermission();
            }
        } else {
            LogUtils2.logWithTag("BlueToothFragment", "蓝牙-保存");
            // The snapshot is taken before persisting, so isReady reports no pending changes right
            // after a save.
            this.savedDevicesJson = JsonUtils.toJson(this.adapter.getData());
            PrintAdmin.getInstance().getClass();
            PrintAdmin.saveDevices("bluetooth_devices", this.adapter.getData());
            showTipPopup(1, AppUtils.getStringRes(R.string.tip_save_suc));
        }
    }

    /**
     * Requests fine location through PermissionHelper. A grant triggers loadDevices; a denial is
     * only logged, with a flag telling whether it was permanent.
     */
    public final void requestLocationPermission() {
        FragmentActivity activity = getActivity();
        PermissionHelper permissionHelper = new PermissionHelper(activity);
        permissionHelper.addPermission("android.permission.ACCESS_FINE_LOCATION");
        permissionHelper.interceptor = new PermissionInterceptor();
        permissionHelper.request(new ImageSelectListener() {
            @Override
            public final void onGranted(boolean granted) {
                if (granted) {
                    loadDevices();
                }
            }

            @Override
            public final void onDenied(List<String> list, boolean permanently) {
                LogUtils2.logWithTag("-----XXPermissions-----onDenied-----", "被拒绝授权" + permanently);
            }
        });
    }

    /**
     * If Bluetooth is absent or switched off, only a tip is shown, and the list, baseline and
     * views stay as they were.
     */
    public final void loadDevices() {
        BluetoothAdmin.getInstance().getClass();
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter == null || !defaultAdapter.isEnabled()) {
            LogUtils2.logWithTag("BlueToothFragment", "-----isBluetoothOn-----false");
            showNormalTip(AppUtils.getStringRes(R.string.tip_enable_bluetooth_search));
        } else {
            this.loadPb.setVisibility(View.VISIBLE);
            PrintAdmin.getInstance().getClass();
            ArrayList bluetoothDevices = PrintAdmin.getBluetoothDevices();
            // The baseline is reset from the fetched list, so a reload discards any record of
            // pending edits.
            this.savedDevicesJson = JsonUtils.toJson(bluetoothDevices);
            this.adapter.updateData(bluetoothDevices);
            // The progress bar stays visible until the posted UpdateDevicesRunnable runs, 350 ms
            // later.
            this.selectDevicesTv.postDelayed(new UpdateDevicesRunnable(this, bluetoothDevices), 350L);
        }
    }

    // Returns true when the device list differs from the last loaded or saved one
    @Override
    public final boolean isReady() {
        // The comparison is by serialized JSON, so a reordered or edited list counts as changed
        // even when it holds the same devices.
        String json = JsonUtils.toJson(this.adapter.getData());
        if (!TextUtils.equals(this.savedDevicesJson, json)) {
            LogUtils2.logWithTag(getClass().getSimpleName() + "保存提醒", "originalData:" + this.savedDevicesJson + " exitData:" + json);
        }
        return !TextUtils.equals(this.savedDevicesJson, json);
    }

    @Override
    public final void reset() {
    }

    /**
     * release reloads the devices, which replaces both the adapter data and the baseline.
     */
    @Override
    public final void release() {
        loadDevices();
    }
}
