/*
 * Single shared USB printer object built on the USB base class. Construction lists the attached
 * printer-class USB devices and picks one of them as the base class's device filter. Bitmaps are
 * turned into printer command bytes by the native library and then written. The paper roll check
 * sends one request and inspects one reply.
 */
package ValneVex.Printer;

import ValneVex.USBInterface;

import android.content.Context;
import android.graphics.Bitmap;

public class PosPrinter extends USBInterface {
    private static PosPrinter instance = null;
    private static Context mcontext=null;

    private final String USBPrinterCN1 = "Vid_10927Pid_8193&"; //Single-USB head CN1
    private final String USBPrinterCL8 = "Vid_8401Pid_28679&";//Single-USB head CL8
    private final String USBPrinterVidPidDevice = "Vid_8401Pid_28680&";//Dual-USB head CODE
    private native byte[] opoBmpARGBToESC(int[] pixels,int len,int w,int h);

    static {
        System.loadLibrary("oposcalessdk");
    }

    //Normally, only one POS object is used
    public synchronized static PosPrinter getInstance(Context context) {
        // Only the first caller's context is used; later calls get the same object whatever
        // context they pass.
        if (instance == null) {
            instance = new PosPrinter(context);
        }
        return instance;
    }

    private PosPrinter(Context context)
    {
        super(context);
        mcontext = context;
        String[] tmps;
        tmps=getPrinterList();
        // setsDevice runs before each prefix test, so if no entry starts with a known prefix, the
        // last listed entry stays as the filter. An empty list leaves the base class default.
        for (int i = 0; i < tmps.length; i++) {
            super.setsDevice(tmps[i]);
            if (tmps[i].indexOf(USBPrinterCL8) == 0) {
                break;//CL80/CL80H
            }
            if (tmps[i].indexOf(USBPrinterVidPidDevice) == 0) {//CODE
                break;
            }
            if (tmps[i].indexOf(USBPrinterCN1) == 0) {//CN1
                break;
            }
        }
    }

    public boolean PrintLabelBitmap(Bitmap bp){
        // Pixels are copied in row order with a stride of one row, so buf.length is width*height.
        int[] buf = new int[bp.getWidth()*bp.getHeight()];
        bp.getPixels(buf, 0, bp.getWidth(), 0, 0, bp.getWidth(), bp.getHeight());
        return this.WriteData(opoBmpARGBToESC(buf,buf.length,bp.getWidth(),bp.getHeight()), 5000);//5s
    }

    /**
     * Query the paper roll status
     * @return True when the printer answers 0x12, false otherwise
     */
    public synchronized boolean RollPaperStatus()
    {
        boolean res=false;
        byte[] writebuf={0x10,0x04,0x04};
        // Request and reply each wait at most 100 ms.
        if(!this.WriteData(writebuf,100)) return false;
        byte[] readbuf=this.ReadData(100);
        if(readbuf==null || readbuf.length==0)
            return res;
        // Only the first reply byte counts; an empty reply or any other value gives false.
        return readbuf[0]==0x12?true:false;
    }
}
