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
     * encrypted data: each length followed by its bytes. A null field gives length 0 and no bytes.
     */
    public byte[] getBytes() {
        int variantLen        = 0;
        byte[] variantData    = new byte[0];

        int originDataLen     = 0;
        byte[] originData     = new byte[0];

        if (mVariant != null) {
            variantLen       = mVariant.length;
            variantData      = mVariant;
        }

        if (mOriginalData != null) {
            originDataLen  = mOriginalData.length;
            originData     = mOriginalData;
        }

        ArrayList<byte[]> mbuffer = new ArrayList<byte[]>();

        mbuffer.add(Utils.getBytes(variantLen));
        mbuffer.add(variantData);

        mbuffer.add(Utils.getBytes(originDataLen));
        mbuffer.add(originData);

        return Utils.sysCopy(mbuffer);
    }
    
    public void setAUKAuthDataInVariant(byte[] variant){
    	mVariant = variant;
    }
    
    public void setAUKAuthDataInOriginalData(byte[] originalData){
    	mOriginalData = originalData;
    }
    
}
