/*
 * Drives a USB HID card reader with control transfers. GetUsbReader finds a device with the
 * matching vendor and product ids. OpenReader checks permission, opens the device, claims the
 * first interface it can and calls dv_set_c(0). sendReadUsb splits a command into 254-byte chunks,
 * each sent as a 255-byte SET_REPORT led by report id 0x06. It then polls GET_REPORT, joins the
 * reply frames using the length in the header, and copies the result to the caller. hc_exit
 * releases the interface and closes the connection.
 */
package com.hc.reader;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public class AndroidUSB extends Card {
	private String TAG = "AndroidUSB";

	/**
	 * By the USB HID convention, 0xA1 and 0x21 are class requests to an interface, device-to-host
	 * and host-to-device. 0x01 is GET_REPORT and 0x09 is SET_REPORT, and 0x0306 names feature
	 * report type 3 with report id 6.
	 */
	private final int HID_GETREPORT_TYPE = 0xa1;
	private final int HID_SETREPORT_TYPE = 0x21;
	private final int HID_GETREPORT_REQUEST = 0x01;
	private final int HID_SETREPORT_REQUEST = 0x09;
	private final int HID_GETREPORT_VALUE = 0x0306;
	private final int HID_SETREPORT_VALUE = 0x0306;

	private byte[] readerRecvData = new byte[2048];
	private UsbInterface usbInterface = null;
	private UsbDeviceConnection mDeviceConnection = null;

	private UsbManager manager;

	/**
	 * Payload bytes per report: the 255-byte buffer minus the leading report id byte.
	 */
	private final int HID_REPORT_SIZE_254 = 254;

	private final byte STX_HEAD = (byte) 0x55;
	private byte[] bArraySend = new byte[255];
	private byte[] bArrayReceive = new byte[255];
	private int receiveLen = 0;

	public AndroidUSB(Context con, UsbManager manager) {
		super(con);
		this.manager = manager;
	}

	/**
	 * 指令数据返回
	 */
	private int getResponeAgain(byte[] respon) {
		// Copies the last reply frame again without sending anything. It returns -1 if respon is
		// too short for it.
		try {
			Log.i(TAG, "getResponeAgain " + receiveLen + ": " + Utils.byteArrayToHexString(readerRecvData, 0, receiveLen));
			System.arraycopy(readerRecvData, 0, respon, 0, receiveLen);
			return receiveLen;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * 判断是否支持USB HID读卡器
	 */
	private boolean isSupported(UsbDevice device) {
		int vendorId = device.getVendorId();
		int productId = device.getProductId();

		return vendorId == 0x10c4 && productId == 0x0210;
	}

	/**
	 * 发送、读取 USB 数据
	 *
	 * @param SendData
	 *            发送的数据
	 * @param Respon
	 *            读取返回的数据
	 * @param mTime
	 *            超时s
	 * @return 实际读取返回的数据的长度
	 */
	private int sendReadUsb(byte[] SendData, byte[] Respon, int mTime) {
		if(mDeviceConnection == null)
			return -6;		

		try {
			// For example, a 300-byte command is sent as two reports: bytes 0 to 253 first, then
			// bytes 254 to 299 with a zero-filled tail.
			int iResidual = SendData.length;
			int iSendSerial = 0;
			do {
				Arrays.fill(bArraySend, (byte) 0x00);
				bArraySend[0] = 0x06;

				if (iResidual <= HID_REPORT_SIZE_254) {// 不需要分包
					System.arraycopy(SendData, iSendSerial, bArraySend, 1, iResidual);
					iResidual = 0;
				} else {
					System.arraycopy(SendData, iSendSerial, bArraySend, 1, HID_REPORT_SIZE_254);
					iResidual -= HID_REPORT_SIZE_254;
					iSendSerial += HID_REPORT_SIZE_254;
				}

				// The full 255-byte buffer goes out every time. A negative result stops the send
				// and returns -8.
				if (mDeviceConnection.controlTransfer(HID_SETREPORT_TYPE,
						HID_SETREPORT_REQUEST, HID_SETREPORT_VALUE, 0x0000,
						bArraySend, bArraySend.length,
						_uTotalTimeOuts) < 0) {
					Log.w(TAG, "Send data failed.");
					return -8;
				}
			} while (iResidual != 0);

			Log.i(TAG, "Send " + SendData.length + ": " + Utils.byteArrayToHexString(SendData, 0, SendData.length));
			Arrays.fill(readerRecvData, (byte) 0x00);
			int receiveTemp = 0;
			int iReceiveSerial = 0;
			receiveLen = 0;
			Thread.sleep(_uMultiTimeOuts);
			long lStartTime = System.currentTimeMillis();
			while (true) {
				Arrays.fill(bArrayReceive, (byte) 0);
				bArrayReceive[0] = 0x06;
				// A failed GET_REPORT is retried after a sleep until _uTotalTimeOuts + mTime *
				// 1000 milliseconds have passed since polling began, then -14 is returned.
				if (mDeviceConnection.controlTransfer(HID_GETREPORT_TYPE,
						HID_GETREPORT_REQUEST, HID_GETREPORT_VALUE, 0x0000,
						bArrayReceive, bArrayReceive.length,
						_uTotalTimeOuts + (mTime * 1000)) < 0) {
					if ((System.currentTimeMillis() - lStartTime) > _uTotalTimeOuts
							+ (mTime * 1000)) {
						Log.e(TAG, "Receive timeout.");
						return -14;
					}
					Thread.sleep(_uMultiTimeOuts);
					continue;
				}

				// The first report holds the header after the report id: byte 1 must be 0x55, and
				// bytes 3 and 4 give the payload length, plus 6 for the whole frame. A bad header
				// returns -9.
				if (receiveLen <= 0) {
					if (bArrayReceive[1] != STX_HEAD) {
						return -9;
					} else {
						receiveLen = (toUnsigned(bArrayReceive[3]) * 256)
								+ toUnsigned(bArrayReceive[4]) + 6;
						receiveTemp = receiveLen;
					}
				}

				// For example, a 300-byte frame is copied as 254 bytes and then 46, and the second
				// report ends the loop.
				if (receiveTemp <= HID_REPORT_SIZE_254) {// 数据包装已经读取完毕
					System.arraycopy(bArrayReceive, 1, readerRecvData, iReceiveSerial, receiveTemp);
					Log.i(TAG, "Receive " + receiveLen + ": " + Utils.byteArrayToHexString(readerRecvData, 0, receiveLen));
					break;
				} else {
					System.arraycopy(bArrayReceive, 1, readerRecvData, iReceiveSerial, HID_REPORT_SIZE_254);
					iReceiveSerial += HID_REPORT_SIZE_254;
					receiveTemp -= HID_REPORT_SIZE_254;
				}
			}

			System.arraycopy(readerRecvData, 0, Respon, 0, receiveLen);
		} catch (Exception e) {
			e.printStackTrace();
			return -8;
		}

		return receiveLen;
	}
	
	/**
	 * 遍历USB设备列表,获取已连接的USB读卡器
	 */
	@Override
	public UsbDevice GetUsbReader() {
		try {
			HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
			if (deviceList.size() == 0) {
				Log.e(TAG, "No USB device found.");
				return null;
			}
			
			Iterator<UsbDevice> iterator = deviceList.values().iterator();
			while (iterator.hasNext()) {
				UsbDevice usbDevice = iterator.next();
				// The first supported device found is returned. With no match or on an exception,
				// the result is null.
				if (isSupported(usbDevice))
					return usbDevice;
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());		
		}
		
		return null;
	}
		
	/**
	 * 打开USB设备
	 * 
	 * @return 0: 成功
	 */
	@Override
	public short OpenReader(UsbDevice device) {
		try {
			// The result codes are -5 for a null manager or device, -66 without permission, -8
			// with no interfaces and -1 if openDevice fails.
			if(manager == null || device == null)
				return -5;
			
			if (!manager.hasPermission(device)) 
				return -66;
			
			int interfaceCnt = device.getInterfaceCount();
			Log.w(TAG, "The number of interfaces: " + interfaceCnt);
			if(interfaceCnt <= 0) {
				return -8;
			}
			
			mDeviceConnection = manager.openDevice(device);
			if(mDeviceConnection==null)
				return -1;
			
			// Each claim is forced. The first interface that can be claimed decides the result
			// through dv_set_c. usbInterface keeps the last interface tried, and hc_exit releases
			// it.
			for (int i = 0; i < interfaceCnt; i++) {
				usbInterface = device.getInterface(i);
				if (mDeviceConnection.claimInterface(usbInterface, true)) {
					short status = dv_set_c((short)0);
					Log.i(TAG,"dv_set_c: " + status);
					if (status >= 0) {
						prototype = 0;
						return 0;
					} else {
						hc_exit();
						return -8;
					}
				}
			}
			hc_exit();
			return -8;
		} catch (Exception e) {
			hc_exit();
			Log.e(TAG, e.getMessage());
			return -41;
		}
	}

	/**
	 * 关闭设备
	 * 
	 * @return 0  成功
	 */
	@Override
	public short hc_exit() {
		try {
			// Returns 0 only when a connection was open. Otherwise, or on an exception, it returns
			// -6.
			if (mDeviceConnection != null) {
				if (usbInterface != null) 
					mDeviceConnection.releaseInterface(usbInterface);
				mDeviceConnection.close();
				mDeviceConnection = null;
				return 0;
			}
		} catch (Exception e) {
			Log.w(TAG, e.getMessage());
		}

		return -6;
	}
}
