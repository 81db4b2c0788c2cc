/*
 * Stand-in for Print of the USB receipt printer library that the TPS terminal SDK drives
 * (com.zenridex.tps550.api.printer.PortPrinter): opening a USB printer, writing to it, reading its
 * replies and printing a bitmap. This one works through Android's USB host API on the printer-class
 * interface of the device it is given.
 */
package print;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class Print {

    private static UsbDeviceConnection connection;
    private static UsbInterface printerInterface;
    private static UsbEndpoint out;
    private static UsbEndpoint in;

    /** 0 when the printer is open, -1 otherwise. */
    public static synchronized int PortOpen(Context context, UsbDevice device) {
        PortClose();
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager == null || device == null || !manager.hasPermission(device)) {
            return -1;
        }
        for (int i = 0; i < device.getInterfaceCount() && printerInterface == null; i++) {
            UsbInterface candidate = device.getInterface(i);
            if (candidate.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                printerInterface = candidate;
            }
        }
        if (printerInterface == null) {
            return -1;
        }
        for (int i = 0; i < printerInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = printerInterface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    out = endpoint;
                } else {
                    in = endpoint;
                }
            }
        }
        connection = manager.openDevice(device);
        if (connection == null || out == null || !connection.claimInterface(printerInterface, true)) {
            PortClose();
            return -1;
        }
        return 0;
    }

    public static synchronized int PortClose() {
        if (connection != null) {
            if (printerInterface != null) {
                connection.releaseInterface(printerInterface);
            }
            connection.close();
        }
        connection = null;
        printerInterface = null;
        out = null;
        in = null;
        return 0;
    }

    /** The number of bytes written, -1 when the printer is not open or the write fails. */
    public static synchronized int WriteData(byte[] data) {
        if (connection == null || out == null) {
            return -1;
        }
        return connection.bulkTransfer(out, data, data.length, 3000) < 0 ? -1 : data.length;
    }

    /** What the printer answered within the timeout; empty when nothing came. */
    public static synchronized byte[] ReadData(int timeout) {
        if (connection == null || in == null) {
            return new byte[0];
        }
        byte[] buffer = new byte[Math.max(in.getMaxPacketSize(), 64)];
        int n = connection.bulkTransfer(in, buffer, buffer.length, timeout);
        return n > 0 ? Arrays.copyOf(buffer, n) : new byte[0];
    }

    /**
     * Prints the bitmap as a raster image (GS v 0), dark pixels black, at the given left offset
     * in dots; mode 0 is normal size.
     */
    public static int PrintBitmap(Bitmap bitmap, int left, int mode) {
        int width = bitmap.getWidth() + left;
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(0x1D);
        data.write(0x76);
        data.write(0x30);
        data.write(mode & 0x03);
        data.write(bytesPerRow & 0xFF);
        data.write((bytesPerRow >> 8) & 0xFF);
        data.write(height & 0xFF);
        data.write((height >> 8) & 0xFF);
        for (int y = 0; y < height; y++) {
            byte[] row = new byte[bytesPerRow];
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int color = bitmap.getPixel(x, y);
                int luminance = (((color >> 16) & 0xFF) * 299 + ((color >> 8) & 0xFF) * 587 + (color & 0xFF) * 114) / 1000;
                if (((color >>> 24) > 0x7F) && luminance < 128) {
                    int dot = x + left;
                    row[dot / 8] |= (byte) (0x80 >> (dot % 8));
                }
            }
            data.write(row, 0, row.length);
        }
        return WriteData(data.toByteArray());
    }
}
