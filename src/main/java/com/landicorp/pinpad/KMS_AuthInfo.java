/*
 * Builds a versioned authentication message: makeAuthInfoV1 packs the device fields into mAuthMsg
 * and sets version 1, and getBytes then prefixes that message with the version and its length.
 * getBytes needs makeAuthInfoV1 to have run first, because mAuthMsg starts null and its length is
 * read.
 */
package com.landicorp.pinpad;

import java.util.ArrayList;

public class KMS_AuthInfo {
    private byte mVersion;
    private byte[] mAuthMsg;

    public byte[] getBytes() {
        ArrayList<byte[]> mbuffer = new ArrayList<byte[]>();

        mbuffer.add(Utils.getBytes(mVersion));
        mbuffer.add(Utils.getBytes(mAuthMsg.length));
        mbuffer.add(mAuthMsg);

        return Utils.sysCopy(mbuffer);
    }

    /**
     * 
     * @param cpuIdData      cpuID id  
     * @param commVersion    通讯协议版本
     * @param displayMode    接口显示模式
     * @param magicNumberMsg 设备身份魔术号信息
     */
    public void makeAuthInfoV1(byte[] cpuIdData, short commVersion, short displayMode,
    		
                               byte[] magicNumberMsg) {
        mVersion = 0x01;

        ArrayList<byte[]> mbuffer = new ArrayList<byte[]>();

        // Inner layout: CPU id length and bytes, communication version, display mode, then magic
        // number length and bytes.
        mbuffer.add(Utils.getBytes(cpuIdData.length));
        mbuffer.add(cpuIdData);

        mbuffer.add(Utils.getBytes(commVersion));
        mbuffer.add(Utils.getBytes(displayMode));
        mbuffer.add(Utils.getBytes(magicNumberMsg.length));
        mbuffer.add(magicNumberMsg);
        
        mAuthMsg = Utils.sysCopy(mbuffer);
    }
}
