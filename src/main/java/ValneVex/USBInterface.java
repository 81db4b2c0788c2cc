package ValneVex;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base class for the printers. It listens for its own attach and detach broadcasts and keeps one
 * bulk IN/OUT connection to a printer-class interface. Subclasses choose the device through
 * setsDevice.
 */
public abstract class USBInterface extends BroadcastReceiver {
    // region USB
    private int ResetUSBTryCnt= 0;
    private UsbManager mUsbManager;
    private UsbDeviceConnection myDeviceConnection;
    private UsbEndpoint epBulkInRead,epBulkOutWrite;
    /**
     * Stays false until the first successful Open. WriteData and onReceive do nothing before that,
     * and no shown code sets it back to false.
     */
    private Boolean USBOpenFlag=false;
    /**
     * Comma-separated filters. Each is matched as a substring of
     * "Vid_<vid>Pid_<pid>&<productName>", for example "Vid_1234Pid_5678&" matches
     * "Vid_1234Pid_5678&cn1 scale".
     */
    private String sDevice="";
    private PendingIntent mPermissionIntent;
    private String USBName="";
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
	private static final String TAG = "USBInterface";

    public  USBInterface(Context mcontext)
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // Only attach and detach are in the filter, so the permission result broadcast is not
        // delivered to onReceive.
        mcontext.registerReceiver(this, filter);

        mUsbManager = (UsbManager) mcontext.getSystemService(Context.USB_SERVICE);

        // From API 31 a PendingIntent must state its mutability. This sets FLAG_IMMUTABLE from P
        // onward and passes no flags below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mPermissionIntent = PendingIntent.getBroadcast(mcontext, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
        }else
        {
            mPermissionIntent = PendingIntent.getBroadcast(mcontext, 0, new Intent(ACTION_USB_PERMISSION), 0);
        }
    }

    public interface OnUpLoadProcessListener
    {
        /**
         * Upload firmware
         * @param total Total size of firmware file
         * @param process Size of uploaded firmware
         */
        void onUpLoadProcess(int total, int process);
    }

    /**
     * Listener exceptions are logged and swallowed. This includes a ClassCastException when the
     * object is not an OnUpLoadProcessListener.
     */
    private void onUploadProgramme(Object listener, int total, int process) {
        try {
            if (listener != null) {
                ((OnUpLoadProcessListener) listener).onUpLoadProcess(total, process);
            }
        } catch (Exception e) {
            Log.d(TAG, "onUploadProgramme Exception: " + e.toString());
        }
    }

    /**
     * Close USB connection
     */
    public void Close() {
        // USBOpenFlag is left set, so a later WriteData reopens the device on demand.
        if (myDeviceConnection != null) {
            epBulkInRead = null;
            epBulkOutWrite = null;
            myDeviceConnection.close();
            myDeviceConnection = null;
        }
    }

    /**
     * Open USB connection
     * @return True for success False for fail
     */
    public boolean Open() {
        try {
            // Clearing both endpoints first means a failed Open leaves ReadData and WriteData
            // seeing no endpoint.
            epBulkInRead = epBulkOutWrite = null;
            HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
            boolean flag = false;
            for (UsbDevice device : deviceList.values()) {
                int interfaceCount = device.getInterfaceCount();
                for (int h = 0; h < interfaceCount; h++) {
                    UsbInterface intf = device.getInterface(h);
                    if (intf.getInterfaceClass() == 7) {//The printer's 7 is 07H
                        if (sDevice != "") {
                            String[] strvidpids = sDevice.split(",");
                            flag = false;
                            for (int i = 0; i < strvidpids.length; i++) {
                                // Substring match, so a prefix such as "Vid_1234Pid_5678&" accepts
                                // any product name. With several filters, any one match is enough.
                                if (("Vid_" + device.getVendorId() + "Pid_" + device.getProductId() + "&" + device.getProductName()).indexOf(strvidpids[i]) >= 0) {
                                    flag = true;
                                    break;
                                }
                            }
                            if (!flag) continue;
                        }

                        // The request does not wait for the user's answer, so this Open can still
                        // fail and a later call is needed.
                        if (!mUsbManager.hasPermission(device)) {
                            mUsbManager.requestPermission(device, mPermissionIntent);
                        }
                        flag = false;
                        // If an interface has several bulk endpoints, the last IN and the last OUT
                        // found are kept. They stay set even if opening fails below.
                        for (int i = 0; i < intf.getEndpointCount(); i++) {
                            UsbEndpoint ep = intf.getEndpoint(i);
                            if (ep.getType() != 2) continue;// UsbConstants.USB_ENDPOINT_XFER_BULK:2
                            if (ep.getDirection() == 128) // From device to host
                                epBulkInRead = ep;//Get epBulkIn
                            else if (ep.getDirection() == 0) // From host to device
                                epBulkOutWrite = ep;//Get epBulkOut
                        }

                        UsbDeviceConnection usbDeviceConnection = mUsbManager.openDevice(device);
                        if (usbDeviceConnection != null) {
                            // force=true lets the claim take the interface from a kernel driver.
                            if (usbDeviceConnection.claimInterface(intf, true)) {
                                flag = true;
                                myDeviceConnection = usbDeviceConnection;
                                USBOpenFlag=true;//After successfully getting the USB device, mark the USBOpenFlag as true to support hot-plugging
                                USBName = device.getProductName() + ": ";
                                // When no filter was given, the first device opened becomes the
                                // filter. Later reopens and the detach check then stick to it.
                                if(sDevice=="") sDevice=("Vid_" + device.getVendorId() + "Pid_" + device.getProductId() + "&" + device.getProductName());
                                break;
                            }
                            usbDeviceConnection.close();
                        }
                        // Stops at the first interface that was claimed. The outer loop stops on
                        // the same flag.
                        if (flag) break;
                    }
                }
                if (flag) break;
            }

            if (flag) {
                OPOUtil.WriteLog(USBName + "USB Open True");
                return true;
            }
        } catch (Exception e) {
            OPOUtil.WriteLog(USBName + "USB Open Exception:" + e.toString());
        }
        return false;
    }

    /**
     * Read data
     * @return The result of the read operation Read successfully returns data, failure returns null
     */
    public byte[] ReadData()
    {
        return ReadData(500);
    }

    /**
     * Read data
     * @param timeout Give up reading for timeout exceeded (unit:ms)
     * @return The result of the read operation Read successfully returns data, failure returns null
     */
    public byte[] ReadData(int timeout) {
        // Unlike WriteData, this never reopens a closed connection.
        if (myDeviceConnection == null || epBulkInRead == null) return null;
        try {
            ByteArrayOutputStream Result=new ByteArrayOutputStream();
            int transferlen = -1,maxlen= epBulkInRead.getMaxPacketSize();
            long alltime=SystemClock.uptimeMillis();

            byte[] buf=new byte[maxlen];
            // Each bulkTransfer can block up to 1000 ms, so a call may run about one second past
            // timeout. It returns after the first non-empty packet, at most getMaxPacketSize
            // bytes. If nothing arrives, it returns an empty array, not null.
            while (SystemClock.uptimeMillis() - alltime < timeout)
            {
                transferlen = myDeviceConnection.bulkTransfer(epBulkInRead, buf, buf.length, 1000);
                if(transferlen>0) {
                    Result.write(buf, 0, transferlen);
                    break;
                }
            }
            return Result.toByteArray();
        }catch (Exception e)
        {
            // Dropping the connection lets the next WriteData reopen it.
            myDeviceConnection.close();
            myDeviceConnection=null;
            OPOUtil.WriteLog(USBName + "USB ReadData Exception:"+e.toString());
        }
        return null;
    }

    public synchronized boolean WriteData(byte[] writeData)
    {
        return WriteData(writeData, 5000);//5s
    }
    /**
     * Write data
     * @param writeData Data to be written
     * @return The result of the write operation
     */
    public synchronized boolean WriteData(byte[] writeData,int timeout) {
        // Nothing is sent before the first successful Open.
        if (writeData == null || !USBOpenFlag) return false;//If POS is initially false and not created yet, or is removed after creation, it won't be sent.
        if (myDeviceConnection == null || epBulkOutWrite == null)
            if (!Open()) return false;
        try {
            int transferlen = -1;
            int writelen=0,writeok=-1;
            byte[] sendbuf;
            while(writelen<writeData.length)
            {
                if(!USBOpenFlag) return false;
                // Each pass copies the unsent tail, so a partial transfer resumes after the bytes
                // already accepted.
                sendbuf=new byte[writeData.length-writelen];
                System.arraycopy(writeData,writelen,sendbuf,0,writeData.length-writelen);
                try {
                    transferlen = myDeviceConnection.bulkTransfer(epBulkOutWrite, sendbuf, sendbuf.length, timeout);
                    OPOUtil.WriteLog(USBName + "USB WriteData transferlen:"+transferlen);
                }catch (Exception e)
                {
                    transferlen=-1;
                    OPOUtil.WriteLog(USBName + "USB WriteData transferlen Exception:"+e.toString());
                }
                // A negative result, or zero on the first chunk, counts as failure. Zero after a
                // partial write just loops again.
                if(transferlen<0 ||( writelen==0 && transferlen==0))
                {
                    myDeviceConnection.close();
                    myDeviceConnection = null;
                    if (!Open())
                    {
                        return false;
                    }
                    // Reopens and resends the unsent part at most twice, each time with a third
                    // of the timeout. For example, 5000 ms becomes 1666 ms and then 555 ms. The
                    // call is synchronized and reentrant, and the counter is reset on success or
                    // after the third failure.
                    ResetUSBTryCnt++;
                    if(ResetUSBTryCnt<3) writeok = WriteData(sendbuf,timeout/3)?0:-1;// Reset & resend
                    else
                    {
                        ResetUSBTryCnt=0;
                        writeok=-1;
                    }
                    break;
                }
                writelen+=transferlen;
                if(writelen>=writeData.length)
                {
                    writeok=0;
                    ResetUSBTryCnt=0;
                    break;
                }
            }
            if (writeok == 0)
                return true;
        } catch (Exception e) {
            OPOUtil.WriteLog(USBName + "USB WriteData Exception:"+e.toString());
        }
        return false;
    }

    /**
     * Get the list of device information (scale)
     * @return The list of device information (e.g., Vid_1234Pid_5678&cn1 scale)
     */
    public String[] getPrinterList()
    {
        // One entry per printer-class interface, so a device with two such interfaces is listed
        // twice. Listing also requests permission for each device.
        ArrayList<String> alstr=new ArrayList<String>();
        HashMap<String, UsbDevice> deviceList;
        alstr.clear();
        deviceList = mUsbManager.getDeviceList();
        for (UsbDevice device : deviceList.values()) {
            int interfaceCount = device.getInterfaceCount();
            for(int h=0;h<interfaceCount;h++)
            {
                UsbInterface intf = device.getInterface(h);
                if (intf.getInterfaceClass() == 7) {//The printer's 7 is 07H
                    if (!mUsbManager.hasPermission(device)) {
                        mUsbManager.requestPermission(device, mPermissionIntent);
                    }
                    alstr.add("Vid_" + device.getVendorId() + "Pid_" + device.getProductId() + "&" + device.getProductName());
                }
            }
        }
        OPOUtil.WriteLog(USBName + "USB List:" + alstr.toString());
        return  alstr.toArray(new String[alstr.size()]);
    }
    public void onReceive(Context context, Intent intent) {
        try {
            // Hot-plug handling starts only after a first successful Open.
            if(USBOpenFlag==null || !USBOpenFlag) return;//Support hot-plugging only after initialization; Use USB hot-plugging in printer
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {//Remove
                OPOUtil.WriteLog(USBName + "USB DETACHED");
                // The connection is kept if the stored filter still equals a listed identifier
                // exactly. This is stricter than the substring match in Open.
                String[] tmpstrarr=getPrinterList();
                boolean NotRemovePrinter=false;
                for(int i=0;i<tmpstrarr.length;i++) if(sDevice.equals(tmpstrarr[i])) {
                    NotRemovePrinter=true;break;
                }
                if(!NotRemovePrinter)
                {
                    myDeviceConnection.close();
                    myDeviceConnection=null;
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {//Insert
                OPOUtil.WriteLog(USBName + "USB ATTACHED");
                // Reopens only when there is no live connection.
                if(myDeviceConnection==null) Open();
            }
        }catch (Exception e)
        {
            OPOUtil.WriteLog(USBName + "onReceive Exception:" + e.toString());
        }
    }

    /**
     *Set the identifier for the USB port to avoid conflicts when using two USB ports simultaneously
     * @param sDevice The identifier for the USB port
     */
    public void setsDevice(String sDevice) {
        // Takes effect on the next Open. Several filters can be joined with commas.
        this.sDevice = sDevice;
    }
}
