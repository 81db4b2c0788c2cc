package com.quarovel.device;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;

/**
 * Serial port class
 */
public abstract class SerialPort {

	public static final int FLOWCONTROL_NONE = 0x0000;
	public static final int FLOWCONTROL_RTSCTS_IN = 0x0001;
	public static final int FLOWCONTROL_RTSCTS_OUT = 0x0002;
	public static final int FLOWCONTROL_RTSCTS /* =(FLOWCONTROL_RTSCTS_IN|FLOWCONTROL_RTSCTS_OUT)  */ = 0x0003;
	public static final int FLOWCONTROL_XONXOFF_IN = 0x0004;
	public static final int FLOWCONTROL_XONXOFF_OUT = 0x0008;
	public static final int FLOWCONTROL_XONXOFF = (FLOWCONTROL_XONXOFF_IN + FLOWCONTROL_XONXOFF_OUT);

	public static final int DATABITS_5 = 5;
	public static final int DATABITS_6 = 6;
	public static final int DATABITS_7 = 7;
	public static final int DATABITS_8 = 8;

	public static final int STOPBITS_1 = 1;
	public static final int STOPBITS_2 = 2;
	public static final int STOPBITS_1_5 = 3;

	public static final int PARITY_NONE = 0;
	public static final int PARITY_ODD = 1;
	public static final int PARITY_EVEN = 2;

	/**
	 * Open serial port
	 *
	 * @param port
	 *            "ttyS0", "ttyS3" etc.
	 * @return an instance of the opened serial port
	 */
	public static SerialPort open(String port) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		return open(port, true);
	}

	/**
	 * Open serial port
	 *
	 * @param blocked true - synchronous, false - asynchronous
	 * @param port "ttyS0", "ttyS3" etc.
	 * @return an instance of the opened serial port
	 */
	public static SerialPort open(String port, boolean blocked) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		SerialPort serialPort = (SerialPort)SDK.getInstance().newInstance(SerialPort.class.getName());
		serialPort.openDev(port, blocked);
		return serialPort;
	}

	/**
	 * Open serial port
	 *
	 * @param cfg serial port configuration
	 * @param block if true - reading is blocking
	 * @return an instance of the opened serial port
	 */
	public static SerialPort open(SerialPortConfiguration cfg, boolean block) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		SerialPort serialPort = open(cfg.port, block);

		try {
			serialPort.setParam(cfg.baudrate, cfg.databits, cfg.parity, cfg.stopbits, cfg.flowControl);
		} catch (Throwable e) {
			serialPort.close();
			throw e;
		}

		return serialPort;
	}

	/**
	 * Open serial port
	 *
	 * @param block true for synchronous data reading. If there are no data on the port, the thread waits for
	 *              the appearance of at least one data byte
	 * @param port "ttyS0", "ttyS3" etc.
	 */
	public abstract void openDev(String port, boolean block);

	/**
	 * Close serial port
	 */
	public abstract void close();

	/**
	 * Read data from serial port
	 * @return number of bytes read
	 */
	public abstract int read(byte[] buffer);

	/**
	 * Write data to the serial port
	 */
	public abstract void write(byte[] data);

	/**
	 * Clear the port buffer
	 */
	public abstract void clearIoBuffer();

	/**
	 * Get the number of bytes already received
	 * @return number of prepared bytes
	 */
	public abstract int getReceiveLength();

	/**
	 * Get InputStream for the port
	 * @return InputStream
	 */
	public abstract InputStream getInputStream();

	/**
	 * Get OutputStream for the port
	 * @return OutputStream
	 */
	public abstract OutputStream getOutputStream();

	/**
	 * Change the port settings
	 *
	 * @param baudrate the baud rate
	 * @param databits one of the DATABITS_ values
	 * @param parity   one of the PARITY_ values
	 * @param stopbits one of the STOPBITS_ values
	 * @param flow     one of the FLOWCONTROL_ values
	 */
	public abstract void setParam(int baudrate, int databits, int parity, int stopbits, int flow);

	public abstract int getFlowControl();

	public abstract int getParity();

	public abstract String getPort();

	public abstract int getDataBits();

	public abstract int getStopBits();
}
