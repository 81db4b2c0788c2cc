/*
 * Keeps one display name per SKU in the NAME table.
 */
package com.welrarex.middleware.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class NameDao {

    public String getName(String sku, SQLiteDatabase db) {
        Cursor query = db.rawQuery("SELECT NAME FROM NAME WHERE SKU=?", new String[]{sku});
        // Stays null when the SKU has no stored name.
        String name = null;
        if (query.moveToFirst()) {
            name = query.getString(0);
        }
        query.close();
        return name;
    }

    public void deleteAll(SQLiteDatabase db) {
        db.delete("NAME", null, null);
    }

    public void saveName(String key, String name, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("SKU", key);
        values.put("NAME", name);
        // replace overwrites an existing row for the same SKU instead of failing on the primary
        // key.
        db.replace("NAME", null, values);
    }

}
