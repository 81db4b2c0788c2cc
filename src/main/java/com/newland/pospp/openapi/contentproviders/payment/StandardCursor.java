/*
 * Wraps a query cursor and reads the manager password and print page count, looking up each
 * column's index by name on every call.
 */
package com.newland.pospp.openapi.contentproviders.payment;

import android.database.Cursor;

import com.newland.pospp.openapi.contentproviders.AbstractCursor;

/**
 * 标准版基础信息游标对象
 */
public class StandardCursor extends AbstractCursor {
    public StandardCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * 获取管理密码
     */
    public String getManagerPassword() {
        int index = getColumnIndex(StandardColumns.MANAGER_PASSWORD);
        return this.getString(index);
    }

    /**
     * 获取打印页数
     */
    public int getPrintPageCount() {
        int index = getColumnIndex(StandardColumns.PRINT_PAGECOUNT);
        return this.getInt(index);
    }
}
