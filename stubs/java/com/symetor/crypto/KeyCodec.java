// Stands in for the CCB MIS SDK's key decoder (com.symetor.crypto, a class the first commit lacks and no
// library serves): CCBMisSdk passes the SM4 key string it gets from the local service through it before
// hex-decoding it. Here the service hands the key over as hex already, so the key is given back as it is.
package com.symetor.crypto;

public class KeyCodec {
    private static final KeyCodec INSTANCE = new KeyCodec();

    public static KeyCodec getInstance() {
        return INSTANCE;
    }

    public String decode(String key) {
        return key;
    }
}
