/*
 * Settings page for USB printers: it lists devices reported by the print manager, saves them and
 * starts a test print through a sibling ticket page. refreshDevices fills the adapter and records
 * a JSON snapshot in originalData, and saving takes a new snapshot of the adapter data. isReady
 * therefore reports true whenever the list differs from its last loaded or saved state. The result
 * display is deferred 350 ms through SearchResultRunnable.
 */
package com.garsavel.kpos.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.print.PrintAdmin;
import com.garsavel.kpos.print.PrinterDeviceManager;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.StateCallback;

import app.adapter.PrintDeviceAdapter;
import app.base.BaseFragment;

import java.util.ArrayList;

public class UsbFragment extends BaseFragment implements StateCallback {

    /////////////////控件 Begin/////////////////
    @BindView(R.id.load_pb)
    ProgressBar loadPb;
    @BindView(R.id.item_rv)
    RecyclerView itemRv;
    @BindView(R.id.save_ll)
    LinearLayout saveLl;
    @BindView(R.id.select_devices_tv)
    TextView selectDevicesTv;
    /////////////////控件 End/////////////////

    public PrintDeviceAdapter adapter;
    /**
     * JSON of the device list as last loaded or saved; isReady compares the current adapter data
     * against it.
     */
    public String originalData;

    public UsbFragment() {

    }

    @Override
    public final int getLayoutId() {

        return R.layout.fragment_usb;
    }

    @Override
    public final void initData2() {

    }

    @Override
    public final void initView() {

        // The adapter must exist before refreshDevices runs, since that method writes into it.
        adapter = new PrintDeviceAdapter(itemRv);
        itemRv.setAdapter(adapter);
        //自动搜索设备
        refreshDevices();
    }

    @OnClick({R.id.seach_ll, R.id.save_bt, R.id.test_print_bt})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.seach_ll: {// 搜索

                refreshDevices();
                break;
            }
            case R.id.save_bt: {// 保存

                LogUtils2.logWithTag(UsbFragment.class.getSimpleName(), "usb-保存");
                // The snapshot is taken at save time so isReady reports no unsaved change right
                // after a save.
                originalData = JsonUtils.toJson(adapter.getData());
                PrintAdmin.getInstance().saveDevices("usb_devices", adapter.getData());
                showTipPopup(1, AppUtils.getStringRes(R.string.tip_save_suc));
                break;
            }
            case R.id.test_print_bt: {// 测试打印

                LogUtils2.logWithTag(UsbFragment.class.getSimpleName(), "usb-测试打印");
                Fragment parent = getParentFragment();
                // A test print happens only when this page sits inside a PrinterFragment whose
                // ticket page is set; otherwise the click does nothing.
                if (parent != null && parent instanceof PrinterFragment) {

                    TicketFragment ticketFragment = ((PrinterFragment) parent).ticketFragment;
                    if (ticketFragment != null) {
                        ticketFragment.printTicket(ticketFragment.templateInfo, 0);
                    }
                }
                break;
            }
        }

    }

    /**
     * 获取usb
     */
    public final void refreshDevices() {

        loadPb.setVisibility(View.VISIBLE);
        PrinterDeviceManager.getInstance().refresh();
        ArrayList usbDevices = PrintAdmin.getInstance().getUsbDevicesByGpos900();

        originalData = JsonUtils.toJson(usbDevices);
        adapter.updateData(usbDevices);
        // The list is already read at this point, but hiding the spinner and toggling the save
        // controls waits 350 ms, so the spinner is shown briefly.
        loadPb.postDelayed(new SearchResultRunnable(this, usbDevices), 350);
    }

    @Override
    public final void reset() {

    }

    @Override
    public final void release() {

        refreshDevices();
    }

    @Override
    public final boolean isReady() {

        String exitData = JsonUtils.toJson(adapter.getData());
        if (!TextUtils.equals(originalData, exitData)) {

            LogUtils2.logWithTag(getClass().getSimpleName() + "保存提醒", "originalData:" + originalData + " exitData:" + exitData);
        }
        // True means unsaved changes: the current adapter data no longer matches the snapshot.
        return !TextUtils.equals(originalData, exitData);
    }
}
