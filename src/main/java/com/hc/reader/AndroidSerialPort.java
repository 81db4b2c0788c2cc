/*
 * Drives a card reader over a serial device. OpenReader makes the device readable and writable
 * (through su and chmod if needed), opens it, wraps the descriptor in streams, starts
 * ReceiveThread, and then calls dv_set_c(1). sendReadSerialPort writes a command and sets
 * writeEnd. The receiving thread then reads bytes into bArrayReceive, works out the frame length
 * from its header and sets readEnd, while the caller spins on readEnd until a deadline. The two
 * threads coordinate only through the volatile flags and the shared buffers. hc_exit stops the
 * thread and closes the port.
 */
package com.hc.reader;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class AndroidSerialPort extends Card {
	private static final String TAG = "MainActivity";
	private FileDescriptor mFd;
	private FileInputStream mFileInputStream;
	private FileOutputStream mFileOutputStream;

	private final byte STX_HEAD = (byte) 0x55;
	/**
	 * Holds the reply frame as it builds up. iTotal is the offset where the next bytes are
	 * written.
	 */
	private byte[] bArrayReceive = new byte[2048];
	private byte[] bArrayRead = new byte[256];
	private volatile boolean thStatus = false;// 读数据处理线程
	private volatile boolean writeEnd = false;// 写数据( 发送指令) 结束标志
	private volatile boolean readEnd = false;// 读数据( 读返回的数据) 完毕标志
	/**
	 * A value of 0 means the frame length is not known yet. A positive value is the expected frame
	 * size, and a negative value is an error code: -9 for a bad header, -8 for a read failure, -14
	 * for a timeout.
	 */
	private volatile int receiveLen = 0;// 返回的数据长度
	private int iTotal = 0;

	public AndroidSerialPort(Context con) {
		super(con);
		Log.i(TAG, "AndroidSerialPort");
	}

	/**
	 * 指令数据返回
	 */
	private int getResponeAgain(byte[] respon) {
		// Copies the last received frame again without sending anything. If receiveLen is negative
		// or respon is too short, the copy throws and -1 is returned.
		try {
			Log.i(TAG, "getResponeAgain " + receiveLen + ": " + Utils.byteArrayToHexString(bArrayReceive, 0, receiveLen));
			System.arraycopy(bArrayReceive, 0, respon, 0, receiveLen);
			return receiveLen;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * 发送、读取串口数据
	 *
	 * @param SendData
	 *            发送的数据
	 * @param Respon
	 *            读取返回的数据
	 * @param mTime
	 *            超时s
	 * @return 实际读取返回的数据的长度
	 */
	private int sendReadSerialPort(byte[] SendData, byte[] Respon, int mTime) {
		if ((mFileOutputStream == null) || (mFileInputStream == null))
			return -8;

		try {
			// The state is reset before writing, so the thread starts a fresh frame at offset 0.
			receiveLen = 0;
			iTotal = 0;
			Arrays.fill(bArrayReceive, (byte) 0);

			Log.i(TAG, "Send " + SendData.length + ": " + Utils.byteArrayToHexString(SendData, 0, SendData.length));
			mFileOutputStream.write(SendData);
			// readEnd is cleared before writeEnd is set, so a completion flag can only come from
			// this command's reply.
			readEnd = false;
			writeEnd = true;
			Thread.sleep(_uMultiTimeOuts);

			long lStartTime = System.currentTimeMillis();
			// The loop spins without sleeping until the reply is complete or _uTotalTimeOuts +
			// mTime * 1000 milliseconds have passed since the first check.
			while (true) {
				if (readEnd) {
					// If the thread stored a negative code, this copy throws and the method
					// returns -8.
					System.arraycopy(bArrayReceive, 0, Respon, 0, receiveLen);
					Log.i(TAG, "Receive " + receiveLen + ": " + Utils.byteArrayToHexString(bArrayReceive, 0, receiveLen));
					break;
				}

				if ((System.currentTimeMillis() - lStartTime) > _uTotalTimeOuts + (mTime * 1000)) {
					receiveLen = -14;
					Log.e(TAG, "接收超时");
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return -8;
		}

		return receiveLen;
	}

	/**
	 * 打开串口读卡器
	 * 
	 * @param dev 串口设备路径
	 */
	@Override
	public short OpenReader(String dev, int baud) {
		Log.e(TAG, dev);
		File device = new File(dev);
		// The su route runs only when the device is not already accessible. It returns -66 if su
		// fails or the device is still inaccessible, and -41 on an exception.
		if (!device.canRead() || !device.canWrite()) {
			try {
				Process su = Runtime.getRuntime().exec("/system/xbin/su");
				String cmd = "chmod 666 " + device.getAbsolutePath()+ "\nexit\n";
				su.getOutputStream().write(cmd.getBytes());
				if ((su.waitFor() != 0) || !device.canRead() || !device.canWrite()) {
					Log.e(TAG, "权限不够");
					return -66;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return -41;
			}
		}

		Log.e(TAG, "before open");
		this.mFd = openSerialPort(device.getAbsolutePath(), baud, 0);
		if (this.mFd == null) {
			Log.e(TAG, "native open returns null");
			return -1;
		}

		Log.e(TAG, "open success.");
		mFileInputStream = new FileInputStream(mFd);
		mFileOutputStream = new FileOutputStream(mFd);

		writeEnd = false;
		readEnd = false;
		// thStatus must be true before the thread starts, or its loop exits at once.
		thStatus = true;

		Thread mThread = new Thread(new ReceiveThread());
		mThread.start();
		Log.e(TAG, "Thread start");

		// If this setup call fails, hc_exit closes the port and stops the thread before -8 is
		// returned. On success, prototype is set to 0.
		short status = dv_set_c((short) 1);
		Log.i(TAG, "dv_set_c: " + status);
		if (status >= 0) {
			prototype = 0;
			return 0;
		} else {
			hc_exit();
			return -8;
		}
	}

	/**
	 * 关闭设备
	 * 
	 * @return 0: 成功
	 */
	@Override
	public short hc_exit() {
		try {
			// Clearing thStatus first ends the receive loop after its current pass. Closing the
			// stream can make a blocked read throw, which the thread catches.
			thStatus = false;
			if ((mFileInputStream == null) || (mFileOutputStream == null))
				return -8;
			mFileInputStream.close();
			mFileOutputStream.close();
			mFileInputStream = null;
			mFileOutputStream = null;
			return closeSerialPort();
		} catch (IOException e) {
			e.printStackTrace();
			return -8;
		}
	}

	/**
	 * 读启动新线程来读取数据
	 */
	public final class ReceiveThread implements Runnable {
		@Override
		public void run() {
			// The loop sleeps between checks until a command has been written.
			while (thStatus) {// 线程处理读相关数据
				try {
					if (!writeEnd) {
						Thread.sleep(_uMultiTimeOuts);
						continue;
					}

					Arrays.fill(bArrayRead, (byte) 0);
					// The read blocks until bytes arrive. The bytes are appended at iTotal.
					int size = mFileInputStream.read(bArrayRead);// 读数据
					System.arraycopy(bArrayRead, 0, bArrayReceive, iTotal,
							size);
					iTotal += size;
					// The frame length is fixed once 4 bytes are in. Byte 0 must be 0x55, and
					// bytes 2 and 3 give a big-endian payload length, plus 6 for the whole frame.
					// For example, 0x00 0x0A gives 16 bytes.
					if (receiveLen == 0) {
						if (iTotal >= 4) {
							if (bArrayReceive[0] != STX_HEAD)
								receiveLen = -9;
							else
							receiveLen = toUnsigned(bArrayReceive[2]) * 256 + toUnsigned(bArrayReceive[3]) + 6;
						} else
							continue;
					}
					
					// A code of -9 is already below iTotal, so it ends the command at once.
					// Clearing writeEnd stops reading until the next command.
					if (iTotal < receiveLen) {
						continue;
					} else {
						readEnd = true;
						writeEnd = false;
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, "接收数据异常");
					// Any read failure ends the current command with -8.
					readEnd = true;
					writeEnd = false;
					receiveLen = -8;
				}
			}
		}
	}
}
