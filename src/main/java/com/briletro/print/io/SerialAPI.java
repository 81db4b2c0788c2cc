/*
 * Drives a printer-style device over a serial port: it opens one port, confirms the device answers
 * a status query before reporting success, and moves bytes both ways with timeouts. Writes go
 * through writeBuffer to a loop that sends one byte per call and gives up once total elapsed time
 * passes the timeout. Reads check how many bytes are already buffered and wait with poll, or a
 * timed available() loop if poll fails, when too few are present. The port is a static field, so
 * every instance shares one open port, and readBuffer returns -2 while none is open.
 */
package com.briletro.print.io;

import android.os.SystemClock;

import com.icod.serial.SerialPort;
import com.briletro.print.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class SerialAPI implements InterfaceAPI {
    private File mFile;
    private int mBaudRate;
    private int mFlowContorl;
    /**
     * Shared by all instances: opening or closing through one SerialAPI affects every other.
     */
    private static SerialPort mSerialPort = null;
    /**
     * Chunk size for blockSizeCustom; at 1, a 12-byte buffer becomes 12 separate write calls.
     */
    private static final int WRITEBYTEMAX = 1;

    private int readMinSize = 0;                //一次读取是否需要知道阻塞多少个数据
    private int sleepReadTime = 50;                //使用available消息之后 等待消息传送
    private boolean ThreadFlg=false;

    public SerialAPI(File file, int baudrate,int flowcontorl) {
        this.mFile = file;
        this.mBaudRate = baudrate;
        this.mFlowContorl = flowcontorl;
    }

    @Override
    public void clear() {
        // Discards whatever input is already waiting, so stale bytes are not taken as the reply to
        // the next request.
        if (mSerialPort != null && mSerialPort.getFileInputStream() != null) {
            try {
                int lens = mSerialPort.getFileInputStream().available();
                if (lens > 0) {
                    Logger.i("clear data ", lens);
                    byte[] buf = new byte[lens];
                    mSerialPort.read(buf, lens);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private int blockSend(byte[] buf, int start,int end,long timoutMs) {
        int llen = 0;
        if(start > end){
            return -2;
        }
        try {
            llen = mSerialPort.write(buf,end);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        int i = 0;
        int rlen = llen + i;
        Logger.i("transfer data:" + rlen);
        int sulen=end-start;
        if(rlen != sulen){
            Logger.i("lost " + (sulen-rlen));
        }

        return rlen;
    }

    /**
     * When false, blockSizeCustom ignores its timeout and writes until every byte is sent.
     */
    private boolean isNeedOutTime=true;
    /**
     * Returns -2 when start > end, -1 on timeout or IOException, otherwise the total count
     * reported by the port's write calls.
     */
    private int blockSizeCustom(byte[] buf,int start, int end,int timeout) {
        if(start > end){
            return -2;
        }
        long timestart=System.currentTimeMillis();
        byte[] tmpbuf=null;
        int rlen=0,i=0;
        for(i=0;(end-i-start)>0;) {
            int tmplen;
            // A short final chunk gets a buffer of exactly its length, because the write call is
            // given tmpbuf.length as the byte count.
            if((end-i-start)< WRITEBYTEMAX) {
                tmplen = end-i-start;
                tmpbuf = new byte[end - i - start];
            }
            else {
                tmplen = WRITEBYTEMAX;
                if(tmpbuf == null) {
                    tmpbuf = new byte[WRITEBYTEMAX];
                }
            }
            System.arraycopy(buf,start+i,tmpbuf,0,tmplen);
            i+=tmplen;
            try {
                int ret = mSerialPort.write(tmpbuf,tmpbuf.length);
                rlen+=ret;
                long timeend=System.currentTimeMillis();
                // Elapsed time is measured from the start of the whole transfer, not per chunk,
                // and checked after each write. For example, with a 500 ms timeout a write
                // finishing at 510 ms returns -1 even though its byte was sent.
                if(isNeedOutTime&&(timeend-timestart)>timeout){
                    Logger.e("time out");
                    return -1;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return -1;
            }
        }
        if(rlen == (end-start)) {
            Logger.i("transfered size " + rlen);
        }
        else
        {
            Logger.e("transfered size" + rlen
                    + " all size" + (end-start));
        }

        return rlen;
    }

    @Override
    public int openDevice() {
        // Succeeds at once if any instance already holds the shared port.
        if(isOpen())
            return 0;
        try {
            mSerialPort=new SerialPort(mFile,mBaudRate,mFlowContorl);
            // readMinSize is passed to the port only here, so setReadMinSize must be called before
            // opening for the port to receive it.
            mSerialPort.open(readMinSize);
        } catch (SecurityException e) {
            Logger.i("serial"+e.getMessage());
            e.printStackTrace();
            mSerialPort = null;
        } catch (IOException e) {
            e.printStackTrace();
            Logger.i("serial" + e.getMessage());
            mSerialPort = null;
        }
        if(mSerialPort == null){
            Logger.i("serialcan't open serial");
            return -1;
        }
        // A port that opens but yields no status reply (readBuffer's -1) is closed again, so a
        // successful open also means the device responded.
        if(getStatus()<0){
            Logger.e("check status fail not open device");
            closeDevice();
            return -1;
        }
        Logger.i("serialopen success");
        return 0;
    }

    @Override
    public int closeDevice() {
        try {
            mSerialPort.close();
            // Clearing the reference makes isOpen report false and lets the next openDevice create
            // a fresh port; on IOException the reference is kept and -1 is returned.
            mSerialPort = null;
            Logger.i("serial close device");
            return 0;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int writeBuffer(byte[] buf, int start, int end, int timoutMs) {
        return blockSizeCustom(buf,start,end,timoutMs);
    }

    public synchronized int getStatus() {
        clear();
        byte[] readBuf = new byte[4];
        // DLE EOT n status requests for n = 1..4
        byte[] writeBuf = new byte[12];
        writeBuf[0] = 0x10;
        writeBuf[1] = 0x04;
        writeBuf[2] = 0x01;
        writeBuf[3] = 0x10;
        writeBuf[4] = 0x04;
        writeBuf[5] = 0x02;
        writeBuf[6] = 0x10;
        writeBuf[7] = 0x04;
        writeBuf[8] = 0x03;
        writeBuf[9] = 0x10;
        writeBuf[10] = 0x04;
        writeBuf[11] = 0x04;
        // Needs all 12 bytes sent within 500 ms; then waits up to 2000 ms and returns the number
        // of reply bytes read, or -1.
        int wlen = writeBuffer(writeBuf, 0, writeBuf.length, 500);
        if(wlen != writeBuf.length)
            return -1;
        return readBuffer(readBuf, 0, readBuf.length, 2000);
    }


    @Override
    public int readBuffer(byte[] buf, int start, int size, int timoutMs) {
        int lens=0;
        // Accepts sizes 1 to 1024 only.
        if(mSerialPort==null|| size <1||size>1024)
            return -2;
        try {
            FileInputStream fin = mSerialPort.getFileInputStream();
            int lent = -1;
            boolean sucessflg=true;

            int len = fin.available();
            Logger.e("available", len);
            // size1 is the number of bytes requested; for getStatus, start 0 and size 4 give 4.
            int size1 = size - start;
            boolean setThread = false;
            if(len<size1) {
                // With readMinSize > 0 the read flag is switched to 1 during the wait and restored
                // to 0 afterwards.
                if(readMinSize>0){
                    Logger.i("Thread not block");
                    mSerialPort.setReadFlag(1);
                    setThread=true;
                }
                int sRet=mSerialPort.poll(timoutMs);
                switch(sRet){
                    case -1:
                        // poll timed out
                        Logger.e("time out");
                        sucessflg=false;
                        break;
                    case -2:
                        // poll failed: check available() every 100 ms until the timeout
                        int checks=100+timoutMs;
                        int checkt=checks/100;
                        SystemClock.sleep(100);
                        boolean getLen=false;
                        for(int i=0;i<checkt;i++){
                            len = fin.available();
                            if(len>0){
                                SystemClock.sleep(100);
                                getLen=true;
                                break;
                            }
                            SystemClock.sleep(100);
                        }
                        if(getLen==false) {
                            sucessflg = false;
                        }
                        break;
                    default:
                        // poll reported data; if still short, sleepReadTime gives the remaining
                        // bytes time to arrive.
                        len = fin.available();
                        if(len<size1){
                            SystemClock.sleep(sleepReadTime);
                        }
                        break;
                }
            }


            if(sucessflg) {
                // With start 0 the read fills buf directly; otherwise a temporary buffer is read
                // and copied to buf at start. Math.max keeps the array size from going negative
                // when start exceeds size.
                byte[] tmp = (start == 0) ? buf : new byte[Math.max(size1, 0)];
                lent = mSerialPort.read(tmp, size1);
                if(tmp != buf && lent > 0)
                    System.arraycopy(tmp, 0, buf, start, lent);
            }


            if (setThread) {
                Logger.i("Thread blocking");
                mSerialPort.setReadFlag(0);
            }
            // lent stays -1 when waiting failed, so the method returns -1 for both timeout and
            // poll failure.
            len=lent;

            lens += len;

        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        Logger.i("len" + lens);
        return lens;
    }

    @Override
    public Boolean isOpen() {
        // Reflects only whether the shared port reference is set, not whether the device still
        // responds.
        if(mSerialPort==null)
            return false;
        Logger.i("serial opened");
        return true;
    }

    public void setNeedOutTime(boolean isNeedOutTime) {
        this.isNeedOutTime = isNeedOutTime;
    }

    public void setReadMinSize(int readMinSize) {
        this.readMinSize = readMinSize;
    }

    /**
     * Used only when poll reports data but fewer than the requested bytes are available.
     */
    public void setSleepReadTime(int sleepReadTime) {
        this.sleepReadTime = sleepReadTime;
    }
}
