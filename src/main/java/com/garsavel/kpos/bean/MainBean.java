/*
 * Groups a title with two string lists, one declared as List and one as the concrete ArrayList.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainBean implements Serializable {

    public String title;

    public List<String>data;
    public ArrayList<String>mList;
}
