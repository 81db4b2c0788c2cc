/*
 * Tracks when each SKU was last used in the USAGE table, storing epoch milliseconds, and lists
 * SKUs idle longer than a given number of days; the delete methods remove one SKU's row or all
 * rows.
 */
package com.welrarex.middleware.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class UsageDao {

    public void recordUsage(SQLiteDatabase db, String sku) {
        ContentValues cv = new ContentValues();
        cv.put("SKU", sku);
        cv.put("TIME", System.currentTimeMillis());
        // replaceOrThrow inserts, or replaces the row on a key conflict, and throws SQLException
        // on failure instead of returning -1.
        db.replaceOrThrow("USAGE", null, cv);
    }

    public List<String> findExpiredSkus(SQLiteDatabase db, int expiredDays) {
        List<String> skus = new ArrayList<>();
        // 24L makes the multiplication long, so large day counts do not overflow int; 7 days gives
        // a cutoff 604,800,000 ms before now.
        long expiredTime = System.currentTimeMillis() - (expiredDays * 24L * 3600 * 1000);
        Cursor c = db.rawQuery("SELECT SKU,TIME FROM USAGE", new String[0]);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            long lastUsageTime = c.getLong(1);
            // Only times strictly older than the cutoff count as expired; a row exactly at the
            // cutoff is kept.
            if (lastUsageTime < expiredTime) {
                skus.add(c.getString(0));
            }
            c.moveToNext();
        }
        c.close();
        return skus;
    }

    public void clear(SQLiteDatabase db) {
        db.delete("USAGE", null, null);
    }

    public void deleteBySku(SQLiteDatabase db, String sku) {
        db.delete("USAGE", "SKU=?", new String[]{sku});
    }
}
