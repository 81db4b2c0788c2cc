/*
 * Binding request holding a number, a secret and a store key as strings, each null until a caller
 * assigns it.
 */
package com.garsavel.kpos.bean;

public class ReqUnattendedBindBean {

    /**
     * 绑定编码可为空，24张收银二次功能收钱吧绑定值：104-261
     * no
     */
    public String no;

    /**
     * 绑定密钥可为空，空则系统自动生成，24张收银二次功能收钱吧绑定值：104-261
     * secret
     */
    public String secret;

    /**
     * 收银二次功能收钱吧商户号：104-263-3
     * store_key
     */
    public String store_key;

}
