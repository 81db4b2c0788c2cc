/*
 * One serial port setting, defaulting to an empty id and port, rate 9600 and status "1".
 */
package com.garsavel.kpos.bean;

public class SerialPortBean {
    //串口的id
    public String id = "";
    //串口
    public String port = "";
    //波特率
    public int rate = 9600;
    //使用状态
    public String status = "1";
}
