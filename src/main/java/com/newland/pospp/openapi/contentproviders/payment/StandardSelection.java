/*
 * Points queries at the standard-parameters URI and wraps the resolver's cursor in a
 * StandardCursor, returning null when the resolver gives no cursor.
 */
package com.newland.pospp.openapi.contentproviders.payment;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.newland.pospp.openapi.contentproviders.AbstractSelection;

/**
 * Standard基础信息过滤器
 */
public class StandardSelection extends AbstractSelection<StandardSelection> {
    /**
     * 内容访问链接
     */
    @Override
    public Uri uri() {
        return StandardColumns.CONTENT_URI;
    }

    /**
     * 查询，查询失败时返回null
     */
    public StandardCursor query(ContentResolver contentResolver) {
        // Null projection, selection, arguments and sort order ask for every column and row in the
        // provider's default order.
        Cursor cursor = contentResolver.query(uri(), null, null, null, null);
        if (cursor == null) {
            return null;
        }
        return new StandardCursor(cursor);
    }
}
