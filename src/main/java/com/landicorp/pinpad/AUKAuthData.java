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
     * Writes four ints: the variant length and hashCode, then the encrypted-data length and
     * hashCode. A null array counts as 0 for both its values. Array hashCode is identity-based, so
     * equal bytes in two arrays give different codes. The array contents are never written.
     */
    public byte[] getBytes() {
        int variantLen        = 0;
        int variantCheckCode  = 0;

        int encryptedDataLen  = 0;
        int encryptedDataHash = 0;
        
        if (mVariant != null) {
            variantLen       = mVariant.length;
            variantCheckCode = mVariant.hashCode();
        }

        if (mEncryptedData != null) {
            encryptedDataLen  = mEncryptedData.length;
            encryptedDataHash = mEncryptedData.hashCode();
        }

        ArrayList<byte[]> mbuffer = new ArrayList<byte[]>();

        mbuffer.add(Utils.getBytes(variantLen));
        mbuffer.add(Utils.getBytes(variantCheckCode));

        mbuffer.add(Utils.getBytes(encryptedDataLen));
        mbuffer.add(Utils.getBytes(encryptedDataHash));

        return Utils.sysCopy(mbuffer);
    }
    
    public void setAUKAuthDataVariant(byte[] variant){
    	mVariant = variant;
    }
    
    public void setAUKAuthDataEncryptedData(byte[] encryptedData){
    	mEncryptedData = encryptedData;
    }
    
}
