/*
 * Serializable record naming a scale, its type, port and rate; rate defaults to the text "9600".
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class CallPathBean implements Serializable {
    public String scaleName = "";
    public boolean flag = false;
    public String type = "";
    public String port = "";
    public String rate = "9600";
}
