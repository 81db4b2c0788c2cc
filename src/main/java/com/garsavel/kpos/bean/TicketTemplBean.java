/*
 * Holds ticket-template values: a cut-off row count, a code, original-price and whole-order
 * discount templates, the ticket size, an item line id and a print count. endRow, code,
 * itemOrgPrice, ticketSize and wholeDiscount have getters and setters. item_line_id and
 * print_times have no accessors and are read and written only through their public fields.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class TicketTemplBean implements Serializable {
    /**
     * A primitive int, so it is 0 until set.
     */
    public int endRow;//截单的行数
    public String code;
    public String itemOrgPrice;//商品原价模板
    public String ticketSize;//截几分之一的小票
    public String wholeDiscount;//整单优惠模板
    public String item_line_id;
    public String print_times;

    /**
     * An explicit no-argument constructor that leaves every field at its default value.
     */
    public TicketTemplBean() {
    }

    public int getEndRow() {
        return endRow;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public String getItemOrgPrice() {
        return itemOrgPrice;
    }

    public void setItemOrgPrice(String itemOrgPrice) {
        this.itemOrgPrice = itemOrgPrice;
    }

    public String getTicketSize() {
        return ticketSize;
    }

    public void setTicketSize(String ticketSize) {
        this.ticketSize = ticketSize;
    }

    public String getWholeDiscount() {
        return wholeDiscount;
    }

    public void setWholeDiscount(String wholeDiscount) {
        this.wholeDiscount = wholeDiscount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
