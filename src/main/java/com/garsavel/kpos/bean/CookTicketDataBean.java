/*
 * Serializable ticket for one printer name, with bill held as nested block lists.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class CookTicketDataBean implements Serializable {
    public String print_name;
    public List<List<CommonTicketDataBean>> bill;
}
