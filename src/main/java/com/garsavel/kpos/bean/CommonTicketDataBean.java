/*
 * Serializable ticket block holding a list of PrintInfoBean print entries.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class CommonTicketDataBean implements Serializable {

    public List<PrintInfoBean> print_infos;
}
