/*
 * Holds an unattended_no plus storeKey, secret, brandNo and storeNo, all strings.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class UnattendedBandBranchInfo implements Serializable {
    public String unattended_no;

    public String storeKey;
    public String secret;
    public String brandNo;
    public String storeNo;
}
