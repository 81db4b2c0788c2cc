/*
 * As a Runnable, opens the cash box, then prints label groups and receipt groups through
 * TicketPrinter and ends each kind with a cut sent through PrintAdmin.print2. Kitchen tickets are
 * then built from CookTicketDataBean entries into byte streams and routed by printer name to
 * bonded Bluetooth, attached USB and cached Wi‑Fi printers. When checkStatus is set, a cached
 * print_status of "0" skips both printing stages but not the cash box.
 */
package com.garsavel.kpos.print;

import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;
import android.util.Log;

import app.reader.CardReaderHelper;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.LogUtils2;
import com.google.gson.reflect.TypeToken;
import com.garsavel.kpos.bean.CommonTicketDataBean;
import com.garsavel.kpos.bean.CookTicketDataBean;
import com.garsavel.kpos.bean.PrintDevicesBean;
import com.garsavel.kpos.bean.PrintInfoBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.CashBoxUtils;
import app.base.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public final class PrintTask implements Runnable {
    /**
     * Kitchen tickets, read as CookTicketDataBean items in run.
     */
    public final List cookTickets;
    public final boolean checkStatus;
    /**
     * Receipt and label groups are lists of lists; each inner list that is not empty goes to
     * TicketPrinter.printTickets.
     */
    public final List receiptGroups;
    public final List labelGroups;
    /**
     * Passed to CashBoxUtils.openCashBox.
     */
    public final String tag;

    @Override
    public void run() {
        Log.d("robin", "--excuteNewCachTack--" + Thread.currentThread());
        // The cash box opens first and in every case, even when printing is switched off.
        CashBoxUtils.openCashBox(this.tag);
        List pictureGroups;
        // With checkStatus false the cached flag is ignored; a null print_status does not equal
        // "0", so it prints too.
        if (this.checkStatus && TextUtils.equals("0", ACache.get(AppContextHolder.context).getAsString("print_status"))) {
            LogUtils2.logWithTag("print：", "打印机关闭");
        } else {
            // Labels print before receipts.
            pictureGroups = this.labelGroups;
            if (AppUtils.isNotEmpty(pictureGroups)) {
                int i = 0;

                for (int size = pictureGroups.size(); i < size; ++i) {
                    byte[] bytes = new byte[0];
                    List pictureList = (List) pictureGroups.get(i);
                    if (AppUtils.isNotEmpty(pictureList)) {
                        TicketPrinter.printTickets(bytes, pictureList);
                    }
                }

                // One cut follows the whole batch of label groups rather than each group, and only
                // when the group list is not empty.
                PrintAdmin.getInstance().print2(EventBusHelper.appendCut(new byte[0], EventBusHelper.getCutCommand()));
            }

            pictureGroups = this.receiptGroups;
            if (AppUtils.isNotEmpty(pictureGroups)) {
                int i = 0;

                for (int size = pictureGroups.size(); i < size; ++i) {
                    byte[] bytes = new byte[0];
                    List pictureList = (List) pictureGroups.get(i);
                    if (AppUtils.isNotEmpty(pictureList)) {
                        TicketPrinter.printTickets(bytes, pictureList);
                    }
                }

                PrintAdmin.getInstance().print2(EventBusHelper.appendCut(new byte[0], EventBusHelper.getCutCommand()));
            }
        }

        // The same flag is read again for kitchen tickets, with the same result for a null value.
        if (this.checkStatus && "0".equals(ACache.get(AppContextHolder.context).getAsString("print_status"))) {
            LogUtils2.logWithTag("printKitchen：", "打印机关闭");
        } else {
            pictureGroups = this.cookTickets;
            if (AppUtils.isNotEmpty(pictureGroups)) {
                for (CookTicketDataBean bean : (List<CookTicketDataBean>) pictureGroups) {
                    // A bean with an empty bill produces no ticket and no cut.
                    if (!AppUtils.isNotEmpty(bean.bill)) {
                        continue;
                    }

                    // bytes collects one whole ticket per bean across all its bill groups and is
                    // sent once at the end.
                    byte[] bytes = new byte[0];

                    for (List<CommonTicketDataBean> data : bean.bill) {
                        for (int j = 0; j < data.size(); ++j) {
                            CommonTicketDataBean ticketDataBean = data.get(j);
                            for (PrintInfoBean printInfoBean : ticketDataBean.print_infos) {
                                String type = printInfoBean.type;
                                // Arrow cases do not fall through; unknown types add nothing, and
                                // a null type throws NullPointerException from the String switch.
                                switch (type) {
                                    case "text" -> {
                                        String textFont = printInfoBean.text_font;
                                        String textValue = printInfoBean.text_value;
                                        String bold = printInfoBean.is_bold;
                                        bytes = TicketPrinter.appendText(bytes, textFont, textValue, bold);
                                    }
                                    case "spaceline" -> bytes = EventBusHelper.appendSpaceLine(bytes);
                                    case "cut" -> bytes = EventBusHelper.appendCut(bytes, EventBusHelper.getCutCommand());
                                    case "line" -> {
                                        // A line first resets to the normal font size and then
                                        // appends PrintColumns.columns.
                                        byte[] bytes1 = TicketPrinter.setFontSize(bytes, "normal");
                                        bytes = EventBusHelper.appendColumns(PrintColumns.columns, bytes1);
                                    }
                                }
                            }
                        }

                        // Groups with more than one entry are followed by a blank line;
                        // single-entry groups are not.
                        if (AppUtils.isNotEmpty(data) && data.size() > 1) {
                            bytes = EventBusHelper.appendSpaceLine(bytes);
                        }
                    }

                    // Every kitchen ticket ends with its own cut before it is routed.
                    bytes = EventBusHelper.appendCut(bytes, EventBusHelper.getCutCommand());
                    if (NumberUtils.instance == null) {
                        NumberUtils.instance = new NumberUtils();
                    }

                    String printerName = bean.print_name;
                    // Bluetooth is used only with a non-empty name. A bonded printer is chosen
                    // when its address equals a cached id and that record's name equals
                    // print_name; the status field is not checked.
                    if (!TextUtils.isEmpty(printerName)) {
                        ArrayList printBluetooths = new ArrayList();
                        List printDevices = (List) ACache.get(AppContextHolder.context).getAsObject("bluetooth_devices", new TypeToken<ArrayList<PrintDevicesBean>>() {
                        }.getType());
                        if (printDevices == null) {
                            // Without a cache, no Bluetooth printer can match.
                            printDevices = new ArrayList();
                        }

                        ArrayList<BluetoothDevice> bluetoothDevices = BluetoothAdmin.getInstance().getBondedPrinters();
                        for (BluetoothDevice bluetoothDevice : bluetoothDevices) {
                            for (PrintDevicesBean printDevicesBean : (List<PrintDevicesBean>) printDevices) {
                                if (TextUtils.equals(bluetoothDevice.getAddress(), printDevicesBean.getId()) && TextUtils.equals(printerName, printDevicesBean.getName())) {
                                    printBluetooths.add(bluetoothDevice);
                                    // Stops at the first matching record, so each bonded device is
                                    // added at most once.
                                    break;
                                }
                            }
                        }

                        BluetoothAdmin.getInstance().sendToPrinters(bytes, printBluetooths);
                    }

                    // USB selection compares print_name with UsbAdmin.getDeviceName for each
                    // attached device and is not guarded by the empty-name check.
                    ArrayList usbBluetooths = new ArrayList();
                    ArrayList<UsbDevice> usbDevices = UsbAdmin.getInstance().getDevices();
                    for (UsbDevice usbDevice : usbDevices) {
                        if (TextUtils.equals(printerName, UsbAdmin.getInstance().getDeviceName(usbDevice))) {
                            usbBluetooths.add(usbDevice);
                        }
                    }

                    UsbAdmin.getInstance().sendToUsb(bytes, usbBluetooths);
                    ArrayList wifiBluetooths = new ArrayList();
                    List wifiDevices = (List) ACache.get(AppContextHolder.context).getAsObject("wifi_devices", new TypeToken<ArrayList<PrintDevicesBean>>() {
                    }.getType());
                    // Wi‑Fi printers come from the cache and match by name alone; without a cache
                    // none is selected.
                    if (wifiDevices == null) {
                        wifiDevices = new ArrayList();
                    }

                    for (PrintDevicesBean devicesBean : (List<PrintDevicesBean>) wifiDevices) {
                        if (TextUtils.equals(printerName, devicesBean.getName())) {
                            wifiBluetooths.add(devicesBean);
                        }
                    }

                    // CardReaderHelper.instance is created on demand before the static
                    // sendToPrinter call.
                    if (CardReaderHelper.instance == null) {
                        CardReaderHelper.instance = new CardReaderHelper(12);
                    }
                    CardReaderHelper.sendToPrinter(bytes, wifiBluetooths);
                }
            }
        }
    }

    /**
     * The argument order differs from the field order: receipts come before labels and cookTickets
     * is last; the lists are stored as given.
     */
    public PrintTask(List receiptGroups, List labelGroups, boolean checkStatus, String tag, List cookTickets) {
        this.receiptGroups = receiptGroups;
        this.labelGroups = labelGroups;
        this.checkStatus = checkStatus;
        this.tag = tag;
        this.cookTickets = cookTickets;
    }
}
