/*
 * Stands in for a magnetic card reader on a CH34x USB-to-serial adapter (WCH, vendor id 0x1A86),
 * which can't be had here. attach() plugs it in: the device, with one interface holding a bulk IN
 * and a bulk OUT endpoint, becomes known to the UsbManager with its permission granted. Robolectric's
 * USB connection only takes the transfers sent to a device; this shadow of the connection (a test
 * names it in @Config(shadows = ...)) also answers the transfers read from it: a read hands over the
 * text of the next card swiped (swipe()), as the reader sends it, or nothing once its timeout passes.
 */
package kpossrv;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.IBinder;
import android.os.Parcelable;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import static org.robolectric.Shadows.shadowOf;

@Implements(UsbDeviceConnection.class)
public class UsbCardReader extends ShadowUsbDeviceConnection {
    private static final BlockingQueue<byte[]> SWIPES = new LinkedBlockingQueue<>();

    /** Plugs the reader into the device's USB port, its use allowed. */
    public static UsbDevice attach(Context context) {
        UsbInterface serial = new UsbInterface(0, 0, "CH340", UsbConstants.USB_CLASS_VENDOR_SPEC, 1, 2);
        serial.setEndpoints(new Parcelable[]{
                new UsbEndpoint(0x82, UsbConstants.USB_ENDPOINT_XFER_BULK, 32, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 32, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "", 0x80, 49);
        configuration.setInterfaces(new Parcelable[]{serial});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1A86, 0x7523,
                UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0, "WCH", "USB Serial", "2.64",
                new UsbConfiguration[]{configuration}, "", false, false, false, false, false)
                .build(new IUsbSerialReader() {
                    @Override
                    public String getSerial(String packageName) {
                        return "";
                    }

                    @Override
                    public IBinder asBinder() {
                        return null;
                    }
                });
        SWIPES.clear();
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        return device;
    }

    /** A card swiped through the reader: the text its track gives, as the reader sends it. */
    public static void swipe(String track) {
        SWIPES.add(track.getBytes(StandardCharsets.US_ASCII));
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        if (endpoint.getDirection() != UsbConstants.USB_DIR_IN) {
            return super.bulkTransfer(endpoint, buffer, offset, length, timeout);
        }
        try {
            byte[] card = SWIPES.poll(timeout, TimeUnit.MILLISECONDS);
            if (card == null) {
                return 0;
            }
            int n = Math.min(length, card.length);
            System.arraycopy(card, 0, buffer, offset, n);
            return n;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return bulkTransfer(endpoint, buffer, 0, length, timeout);
    }
}
