/*
 * Holds one crypto request and its outcome as public Strings plus an int flag.
 */
package com.garsavel.kpos.bean;

public class ReqUnionCryptoBean {

    /**
     * Starts at 1 until code assigns another value.
     */
    public int is_success = 1;

    /**
     * sign_data:用交易数据原文验签
     * key_sign_data:用密钥数据原文验签
     * encrypt_data:加密
     * decrypt_data:解密
     * message:错误信息
     * */
    public String type , request_id , sign_data , key_sign_data , key_decrypt_data , encrypt_data , decrypt_data , message,
            private_key , public_key;
}
