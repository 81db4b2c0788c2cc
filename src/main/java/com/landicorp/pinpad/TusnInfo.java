/*
 * Holds a terminal's TUSN, MAC and type, and serializes them into a fixed-size record: type, TUSN
 * length, a 64-byte TUSN field, MAC length and an 8-byte MAC field. The getters decode the arrays
 * with the platform default charset, or return null.
 */
package com.landicorp.pinpad;

import java.util.ArrayList;

public class TusnInfo {
    public byte[] mTusn;
    public byte[] mMac;
    public int mTerminalType;


    public byte[] getBytes() {
        ArrayList<byte[]> list = new ArrayList<byte[]>();
        byte[] tusnBytes = new byte[64];
        byte[] macBytes = new byte[8];

        int c;


        list.add(Utils.getBytes(mTerminalType));

        c = 0;
        if(mTusn != null) {
            c = mTusn.length;
            System.arraycopy(mTusn, 0, tusnBytes, 0, c <= 64 ? c : 64);
        }
        // The length written is the array's full length even when only its first 64 bytes are
        // copied, e.g. a 70-byte TUSN writes 70 followed by 64 bytes. Shorter input is
        // zero-padded, and the MAC is handled the same way with 8 bytes.
        list.add(Utils.getBytes(c));
        list.add(tusnBytes);

        c = 0;
        if (mMac != null) {
            c = mMac.length;
            System.arraycopy(mMac, 0, macBytes, 0, c <= 8 ? c : 8);
        }
        list.add(Utils.getBytes(c));
        list.add(macBytes);

        return Utils.sysCopy(list);
    }

    public String getTusn(){
        String tusnString = null;
        if(mTusn == null){
            tusnString = null;
        }else{
            tusnString = new String(mTusn);
        }

        return tusnString;
    }

    public String getMac(){
        String macString = null;
        if(mMac == null){
            macString = null;
        }else{
            macString = new String(mMac);
        }

        return macString;
    }

    public int getTerminalType(){
        return mTerminalType;
    }
}
