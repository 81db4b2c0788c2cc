/*
 * Captures the generic type ArrayList<PrintDevicesBean> as a Gson TypeToken subclass, so JSON
 * lists deserialize with that element type.
 */
package com.garsavel.kpos.ui;

import com.google.gson.reflect.TypeToken;
import com.garsavel.kpos.bean.PrintDevicesBean;

import java.util.ArrayList;

class PrintDevicesListType extends TypeToken<ArrayList<PrintDevicesBean>> {
    public PrintDevicesListType() {
    }
}
