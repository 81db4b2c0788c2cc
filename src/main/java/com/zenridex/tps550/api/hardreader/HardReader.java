/*
 * Drives a serial-attached hardware reader. The static power methods pick a native or
 * fingerprint-module call based on the device model. open powers certain models, creates the
 * serial port and starts a background thread. That thread polls the port every 200 ms and appends
 * incoming bytes to a shared buffer. It then either hands the bytes to a listener or signals a
 * Handler, and get drains that buffer. close cuts power, stops the thread and releases the streams
 * and port.
 */
package com.zenridex.tps550.api.hardreader;

import android.os.Handler;
import android.util.Log;

import com.zenridex.tps550.api.ZenridexException;
import com.zenridex.tps550.api.fingerprint.FingerPrint;
import com.zenridex.tps550.api.serial.Serial;
import com.zenridex.tps550.api.util.AssetProperty;
import com.zenridex.tps550.api.util.SystemUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class HardReader {
	private static final String Tag = "HardReader";
	private ReadThread readThread;
	private Serial mSerial;
	private Handler handler;
	private HardReaderListener mHardReaderListener;
	
	private InputStream inputStream;
	private OutputStream outputStream;
	
	/**
	 * Shared between the read thread (writer) and get (reader), both synchronizing on it. Between
	 * calls it stays in write mode, so position counts the stored bytes.
	 */
	private ByteBuffer rcvBuffer = ByteBuffer.allocate(1024*4);
	private AssetProperty config;

	public HardReader() {
		
	}

	public HardReader(Handler handler) {
		this.handler = handler;
		
	}

	private static native int hardreader_power(int val);

	private static native int hardreader_power_C20(int val);

	private static native int hardreader_scan(int val);

	/**
	 * A native result of 0 means success. P8 routes power through the fingerprint module rather
	 * than this library.
	 */
	public static boolean powerOff() {
		if (SystemUtil.getInternalModel().equals("C20")) {
			return hardreader_power_C20(0) == 0;
		} else if ("P8".equals(SystemUtil.getInternalModel())) {
			return FingerPrint.decodePower2D(0) == 0;
		} else {
			return hardreader_power(0) == 0;
		}
	}
	
	public static boolean powerOn() {
		if (SystemUtil.getInternalModel().equals("C20")) {
			return hardreader_power_C20(1) == 0;
		}else if("P8".equals(SystemUtil.getInternalModel())){
            return FingerPrint.decodePower2D(1)==0;
        } else {
			return hardreader_power(1) == 0;
		}
	}

	public boolean startScan() {
		return hardreader_scan(1) == 0;
	}

	public boolean stopScan() {
		return hardreader_scan(0) == 0;
	}

	/**
	 * Only M1 and C20 are powered here. The port and thread are created once, so a repeated open
	 * reuses them.
	 */
	public void open(int pipe) throws ZenridexException, IOException {
		if (SystemUtil.getInternalModel().equals("M1")||SystemUtil.getInternalModel().equals("C20")) {
			if (!powerOn()) {
				Log.d(Tag, "powerOn fail!");
				throw new ZenridexException();
			}
		}
		String uport= SystemUtil.getHardReaderSerialMsg(0);
		if (mSerial == null) {
			mSerial = new Serial(uport, pipe, 0);
		}

		if (readThread == null) {
			readThread = new ReadThread();
			readThread.start();
		}

		inputStream = mSerial.getInputStream();
		outputStream = mSerial.getOutputStream();
		Log.d(Tag, "Open serial port OK!");
	}

	public void close() throws ZenridexException {
		// Power is cut before the port is released; a power-off failure is thrown only after the
		// streams and serial port are closed.
		boolean powerOffFailed = false;
		if (SystemUtil.getInternalModel().equals("M1")||SystemUtil.getInternalModel().equals("C20")) {
			if (!powerOff()) {
				Log.d(Tag, "powerOff fail!");
				powerOffFailed = true;
			}
		}

		// interrupt only sets the flag or breaks the 200 ms sleep. Either way the loop ends,
		// through its condition or the catch.
		if (readThread != null) {
			readThread.interrupt();
			readThread = null;
		}

		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (IOException e) {
				Log.d(Tag, "inputStream close failed!");
				e.printStackTrace();
			}
			inputStream = null;
		}

		if (outputStream != null) {
			try {
				outputStream.close();
			} catch (IOException e) {
				Log.d(Tag, "outputStream close failed!");
				e.printStackTrace();
			}
			outputStream = null;
		}

		if (mSerial != null) {
			mSerial.close();
			mSerial = null;
		}

		if (powerOffFailed) {
			throw new ZenridexException();
		}

		Log.d(Tag, "close serial port OK!");
	}

	public class ReadThread extends Thread {
		@Override
		public synchronized void run() {
			byte[] buff = new byte[1024];
			int sz = 0;

			Log.d(Tag, "Read thread start!");
			super.run();

			while (!isInterrupted()) {
				try {
					Thread.sleep(200);
					if (inputStream.available() > 0) {
						sz = inputStream.read(buff);

						if (sz > 0) {
							synchronized (rcvBuffer) {
								if (rcvBuffer.hasRemaining()) {
									Log.d(Tag, "Read thread hasRemaining!");
									// Bytes that do not fit are dropped: with 4090 stored and 20
									// read, only 6 are kept.
									if (rcvBuffer.remaining() < sz) {
										sz = rcvBuffer.remaining();
									}
									rcvBuffer.put(buff, 0,sz);
								}
							}

							if (mHardReaderListener != null){
								// The listener always receives a 1024-byte array, with zeros after
								// the bytes copied. Because get drains the buffer here, the
								// Handler message that follows usually finds nothing left.
								byte[] data=new byte[1024];
								if(get(data)!=0){
									mHardReaderListener.discoveryData(data);
								}
							}
							if (handler != null) {
								handler.sendEmptyMessage(1);
							}
						}
					}
				} catch (Exception e) {
					Log.d(Tag, "Read thread end for IOException!");
					e.printStackTrace();
					break;
				}
			}

			Log.d(Tag, "Read thread end!");
		}
	}
	
	public int get(byte[] result){
		int recLen = 0;
		synchronized (rcvBuffer) {
			// flip switches to read mode and compact returns to write mode, keeping unread bytes
			// at the front. For example, with 1500 stored and a 1024-byte result, 1024 bytes are
			// copied and 476 remain.
			rcvBuffer.flip();
			if(rcvBuffer.hasRemaining()){
				if(rcvBuffer.remaining()<result.length){
					recLen = rcvBuffer.remaining();
				}else{
					recLen = result.length;
				}
				rcvBuffer.get(result, 0, recLen);
			}
			rcvBuffer.compact();
		}
		return recLen;
	}

	public void setHardReaderListener(
			HardReaderListener mHardReaderListener) {
		this.mHardReaderListener = mHardReaderListener;
	}

	public boolean isOpen() {
		// Reflects only whether a port object exists, not the power state.
		return mSerial != null;
	}

	static {
		// Runs at class initialization, before any native method can be called.
		System.loadLibrary("hardreader");
	}
}
