/*
 * Groups a list of UnionPayArgsInfoBean entries under a number and a name, with a flag that starts
 * false.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class UnionPayArgsBean implements Serializable {
    public String no;
    public String name;
    public List<UnionPayArgsInfoBean> data;
    public boolean flag = false;
}
