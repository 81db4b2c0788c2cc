/*
 * Drives an SLE4428 memory card through one of three backends, chosen again on every call:
 * ICCardReader on TPS900 and TPS320, CardReader2's static native calls when reader_type is 0, 1 or
 * 2, and otherwise the amlib Reader4428 commands. On the last two backends, main-memory writes and
 * PSC changes return false until pscVerify has succeeded, which sets correct_psc_verification.
 * Each write on those backends is confirmed by reading the bytes back through readMainMemory and
 * comparing them.
 */
package com.zenridex.tps550.api.reader;

import amlib.ccid.Reader4428;

import android.content.Context;
import android.util.Log;

import com.zenridex.tps550.api.ZenridexException;
import com.zenridex.tps550.api.util.StringUtil.DeviceModelEnum;
import com.zenridex.tps550.api.util.SystemUtil;

import java.security.InvalidParameterException;
import java.util.Arrays;

import logging.AppLogger;

public class SLE4428Reader2 extends CardReader2 {
    private final static String TAG = "SLE4428Reader2";

    /**
     * Unlike the Context constructor, this one creates no ICCardReader, so the TPS900 and TPS320
     * paths depend on mICCardReader being supplied some other way.
     */
    public SLE4428Reader2(){
        cardType = 3;
        mSlot = 0;
    }

    /**
     * Initialize SLE4428 card reader
     *
     * @param: cxt {@link Context}
     * @see Context
     */
    public SLE4428Reader2(Context cxt) {
        context = cxt;
        cardType = 3;
        mSlot = 0;
        mICCardReader = new ICCardReader(context);
    }

    @Override
    public boolean open() {
        // TPS320 switches the slot to mode 1 and powers it on before the base open. A nonzero
        // switch result or an exception falls through to false. TPS900 opens ICCardReader in mode
        // 1 and never calls the base open.
        int deviceType = SystemUtil.getDeviceType();
        if (deviceType == DeviceModelEnum.TPS320.ordinal()){
            try {
                Log.d("tagg", "open switch_mode >> mSlot["+mSlot+"]");
                int result = mICCardReader.switchMode(mSlot, 1);
                if (result == 0){
                    mICCardReader.power_on(mSlot);
                    return super.open();
                }
            }catch (ZenridexException e){
                Log.e("tagg", "SLE4428Reader open() >> Exception");
            }
        } else if(deviceType == DeviceModelEnum.TPS900.ordinal()) {
            try {
                mICCardReader.open(1, mSlot);
            } catch (ZenridexException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        } else {
            return super.open();
        }
        return false;
    }



    /**
     * 获取用户区代码
     * @return 长度为6 的字节数组代表用户区代码
     */
    public byte[] getUserCode() {
        byte[] res = null;
        // TPS900 and TPS320 return null here without touching the card. Other devices read the 6
        // bytes starting at 0x15.
        int deviceType = SystemUtil.getDeviceType();
        if(deviceType == DeviceModelEnum.TPS900.ordinal() || deviceType == DeviceModelEnum.TPS320.ordinal())
            return res;
        res = readMainMemory(0x15, 6);
        if (res == null || res.length != 6)
            return null;

        return res;
    }

    /**
     * Read data in main memory
     *
     * @param: addr 读取的起始地址
     * @param: len 语句长度,以字节为单位
     * @return: successful: the data read from the card
     *          failure: null
     * @see:
     */
    public byte[] readMainMemory(int addr, int len) {
        byte[] res = null;
        int deviceType = SystemUtil.getDeviceType();
        // This path skips the range checks below and returns null on any nonzero status from
        // ICCardReader.
        if(deviceType == DeviceModelEnum.TPS900.ordinal() || deviceType == DeviceModelEnum.TPS320.ordinal()) {
            res = new byte[len];
            int[] readout_len = new int[len];
            if(mICCardReader.readmMinMemory(mSlot, addr, len, res, readout_len) == 0)
                return res;
            return null;
        }
        // Keeps the read inside 1024 bytes. For example, addr 1000 with len 30 ends at 1030 and
        // returns null.
        if (addr < 0 || addr > 1023 || len < 0 || len > 1024 || addr + len > 1024) {
            Log.e(TAG, "readMainMemory invalid parameter");
            return res;
        }
        if (reader_type == 0 || reader_type == 1 || reader_type == 2) {
            res = CardReader2.read_main_mem(cardType, addr, len);
        } else {
            // the amlib reader reads at most 123 bytes per command
            byte segment[] = new byte[123];
            Reader4428 reader = (Reader4428) this.reader;
            int status;
            // Splits the read into 123-byte chunks plus a remainder. For len 300, segNum is 2 and
            // remain is 54: the loop reads at addr and addr+123, then the remainder is read at
            // addr+246, because the loop has already advanced addr. j is the write offset into
            // res. Any short or failed chunk returns null.
            int j = 0, segNum = len/123, remain = len%123;
            res = new byte[len];
            int[] readout_len = new int[1];

            for(int i=0; i<segNum; i++, addr+=123) {
                status = reader.SLE4428Cmd_Read8Bits(addr, 123, segment, readout_len);
                if((status == 0) && (readout_len[0] == 123)) {
                    System.arraycopy(segment, 0, res, j, 123);
                    j += 123;
                } else {
                    AppLogger.log("4428 read 8 bits failed: ", status, TAG);
                    return null;
                }
            }

            if (remain != 0) {
                status = reader.SLE4428Cmd_Read8Bits(addr, remain, segment, readout_len);
                if((status == 0) && (readout_len[0] == remain)) {
                    System.arraycopy(segment, 0, res, j, remain);
                } else {
                    AppLogger.log("4428 read 8 bits failed: ", status, TAG);
                    return null;
                }
            }

        }
        return res;
    }

    /**
     * write data to the main memory
     *
     * @param: addr write the starting address of
     * @param: data the data to be write
     * @return: type <code>true</code> successful
     *          type <code>false</code> false
     * @see:
     */
    public boolean updateMainMemory(int addr, byte[] data) {
        if(null == data)
            throw new NullPointerException();

        int deviceType = SystemUtil.getDeviceType();
        if(deviceType == DeviceModelEnum.TPS900.ordinal() || deviceType == DeviceModelEnum.TPS320.ordinal()) {
            return mICCardReader.writeMainMemory(mSlot, addr, data, data.length) == 0;
        }

        // The write bound is tighter than the read bound, because the end must not pass 1021. For
        // example, addr 1000 with 22 bytes ends at 1022 and throws.
        if (addr < 0 || addr > 1020 || data.length < 0
                || data.length > 1021 || data.length + addr > 1021) {
            throw new InvalidParameterException();
        }

        // On these backends, a write is refused until pscVerify has succeeded on this object.
        if (!correct_psc_verification) {
            return false;
        }

        if (reader_type == 0 || reader_type == 1 || reader_type == 2) {
            int written_len = CardReader2.update_main_mem(
                    cardType, addr, data);
            if (written_len != data.length) {
                return false;
            }
        } else {
            byte read_data[] = new byte[data.length];
            byte flag[] = new byte[data.length];
            int i;
            int written_addr;
            int status;
            Reader4428 reader = (Reader4428) this.reader;
            int[] read_len = new int[1];

            // Reads the target bytes with their protection flags. A zero flag on any byte aborts
            // before anything is written. If this read fails, the check is skipped and the writes
            // still go ahead.
            status = reader.SLE4428Cmd_Read9Bits(addr, data.length, read_data, flag, read_len);
            if (status == 0) {
                for(i=0; i<read_len[0]; i++) {
                    if (flag[i] == 0) {
                        Log.e(TAG, "The 4428 protected data byte can not be changed");
                        return false;
                    }
                }
            }

            written_addr = addr;
            for(i=0; i<data.length; i++, written_addr++) {
                // Writes one byte per command and ignores each status. A failed byte is caught
                // only by the read-back comparison below.
                reader.SLE4428Cmd_WriteEraseWithoutPB(written_addr, data[i]);
            }
        }

        // Both the native and amlib paths end here. A write counts as successful only if the fresh
        // read matches data exactly.
        byte[] buf = readMainMemory(addr, data.length);
        if (buf == null || (!Arrays.equals(data, buf))) {
            Log.e(TAG, "The read data is not consistent with the writen data");
            return false;
        }

        return true;
    }

    /**
     * 验证用户密码PSC
     * @param: psc 长度为两个字节的用户密码PSC
     * @return: type <code>ture</code> 成功
     *          type <code>false</code> 失败
     * @see:
     */
    public boolean pscVerify(byte[] psc) {
        if (null == psc)
            throw new NullPointerException();
        int deviceType = SystemUtil.getDeviceType();
        // The TPS900 and TPS320 path returns the ICCardReader result without setting
        // correct_psc_verification.
        if(deviceType == DeviceModelEnum.TPS900.ordinal() || deviceType == DeviceModelEnum.TPS320.ordinal())
            return mICCardReader.verifyPsc(mSlot,psc) == 0;

        if (psc.length != 2)
            throw new InvalidParameterException();

        if (reader_type == 0 || reader_type == 1 || reader_type == 2) {
            if (CardReader2.psc_verify(cardType, psc) < 0) {
                return false;
            }
        } else {
            int status;
            int[] try_times = new int[1];

            Reader4428 reader = (Reader4428) this.reader;

            // Verifies the two PSC bytes and erases the error counter in one command. Any nonzero
            // status fails the verification.
            status = reader.SLE4428Cmd_VerifyPSCAndEraseErrorCounter(psc[0], psc[1], try_times);
            if (status != 0) {
                AppLogger.log("4428 verify psc and erase error counter failed: ", status, TAG);
                return false;
            }
        }

        // The flag stays set for the life of the object and unlocks updateMainMemory and
        // pscModify.
        correct_psc_verification = true;
        return true;
    }

    /**
     * 修改用户密码PSC
     * @param: psc 长度为两个字节的新用户密码PSC
     * @return: type<code>ture</code> 成功
     *          type<code>false</code>false
     * @see:
     */
    public boolean pscModify(byte[] psc) {
        int i, offset;

        if (null == psc)
            throw new NullPointerException();
        int deviceType = SystemUtil.getDeviceType();
        if(deviceType == DeviceModelEnum.TPS900.ordinal() || deviceType == DeviceModelEnum.TPS320.ordinal())
            return mICCardReader.updatePsc(mSlot,psc) == 0;

        if (psc.length != 2)
            throw new InvalidParameterException();

        if (!correct_psc_verification) {
            return false;
        }

        if (reader_type == 0 || reader_type == 1 || reader_type == 2) {
            return CardReader2.psc_modify(cardType, psc) == 0;
        }

        Reader4428 reader = (Reader4428) this.reader;
        // Writes the new PSC byte by byte to 0x3FE and 0x3FF. It then reads the 2 bytes back: the
        // end, 0x3FE + 2 = 1024, passes readMainMemory's range check.
        offset = 0x3FE;
        for (i=0; i<2; i++, offset++) {
            reader.SLE4428Cmd_WriteEraseWithoutPB(offset, psc[i]);
        }

        byte[] buf = readMainMemory(0x3FE, 2);
        if (buf == null || (!Arrays.equals(psc, buf))) {
            Log.e(TAG, "The read data is not consistent with the writen data");
            return false;
        }

        return true;
    }
}
