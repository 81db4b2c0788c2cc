/*
 * Stand-in for Constants of the card reader SDK (com.alrilor.entitys): the APDUs with which
 * BasicOper.dc_readIc reads a chip bank card, as EMV defines them: select the payment system
 * environment (1PAY.SYS.DDF01), select the debit application, get processing options, then read
 * the records holding the track 2 equivalent (tag 57) and the card number (tag 5A).
 */
package com.alrilor.entitys;

public class Constants {

    public static final String SELECTPSEAPDU = "00A404000E315041592E5359532E444446303100";
    public static final String SELECTAPPAPDU = "00A4040008A00000033301010100";
    public static final String SELECTGOP = "80A8000002830000";
    public static final String SELECTAPPDATAAPDU = "00B2010C00";
    public static final String SELECTSECONDFILES = "00B2011400";
}
