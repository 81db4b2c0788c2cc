/*
 * Stand-in for SerialPortConfiguration of the POS device SDK com.quarovel.device, missing from its
 * partial copy: the settings SerialPort.open(cfg, block) opens a port with.
 */
package com.quarovel.device;

public class SerialPortConfiguration {

    public String port;
    public int baudrate;
    public int databits = SerialPort.DATABITS_8;
    public int parity = SerialPort.PARITY_NONE;
    public int stopbits = SerialPort.STOPBITS_1;
    public int flowControl = SerialPort.FLOWCONTROL_NONE;
}
