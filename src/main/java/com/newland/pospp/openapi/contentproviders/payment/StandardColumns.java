/*
 * Holds the content URI of the standard-parameters provider and the column names that the cursor
 * and selection classes in this package use to read it.
 */
package com.newland.pospp.openapi.contentproviders.payment;

import android.net.Uri;

/**
 * Standard支付参数列定义
 */
class StandardColumns {
    /**
     * 内容访问链接
     */
    static final Uri CONTENT_URI = Uri.parse("content://com.newland.pospp.params.standard/standard_params");

    /**
     * 打印页数
     */
    static final String PRINT_PAGECOUNT = "PrintPageCount";

    /**
     * 管理密码
     */
    static final String MANAGER_PASSWORD = "ManagerPassword";

    public StandardColumns() {}
}
