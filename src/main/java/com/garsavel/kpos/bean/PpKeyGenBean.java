/*
 * Holds a generated key pair as two strings, privateKey and publicKey.
 */
package com.garsavel.kpos.bean;

public class PpKeyGenBean {
    public String privateKey;
    public String publicKey;
}
