/*
 * Holds a master key and its seed (variant) as raw byte arrays, set through either constructor or
 * the two setters. getBytes turns them into a record that carries each array's length and
 * hashCode, each passed through Utils.getBytes, but not the array contents.
 */
package com.landicorp.pinpad;

import java.util.ArrayList;

public class RemoteKeyData {
    public byte[] mVariant;    // 主密钥种子
    public byte[] mKeyData;    // 主密钥

    public RemoteKeyData() {
    }

    public RemoteKeyData(byte[] variant, byte[] keyData) {
        this.mVariant = variant;
        this.mKeyData = keyData;
        return;
    }

    public byte[] getBytes() {
        int lenOfVariant;       // 主密钥种子长度
        int lenOfKeyData;       // 主密钥长度
        int hashCodeVariant;       // 主密钥种子hashcode
        int hashCodeKeyData;       // 主密钥hashcode
        ArrayList<byte[]> list;

        list = new ArrayList<byte[]>();

        lenOfVariant = 0;
        hashCodeVariant = 0;

        // A null seed is encoded as length 0 and hash 0, so a null array and an empty array give
        // the same length field; the key below is treated the same way.
        if (mVariant != null) {
            lenOfVariant = mVariant.length;
            hashCodeVariant = mVariant.hashCode();
        }
        list.add(Utils.getBytes(lenOfVariant));
        list.add(Utils.getBytes(hashCodeVariant));

        lenOfKeyData = 0;
        hashCodeKeyData = 0;
        if (mKeyData != null) {
            lenOfKeyData = mKeyData.length;
            hashCodeKeyData = mKeyData.hashCode();
        }
        list.add(Utils.getBytes(lenOfKeyData));
        list.add(Utils.getBytes(hashCodeKeyData));

        // The four pieces reach Utils.sysCopy in a fixed order: seed length, seed hash, key
        // length, key hash.
        return Utils.sysCopy(list);
    }

    /**
     * 主密钥种子
     */
    public void setRemoteKeyDataVariant(byte[] variant) {
        this.mVariant = variant;
        return;
    }

    /**
     * 主密钥
     */
    public void setRemoteKeyDataKeyValue(byte[] keyData) {
        this.mKeyData = keyData;
        return;
    }
}
