/*
 * Describes a triple-DES request, its direction (DM_ENC or DM_DEC) and its mode (DM_OM_TECB or
 * DM_OM_TCBC), and packs both with getBytes.
 */
package com.landicorp.pinpad;

import java.util.ArrayList;

public class DesMode {
    public static final byte DM_ENC      = 0; // 加密过程
    public static final byte DM_DEC      = 1; // 解密过程

    public static final byte DM_OM_TECB  = 0; // 三重ECB模式
    public static final byte DM_OM_TCBC  = 1; // 三重CBC模式
    
    public byte mEncOrDec;
    
    public byte mOperateMode;

    public DesMode(byte encOrDec, byte operateMode) {
        this.mEncOrDec    = encOrDec;
        this.mOperateMode = operateMode;
    }

    /**
     * Output order is direction, then mode, then a reserved short of zero; values are not
     * range-checked, so any byte passed to the constructor is written.
     */
    public byte[] getBytes() {
        ArrayList<byte[]> mbuffer = new ArrayList<byte[]>();

        mbuffer.add(Utils.getBytes(mEncOrDec));
        mbuffer.add(Utils.getBytes(mOperateMode));
        // 保留字节
        mbuffer.add(Utils.getBytes((short) 0));

        return Utils.sysCopy(mbuffer);
    }
}
