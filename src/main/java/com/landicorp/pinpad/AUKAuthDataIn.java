package com.landicorp.pinpad;

import java.util.ArrayList;

/**
 * AUK(认证用密钥)明文数据
 */
public class AUKAuthDataIn {
    public byte[] mVariant;      // 前向生成参数
    public byte[] mOriginalData; // 明文数据

    public AUKAuthDataIn() {
    }

    /**
     * @param variant      前向生成参数
     * @param originalData 明文数据
     */
    public AUKAuthDataIn(byte[] variant, byte[] originalData) {
        this.mVariant      = variant;
        this.mOriginalData = originalData;
    }

    /**
     * Output has the same layout as AUKAuthData.getBytes, with the original data in place of the
     * encrypted data. A null field gives 0 for both its length and its code. The plain bytes are
     * not copied into the result, only the identity-based hashCode of each array.
     */
    public byte[] getBytes() {
        int variantLen        = 0;
        int variantCheckCode  = 0;

        int originDataLen     = 0;
        int originDataHash    = 0;

        if (mVariant != null) {
            variantLen       = mVariant.length;
            variantCheckCode = mVariant.hashCode();
        }

        if (mOriginalData != null) {
            originDataLen  = mOriginalData.length;
            originDataHash = mOriginalData.hashCode();
        }

        ArrayList<byte[]> mbuffer = new ArrayList<byte[]>();

        mbuffer.add(Utils.getBytes(variantLen));
        mbuffer.add(Utils.getBytes(variantCheckCode));

        mbuffer.add(Utils.getBytes(originDataLen));
        mbuffer.add(Utils.getBytes(originDataHash));

        return Utils.sysCopy(mbuffer);
    }
    
    public void setAUKAuthDataInVariant(byte[] variant){
    	mVariant = variant;
    }
    
    public void setAUKAuthDataInOriginalData(byte[] originalData){
    	mOriginalData = originalData;
    }
    
}
