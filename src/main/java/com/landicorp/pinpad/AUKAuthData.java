/*
 * Holds an AUK variant and its encrypted data and serializes them with getBytes. The fields are
 * public and can be set directly or through the two setters, so either may be null when getBytes
 * runs.
 */
package com.landicorp.pinpad;

import java.util.ArrayList;

/**
 * AUK(认证用密钥)密文数据
 */
public class AUKAuthData {
    public byte[] mVariant; // 前向生成参数
    public byte[] mEncryptedData; // 密文数据

    public AUKAuthData() {
    }
    
    public AUKAuthData(byte[] variant, byte[] encryptedData) {
        this.mVariant       = variant;
        this.mEncryptedData = encryptedData;
    }

    /**
     * Writes the variant length and bytes, then the encrypted-data length and bytes. A null array
     * is written as length 0 with no bytes.
     */
    public byte[] getBytes() {
        int variantLen        = 0;
        byte[] variantData    = new byte[0];

        int encryptedDataLen  = 0;
        byte[] encryptedData  = new byte[0];
        
        if (mVariant != null) {
            variantLen       = mVariant.length;
            variantData      = mVariant;
        }

        if (mEncryptedData != null) {
            encryptedDataLen  = mEncryptedData.length;
            encryptedData     = mEncryptedData;
        }

        ArrayList<byte[]> mbuffer = new ArrayList<byte[]>();

        mbuffer.add(Utils.getBytes(variantLen));
        mbuffer.add(variantData);

        mbuffer.add(Utils.getBytes(encryptedDataLen));
        mbuffer.add(encryptedData);

        // Utils.sysCopy receives the four pieces in list order. For example, a 2-byte variant and
        // an 8-byte cipher give the encoded length 2, the 2 variant bytes, the encoded length 8,
        // then the 8 cipher bytes.
        return Utils.sysCopy(mbuffer);
    }
    
    public void setAUKAuthDataVariant(byte[] variant){
    	mVariant = variant;
    }
    
    public void setAUKAuthDataEncryptedData(byte[] encryptedData){
    	mEncryptedData = encryptedData;
    }
    
}
