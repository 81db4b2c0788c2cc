package ValneVex.Printer;

import ValneVex.OPOUtil;
import ValneVex.USBInterface;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;

/**
 * Talks to the printer over USB through USBInterface, or otherwise through the native library. The
 * choice is made once, at construction, in UsbPrinter.
 */
public class LabelPrinter extends USBInterface {
    private static final String TAG = "LabelPrinter";
    private static Context mcontext=null;
    private static LabelPrinter instance = null;
    /**
     * Static, and set only by the constructor. With the singleton this reflects the first
     * construction.
     */
    private static boolean UsbPrinter = false;

    private final String USBPrinterCK1 = "Vid_8401Pid_28680&"; //Single-USB head CODE
    private final String USBPrinterWM1 = "Vid_10927Pid_36873&";//Dual-USB head 01H
    private final String USBPrinterWM1_UP = "Vid_10473Pid_653&GDD23U2BEPPiRtTr_"; //Dual-USB head 00H

    private native void opoClose();
    public native int opoOpen(String portstr, int baudstr);
    private native int opoGetStatus(byte data[]);
    private native int opoWriteData(byte data[], int timeout);
    private native byte[] opoReadData(int timeout);
    private native byte[] opoBmpARGBToESC(int[] pixels, int len, int width, int height);
    private native int opoUpLoadProgram(int printertype, String filestr, OnUpLoadProcessListener listener);
    static {
        System.loadLibrary("oposcalessdk");
    }
    private LabelPrinter(Context context)
    {
        super(context);
        mcontext = context;
        String[] strwps;
        strwps = getPrinterList();
        UsbPrinter = false;
        int i = 0;
        // Prefix match on the identifier. A CK1 entry stops the scan at once. A WM1 match keeps
        // scanning, so a later CK1 entry still replaces its filter.
        for (i = 0; i < strwps.length; i++) {
            if (strwps[i].indexOf(USBPrinterCK1) == 0)
            {
                super.setsDevice(USBPrinterCK1);
                UsbPrinter = true;
                break;
            }
            if (strwps[i].indexOf(USBPrinterWM1) == 0 ||
                    strwps[i].indexOf(USBPrinterWM1_UP) == 0) {
                super.setsDevice(USBPrinterWM1+","+USBPrinterWM1_UP);
                UsbPrinter = true;
            }
        }
    }

    //Normally, only one POS object is used
    public synchronized static LabelPrinter getInstance(Context context) {
        if (instance == null) {
            instance = new LabelPrinter(context);
        }
        return instance;
    }

    /**
     * Get the printer status
     * @return -2 if the status request cannot be written, -1 if no reply after three tries,
     *         otherwise the status decoded by the native library
     */
    public synchronized int GetStatus()
    {
        if (UsbPrinter) {
            int tryi = 0;
            // Up to three request and reply rounds, each with 100 ms write and read timeouts. A
            // failed write ends at once with -2, and an empty reply tries again.
            for (tryi = 0; tryi < 3; tryi++) {
                byte[] writebuf = {0x1b, 0x1b, 0x53};//Get current status
                if (!this.WriteData(writebuf, 100)) {
                    OPOUtil.WriteLog("GetStatus WriteData Error!");
                    return -2;
                }
                byte[] readbuf = this.ReadData(100);
                if (readbuf == null || readbuf.length <= 0) continue;
                return opoGetStatus(readbuf);
            }
            return -1;
        }
        else {
            // The non-USB path passes null and leaves the query to the native library.
            return opoGetStatus(null);
        }
    }

    public boolean Open()
    {
        if (UsbPrinter) {
            return super.Open();
        }
        else {
            // Only a native result of 1 counts as opened.
            return opoOpen("/dev/ttyS4", 921600) == 1 ? true : false;
        }
    }

    public void Close()
    {
        if (UsbPrinter) {
            super.Close();
        }
        else {
            opoClose();
        }
    }

    public boolean PrintLabelBitmap(Bitmap bp)
    {
        // getPixels fills ARGB ints row by row with stride width. For example, a 384x100 bitmap
        // gives 38400 ints.
        int[] buf = new int[bp.getWidth()*bp.getHeight()];
        bp.getPixels(buf, 0, bp.getWidth(), 0, 0, bp.getWidth(), bp.getHeight());
        return this.WriteData(opoBmpARGBToESC(buf,buf.length,bp.getWidth(),bp.getHeight()), 5000);//5s
    }


    /**
     *  Callback listener for status changes
     */
    public interface OnStatusChangedListener {
        /**
         * Status changed
         *
         * @param status The new printer status
         */
        void onStatusChanged(int status);
    }

    /**
     * Write data
     * @param data Data to be written
     * @param timeout Give up writing for timeout exceeded (unit:ms)
     * @return The result of the write operation Sure to return False if Open or Write fails
     */
    @Override
    public synchronized boolean WriteData(byte[] data,  int timeout) {
        if (data == null) return false;
        if (UsbPrinter) {
            return super.WriteData(data, timeout);
        }
        else {
            return opoWriteData(data, timeout)==1?true:false;
        }
    }

    /**
     * Read data
     * @param timeout Give up reading for timeout exceeded (unit:ms)
     * @return The result of the read operation Read successfully returns data, failure returns null
     */
    @Override
    public synchronized byte[] ReadData(int timeout)
    {
        if (UsbPrinter) {
            return super.ReadData(timeout);
        }
        else {
            return opoReadData(timeout);
        }
    }

    /**
     * Upload firmware
     * @param path Full path of the firmware file
     * @param listener Listener receiving the upload progress
     * @return -1 on failure, otherwise the result of the native upload
     */
    public int UpLoadProgram(String path, OnUpLoadProcessListener listener) {
        // The native upload is told which transport is in use.
        int printertype = UsbPrinter?101:1;
        try {
            File file = new File(path);
            // A missing file returns -1 without calling native code.
            if (!file.exists()) return -1;
            return opoUpLoadProgram(printertype,file.getAbsolutePath(),listener);
        }catch(Exception e)
        {
            Log.d(TAG, "UpLoadProgram Exception: " + e.toString());
        }
        return -1;
    }

    public boolean isUsbPrinter()
    {
        return UsbPrinter;
    }
}
