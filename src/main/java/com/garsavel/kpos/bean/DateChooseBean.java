/*
 * Serializable date picker settings: year range, limit start and end dates, title and position,
 * all as text.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class DateChooseBean implements Serializable {
    public String curYear;
    public String endYear;
    public String limitStartData;
    public String limitEndData;
    public String title;
    public String position;
}
