/*
 * Wraps one Android USB device as a byte port. The steps are: construct with the manager and
 * device, set the in and out transfer types and the block lengths, then call begin() before
 * usbSend or usbReceive. begin() checks permission, picks an interface, opens and claims it, then
 * records its interrupt and bulk endpoints. usbSend cuts data into writeBlockLen chunks and sends
 * them by control, interrupt or bulk transfer. usbReceive reads readBlockLen chunks into
 * byteBufCache until the cache holds enough, then hands bytes out of the cache, so leftover bytes
 * carry over to the next call.
 */
package com.alrilor.driver.usb.sub;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.alrilor.driver.utils.HexDump;
import com.alrilor.driver.utils.LocalByteBuffer;
import com.alrilor.utils.LogUtil;

import java.util.Arrays;

public class UsbPort {
    /**
     * Chooses how usbSend and usbReceive move data; with none, both of them log and return -1.
     */
    public enum UsbEndPointType{
        bulk,interrupt,control,none
    }
    /**
     * Interrupt endpoints, filled by assignEndpoint and used when the matching direction type is
     * interrupt.
     */
    private UsbEndpoint epIn, epOut;
    /**
     * Bulk endpoints, filled by assignEndpoint and used when the matching direction type is bulk.
     */
    private UsbEndpoint bulkEpIn, bulkEpOut;
    private UsbInterface usbInterface;
    private UsbDeviceConnection usbDeviceConnection;
    private UsbDevice usbDevice;
    private UsbManager usbManager;

    /**
     * Both types start as none, so no transfer happens until the setters are called.
     */
    private UsbEndPointType usbInEndPointType = UsbEndPointType.none;
    private UsbEndPointType usbOutEndPointType = UsbEndPointType.none;

    /**
     * Chunk sizes for usbSend and usbReceive; they are divisors there, so zero makes those calls
     * throw ArithmeticException.
     */
    private int writeBlockLen;
    private int readBlockLen;
    /**
     * Holds received bytes that usbReceive has not yet handed out; clear() and available() work on
     * it.
     */
    private LocalByteBuffer byteBufCache;

    public UsbPort(UsbManager usbManager, UsbDevice usbDevice) {
        this.usbManager = usbManager;
        this.usbDevice = usbDevice;
        byteBufCache = new LocalByteBuffer(4096);
    }
    /**
     * 分配端点
     */
    private void assignEndpoint() {
        // Needs an open connection and a chosen interface; without them the endpoint fields stay
        // as they are.
        if(usbDeviceConnection==null)
            return ;
        if(usbInterface==null)
            return;
        UsbEndpoint usbEndpoint;
        // If several endpoints share a type and direction, the last one wins; control and
        // isochronous endpoints are ignored.
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            usbEndpoint = usbInterface.getEndpoint(i);
            if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
                if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    // from host to device
                    epOut = usbEndpoint;
                }
                if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    // from device to host
                    epIn = usbEndpoint;
                }
            }else if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    // from host to device
                    bulkEpOut = usbEndpoint;
                }
                if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    // from device to host
                    bulkEpIn = usbEndpoint;
                }
            }
        }
    }

    /**
     * 判断接口
     */
    private UsbInterface findUSBInterfaceByVIDPID() {
        UsbInterface mUsbInterface = null;
        int interfaceCount = usbDevice.getInterfaceCount();
        LogUtil.d("getInterfaceCount = " + interfaceCount);
        for (int i = 0; i < interfaceCount; i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);
            LogUtil.d(" class = " + usbInterface.getInterfaceClass() + " subclass = " + usbInterface.getInterfaceSubclass()
                    + " protocol = " + usbInterface.getInterfaceProtocol());
            // For these two vendor/product pairs, only an interface with class 0x0b, subclass 0
            // and protocol 0 is taken, and the loop keeps going, so the last match wins.
            if ((usbDevice.getVendorId() == 9595 && usbDevice.getProductId() == 40961)
                    || (usbDevice.getVendorId() == 9595 && usbDevice.getProductId() == 40963)
            ) {
                if(usbInterface.getInterfaceClass()==0x0b && usbInterface.getInterfaceSubclass()== 0x00 && usbInterface.getInterfaceProtocol()==0x00) {
                    mUsbInterface = usbInterface;
                }
            } else {
                //判断为HID设备
                if ((usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_HID && usbInterface.getInterfaceSubclass() == 0x00 && usbInterface.getInterfaceProtocol() == 0x00)
                        || (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_HID && usbInterface.getInterfaceSubclass() == 0x01 && usbInterface.getInterfaceProtocol() == 0x01)
                        || (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_HID && usbInterface.getInterfaceSubclass() == 0x00 && usbInterface.getInterfaceProtocol() == 0x01) ) {
                    return usbInterface;
                }
            }
        }
        return mUsbInterface;
    }

    private boolean getUsbInterfaces() {
        usbInterface = findUSBInterfaceByVIDPID();
        if (usbInterface != null) {
            // Endpoints are assigned only after the claim succeeds, because assignEndpoint needs
            // the open connection.
            if(!setUSBInterface())
                return false;
            assignEndpoint();
        } else {
            return false;
        }
        return true;
    }

    private boolean setUSBInterface() {
        // Device and interface are saved to locals so the teardown below can null the fields and
        // still reopen the same target.
        UsbDevice device = usbDevice;
        UsbInterface intf = usbInterface;
        if (usbDeviceConnection != null) {
            if (usbInterface != null) {
                usbDeviceConnection.releaseInterface(usbInterface);
                usbInterface = null;
            }
            usbDeviceConnection.close();
            usbDeviceConnection = null;
            usbDevice=null;
            epOut = null;
            epIn = null;
            bulkEpOut = null;
            bulkEpIn = null;
            usbDevice = device;
            usbInterface = intf;
        }
        // Reached with nulls after end(), so end() closes any connection and then returns false.
        if (usbDevice == null || usbInterface == null) {
            usbInterface=null;
            usbDevice=null;
            epOut = null;
            epIn = null;
            bulkEpOut = null;
            bulkEpIn = null;
            return false;
        } else {
            // A failed open returns false with the device and interface fields still set.
            usbDeviceConnection = usbManager.openDevice(usbDevice);
            if(usbDeviceConnection==null)
                return false;
            // Passing true lets Android detach a kernel driver that holds the interface.
            if (usbDeviceConnection.claimInterface(usbInterface, true)) {
                return true;
                //valid interface!
            } else {
                usbInterface=null;
                usbDevice=null;
                epOut = null;
                epIn = null;
                bulkEpOut = null;
                bulkEpIn = null;
                usbDeviceConnection.close();
                usbDeviceConnection=null;
                return false;
            }
        }
    }

    /**
     * True only when both device and connection are set; whether the interface is claimed is not
     * checked.
     */
    public boolean isConnected(){
        if (usbDevice == null || usbDeviceConnection == null) {
            return false;
        }
        return true;
    }

    /**
     * Checks run in this order, and each failure is logged before false is returned.
     */
    public boolean begin() {
        if (usbManager == null) {
            LogUtil.d("usbManager == null");
            return false;
        }
        if (usbDevice == null) {
            LogUtil.d("usbDevice == null");
            return false;
        }
        if (!usbManager.hasPermission(usbDevice)) {
            LogUtil.d("!usbManager.hasPermission(usbDevice)");
            return false;
        }
        if (!getUsbInterfaces()) {
            LogUtil.d("!getUsbInterfaces()");
            return false;
        }
        return true;
    }
    /**
     * The device field is cleared here, so a later begin() fails with "usbDevice == null"; a new
     * UsbPort is needed to reopen.
     */
    public boolean end() {
        epOut = null;
        epIn = null;
        bulkEpOut = null;
        bulkEpIn = null;
        usbDevice=null;
        usbInterface=null;

        return setUSBInterface();
    }

    public void clear() {
        byteBufCache.clear();
    }

    public int available() {
        return byteBufCache.readableBytes();
    }

    public void release() {

    }

    public void setUsbInEndPointType(UsbEndPointType usbEndPointType) {
        this.usbInEndPointType = usbEndPointType;
    }
    public void setUsbOutEndPointType(UsbEndPointType usbEndPointType) {
        this.usbOutEndPointType = usbEndPointType;
    }

    public void setReadBlockLen(int readBlockLen) {
        this.readBlockLen = readBlockLen;
    }

    public void setWriteBlockLen(int writeBlockLen) {
        this.writeBlockLen = writeBlockLen;
    }

    /**
     * Example with writeBlockLen 64 and 150 bytes: fen 2, lastlen 22, count 3. Any negative
     * transfer result returns -1, and bytes already sent are not reported.
     */
    public int usbSend(byte[] sendData,int timeout) {
        int fen = sendData.length / writeBlockLen;
        int lastlen = sendData.length % writeBlockLen;
        int count = fen;
        if (lastlen != 0)
            count++;
        int len=0;
        if ( usbOutEndPointType== UsbEndPointType.control) {
            len=0;
            for (int i = 0; i < count; i++) {
                // Control and interrupt chunks are always full writeBlockLen arrays; for 150 bytes
                // the last chunk holds 22 data bytes plus zeros, so 192 bytes go out and len can
                // exceed sendData.length.
                byte[] pack = new byte[writeBlockLen];
                int packLen = writeBlockLen;
                System.arraycopy(sendData, i * writeBlockLen, pack, 0, (i + 1) * writeBlockLen <= sendData.length ? writeBlockLen : lastlen);
                LogUtil.d("usbSend control : len = " + writeBlockLen + " -> " + HexDump.toHexString(pack));
                // Sends each chunk on the default control pipe with fixed request fields; epOut is
                // not used here.
                int size = usbDeviceConnection.controlTransfer(
                    0x21, // RequestType
                    0x09, // Request
                    0x300, // Value
                    0x00, // Index
                    pack, // Buffer
                    packLen, // Length
                    timeout // Timeout
                );
                if(size<0) {
                    return -1;
                }else{
                    len+=size;
                }
            }
        } else if (usbOutEndPointType == UsbEndPointType.interrupt) {
            len=0;
            for (int i = 0; i < count; i++) {
                byte[] pack = new byte[writeBlockLen];
                int packLen = writeBlockLen;
                System.arraycopy(sendData, i * writeBlockLen, pack, 0, (i + 1) * writeBlockLen <= sendData.length ? writeBlockLen : lastlen);
                LogUtil.d("usbSend interrupt : len = " + writeBlockLen + " -> " + HexDump.toHexString(pack));
                // Interrupt chunks go to epOut through bulkTransfer.
                int size = usbDeviceConnection.bulkTransfer(epOut, pack, packLen, timeout);
                if(size<0) {
                    return -1;
                }else{
                    len+=size;
                }
            }
        }else if(usbOutEndPointType == UsbEndPointType.bulk){
            // Bulk sends only the full chunks in this loop; for 150 bytes, that is 2 chunks of 64.
            if (lastlen != 0)
                count--;
            len=0;
            for (int i = 0; i < count; i++) {
                byte[] pack = new byte[writeBlockLen];
                int packLen = writeBlockLen;
                System.arraycopy(sendData, i * writeBlockLen, pack, 0, writeBlockLen);
                LogUtil.d("usbSend interrupt : len = " + writeBlockLen + " -> " + HexDump.toHexString(pack));
                int size = usbDeviceConnection.bulkTransfer(bulkEpOut, pack, pack.length, timeout);
                if(size<0) {
                    return -1;
                }else{
                    len+=size;
                }
            }
            // The tail is sized from len, the count the device accepted, so for 150 bytes it is
            // 150 - 128 = 22 and is sent without padding.
            if (lastlen != 0){
                // 剩余未发送的数据
                int restLen = sendData.length - len;
                byte[] pack = new byte[restLen];

                System.arraycopy(sendData, len, pack, 0, restLen);
                LogUtil.d("usbSend interrupt : len = " + writeBlockLen + " -> " + HexDump.toHexString(pack));
                int size = usbDeviceConnection.bulkTransfer(bulkEpOut, pack, pack.length, timeout);
                if(size<0) {
                    return -1;
                }
                len+=size;
            }
        }else {
            LogUtil.d("usbSend : usbOutEndPointType error");
            return -1;
        }
        return len;
    }

    /**
     * No transfer happens when the cache already holds len bytes.
     */
    public int usbReceive(int len,byte[] receiveData,int timeout) {
        if (len > available()) {
            // Example with readBlockLen 64, len 100 and 10 cached: 90 are needed, count 1, lastlen
            // 26, n 2 reads. A short read adds no extra pass.
            int tempRcvLen = (len - available());
            int count = tempRcvLen / readBlockLen;
            int lastlen = tempRcvLen % readBlockLen;
            int n = count;
            if (lastlen != 0)
                n++;
            byte[] endtemp = new byte[readBlockLen];
            for (int i = 0; i < n; i++) {
                // The buffer is zeroed each pass, so the logged hex never shows bytes from a
                // previous read.
                Arrays.fill(endtemp, (byte) 0x00);

                int length = 0;

                if (usbInEndPointType == UsbEndPointType.control) {
                    length = usbDeviceConnection.controlTransfer(
                            161, // RequestType
                            1, // Request
                            768, // Value
                            0, // Index
                            endtemp, // Buffer
                            readBlockLen, // Length
                            timeout // Timeout
                    );
                    LogUtil.d("usbReceive control : len = " + length + " -> " + HexDump.toHexString(endtemp));
                } else if (usbInEndPointType == UsbEndPointType.interrupt) {
                    length = usbDeviceConnection.bulkTransfer(epIn, endtemp, readBlockLen, timeout);
                    LogUtil.d("usbReceive interrupt : len =  " + length + " -> " + HexDump.toHexString(endtemp));
                } else if (usbInEndPointType == UsbEndPointType.bulk) {
                    length = usbDeviceConnection.bulkTransfer(bulkEpIn, endtemp, readBlockLen, timeout);
                    LogUtil.d("usbReceive interrupt : len =  " + length + " -> " + HexDump.toHexString(endtemp));
                } else {
                    LogUtil.d("usbReceive : usbOutEndPointType error ");
                    return -1;
                }

                // A negative result is returned as is; chunks cached earlier in this call stay for
                // the next call.
                if (length<0) {
                    return length;
                }
                // Only the length bytes actually received are cached; a zero-length read adds
                // nothing.
                byteBufCache.writeBytes(Arrays.copyOf(endtemp, length));
            }
        }
        // Bytes for receiveData come out of the cache, and the return value is len as passed in.
        byteBufCache.readBytes(receiveData);
        return len;
    }

}
