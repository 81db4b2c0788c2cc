/*
 * Ties a ViewGroup to a position, an operate value and a line id.
 */
package com.garsavel.kpos.bean;

import android.view.ViewGroup;

public class ContributionContainerBean {
    public ViewGroup viewGroup;
    public String position;
    public String operate;
    public String lineId;
}
